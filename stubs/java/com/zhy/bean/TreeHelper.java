// Stand-in for the tree adapter module (com.zhy): turns beans with the @TreeNode* field
// annotations into linked, ordered nodes, and filters the visible ones; see README.
package com.zhy.bean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TreeHelper {

    /** All nodes in display order (each parent followed by its subtree), expanded down to defaultExpandLevel. */
    public static <T> List<Node> getSortedNodes(List<T> datas, int defaultExpandLevel) throws IllegalAccessException {
        List<Node> nodes = convertData2Node(datas);
        List<Node> result = new ArrayList<>();
        for (Node node : nodes) {
            if (node.isRoot()) {
                addNode(result, node, defaultExpandLevel, 1);
            }
        }
        return result;
    }

    public static List<Node> filterVisibleNode(List<Node> nodes) {
        List<Node> result = new ArrayList<>();
        for (Node node : nodes) {
            if (node.isRoot() || node.isParentExpand()) {
                result.add(node);
            }
        }
        return result;
    }

    private static void addNode(List<Node> result, Node node, int defaultExpandLevel, int currentLevel) {
        result.add(node);
        if (defaultExpandLevel >= currentLevel) {
            node.setExpand(true);
        }
        for (Node child : node.getChildren()) {
            addNode(result, child, defaultExpandLevel, currentLevel + 1);
        }
    }

    private static <T> List<Node> convertData2Node(List<T> datas) throws IllegalAccessException {
        List<Node> nodes = new ArrayList<>();
        for (T t : datas) {
            Node node = new Node();
            for (Field f : t.getClass().getDeclaredFields()) {
                f.setAccessible(true);
                if (f.isAnnotationPresent(TreeNodeId.class)) {
                    node.id = f.getInt(t);
                } else if (f.isAnnotationPresent(TreeNodePid.class)) {
                    node.pId = f.getInt(t);
                } else if (f.isAnnotationPresent(TreeNodeLabel.class)) {
                    node.name = (String) f.get(t);
                } else if (f.isAnnotationPresent(TreeNodeAll.class)) {
                    node.allCounts = f.getInt(t);
                } else if (f.isAnnotationPresent(TreeNodeCurren.class)) {
                    node.currentCounts = f.getInt(t);
                } else if (f.isAnnotationPresent(TreeNodeShipin.class)) {
                    node.nodeSpid = f.getInt(t);
                } else if (f.isAnnotationPresent(TreeNodePlay.class)) {
                    node.nodePid = f.getInt(t);
                } else if (f.getName().equals("shortertitle") && f.getType() == String.class) {
                    node.shortertitle = (String) f.get(t);
                }
            }
            nodes.add(node);
        }
        for (Node n : nodes) {
            for (Node m : nodes) {
                if (m != n && m.getpId() == n.getId()) {
                    n.getChildren().add(m);
                    m.setParent(n);
                }
            }
        }
        return nodes;
    }
}
