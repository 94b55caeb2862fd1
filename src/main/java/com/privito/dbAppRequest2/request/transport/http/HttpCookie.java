/*
 * Holds one cookie's name and value and an optional expiry in epoch milliseconds. The expiry comes
 * either from an Expires date string parsed by GMT2DateUtil or from a Max-Age in seconds added to
 * the current time. isExpires treats an unset expiry as live, but treats a null or blank value as
 * expired.
 */
package com.privito.dbAppRequest2.request.transport.http;

import com.privito.dbAppRequest2.request.util.GMT2DateUtil;

import java.io.Serializable;
import java.util.Date;

public class HttpCookie implements Serializable {
	private String cookieName;
	private String cookieValue;
	/**
	 * null means no expiry was ever set. setExpiresDate ignores a null date, so an unparsable
	 * Expires keeps whatever expiry was set before.
	 */
	private Long expiresDateTime ;
	
	public Long getExpiresDateTime() {
		return expiresDateTime;
	}
	public void setExpiresDateTime(Long expiresDateTime) {
		this.expiresDateTime = expiresDateTime;
	}
	private void 	setExpiresDate(Date expiresDate) {
		if(expiresDate!=null)
		this.expiresDateTime = expiresDate.getTime();
	}
	
	public void setCookieExpires(String cookieExpires) {
		setExpiresDate(GMT2DateUtil.toDate(cookieExpires));
	}
	public void setCookieMaxAge(Long cookieMaxAge) {
		if(cookieMaxAge!=null)
		 setExpiresDate(new Date(new Date().getTime()+cookieMaxAge*1000));//新到期时间
	}
	public void setCookieMaxAge(String cookieMaxAge) {
		if(cookieMaxAge==null||cookieMaxAge.trim().length()==0) return ;
		// A non-numeric value is swallowed, and the expiry stays as it was.
		try{
			setCookieMaxAge( Long.valueOf(cookieMaxAge.trim()));
		}
		catch(Exception e){
			
		}
		
	}
	
	public String getCookieName() {
		return cookieName;
	}
	public void setCookieName(String cookieName) {
		this.cookieName = cookieName;
	}
	public String getCookieValue() {
		return cookieValue;
	}
	public void setCookieValue(String cookieValue) {
		this.cookieValue = cookieValue;
	}
	/**
	 * 当前 Cookie 是否是内存Cookie（没有过期时间）
	 */
	public boolean isMemoryCookie() {
		return this.expiresDateTime==null ;
	}
	public boolean isExpires(){
		boolean result;
		if(this.expiresDateTime!=null)	
		{
			long nowDateTime=new Date().getTime();
			if(this.expiresDateTime>nowDateTime)
				result=false;
			else
				result=true;
		}
		else
			result=false;
		// A null or blank value makes the cookie count as expired even when no expiry time is set.
		if(!result&&(this.getCookieValue()==null||this.getCookieValue().trim().length()==0))
			result=true;
		return result;
	}
	
}
