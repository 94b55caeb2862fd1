/*
 * A subclass of SystemItemsValueObject that declares no members of its own.
 */
package com.privito.dbAppLZZ4Base.transport.valueObject.systemValueObject.basisSystemDomain.itemsValueObject;

public class SystemDynamicItemsValueObject extends SystemItemsValueObject
{
}
