// Stand-in for the tree adapter module (com.zhy): one node of the tree built from the annotated
// beans; see README.
package com.zhy.bean;

import java.util.ArrayList;
import java.util.List;

public class Node {
    int id;
    int pId;
    String name;
    private boolean isExpand;
    private Node parent;
    private final List<Node> children = new ArrayList<>();

    public int allCounts;
    public int currentCounts;
    /** The course id (@TreeNodeShipin). */
    public int nodeSpid;
    /** The play id (@TreeNodePlay). */
    public int nodePid;
    public String shortertitle;

    Node() {
    }

    public Node(int id, int pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isParentExpand() {
        return parent != null && parent.isExpand();
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /** Collapsing a node also collapses all nodes below it. */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        if (!isExpand) {
            for (Node child : children) {
                child.setExpand(false);
            }
        }
    }
}
