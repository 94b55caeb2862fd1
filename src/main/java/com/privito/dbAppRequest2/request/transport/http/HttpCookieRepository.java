package com.privito.dbAppRequest2.request.transport.http;

public interface HttpCookieRepository {
	
	public  String getRepositoryCookies(String urlString);
	public  String getMemoryCookies(String urlString);
	public  void saveCookies(String server,String cookieName ,String cookiesString);
	
}
