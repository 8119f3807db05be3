/*
 * Helpers for tree entities stored flat, where each row holds a parentId and a comma-separated
 * idPath of ids. checkTreeParam validates a create or update request and returns the parent whose
 * path the caller builds on. updateAllChildrenIdPath then rewrites a moved node's subtree paths
 * from that parent. listToTree links loaded rows into nested VOs, and deleteById refuses to delete
 * nodes that still have children.
 */
package cn.zalriza.common.utils;

import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.StrUtil;
import cn.zalriza.base.dto.TreeParamCheckDTO;
import cn.zalriza.base.entity.BaseEntity;
import cn.zalriza.base.entity.TreeBaseEntity;
import cn.zalriza.base.param.BaseParam;
import cn.zalriza.base.param.BaseTreeParam;
import cn.zalriza.base.param.BaseTreeUpdateParam;
import cn.zalriza.base.vo.BaseVO;
import cn.zalriza.base.vo.TreeBaseVO;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.LambdaUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.ibatis.reflection.property.PropertyNamer;

public class TreeUtils {

    public static <T extends TreeBaseEntity, M extends BaseMapper<T>> T checkTreeParam(BaseTreeParam param, Class<T> entity, M mapper, List<TreeParamCheckDTO<T>> checkList){
        Long id = null;
        if(param instanceof BaseTreeUpdateParam){
            id = ((BaseTreeUpdateParam) param).getId();
        }
        if(checkList == null){
            checkList = new ArrayList<>();
        }
        // Turns each check's getter lambda into a property name, so getCode becomes "code"; if the
        // caller already checks code, the built-in code check below is skipped.
        boolean isCodeExist = checkList.stream().anyMatch(item -> "code".equals(PropertyNamer.methodToProperty(LambdaUtils.extract(item.getField()).getImplMethodName())));
        //校验code是否存在
        if (!isCodeExist && StrUtil.isNotBlank(param.getCode())) {
            // The id exclusion applies only on update, so a record does not clash with its own
            // code; on a clash Assert throws with the message.
            Assert.isFalse(mapper.exists(Wrappers.lambdaQuery(entity)
                            .eq(TreeBaseEntity::getCode, param.getCode())
                            .ne(id != null, BaseEntity::getId, id)),
                    "code已存在");
        }
        for (TreeParamCheckDTO<T> treeParamCheck : checkList) {
            Assert.isFalse(mapper.exists(Wrappers.lambdaQuery(entity)
                            .eq(treeParamCheck.getField(), treeParamCheck.getValue())
                            .ne(id != null, BaseEntity::getId, id)),
                    treeParamCheck.getMessage());
        }
        // A null parentId and a parentId of 0 both mean a top-level node.
        if (param.getParentId() != null && param.getParentId() != 0L) {
            //非顶级节点

            T parentEntity = mapper.selectById(param.getParentId());
            Assert.notNull(parentEntity, "pid不存在");
            if (id != null) {
                //校验pid不是当前节点的子节点
                List<Long> ids = Arrays.stream(parentEntity.getIdPath().split(",")).distinct().map(Long::parseLong).collect(Collectors.toList());
                Assert.isTrue(!ids.contains(id),"pid不能是当前节点的子节点");
            }
            return parentEntity;
        } else {
            //针对顶级节点
            try{
                // Top-level nodes get a new in-memory object rather than a row, so callers can
                // build on idPath "0"; any reflection failure, such as no accessible no-arg
                // constructor, yields null.
                T instance = entity.getDeclaredConstructor().newInstance();
                instance.setParentId(0L);
                instance.setIdPath("0");
                instance.setSort(0);
                return instance;
            }catch (Exception e){
                return null;
            }
        }
    }

    public static <E extends TreeBaseEntity, V extends TreeBaseVO<V>> List<V> listToTree(List<E> list, Function<E, V> convertFunction) {

        // Groups the converted VOs by parentId in a HashMap, so root order follows the map rather
        // than the input; a null parentId throws here.
        Map<Long, List<V>> map = list.stream().collect(Collectors.groupingBy(
                TreeBaseEntity::getParentId,
                Collectors.mapping(entity -> {
                    //父类属性拷贝
                    V treeVO =  convertFunction.apply(entity);
                    treeVO.setId(entity.getId());
                    treeVO.setName(entity.getName());
                    treeVO.setParentId(entity.getParentId());
                    treeVO.setCode(entity.getCode());
                    return treeVO;
                }, Collectors.toList())
        ));

        List<V> voList = map.values().stream().flatMap(Collection::stream).collect(Collectors.toList());
        Map<Long, String> nameMap = list.stream().collect(Collectors.toMap(BaseEntity::getId, TreeBaseEntity::getName));
        // Holds every id in the list, so a VO stays a root only when its parent is absent. For ids
        // 1 (parent 0), 2 and 3 (parent 1), map is {0:[1],1:[2,3]}, and only 1 survives, with 2
        // and 3 as its children.
        Set<Long> childIds = map.values().stream().flatMap(Collection::stream).map(BaseVO::getId).collect(Collectors.toSet());
        // peek runs before the filter for every VO, so dropped VOs still get their children and
        // remain reachable through the shared objects in their parent's list.
        return voList.stream().peek(e -> {
            e.setName(nameMap.get(e.getId()));
            List<V> children = map.get(e.getId());
            if (children != null) {
                for (V v : children) {
                    v.setParentName(e.getName());
                }
                e.setChildren(children);
            } else {
                e.setChildren(new ArrayList<>());
            }
        }).filter(e -> !childIds.contains(e.getParentId())).collect(Collectors.toList());
    }

    /**
     * 删除逻辑,存在子节点时不允许删除
     */
    public static <M extends BaseMapper<E>,E extends TreeBaseEntity> void deleteById(M baseMapper, Class<E> entityClass, Long id){
        // Only direct children are checked via parentId, so a subtree must be removed leaf first.
        boolean hasData = baseMapper.exists(Wrappers.lambdaQuery(entityClass).eq(TreeBaseEntity::getParentId, id));
        Assert.isFalse(hasData, "请先删除子节点后再试!");
        baseMapper.deleteById(id);
    }

    /**
     * Expects entity to still hold its old idPath and parentEntity to be the new parent. Example:
     * node 7 with path "0,3,7" moves under "0,5". Index is 3 and substring(4) is "7", so the node
     * becomes "0,5,7" and child "0,3,7,9" becomes "0,5,7,9".
     */
    public static <E extends TreeBaseEntity,P extends BaseParam,M extends BaseMapper<E>> void updateAllChildrenIdPath(E entity, E parentEntity, P param, M baseMapper){
        Class<E> entityClass = (Class<E>) entity.getClass();
        // The node itself and every row whose id path starts with the node's own path plus ",".
        List<E> children = baseMapper.selectList(Wrappers.lambdaQuery(entityClass).eq(BaseEntity::getId,entity.getId()).or().likeRight(TreeBaseEntity::getIdPath,entity.getIdPath().concat(",")));
        if(!children.isEmpty()){
            // Keeps each path from the node's own id onward and prefixes it with the parent's path.
            int index = entity.getIdPath().lastIndexOf("," + entity.getId().toString());
            Map<Long,String> idPathMap = children
                    .stream()
                    .peek(e -> e.setIdPath(parentEntity.getIdPath().concat(",").concat(e.getIdPath().substring(index + 1))))
                    .collect(Collectors.toMap(BaseEntity::getId,TreeBaseEntity::getIdPath));
            // Issues one update per row, setting only idPath.
            idPathMap.forEach((id,idPath) -> {
                baseMapper.update(null, Wrappers.lambdaUpdate(entityClass).eq(BaseEntity::getId,id).set(TreeBaseEntity::getIdPath,idPath));
            });
        }
    }

}
