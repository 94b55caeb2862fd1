package com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.productValueObject.skuValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject.contactValueObject.ContactItemValueObject;

/*
 * 商品证件信息，字段同 ContactItemValueObject
 */
public class SkuItemValueObject extends ContactItemValueObject {
}
