/*
 * Tests the tree helpers against a test_node table refilled before each test: 1, 2 and 12 at the
 * top, 5 under 1, 7 under 5. It covers the parameter check before insert or update, building
 * nested VOs from a flat list, refusing to delete a parent, and rewriting id paths after a move.
 */
package cn.zalriza.common.utils;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.tuple;

import cn.zalriza.base.dto.TreeParamCheckDTO;
import cn.zalriza.base.entity.TreeBaseEntity;
import cn.zalriza.base.param.BaseTreeParam;
import cn.zalriza.base.param.BaseTreeUpdateParam;
import cn.zalriza.testapp.Node;
import cn.zalriza.testapp.NodeMapper;
import cn.zalriza.testapp.NodeVO;
import cn.zalriza.testapp.TestApp;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest(classes = TestApp.class)
class TreeUtilsTest {
    @Autowired
    private NodeMapper nodeMapper;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @BeforeEach
    void tree() {
        // The table is created if absent and emptied, so every test begins with the same five
        // rows.
        jdbcTemplate.execute("CREATE TABLE IF NOT EXISTS test_node (id BIGINT PRIMARY KEY, code VARCHAR(64),"
                + " name VARCHAR(64), parent_id BIGINT, id_path VARCHAR(255), sort INT)");
        jdbcTemplate.execute("DELETE FROM test_node");
        for (Node node : Arrays.asList(Node.of(1, 0, "0,1", "a"), Node.of(2, 0, "0,2", "b"),
                Node.of(5, 1, "0,1,5", "c"), Node.of(7, 5, "0,1,5,7", "d"), Node.of(12, 0, "0,12", "e"))) {
            nodeMapper.insert(node);
        }
    }

    private static BaseTreeParam param(Long id, Long parentId, String code) {
        // A non-null id builds an update param, which the check treats as editing that node rather
        // than adding one.
        BaseTreeParam param = id == null ? new BaseTreeParam() : new BaseTreeUpdateParam();
        if (id != null) {
            ((BaseTreeUpdateParam) param).setId(id);
        }
        param.setParentId(parentId);
        param.setCode(code);
        return param;
    }

    private Node check(BaseTreeParam param, List<TreeParamCheckDTO<Node>> checkList) {
        return TreeUtils.checkTreeParam(param, Node.class, nodeMapper, checkList);
    }

    @Test
    void checkTreeParamRefusesTakenCodesUnknownAndOwnSubtreeParents() {
        // A new node with code a clashes with node 1.
        assertThatThrownBy(() -> check(param(null, 0L, "a"), null)).hasMessage("code已存在");
        TreeParamCheckDTO<Node> nameCheck = new TreeParamCheckDTO<>();
        nameCheck.setField(Node::getName);
        nameCheck.setValue("n2");
        nameCheck.setMessage("name已存在");
        // Editing node 1 keeps its own code a without clash, but the extra check finds name n2 on
        // node 2.
        assertThatThrownBy(() -> check(param(1L, 0L, "a"), List.of(nameCheck))).hasMessage("name已存在");
        // Parent 99 is not in the table.
        assertThatThrownBy(() -> check(param(null, 99L, "x"), null)).hasMessage("pid不存在");
        // Node 7 lies under 5, so making it 5's parent would form a cycle.
        assertThatThrownBy(() -> check(param(5L, 7L, "c"), null)).hasMessage("pid不能是当前节点的子节点");

        // When the parent exists the check returns that parent row, here node 1.
        assertThat(check(param(null, 1L, "x"), null).getId()).isEqualTo(1L);
        assertThat(check(param(1L, null, "a"), null)).extracting(Node::getId, Node::getParentId, Node::getIdPath, Node::getSort)
                .containsExactly(null, 0L, "0", 0);
    }

    @Test
    void listToTreeNestsChildrenUnderTheNodesInTheList() {
        // The factory returns empty NodeVOs, yet ids and parent names are asserted, so listToTree
        // fills those fields itself.
        List<NodeVO> roots = TreeUtils.listToTree(nodeMapper.selectList(null), node -> new NodeVO());
        assertThat(roots).extracting(NodeVO::getId).containsExactlyInAnyOrder(1L, 2L, 12L);
        NodeVO five = roots.stream().filter(vo -> vo.getId() == 1L).findFirst().get().getChildren().get(0);
        assertThat(five.getParentName()).isEqualTo("n1");
        assertThat(five.getChildren()).extracting(NodeVO::getId, NodeVO::getParentName).containsExactly(tuple(7L, "n5"));

        // Given only 5 and 7, node 5 becomes a root because its parent 1 is absent from the list,
        // and 7 nests under it.
        List<NodeVO> part = TreeUtils.listToTree(nodeMapper.selectBatchIds(List.of(5L, 7L)), node -> new NodeVO());
        assertThat(part).extracting(NodeVO::getId).containsExactly(5L);
    }

    @Test
    void deleteByIdRefusesANodeWithChildren() {
        // Node 5 still has child 7, so deletion is refused; leaf 7 then deletes.
        assertThatThrownBy(() -> TreeUtils.deleteById(nodeMapper, Node.class, 5L)).hasMessage("请先删除子节点后再试!");
        TreeUtils.deleteById(nodeMapper, Node.class, 7L);
        assertThat(nodeMapper.selectById(7L)).isNull();
    }

    @Test
    void moveRewritesThePathsOfTheNodeAndEverythingUnderIt() {
        BaseTreeParam param = param(1L, 2L, "a");
        // The steps follow a caller's move: check to get the new parent, save the new parentId,
        // then rewrite paths from that parent.
        Node parent = check(param, null);
        Node one = nodeMapper.selectById(1L);
        one.setParentId(2L);
        nodeMapper.updateById(one);
        TreeUtils.updateAllChildrenIdPath(one, parent, param, nodeMapper);

        // Node 1 moves under 2: path 0,1 becomes 0,2,1, descendants 5 and 7 take the same new
        // prefix, and 2 and 12 are untouched.
        assertThat(nodeMapper.selectList(null)).extracting(Node::getId, TreeBaseEntity::getIdPath).containsExactlyInAnyOrder(
                tuple(1L, "0,2,1"), tuple(2L, "0,2"),
                tuple(5L, "0,2,1,5"), tuple(7L, "0,2,1,5,7"),
                tuple(12L, "0,12"));
    }
}
