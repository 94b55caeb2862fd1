/*
 * Decrypts a string; DefaultRequestResultAnalysis uses it for the "des" decode type.
 */
package com.privito.dbAppRequest2.request.analysis;

/**
 * <p>Description:DES解密接口</p>
 */
public interface DesEncrypt {
	public String decrypt(String src);
}
