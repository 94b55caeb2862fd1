/*
 * Operator for editing a customer return: it points at customerReturnEdit.action and opens
 * CustomerReturnActivity, unlike the copy and delete operators, which implement an interface and
 * give only a URL.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerReturn.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.activity.docManager.customerDocument.CustomerReturnActivity;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.EditOperator;

public class CustomerReturnEdit extends EditOperator {

    @Override
    public String getUrl() {
        return "customerReturnEdit.action";
    }

    @Override
    public <T> Class<? extends Activity> getActivity(Context context) {
        return CustomerReturnActivity.class;
    }
}
