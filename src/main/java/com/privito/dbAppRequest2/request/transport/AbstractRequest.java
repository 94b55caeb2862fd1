/*
 * Base class for transports. request() runs the subclass's onRequest and re-enables the transport
 * on success. A DisconnectException disables it, and a ResourceNotFoundException leaves the flag
 * as it was. After every attempt it stamps the time, and testKeepAlive checks that stamp against a
 * one-second window. Both exceptions pass through request() without being declared, so they are
 * unchecked.
 */
package com.privito.dbAppRequest2.request.transport;

import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;

import java.util.Date;

public abstract class AbstractRequest  implements Request {
	private String urlString ;
	/**
	 * Epoch milliseconds of the last request attempt, 0 until the first one. It is volatile so
	 * that other threads calling testKeepAlive see the newest stamp.
	 */
	private volatile long lastDate;
	private volatile boolean enabled;
	public AbstractRequest(String urlString) {
		super();
		this.urlString = urlString;
		this.enabled=true;
	}
	public String getUrlString() {
		return urlString;
	}
	public void setUrlString(String urlString) {
		this.urlString = urlString;
	}
	public boolean isEnabled() {
		return enabled;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public boolean testKeepAlive(){
		if(this.lastDate==0) return false;
		// Example: with lastDate at 5000 ms, a call at 5800 ms returns true and a call at 6001 ms
		// returns false.
		return (this.lastDate+1000)>=new Date().getTime();
	}
	private void setLastDate() {
		this.lastDate = new Date().getTime();
	}
	
	public long getLastDate(){
		return this.lastDate;
	}
	@Override
	public  TransportResult request(RequestInfo requestInfo) {
		TransportResult result;
		try {
			result=onRequest(requestInfo);
			this.setEnabled(true);
		} catch (DisconnectException e) {
			// A disconnect keeps the transport disabled until a later successful request sets it
			// back.
			this.setEnabled(false);
			throw e;
		}
		catch (ResourceNotFoundException e) {
			throw e;
		} 
		finally{
			// This runs on both success and failure, so the keep-alive window counts from the last
			// attempt, not from the last success.
			this.setLastDate();
		}
		return result;
	}
	public abstract TransportResult onRequest(RequestInfo requestInfo);
	
}
