/*
 * Decrypts a raw response string and parses it through the client's shared JSON builder, turning
 * server-side error flags into exceptions. One overridden hook decrypts the text; the other parses
 * it and checks the flags when the result is a JSON object. Only when no flag is set is the parsed
 * value returned.
 */
package com.privito.dbAppRequest4Android.client.analysis;

import cn.com.evsatia.businessException.BusinessException;
import cn.com.evsatia.businessException.LogonException;
import cn.com.evsatia.businessException.SystemException;

import com.privito.byteAndHex.ByteAndHexString;
import com.privito.dbAppRequest2.request.analysis.DefaultRequestResultAnalysis;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.client.ClientInstance;
import com.privito.dbAppRequest4Android.client.UserInvalidPermissionException;
import com.privito.dbAppRequest4Android.exception.VersionException;
import com.privito.dbAppRequest4Android.jsonAnalysis.Json;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import org.apache.log4j.Logger;

/**
 * <p><b>Description:SSM之客户端请求结构分析</b></p>
 *
 */
public class ClientResultAnalysis extends DefaultRequestResultAnalysis {

	private static Logger logger = Logger.getLogger(ClientResultAnalysis.class) ;
	
	@Override
	protected String onDecodeResult(String srcResult) {
		//decrypt string result
		return ByteAndHexString.decrypt(srcResult) ;
	}

	@Override
	protected Object analysisStringResult(RequestInfo requestInfo, TransportResult result, String resultString) {
		//parse string result
		Json json = ClientInstance.getInstance().getJsonBuilder().fromJson(resultString) ;
		//check business_error
		if(json.isJsonObject()){
			JsonObject jo = (JsonObject) json ;
			// Flags are checked in a fixed order: business, system, permission, session, then
			// version. If several are true, only the first matching exception is thrown.
			if(jo.has("business_error") && jo.getBoolean("business_error")){
				// A null or array information value cannot be read as a message string, so a
				// generic text is used instead.
				if(jo.get("business_error_information").isNullObject() || jo.get("business_error_information").isJsonArray())
					throw new BusinessException("Error For Submit Params!") ;
				throw new BusinessException(jo.getString("business_error_information")) ;
			}
			if(jo.has("system_error") && jo.getBoolean("system_error")){
				// A null or array stack value is reported with a fixed NullPointerException text
				// instead of a server trace.
				if(jo.get("system_error_stackInformation").isNullObject() || jo.get("system_error_stackInformation").isJsonArray())
					throw new SystemException("java.lang.NullPointerException") ;
				throw new SystemException(jo.getString("system_error_stackInformation")) ;
			}
			if(jo.has("user_permission_invalid") && jo.getBoolean("user_permission_invalid")){
				// Here the message key is read directly with getString, with no null or array
				// check as in the branches above.
				throw new UserInvalidPermissionException(jo.getString("user_invalidPermission")) ;
			}
			if(jo.has("user_login_session_invalid") && jo.getBoolean("user_login_session_invalid")){
				throw new LogonException() ;
			}
			if (jo.has("versionError") && jo.getBoolean("versionError")) {
				throw new VersionException() ;
			}
		}
		// Arrays, primitives and JsonNull skip all flag checks, and objects reach this line only
		// when every flag is absent or false.
		return json ;
	}	
	
}
