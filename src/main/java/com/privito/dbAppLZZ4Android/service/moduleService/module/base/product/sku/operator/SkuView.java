/*
 * View operator for skus that gives the skuView.action string from getUrl but never returns an
 * Activity class.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.base.product.sku.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.ViewOperator;

/**
 * 商品查看
 */
public class SkuView extends ViewOperator {
    @Override
    public String getUrl() {
        return "skuView.action";
    }

    @Override
    public Class<Activity> getActivity(Context context) {
        // Throws NotSupportException on every call, whatever context is passed.
        throw new NotSupportException();
    }

}
