/*
 * Result analysis that inherits DefaultRequestResultAnalysis and only changes decoding, passing
 * each raw response string through ByteAndHexString.decrypt.
 */
package com.privito.dbAppRequest2.test;

import com.privito.byteAndHex.ByteAndHexString;
import com.privito.dbAppRequest2.request.analysis.DefaultRequestResultAnalysis;

public class TestRequestResultAnalysis extends DefaultRequestResultAnalysis{
  @Override
  protected String onDecodeResult(String requestString) {
    return ByteAndHexString.decrypt(requestString);
  }
}
