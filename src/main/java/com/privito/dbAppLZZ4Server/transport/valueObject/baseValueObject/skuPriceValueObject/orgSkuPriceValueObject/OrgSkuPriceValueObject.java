package com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.skuPriceValueObject.orgSkuPriceValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.skuPriceValueObject.AbstractOtherSkuPriceValueObject;

/**
 * 门店商品标准价格值对象类。
 */
public class OrgSkuPriceValueObject extends AbstractOtherSkuPriceValueObject {
    public OrgSkuPriceValueObject() {
        super();
    }
}
