package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.systemValueObject.otherSystemValueObject.operatorLogValueObject.DomainOperatorLogValueObject;

/**
 * 单据操作日志，字段同 DomainOperatorLogValueObject
 * 
 */
public class DocumentOperatorLogValueObject extends DomainOperatorLogValueObject {
}
