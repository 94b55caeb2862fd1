/*
 * Stored-procedure exception that keeps its own copies of the summary and detail fields, and each
 * constructor sets them alongside the parent's. Every accessor that reads them is overridden here,
 * so after a setter call these methods report the new value even though the parent's private
 * copies keep the constructor values.
 */
package cn.com.evsatia.businessException;

public class SQLProcedureException extends BusinessException {
	private String mainInfo;// 概要信息
	private String detailInfo;// 详细信息

	public SQLProcedureException() {
		super();
	}

	public SQLProcedureException(String mainInfo) {
		super(mainInfo);
		this.mainInfo = mainInfo;
	}

	public SQLProcedureException(String message, Throwable cause) {
		super(message, cause);
		this.mainInfo = message;
		this.detailInfo = cause.getMessage();
	}

	public SQLProcedureException(Throwable cause) {
		super(cause);
		this.mainInfo = cause.getMessage();
	}

	public SQLProcedureException(String mainInfo,String detailInfo){
		super(mainInfo);
		this.mainInfo=mainInfo;
		this.detailInfo=detailInfo;
	}
	@Override
	public String getMessage() {
		return mainInfo;
	}

	@Override
	public String getDetailInfo() {
		return detailInfo;
	}

	@Override
	public void setDetailInfo(String detailInfo) {
		this.detailInfo = detailInfo;
	}

	@Override
	public String getMainInfo() {
		return mainInfo;
	}

	@Override
	public void setMainInfo(String mainInfo) {
		this.mainInfo = mainInfo;
	}
	public static void main(String[] args) {

	}

}
