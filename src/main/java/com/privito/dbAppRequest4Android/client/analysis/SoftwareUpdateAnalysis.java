/*
 * Keeps the parent's parsing and error-flag checks, but hands the response text on as received,
 * without decryption.
 */
package com.privito.dbAppRequest4Android.client.analysis;

public class SoftwareUpdateAnalysis extends ClientResultAnalysis{
	
	@Override
	protected String onDecodeResult(String srcResult) {
		return srcResult;
	}
	
}
