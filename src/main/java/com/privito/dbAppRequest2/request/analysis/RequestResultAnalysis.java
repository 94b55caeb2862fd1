package com.privito.dbAppRequest2.request.analysis;

import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;

/**
 * <p>Description: 分析请求的返回对象</p>
 */
public interface RequestResultAnalysis {
	/**
	 * 结果集分析。此操作根据TransportResult中的设置，对解析结果进行处理
	 * @param requestInfo 请求
	 * @param tranResult 运输处理结果
	 * @return 解析后结果
	 */
	public Object analysisResult(RequestInfo requestInfo,TransportResult tranResult);
}
