/*
 * Test entity on table test_node; of builds a fully set node named n plus its id, so of(5, ...)
 * gives n5, which the tree tests assert on.
 */
package cn.zalriza.testapp;

import cn.zalriza.base.entity.TreeBaseEntity;

import com.baomidou.mybatisplus.annotation.TableName;

@TableName("test_node")
public class Node extends TreeBaseEntity {
    public static Node of(long id, long parentId, String idPath, String code) {
        Node node = new Node();
        node.setId(id);
        node.setParentId(parentId);
        node.setIdPath(idPath);
        node.setCode(code);
        node.setName("n" + id);
        node.setSort(0);
        return node;
    }
}
