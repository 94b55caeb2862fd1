/*
 * Manual run of a session against one HTTP server through the request library. It builds an
 * in-memory cookie store, registers a URL group with id "aaaaa" and the result analysis class,
 * then sends requests one after another: loadClientDebug, login, areaView, logout, areaView, login
 * again, areaView. Every request is built from the group found by that id with the resend-enabled
 * control info, and its callback prints the decoded result and the response's Set-Cookie header.
 * The order matters because the same repository object serves every request, so cookies saved
 * after one response are what its getters return for the ones that follow.
 */
package com.privito.dbAppRequest2.test;

import com.privito.dbAppRequest2.request.RequestInstance;
import com.privito.dbAppRequest2.request.callback.DefaultResultCallback;
import com.privito.dbAppRequest2.request.future.AllreadySolveFaultException;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest2.request.transport.http.HttpCookieRepository;
import com.privito.dbAppRequest2.request.urlGroup.UrlGroupInstance;
import com.privito.dbAppRequest2.request.urlGroup.http.HttpUrlGroup;
import com.privito.dbAppRequest2.request.util.RequestControlInfoUtil;

public class TestRequest {

    public static void main(String[] args) throws InterruptedException,
            AllreadySolveFaultException {
        // Keeps a single repository string and a single memory string and ignores urlGroupId, so
        // every group would share them; nothing outlives the process.
        HttpCookieRepository cookieRepository = new HttpCookieRepository() {

            private String repositoryTemp;
            private String memoryTemp;

            @Override
            public String getRepositoryCookies(String urlGroupId) {
                return repositoryTemp;
            }

            @Override
            public String getMemoryCookies(String urlGroupId) {
                return memoryTemp;
            }

            @Override
            public void saveCookies(String urlGroupId, String repositoryCookies, String memoryCookies) {
                // Each save replaces both previous values rather than merging them, then prints
                // the new ones.
                repositoryTemp = repositoryCookies;
                memoryTemp = memoryCookies;
                System.out.println("repositoyCookies:" + repositoryTemp);
                System.out.println("memoryCookies:" + memoryTemp);
            }
        };
        // The id "aaaaa" is the key every later findUrlGroup call uses, so it must be added before
        // any request is created.
        UrlGroupInstance.getInstance().addUrlGroup(new HttpUrlGroup("aaaaa", null, 0, new String[] {"http://server.example:9006/dbAppStandard4Server"}, cookieRepository));
        // Registered by class before the first request, so responses are decoded through
        // ByteAndHexString.decrypt.
        RequestInstance.getInstance().registerRequestResultAnalysis(TestRequestResultAnalysis.class);

        // The first request carries no parameters.
        RequestInfo requestInfo0 = UrlGroupInstance.getInstance().findUrlGroup("aaaaa").createRequest("loadClientDebug.action", RequestControlInfoUtil.defaultReSendControlInfo());
        requestInfo0.registerCallback(new DefaultResultCallback() {
            @Override
            protected void onSuccessComplete(RequestInfo requestInfo, TransportResult transportResult,
                    Object result) {
                System.out.println(result);
                // Set-Cookie is read from the other-header map, which shows what the server set
                // before the repository printout.
                System.out.println(transportResult.getOtherHeaderFiles().get("Set-Cookie"));
            }
        });
        // Each request is sent with sendRequestInfoSync before the next one is built, keeping the
        // steps in order.
        RequestInstance.getInstance().sendRequestInfoSync(requestInfo0);


        // Login with customer number, user code and password as plain request parameters.
        RequestInfo requestInfo = UrlGroupInstance.getInstance().findUrlGroup("aaaaa").createRequest("login.action", RequestControlInfoUtil.defaultReSendControlInfo());
        requestInfo.addParam("custno", "testnewcust");
        requestInfo.addParam("userCode", "admin");
        requestInfo.addParam("userPassword", "<password>");
        requestInfo.registerCallback(new DefaultResultCallback() {
            @Override
            protected void onSuccessComplete(RequestInfo requestInfo, TransportResult transportResult,
                    Object result) {
                System.out.println(result);
                System.out.println(transportResult.getOtherHeaderFiles().get("Set-Cookie"));
            }
        });
        RequestInstance.getInstance().sendRequestInfoSync(requestInfo);
        // Five-second pause between steps.
        Thread.sleep(5000);
        RequestInfo requestInfo2 = UrlGroupInstance.getInstance().findUrlGroup("aaaaa").createRequest("areaView.action", RequestControlInfoUtil.defaultReSendControlInfo());
        requestInfo2.addParam("areano", "053101");
        requestInfo2.registerCallback(new DefaultResultCallback() {
            @Override
            protected void onSuccessComplete(RequestInfo requestInfo, TransportResult transportResult,
                    Object result) {
                System.out.println(result);
                System.out.println(transportResult.getOtherHeaderFiles().get("Set-Cookie"));
            }
        });
        RequestInstance.getInstance().sendRequestInfoSync(requestInfo2);
        Thread.sleep(5000);
        // Logout, sent with no parameters.
        RequestInfo requestInfo3 = UrlGroupInstance.getInstance().findUrlGroup("aaaaa").createRequest("logout.action", RequestControlInfoUtil.defaultReSendControlInfo());
        requestInfo3.registerCallback(new DefaultResultCallback() {
            @Override
            protected void onSuccessComplete(RequestInfo requestInfo, TransportResult transportResult,
                    Object result) {
                System.out.println(result);
                System.out.println(transportResult.getOtherHeaderFiles().get("Set-Cookie"));
            }
        });
        RequestInstance.getInstance().sendRequestInfoSync(requestInfo3);
        Thread.sleep(5000);
        // Same areaView request as before, now issued after logout.
        RequestInfo requestInfo4 = UrlGroupInstance.getInstance().findUrlGroup("aaaaa").createRequest("areaView.action", RequestControlInfoUtil.defaultReSendControlInfo());
        requestInfo4.addParam("areano", "053101");
        requestInfo4.registerCallback(new DefaultResultCallback() {
            @Override
            protected void onSuccessComplete(RequestInfo requestInfo, TransportResult transportResult,
                    Object result) {
                System.out.println(result);
                System.out.println(transportResult.getOtherHeaderFiles().get("Set-Cookie"));
            }
        });
        RequestInstance.getInstance().sendRequestInfoSync(requestInfo4);
        // Logs in again right after the post-logout areaView, with no pause between the two.
        RequestInfo requestInfo5 = UrlGroupInstance.getInstance().findUrlGroup("aaaaa").createRequest("login.action", RequestControlInfoUtil.defaultReSendControlInfo());
        requestInfo5.addParam("custno", "testnewcust");
        requestInfo5.addParam("userCode", "admin");
        requestInfo5.addParam("userPassword", "<password>");
        requestInfo5.registerCallback(new DefaultResultCallback() {
            @Override
            protected void onSuccessComplete(RequestInfo requestInfo, TransportResult transportResult,
                    Object result) {
                System.out.println(result);
                System.out.println(transportResult.getOtherHeaderFiles().get("Set-Cookie"));
            }
        });
        RequestInstance.getInstance().sendRequestInfoSync(requestInfo5);
        Thread.sleep(5000);
        // Final areaView after the second login, closing the sequence.
        RequestInfo requestInfo6 = UrlGroupInstance.getInstance().findUrlGroup("aaaaa").createRequest("areaView.action", RequestControlInfoUtil.defaultReSendControlInfo());
        requestInfo6.addParam("areano", "053101");
        requestInfo6.registerCallback(new DefaultResultCallback() {
            @Override
            protected void onSuccessComplete(RequestInfo requestInfo, TransportResult transportResult,
                    Object result) {
                System.out.println(result);
                System.out.println(transportResult.getOtherHeaderFiles().get("Set-Cookie"));
            }
        });
        RequestInstance.getInstance().sendRequestInfoSync(requestInfo6);

    }
}
