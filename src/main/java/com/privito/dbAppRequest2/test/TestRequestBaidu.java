/*
 * Sends two plain requests to the root of a public site through the same library, with the same
 * in-memory cookie store and group id as TestRequest. Unlike TestRequest it registers no result
 * analysis class. The second request goes out after the first, so any cookies saved from the first
 * response are what the repository returns while it is being sent.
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

public class TestRequestBaidu {

  public static void main(String[] args) throws InterruptedException,
      AllreadySolveFaultException {
    // Single in-memory slot per cookie kind, shared across groups because urlGroupId is ignored.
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
        // Overwrites rather than merges, then prints both values.
        repositoryTemp = repositoryCookies;
        memoryTemp = memoryCookies;
        System.out.println("repositoyCookies:" + repositoryTemp);
        System.out.println("memoryCookies:" + memoryTemp);
      }
    };
    // The group must be registered under "aaaaa" before findUrlGroup is called below.
    UrlGroupInstance.getInstance().addUrlGroup(new HttpUrlGroup("aaaaa", null, 0, new String[] { "http://www.baidu.com" }, cookieRepository));
    // Empty path, so the request targets the group's base URL itself.
    RequestInfo requestInfo0 = UrlGroupInstance.getInstance().findUrlGroup("aaaaa").createRequest("", RequestControlInfoUtil.defaultReSendControlInfo());
    requestInfo0.registerCallback(new DefaultResultCallback() {
      @Override
      protected void onSuccessComplete(RequestInfo requestInfo, TransportResult transportResult,
                                       Object result) {
        System.out.println(result);
        System.out.println(transportResult.getOtherHeaderFiles().get("Set-Cookie"));
      }
    });
    // Completes the first request before the second one is built.
    RequestInstance.getInstance().sendRequestInfoSync(requestInfo0);


    // Identical to the first request, so any difference in the output comes from state left by the
    // first exchange, such as saved cookies.
    RequestInfo requestInfo5 = UrlGroupInstance.getInstance().findUrlGroup("aaaaa").createRequest("", RequestControlInfoUtil.defaultReSendControlInfo());
    requestInfo5.registerCallback(new DefaultResultCallback() {
      @Override
      protected void onSuccessComplete(RequestInfo requestInfo, TransportResult transportResult,
                                       Object result) {
        System.out.println(result);
        System.out.println(transportResult.getOtherHeaderFiles().get("Set-Cookie"));
      }
    });
    RequestInstance.getInstance().sendRequestInfoSync(requestInfo5);

  }
}
