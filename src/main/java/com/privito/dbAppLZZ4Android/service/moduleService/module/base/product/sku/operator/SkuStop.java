/*
 * Stop operator for skus; getUrl always returns the fixed action string skuStop.action.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.base.product.sku.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.StopOperator;

/**
 * 商品停用
 */
public class SkuStop implements StopOperator {
    @Override
    public String getUrl() {
        return "skuStop.action";
    }
}
