/*
 * Keeps the current login user in a ThreadLocal, so only the setting thread sees it. Callers
 * should clear it when done so a reused thread does not expose the previous user.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.systemValueObject.userSystemValueObject.userValueObject.SimpleSystemUserValueObject;

public class SimpleLoginUserHolder {
	
	private static final ThreadLocal<SimpleSystemUserValueObject> holder = new ThreadLocal<SimpleSystemUserValueObject>();
	
	public static void setSimpleLoginUserInfo(SimpleSystemUserValueObject loginUser) {
		holder.set(loginUser);
	}
	
	public static SimpleSystemUserValueObject getSimpleLoginUserInfo() {
		return holder.get();
	}
	
	public static void clearSimpleLoginUserInfo() {
		holder.remove();
	}
	
}
