/*
 * Business exception signalling that a user lacks permission; its constructors pass the message
 * and cause straight to BusinessException and add no state of their own.
 */
package com.privito.dbAppRequest4Android.client;

import cn.com.evsatia.businessException.BusinessException;

public class UserInvalidPermissionException extends BusinessException {
	
	public UserInvalidPermissionException() {
		super();
	}
	public UserInvalidPermissionException(String mainInfo) {
		super(mainInfo);
	}
	public UserInvalidPermissionException(String mainInfo, String detailInfo) {
		super(mainInfo);
	}
	public UserInvalidPermissionException(String message, Throwable cause) {
		super(message, cause);
	}

	public UserInvalidPermissionException(Throwable cause) {
		super(cause);
	}

}
