package com.privito.dbAppRequest4Android.client;

import static org.junit.Assert.*;

import cn.com.evsatia.businessException.BusinessException;
import cn.com.evsatia.businessException.LogonException;
import cn.com.evsatia.businessException.SystemException;

import com.privito.byteAndHex.ByteAndHexString;
import com.privito.dbAppRequest2.request.callback.DefaultResultCallback;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.ResourceNotFoundException;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.gsonAnalysis.MyGsonBuilder;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The request library's job: hex-encoded JSON requests to a URL group, replies parsed or turned into errors. */
public class ClientInstanceTest {
	private static HttpServer server;
	/**
	 * Keyed by the action plus ".d" (the decoded request) or ".cookie"; a later request to the
	 * same action overwrites its entry.
	 */
	private static final Map<String, String> received = new HashMap<String, String>();

	@BeforeClass
	public static void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/app", exchange -> {
			// The action is the last path segment: "/app/echo.action" gives "echo.action".
			String action = exchange.getRequestURI().getPath().replaceFirst(".*/", "");
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			in.transferTo(body);
			String form = body.toString("UTF-8");
			// A body without the d field counts as an empty request.
			String d = form.startsWith("d=") ? URLDecoder.decode(form.substring(2), "UTF-8") : "";
			synchronized (received) {
				received.put(action + ".d", ByteAndHexString.decrypt(d));
				received.put(action + ".cookie", exchange.getRequestHeaders().getFirst("Cookie"));
			}
			String reply;
			if (action.equals("echo.action")) {
				reply = "{\"echo\":" + ByteAndHexString.decrypt(d) + "}";
				// Only echo sets the session cookie, so the cookie test must call it first.
				exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=s42; HttpOnly");
			} else if (action.equals("business.action")) {
				reply = "{\"business_error\":true,\"business_error_information\":\"库存不足\"}";
			} else if (action.equals("system.action")) {
				reply = "{\"system_error\":true,\"system_error_stackInformation\":\"NPE at x\"}";
			} else if (action.equals("session.action")) {
				reply = "{\"user_login_session_invalid\":true}";
			} else {
				// Length -1 sends no body.
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
			}
			byte[] bytes = ByteAndHexString.encrypt(reply).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().add("Content-Type", "text/html; charset=UTF-8");
			exchange.sendResponseHeaders(200, bytes.length);
			OutputStream out = exchange.getResponseBody();
			out.write(bytes);
			out.close();
		});
		server.start();
		ClientInstance.getInstance().registerJsonBuilder(MyGsonBuilder.class);
		ClientInstance.getInstance().addMainBusinessUrlGroup(new String[] { "http://127.0.0.1:" + server.getAddress().getPort() + "/app" }, null);
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	/** Sends an action asynchronously and waits for what the callback got: the parsed reply or the fault. */
	private Object send(String action, Object params) throws Exception {
		final CompletableFuture<Object> outcome = new CompletableFuture<Object>();
		ClientInstance.getInstance().sendRequestInfo(action, params, new DefaultResultCallback() {
			@Override
			protected void onSuccessComplete(RequestInfo requestInfo, TransportResult tranResult, Object resultObject) {
				outcome.complete(resultObject);
			}

			@Override
			public void onFault(RequestInfo requestInfo, RuntimeException e) {
				// The exception becomes the outcome's value rather than being thrown, so tests
				// check its type.
				outcome.complete(e);
			}
		});
		// The 30-second limit turns a callback that never comes into a TimeoutException instead of
		// a hang.
		return outcome.get(30, TimeUnit.SECONDS);
	}

	@Test
	public void requestIsHexJsonAndReplyIsParsed() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("custno", "c1");
		// The Chinese text and "&" must come back unchanged through the hex encoding.
		params.put("name", "张三 & co");
		JsonObject reply = (JsonObject) send("echo.action", params);
		assertEquals("张三 & co", reply.getJsonObject("echo").getString("name"));
		assertTrue(received.get("echo.action.d").contains("\"custno\":\"c1\""));
		assertEquals(1, ClientInstance.getInstance().getMainBusinessUrlGroups().length);
	}

	@Test
	public void errorRepliesReachOnFaultAsTheirExceptions() throws Exception {
		Object business = send("business.action", null);
		assertTrue(business instanceof BusinessException);
		assertEquals("库存不足", ((BusinessException) business).getMessage());
		Object system = send("system.action", null);
		// The exact class is compared, so a subclass of SystemException would not pass.
		assertEquals(SystemException.class, system.getClass());
		assertEquals("NPE at x", ((SystemException) system).getMessage());
		assertTrue(send("session.action", null) instanceof LogonException);
	}

	@Test
	public void cookieOfOneReplyGoesWithTheNextRequest() throws Exception {
		send("echo.action", null);
		send("business.action", null);
		assertTrue(received.get("business.action.cookie").contains("JSESSIONID=s42"));
	}

	@Test
	public void missingActionEndsInResourceNotFound() throws Exception {
		Throwable fault = (Throwable) send("nothing.action", null);
		// The not-found may arrive wrapped, so the causes are walked until one matches or none is
		// left.
		while (!(fault instanceof ResourceNotFoundException) && fault.getCause() != null) {
			fault = fault.getCause();
		}
		assertTrue(fault instanceof ResourceNotFoundException);
	}
}
