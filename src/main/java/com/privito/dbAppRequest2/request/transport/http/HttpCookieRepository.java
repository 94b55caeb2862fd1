/*
 * Stores and fetches cookie strings per group key, keeping repository cookies and memory cookies
 * apart.
 */
package com.privito.dbAppRequest2.request.transport.http;

public interface HttpCookieRepository {
	
	public  String getRepositoryCookies(String groupKey);
	public  String getMemoryCookies(String groupKey);
	public  void saveCookies(String groupKey,String repositoryCookies ,String memoryCookies);
	
}
