/*
 * Lets the user pick one of the logged-in user's organizations. It reuses StaticItemChoose's
 * dialog and value handling but fills the list from LoginUserInfo. When built from XML, it also
 * preselects the login organization's code once its callback arrives.
 */
package com.privito.dbAppLZZ4Android.widget.staticItem;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.privito.dbAppLZZ4Android.model.FindLoginOrgCallback;
import com.privito.dbAppLZZ4Android.model.LoginUserInfo;
import com.privito.dbAppLZZ4Android.model.StaticItemsInfo;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject.organizationValueObject.OrganizationValueObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginUserOrgsChoose extends StaticItemChoose{

    public LoginUserOrgsChoose (Context context) {
        super(context);
    }

    public LoginUserOrgsChoose (final Context context, AttributeSet attrs) {
        super(context, attrs);
        // The superclass constructor has already loaded the list, so setValue can match the code;
        // the one-argument constructor skips this preselection.
        LoginUserInfo.getInstance().getLoginOrg(context, new FindLoginOrgCallback() {
            @Override
            public void callback(OrganizationValueObject loginOrg) {
                setValue(loginOrg.getOrgCode());
            }
        });
    }

    @Override
    protected void initStaticItemInfo(TypedArray typeArray){
    }

    @Override
    protected List<Map<String, Object>> getData(){
        // Runs from the superclass constructor, giving one unchecked entry per user organization.
        List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
        for (OrganizationValueObject org : LoginUserInfo.getInstance().getUserInfo().getUserOrganizations() ){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("value", org.getOrgCode());
            map.put("display", getDisplayString(org));
            map.put("checkStatus", false);
            result.add(map);
        }
        return result;
    }

    /**
     * Builds "[code]name--type", where the type text comes from the static item lookup keyed by
     * the organization type's string.
     */
    private String getDisplayString(OrganizationValueObject org){
        return "["+org.getOrgCode()+"]"+org.getOrgName()+"--"+
                StaticItemsInfo.getInstance().getItemValue("jb_organization_orgtype",org.getOrgType().toString());
    }

}
