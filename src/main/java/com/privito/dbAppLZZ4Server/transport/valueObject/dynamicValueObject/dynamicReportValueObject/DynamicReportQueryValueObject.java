/*
 * Carries a dynamic report query. It inherits the paging, ordering and filter settings of
 * QueryValueObject and adds the client type, the logged-in user, a report map and the raw request
 * parameters.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.dynamicValueObject.dynamicReportValueObject;

import com.privito.dbAppLZZ4Server.client.util.ClientStaticUtil;
import com.privito.dbAppLZZ4Server.transport.valueObject.queryValueObject.QueryValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.systemValueObject.userSystemValueObject.userValueObject.SystemUserValueObject;

import java.util.HashMap;
import java.util.Map;

public class DynamicReportQueryValueObject extends QueryValueObject {
    public static final String REPORT_VIEW_OBJECT = "reportViewObject";

    private String clientType;

    private SystemUserValueObject loginUserValueObject;

    private String repno;

    private Map<String, String> reports;

    /**
     * Starts as an empty HashMap while reports starts as null, so getReports must be null-checked
     * and getRequestParams need not be until a setter replaces it.
     */
    private Map<String, String[]> requestParams = new HashMap<>();

    public SystemUserValueObject getLoginUserValueObject() {
        return loginUserValueObject;
    }

    public void setLoginUserValueObject(SystemUserValueObject loginUserValueObject) {
        this.loginUserValueObject = loginUserValueObject;
    }

    public String getRepno() {
        return repno;
    }

    public void setRepno(String repno) {
        this.repno = repno;
    }

    public void setRequestParams(Map<String, String[]> requestParams) {
        this.requestParams = requestParams;
        // repno is overwritten with the value ClientStaticUtil.getPermissionKeyWord derives from
        // the new map, so any earlier setRepno value is lost; call setRepno after this to keep a
        // different one.
        this.setRepno(ClientStaticUtil.getPermissionKeyWord(requestParams));
    }

    public Map<String, String[]> getRequestParams() {
        return requestParams;
    }

    public Map<String, String> getReports() {
        return reports;
    }

    public void setReports(Map<String, String> reports) {
        this.reports = reports;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
}
