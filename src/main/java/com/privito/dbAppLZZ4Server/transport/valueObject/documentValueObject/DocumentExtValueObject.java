package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject;

import java.io.Serializable;

/**
 * 单据其他子信息，客户端不读取其内容
 * 
 */
public class DocumentExtValueObject implements Serializable {
}
