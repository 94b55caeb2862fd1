/*
 * Enable operator for skus; getUrl always returns the fixed action string skuEnable.action.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.base.product.sku.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.EnableOperator;

/**
 * 商品启用
 */
public class SkuEnable implements EnableOperator {
    @Override
    public String getUrl() {
        return "skuEnable.action";
    }
}
