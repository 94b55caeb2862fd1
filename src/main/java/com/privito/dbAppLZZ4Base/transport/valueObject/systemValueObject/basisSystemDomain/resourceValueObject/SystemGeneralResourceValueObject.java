/*
 * A concrete resource type that adds nothing to the inherited fields and URL matching.
 */
package com.privito.dbAppLZZ4Base.transport.valueObject.systemValueObject.basisSystemDomain.resourceValueObject;

public class SystemGeneralResourceValueObject extends
		AbstractSystemResourceValueObject {

}
