/*
 * Gives the tests MyBatis-Plus CRUD for Node, registered through TestApp's mapper scan.
 */
package cn.zalriza.testapp;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

public interface NodeMapper extends BaseMapper<Node> {
}
