/*
 * Answer from a callback's onRequest: whether the request may be sent and, if not, the message
 * explaining why.
 */
package com.privito.dbAppRequest2.request.callback;

import java.io.Serializable;

/**
 * <p>Description:请求前检查的返回对象</p>
 */
public class OnRequestResult implements Serializable{
	/**
	 * 是否发送
	 */
	private boolean send;
	
	/**
	 * 不发送时的提示信息
	 */
	private String checkMessage;
	
	public OnRequestResult(){
		send = true;
	}
	
	
	public OnRequestResult(String checkMessage){
		// A null or blank message means send; checkMessage then stays null.
		if(checkMessage == null ||
				checkMessage.trim().length() == 0){
			//表示可以发送
			send = true;
		}else{
			send = false;
			this.checkMessage = checkMessage;
		}
	}
	

	/**
	 * @return the send
	 */
	public boolean isSend() {
		return send;
	}

	/**
	 * @return the checkMessage
	 */
	public String getCheckMessage() {
		return checkMessage;
	}
}
