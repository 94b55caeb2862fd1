package com.privito.dbAppLZZ4Android.model.basis.product;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 商品分类树节点（getCategory!getTree.action 的返回）
 */
public class CategoryValueObjectForAndroid implements Serializable {
    private String id; // 分类编号
    private String text; // 分类名称
    private boolean leaf; // 是否末级分类
    private String parentCateno; // 上级分类编号
    private Collection<CategoryValueObjectForAndroid> children = new ArrayList<CategoryValueObjectForAndroid>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isLeaf() {
        return leaf;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    public String getParentCateno() {
        return parentCateno;
    }

    public void setParentCateno(String parentCateno) {
        this.parentCateno = parentCateno;
    }

    public Collection<CategoryValueObjectForAndroid> getChildren() {
        return children;
    }

    public void setChildren(Collection<CategoryValueObjectForAndroid> children) {
        this.children = children;
    }
}
