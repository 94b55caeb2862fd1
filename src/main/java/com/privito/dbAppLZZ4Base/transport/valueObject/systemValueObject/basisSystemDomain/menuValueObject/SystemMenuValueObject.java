package com.privito.dbAppLZZ4Base.transport.valueObject.systemValueObject.basisSystemDomain.menuValueObject;

import java.io.Serializable;

/**
 * 系统菜单基类
 */
public abstract class SystemMenuValueObject implements Serializable {

	private String menuID;// 菜单编号
	private String parentID;// 上级菜单编号
	private String menuName;// 菜单名称
	private Integer sno;// 序号
	private String image;// 菜单图标
	private Integer see;// 是否可见
	private Integer type;// 菜单类型，资源菜单为 1

	/**
	 * 复制子类自有的信息
	 */
	protected abstract SystemMenuValueObject doCloneOther();

	public String getMenuID() {
		return menuID;
	}

	public void setMenuID(String menuID) {
		this.menuID = menuID;
	}

	public String getParentID() {
		return parentID;
	}

	public void setParentID(String parentID) {
		this.parentID = parentID;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public Integer getSno() {
		return sno;
	}

	public void setSno(Integer sno) {
		this.sno = sno;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public Integer getSee() {
		return see;
	}

	public void setSee(Integer see) {
		this.see = see;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}
}
