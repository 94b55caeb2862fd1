/*
 * HTTP transport. onRequest opens a fresh HttpURLConnection to the base URL plus "/" plus the
 * info's method, then sets gzip acceptance, a user agent and timeouts. It attaches the cookies
 * that the HttpUrlGroup reports as valid, adds the caller's properties, and writes any params as a
 * URL-encoded form or a multipart body. A 200 response is parsed by HttpTransportResult, and its
 * cookies go back into the group. A 404 becomes ResourceNotFoundException. Any other status, a
 * malformed URL or an IO failure becomes DisconnectException, which AbstractRequest uses to
 * disable the transport.
 */
package com.privito.dbAppRequest2.request.transport.http;

import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.requestInfo.UpdateStreamInfo;
import com.privito.dbAppRequest2.request.requestInfo.http.HttpRequestInfo;
import com.privito.dbAppRequest2.request.transport.AbstractRequest;
import com.privito.dbAppRequest2.request.transport.DisconnectException;
import com.privito.dbAppRequest2.request.transport.ResourceNotFoundException;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest2.request.urlGroup.http.HttpUrlGroup;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HttpRequest extends AbstractRequest {

	private final static Log logger = LogFactory.getLog(HttpRequest.class) ;
 

	/**
	 * Shared cookie store for this group: findValidCookies supplies the cookies to send, and
	 * addCookies takes in the ones returned.
	 */
	private HttpUrlGroup urlGroup ;
	public HttpRequest(String urlString,HttpUrlGroup urlGroup ) {
		 super(urlString);
		 this.urlGroup=urlGroup;
	}

	/**
	 * Nothing is opened ahead of time, because each onRequest opens its own connection.
	 */
	@Override
	public void connect() {
	}
	
	/**
	 * Writes a multipart/form-data body. All non-stream params go first as text parts. Each
	 * UpdateStreamInfo then follows as a file part, copied in 1024-byte blocks. The closing
	 * boundary comes last.
	 */
	private void writeStream(HttpRequestInfo info,HttpURLConnection con) throws IOException{
		int blockSize=1024;
		// The boundary is a run of dashes followed by a random number below 10^10, so a fresh one
		// is made for every body.
		String BOUNDARY = "---------------------------" + (long) (Math.random()* (double) 10000000000l); // 定义数据分隔线
		// This must be set before getOutputStream, because request properties can no longer change
		// once the connection is open.
		con.setRequestProperty("Content-Type","multipart/form-data; boundary=" + BOUNDARY);
		OutputStream os = con.getOutputStream();
		try {
			StringBuffer startSB=new StringBuffer();
			
			for(String key:info.getParams().keySet()){
				
				Object value=info.getParams().get(key);
				if(value instanceof UpdateStreamInfo) continue;
				startSB.append("--").append(BOUNDARY).append("\r\n");
				startSB.append("Content-Disposition: form-data; name=\"").append(key).append("\"\r\n\r\n");
				// Text values are URL-encoded even inside multipart parts, so the receiver sees
				// encoded text.
				startSB.append(URLEncoder.encode(value!=null?value.toString():"", "UTF-8")).append("\r\n");
			}
			
			os.write(startSB.toString().getBytes());
			for(String key:info.getParams().keySet()){
				Object value=info.getParams().get(key);
				if((value instanceof UpdateStreamInfo) ==false) continue;
				UpdateStreamInfo stream=(UpdateStreamInfo)value;
				StringBuffer beginSB=new StringBuffer();
				beginSB.append("--").append(BOUNDARY).append("\r\n");
				beginSB.append("Content-Disposition: form-data; name=\"").append(key).append("\"; filename=\"").append(stream.getFileName()).append("\"\r\n");
				beginSB.append("Content-Type: application/octet-stream\r\n\r\n");
				os.write(beginSB.toString().getBytes());
				BufferedInputStream bis = null;
				try {
					bis = new BufferedInputStream(stream.getInputStream());
					 
					byte[] buf = new byte[blockSize]; // 文件过长，分多次上传
					// The copy ends when read returns -1 at the end of the stream.
					for (int rn = 0; (rn = bis.read(buf)) > 0;) {
						os.write(buf, 0, rn);
					}
					
					
				} finally {
					if (bis != null)
						try {
							bis.close();
						} catch (Exception e) {
							logger.warn(e);
						}
				} 
				
				// A CRLF ends each file part before the next boundary.
				os.write("\r\n".getBytes());
				 
			}
			// The final boundary with a trailing "--" closes the multipart body.
			os.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes());
	
			os.flush() ;
		} catch (IOException e) {
			throw e;
		} finally {
			if (os != null)
				try {
					os.close();
				} catch (Exception e) {
					logger.warn(e);
				}
		}
	}

	/**
	 * Builds key=value pairs joined by '&', URL-encoding values as UTF-8. A null value yields
	 * "key=" with nothing after it. Example: {a:1, b:null} gives "a=1&b=", in the map's key
	 * iteration order.
	 */
	private void writeString(HttpRequestInfo info,HttpURLConnection con) throws IOException{
		
		StringBuffer paramString = new StringBuffer();
		for(String key:info.getParams().keySet()){
			paramString.append("&");
			paramString.append(key).append("=");
			if(info.getParams().get(key)!=null)
				paramString.append(URLEncoder.encode(info.getParams().get(key).toString(), "UTF-8"));
			
		}
		OutputStream os= con.getOutputStream();;
		try{
			// substring(1) drops the '&' added before the first pair. onRequest calls this only
			// when params are non-empty, so the buffer is never empty here.
			os.write(paramString.substring(1).toString().getBytes("UTF-8"));
			os.flush();
		}
		catch(IOException e){
			throw e;
		}
		finally{
			if(os!=null)
				try{os.close();}catch(Exception e){
					logger.warn(e);
				}
		}
		
	}
	
	
	/**
	 * Joins valid cookies as name=value separated by ';' with no trailing separator. Example:
	 * {sid:x, t:y} gives "sid=x;t=y". With no cookies it returns "", and onRequest then sends no
	 * Cookie header.
	 */
	private String analysisSubmitCookie()  {
		StringBuffer result  = new StringBuffer("");
		 
		 Map<String,HttpCookie> submitCookies=this.urlGroup.findValidCookies() ;
		 int i=1;
		for( Iterator<String> ita=submitCookies.keySet().iterator();ita.hasNext();){
			 String key=ita.next();
			 result.append(key).append("=").append(submitCookies.get(key).getCookieValue());
			 if(i<submitCookies.size())	
				 result.append(";");
			 i++;
		 }
		return result.toString();
	}
	

	
	
	@Override
	public TransportResult onRequest(RequestInfo requestInfo)  throws DisconnectException,ResourceNotFoundException {
		
		
		HttpRequestInfo info = ((HttpRequestInfo)requestInfo);
		HttpTransportResult result  = new HttpTransportResult();
		
		try{
			URL url = new URL(getUrlString()+"/"+info.getMethod());
			 
		
			HttpURLConnection con= (HttpURLConnection) url.openConnection();
			con.setRequestProperty("Accept-Encoding", "gzip, deflate");
			con.setRequestProperty("user-agent","Mozilla/5.0 (Windows NT 5.1; rv:14.0) Gecko/20100101 Firefox/14.0.1");
			 
			
			   con.setConnectTimeout(10000);
			   // The info timeout is in seconds: subtract 11, floor at 10, then convert to
			   // milliseconds. Example: 30 gives 19 s and 15 gives 10 s. The connect timeout is
			   // fixed at 10 s.
			   con.setReadTimeout(Math.max(requestInfo.getTimeout()-11, 10)*1000);
			
			con.setAllowUserInteraction(false);
			
	        
			String cookie=analysisSubmitCookie();
			if(cookie!=null&&cookie.trim().length()!=0){
				logger.debug("submitCookie:"+cookie.trim());
				con.setRequestProperty("Cookie", cookie.trim());
			}
			
			// Caller properties are added after Cookie with addRequestProperty, so they append to
			// existing values instead of replacing them.
			if(info.getProperties()!=null)
				for(String key:info.getProperties().keySet())
					con.addRequestProperty(key, info.getProperties().get(key));
			
			// A body is written only when there are params. isUpdateStream picks multipart over
			// form encoding.
			if(info.getParams()!=null&&info.getParams().size()>0){
				con.setDoOutput(true);    
	            if(info.isUpdateStream()==false)
	            	writeString(info,con);
	            else{
	            	writeStream(info,con);
	            }
			}
			
			// getResponseCode sends the request if it has not gone out yet and waits for the
			// status line.
			int requestCode=  con.getResponseCode();
			if(requestCode==HttpURLConnection.HTTP_OK){
				result.analysis(con);
				// Only cookies from a 200 response are merged into the group for later requests.
				analysisResultCookies(result.getCookies());
				return  result;				
			}
			else 
			if(requestCode==HttpURLConnection.HTTP_NOT_FOUND){
				// logError pulls whatever body text it can read into the exception message.
				throw new ResourceNotFoundException("Request Code is "+requestCode+",message:["+this.logError(con)+"]");
			}
			else
			{
				throw new DisconnectException("Request Code is "+requestCode+",message:["+ this.logError(con)+"]");
			}
			
        }
	
		catch(MalformedURLException e){
			throw new DisconnectException(e);
		} catch (IOException e) {
		 
			throw new DisconnectException(e);
		}
		
		
	}
	
	private void analysisResultCookies(Map<String,HttpCookie>  resultCookies){
		urlGroup.addCookies(resultCookies);
	}
	
	/**
	 * Reads the response body line by line as UTF-8, gunzipping first when Content-Encoding is
	 * gzip. Read errors are logged, and the text gathered so far is returned, possibly empty.
	 */
	private String logError(HttpURLConnection con){
		
		BufferedReader reader =null;
		StringBuffer sb = new StringBuffer();
		try {
			reader=new BufferedReader(new InputStreamReader( (con.getContentEncoding()!=null&&con.getContentEncoding().equals("gzip")) ? new GZIPInputStream(con.getInputStream()): (con.getInputStream()),"UTF-8"));
			for(String line =reader.readLine();line!=null;line=reader.readLine())
				sb.append(line).append("\r\n");
		} catch (UnsupportedEncodingException e) {
			logger.warn(e);
		} catch (IOException e) {
			logger.warn(e);
		}
		
		return sb.toString();
	}
	
	/**
	 * Only drops the url group reference; no socket is held between requests.
	 */
	@Override
	public void disConnect(){
		this.urlGroup=null;
	}
}
