/*
 * Holds a role's code, name and notes. It extends OperatorLogsValueObject, and setting a non-null
 * role code also records it as a keyword through the inherited addKeyWord.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.systemValueObject.userSystemValueObject.roleValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.OperatorLogsValueObject;

import java.io.Serializable;

public class SystemRoleValueObject extends OperatorLogsValueObject  implements Serializable {

	private String notes;  //注释
	private String roleCode;  //角色编号 --stable:st_role
	private String roleName;  //角色名称 --stable:st_role 
	
	
	public String getNotes() {
		return notes;
	}
	public void setNotes(String notes) {
		this.notes = notes;
	}
	public String getRoleCode() {
		return roleCode;
	}
	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
		// Only the role code becomes a keyword. For "ADMIN", the keyword is
		// "st_role.roleCode:ADMIN". Names and notes are never added.
		if (roleCode!=null) {
			addKeyWord("st_role.roleCode:"+roleCode);
		}
	}
	public String getRoleName() {
		return roleName;
	}
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
	
	
}
