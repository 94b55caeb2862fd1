/*
 * A menu entry that also records the module it belongs to. doCloneOther builds a new instance and
 * copies only resModule into it itself.
 */
package com.privito.dbAppLZZ4Base.transport.valueObject.systemValueObject.basisSystemDomain.menuValueObject;

public class SystemResourceMenuValueObject extends SystemMenuValueObject {

	private String resModule;

	public String getResModule() {
		return resModule;
	}

	public void setResModule(String resModule) {
		this.resModule = resModule;
	}

	@Override
	protected SystemMenuValueObject doCloneOther() {
		SystemResourceMenuValueObject result = new SystemResourceMenuValueObject();
		result.setResModule(this.getResModule());
		return result;
	}
}
