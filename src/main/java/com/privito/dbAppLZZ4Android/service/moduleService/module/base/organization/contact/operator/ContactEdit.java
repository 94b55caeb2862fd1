/*
 * Edit operator for contacts that gives the contactEdit.action string from getUrl but never
 * returns an Activity class.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.base.organization.contact.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.EditOperator;

/**
 * 联系方式修改
 */
public class ContactEdit extends EditOperator {
    @Override
    public String getUrl() {
        return "contactEdit.action";
    }
    @Override
    public Class<Activity> getActivity(Context context) {
        // Throws NotSupportException on every call, whatever context is passed.
        throw new NotSupportException();
    }
}
