/*
 * Sku module that registers the same six operator keys as ContactModule, each mapped to an sku
 * operator that returns its own action string from getUrl. Lookups for any other key make
 * getOperator throw NotSupportException.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.base.product.sku;

import com.privito.dbAppLZZ4Android.service.moduleService.module.AbstractModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.base.product.sku.operator.SkuAdd;
import com.privito.dbAppLZZ4Android.service.moduleService.module.base.product.sku.operator.SkuDelete;
import com.privito.dbAppLZZ4Android.service.moduleService.module.base.product.sku.operator.SkuEdit;
import com.privito.dbAppLZZ4Android.service.moduleService.module.base.product.sku.operator.SkuEnable;
import com.privito.dbAppLZZ4Android.service.moduleService.module.base.product.sku.operator.SkuStop;
import com.privito.dbAppLZZ4Android.service.moduleService.module.base.product.sku.operator.SkuView;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

/**
 * 商品模块
 */
public class SkuModule extends AbstractModule {

    public SkuModule(){
        // Each module instance creates its own six operators here. Only the add, edit and view
        // entries override getActivity, and each of those three throws.
        addOperator(OperatorEnum.add, new SkuAdd());
        addOperator(OperatorEnum.delete, new SkuDelete());
        addOperator(OperatorEnum.edit, new SkuEdit());
        addOperator(OperatorEnum.enable, new SkuEnable());
        addOperator(OperatorEnum.stop, new SkuStop());
        addOperator(OperatorEnum.view, new SkuView());
    }
}
