/*
 * Tree output node whose children are NodeVOs themselves, so nesting can go any depth.
 */
package cn.zalriza.testapp;

import cn.zalriza.base.vo.TreeBaseVO;

public class NodeVO extends TreeBaseVO<NodeVO> {
}
