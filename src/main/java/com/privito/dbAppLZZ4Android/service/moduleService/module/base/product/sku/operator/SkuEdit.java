/*
 * Edit operator for skus that gives the skuEdit.action string from getUrl but never returns an
 * Activity class.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.base.product.sku.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.EditOperator;

/**
 * 商品修改
 */
public class SkuEdit extends EditOperator {
    @Override
    public String getUrl() {
        return "skuEdit.action";
    }

    @Override
    public Class<Activity> getActivity(Context context) {
        // Throws NotSupportException on every call, whatever context is passed.
        throw new NotSupportException();
    }
}
