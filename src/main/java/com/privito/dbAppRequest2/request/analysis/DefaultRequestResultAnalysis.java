/*
 * Turns a TransportResult into the value handed to callbacks. A result typed "String" is first
 * decoded according to its decode type, then parsed according to its pattern type; any other
 * result is returned untouched. Each decode and parse step is a protected hook, and by default
 * every hook returns its string input unchanged, so subclasses supply the real decryption and
 * parsing.
 */
package com.privito.dbAppRequest2.request.analysis;

import com.privito.byteAndHex.ByteAndHexString;
import com.privito.dbAppRequest2.request.callback.DecodeException;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;

/**
 * <p>Description:默认的结果集分析器</p>
 */
public class DefaultRequestResultAnalysis implements RequestResultAnalysis {

	/**
	 * 结果集分析。此操作根据TransportResult中的设置，对解析结果进行处理
	 */
	public Object analysisResult(RequestInfo requestInfo,
			TransportResult tranResult) {
		Object result = null;
		String strResult = null;
		// The type strings are compared by calling equals on the getter's value, so for a string
		// result getResultType, getDecodeType and getResultPatternType must not return null, and
		// the raw result must be a String.
		if(tranResult.getResultType().equals("String")){
			//解密
			if(tranResult.getDecodeType().equals("des")){
				try{
					// Failures from the des or hex decoders are wrapped in DecodeException, which
					// ExecuteStaticUtil can route to its decode handler; errors from
					// onDecodeResult pass through unwrapped.
					strResult = this.findDesEncrypt().decrypt((String)tranResult.getResult());
				}catch(Exception e){
					throw new DecodeException("Error For Decrypt Des",e);
				}
			}else if(tranResult.getDecodeType().equals("hex")){
				try{
					strResult = ByteAndHexString.decrypt((String)tranResult.getResult());
				}catch(Exception e){
					throw new DecodeException("Error For Decrypt Hex",e);
				}
			}else{
				try{
					strResult = this.onDecodeResult((String)tranResult.getResult());;
				}catch(RuntimeException e){
					throw e;
				}
			}
			//根据结果类型取XML分析或JSON分析等
			if(tranResult.getResultPatternType().equals("xml")){
				try{
					result = this.analysisXMLStringResult(requestInfo, tranResult, strResult);
				}catch(RuntimeException e){
					throw e;
				}
			}else if(tranResult.getResultPatternType().equals("json")){
				try{
					// With default hooks, a String result "abc" with decode type "none" and
					// pattern "json" passes through onDecodeResult and analysisJSONStringResult to
					// analysisStringResult and comes back as "abc".
					result = this.analysisJSONStringResult(requestInfo, tranResult, strResult);
				}catch(RuntimeException e){
					throw e;
				}
			}else{
				try{
					result = this.analysisStringResult(requestInfo, tranResult, strResult);
				}catch(RuntimeException e){
					throw e;
				}
			}
		}else{
			result = tranResult.getResult();
		}
		return result;
	}
	
	
	/**
	 * 取得DesEncrypt 
	 * 用于重写
	 * @return DES解密器，默认原样返回
	 */
	protected DesEncrypt findDesEncrypt(){
		// The default decryptor returns its input, so decode type "des" changes nothing unless a
		// subclass overrides this method.
		return new DesEncrypt(){

			public String decrypt(String src) {
				return src;
			}
			
		};
	}
	
	/**
	 * 解码结果集，用于解码后的处理
	 * @param srcResult 源结果
	 * @return 返回值
	 */
	protected String onDecodeResult(String srcResult){
		return srcResult;
	};
	
	/**
	 * 解析JSON结果集字符串
	 * @param requestInfo 请求
	 * @param tranResult 运输结果集
	 * @param resultString 经过解码后的结果集
	 * @return Object
	 */
	protected Object analysisJSONStringResult(RequestInfo requestInfo,
			TransportResult tranResult, String resultString){
		return analysisStringResult(requestInfo, tranResult, resultString);
	};
	
	/**
	 * 解析XML结果集字符串
	 * @param requestInfo 请求
	 * @param tranResult 运输结果集
	 * @param resultString 经过解码后的结果集
	 * @return Object
	 */
	protected Object analysisXMLStringResult(RequestInfo requestInfo,
			TransportResult tranResult, String resultString){
		return analysisStringResult(requestInfo, tranResult, resultString);
	};
	
	/**
	 * 解析结果集字符串
	 * @param requestInfo 请求
	 * @param tranResult 运输结果集
	 * @param resultString 经过解码后的结果集
	 * @return Object
	 */
	protected Object analysisStringResult(RequestInfo requestInfo,
			TransportResult tranResult, String resultString){
		return resultString;
	};

	

}
