package com.privito.dbAppLZZ4Server.transport.valueObject.stockValueObject.finStockValueObject;

import java.io.Serializable;

/**
 * 库存值对象，客户端不读取其内容
 */
public class FinStockValueObject implements Serializable {
}
