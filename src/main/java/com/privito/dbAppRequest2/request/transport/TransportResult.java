/*
 * Serializable view of one transport response: the payload, how to interpret and decode it, and
 * the content type, length, charset and header metadata.
 */
package com.privito.dbAppRequest2.request.transport;

import java.io.Serializable;
import java.util.Map;

public interface TransportResult extends Serializable{
	
	Object getResult();
	String getResultType();
	String getResultPatternType();
	String getDecodeType();
	String getContentType();
	long getContentLength();
	String getInputStreamCharsetName();
	Map getOtherHeaderFiles();
	
}
