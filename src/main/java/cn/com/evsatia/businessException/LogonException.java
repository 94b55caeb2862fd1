/*
 * Logon exception that carries a summary and a detail text. Only the summary can be set through a
 * constructor, so detailInfo stays null until setDetailInfo is called.
 */
package cn.com.evsatia.businessException;

public class LogonException extends SystemException {
	private String mainInfo;// 概要信息
	private String detailInfo;// 详细信息

	public LogonException() {
		super();
	}

	public LogonException(String mainInfo) {
		super(mainInfo);
		this.mainInfo = mainInfo;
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
