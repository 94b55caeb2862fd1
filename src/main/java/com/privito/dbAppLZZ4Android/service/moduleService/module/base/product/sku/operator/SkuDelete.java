/*
 * Delete operator for skus; getUrl always returns the fixed action string skuDelete.action.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.base.product.sku.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.DeleteOperator;

/**
 * 商品删除
 */
public class SkuDelete implements DeleteOperator {
    @Override
    public String getUrl() {
        return "skuDelete.action";
    }
}
