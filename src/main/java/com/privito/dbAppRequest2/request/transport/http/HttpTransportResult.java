/*
 * Holds one HTTP response. analysis first reads the headers: content type, charset, length and
 * Set-Cookie entries, which are parsed into an HttpCookie map. It then picks a body reader by
 * content type. text/html or xml/html is read fully into a trimmed String. Any other type is left
 * as an open buffered InputStream. A missing type is read fully into a byte array. resultType
 * records which form was chosen, and for strings a responsePattern header sets resultPatternType
 * and decodeType. HttpRequest calls analysis and then getCookies.
 */
package com.privito.dbAppRequest2.request.transport.http;

import com.privito.dbAppRequest2.request.transport.TransportResult;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class HttpTransportResult  implements TransportResult {

	private long contentLength;
	private String contentType;
	private String decodeType;
	/**
	 * The connection's complete header map, Set-Cookie included.
	 */
	private Map otherHeaderFiles;
	private Object result ;
	private String resultPatternType;
	private String resultType;
	/**
	 * Stays UTF-8 unless the Content-Type names a charset.
	 */
	private String inputStreamCharsetName="UTF-8";
	public long getContentLength() {
		return contentLength;
	}
	public Map getOtherHeaderFiles() {
		return otherHeaderFiles;
	}
	public String getResultPatternType() {
		return resultPatternType;
	}
	public String getInputStreamCharsetName() {
		return inputStreamCharsetName;
	}
	public String getContentType() {
		return contentType;
	}
	public String getDecodeType() {
		return decodeType;
	}
	@Override
	public Object getResult() {
		return result;
	}
	@Override
	public String getResultType() {
		return resultType;
	}
	
	public Map<String,HttpCookie> getCookies() {
		return cookies;
	}
	/**
	 * Cookies parsed from Set-Cookie, keyed by trimmed name. A later cookie with the same name
	 * replaces an earlier one.
	 */
	private HashMap<String,HttpCookie> cookies = new HashMap<String,HttpCookie>();
	
	private void  analysisContextType(HttpURLConnection con) {
		 otherHeaderFiles=con.getHeaderFields(); 
		 // HttpURLConnection reports -1 when the length is unknown.
		 contentLength=new Long(con.getContentLength());
		if( con.getContentType()!=null){
			 // Example: "text/html; charset=utf-8" gives contentType "text/html" and charset
			 // "UTF-8". Only the second segment is checked for a charset.
			 String[] contentTypeArray=con.getContentType().split(";");
			 contentType=contentTypeArray[0].trim();
			 if(contentTypeArray.length>1){
				 String[]  chara=contentTypeArray[1].split("=");
				 if(chara.length>1&&chara[0].trim().toLowerCase().equals("charset"))
					 inputStreamCharsetName=chara[1].trim().toUpperCase();
			 }
		}
						
		 Object setCookies=con.getHeaderFields().get("Set-Cookie");
		 // The exact-key lookup can miss if the header name arrives in another case, so the code
		 // falls back to a case-insensitive scan.
		 if(setCookies==null) for(String key:con.getHeaderFields().keySet()) if("set-cookie".equalsIgnoreCase(key)) setCookies=con.getHeaderFields().get(key);
		 if(setCookies==null||setCookies instanceof Collection==false) return;
		
		Collection<String> listCookies=(Collection<String>)setCookies;
		for(String cookieString:listCookies){
			HttpCookie cookie=  new HttpCookie();
			// Each Set-Cookie is split on ';'. Expires and Max-Age set the expiry, while Domain,
			// Path and Secure are skipped. The first other name=value pair becomes the cookie's
			// name and value, and later pairs are ignored. Parts without '=', such as a bare
			// Secure, are dropped by the length check.
			for(String prop:cookieString.split("\\;")){
				if(prop==null||prop.trim().length()==0) continue;
				// The split limit of 2 keeps '=' inside values. Example: "tok=a=b" gives name tok
				// and value "a=b".
				String[] keyAndValues=prop.split("\\=",2);
				if(keyAndValues[0]==null||keyAndValues[0].trim().length()==0||keyAndValues.length<=1) continue;
				if(keyAndValues[0].trim().toLowerCase().equals("expires"))
					cookie.setCookieExpires(keyAndValues[1]);
				else if(keyAndValues[0].trim().toLowerCase().equals("domain"))
					continue;
				else if(keyAndValues[0].trim().toLowerCase().equals("path"))
					continue;
				else if(keyAndValues[0].trim().toLowerCase().equals("secure"))
				{
					continue;
				}
				else if(keyAndValues[0].trim().toLowerCase().equals("max-age"))
					cookie.setCookieMaxAge(keyAndValues[1]);		
				else if(cookie.getCookieName()==null){
					cookie.setCookieName(keyAndValues[0].trim());		
					cookie.setCookieValue(keyAndValues[1]);	
				}
			}	
			// Cookies without a name are discarded.
			if(cookie.getCookieName()!=null&&cookie.getCookieName().trim().length()!=0)
				cookies.put(cookie.getCookieName().trim(), cookie);
		}
	
	}
	
	
	
	public void analysis(HttpURLConnection con) throws UnsupportedEncodingException, IOException{
		analysisContextType(con);
		
		if(getContentType()!=null){
				// Only the exact types text/html and xml/html become strings. Every other type,
				// including text/plain, goes to downloadBinary.
				if(getContentType().equals("text/html")||getContentType().equals("xml/html"))
					 readString(con);
				else if(getContentType().equals("application/x-msdownload"))
					 downloadBinary(con);
				else if(getContentType().startsWith("image"))
					 downloadBinary(con);
				else
					 downloadBinary(con);
		}
		else
			this.readBinary(con);
	
	}
	
	
	private void downloadBinary(HttpURLConnection con) throws IOException{
		// The stream is left open and tied to the connection, so the consumer of getResult must
		// read it and close it.
		result =new BufferedInputStream(con.getContentEncoding()!=null&&con.getContentEncoding().equals("gzip") ? new GZIPInputStream(con.getInputStream()): con.getInputStream());
		//考虑压缩
		resultPatternType="unkown";
		decodeType="unkown";
		resultType="InputStream";
		
	}
	private void readBinary(HttpURLConnection con) throws IOException{
		BufferedInputStream ins =null;
		ByteArrayOutputStream bos=null;
		try {
			ins =new BufferedInputStream(con.getContentEncoding()!=null&&con.getContentEncoding().equals("gzip") ? new GZIPInputStream(con.getInputStream()): con.getInputStream());
			bos = new ByteArrayOutputStream();
			byte [] buf = new byte[1024];
			// This reads until -1 signals the end of the stream.
			for (int numread; (numread = ins.read(buf)) > 0;) 
					bos.write(buf, 0, numread);
			result=bos.toByteArray();
		} finally{
			if(bos!=null) try{bos.close();}catch(Exception e){}
			if(ins!=null) try{ins.close();}catch(Exception e){}
		}
		resultPatternType="unkown";
		decodeType="unkown";
		resultType="Binary";
	}
	
	private void readString(HttpURLConnection con) throws UnsupportedEncodingException, IOException{
		StringBuffer sb=new StringBuffer();
		BufferedReader reader=null;
		try{
			
			 // Decoded with the charset from the header, UTF-8 by default. Lines are rejoined with
			 // CRLF and then trimmed, so the original line endings and surrounding whitespace are
			 // not kept.
			 reader=new BufferedReader(new InputStreamReader( (con.getContentEncoding()!=null&&con.getContentEncoding().equals("gzip")) ? new GZIPInputStream(con.getInputStream()): (con.getInputStream()),getInputStreamCharsetName()));
			for(String line =reader.readLine();line!=null;line=reader.readLine())
				sb.append(line).append("\r\n");
		}
		finally{
			if(reader!=null)
				try{reader.close();}catch(Exception e){}
		}
		result=sb.toString().trim();
		String pattern=  con.getHeaderField("responsePattern");
		if(pattern!=null&&pattern.trim().length()!=0){
		// A header "X/Y" sets resultPatternType to X (trimmed) and decodeType to Y (untrimmed).
		// Example: "json/aes" gives "json" and "aes", and a header of "text" gives "text" and
		// "des".
		String[] patternArray=pattern.split("\\/");
		resultPatternType=patternArray[0].trim();
		if(patternArray.length>1)
			decodeType= patternArray[1];
		else
			decodeType="des";
		
		}
		else
		{
			  resultPatternType="unkown";
			  decodeType="unkown";
		}
		resultType="String";
		
	}
	
	
	/**
	 * Standalone entry point that splits the fixed string "xml" on '/' and prints the resulting
	 * array object.
	 */
	public static void main(String[] args){
		String[] fff="xml".split("\\/");
		System.out.println(fff);
	}
	
}
