/*
 * A resource that also appears in the menu tree, with an image, a visibility value and a sort
 * number. toMenu turns it into a SystemResourceMenuValueObject of type 1.
 */
package com.privito.dbAppLZZ4Base.transport.valueObject.systemValueObject.basisSystemDomain.resourceValueObject;

import com.privito.dbAppLZZ4Base.transport.valueObject.systemValueObject.basisSystemDomain.menuValueObject.SystemResourceMenuValueObject;

public class SystemMenuResourceValueObject extends AbstractSystemResourceValueObject {

	private String menuImage;
	private Integer menuSee;
	private Integer menuSno;

	public String getMenuImage() {
		return menuImage;
	}

	public void setMenuImage(String menuImage) {
		this.menuImage = menuImage;
	}

	public Integer getMenuSee() {
		return menuSee;
	}

	public void setMenuSee(Integer menuSee) {
		this.menuSee = menuSee;
	}

	public Integer getMenuSno() {
		return menuSno;
	}

	public void setMenuSno(Integer menuSno) {
		this.menuSno = menuSno;
	}

	public SystemResourceMenuValueObject toMenu() {
		SystemResourceMenuValueObject result = new SystemResourceMenuValueObject();
		// The resource's own code becomes the menu ID. Its menuID becomes the parent ID, so the
		// resource hangs under the menu it references.
		result.setMenuID(getResCode()); 
		result.setParentID(getMenuID());
		result.setMenuName(getResName());
		result.setSno(this.getMenuSno());
		result.setImage(this.getMenuImage());
		result.setSee(this.getMenuSee());
		result.setType(1);
		result.setResModule(this.getResModule());
		return result;
	}
}
