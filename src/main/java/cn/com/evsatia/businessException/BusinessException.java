/*
 * Business-level exception that keeps a short summary and an optional detail text in its own
 * fields. getMessage returns the summary instead of whatever the superclass stored. The
 * constructors that take a cause read the cause's message, so that cause must be non-null.
 */
package cn.com.evsatia.businessException;

public class BusinessException extends SystemException {
	private String mainInfo;// 概要信息
	private String detailInfo;// 详细信息

	/**
	 * Leaves both fields null, so getMessage returns null.
	 */
	public BusinessException() {
		super();

	}

	public BusinessException(String mainInfo) {
		super(mainInfo);
		this.mainInfo = mainInfo;
	}

	public BusinessException(String message, Throwable cause) {
		super(message, cause);
		this.mainInfo = message;
		this.detailInfo = cause.getMessage();
	}

	public BusinessException(Throwable cause) {
		super(cause);
		this.mainInfo = cause.getMessage();
	}

	public BusinessException(String mainInfo, String detailInfo) {
		super(mainInfo);
		this.mainInfo = mainInfo;
		this.detailInfo = detailInfo;
	}

	@Override
	public String getMessage() {
		return mainInfo;
	}

	public String getDetailInfo() {
		return detailInfo;
	}

	public void setDetailInfo(String detailInfo) {
		this.detailInfo = detailInfo;
	}

	public String getMainInfo() {
		return mainInfo;
	}

	public void setMainInfo(String mainInfo) {
		this.mainInfo = mainInfo;
	}

	public static void main(String[] args) {

	}

}
