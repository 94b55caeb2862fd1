/*
 * Transport contract: connect, disconnect, and send one RequestInfo to get a TransportResult back.
 */
package com.privito.dbAppRequest2.request.transport;

import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;

public interface Request {  
	public void connect();
	public void disConnect();
	TransportResult request(RequestInfo info);  
}
