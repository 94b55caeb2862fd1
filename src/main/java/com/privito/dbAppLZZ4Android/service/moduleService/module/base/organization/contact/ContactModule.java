/*
 * Contact module whose table holds six operators, one each under the add, delete, edit, enable,
 * stop and view keys, and each supplies its own action string through getUrl. Any OperatorEnum key
 * not registered here makes getOperator throw NotSupportException and hasOperator return false.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.base.organization.contact;

import com.privito.dbAppLZZ4Android.service.moduleService.module.AbstractModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.base.organization.contact.operator.ContactAdd;
import com.privito.dbAppLZZ4Android.service.moduleService.module.base.organization.contact.operator.ContactDelete;
import com.privito.dbAppLZZ4Android.service.moduleService.module.base.organization.contact.operator.ContactEdit;
import com.privito.dbAppLZZ4Android.service.moduleService.module.base.organization.contact.operator.ContactEnable;
import com.privito.dbAppLZZ4Android.service.moduleService.module.base.organization.contact.operator.ContactStop;
import com.privito.dbAppLZZ4Android.service.moduleService.module.base.organization.contact.operator.ContactView;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

/**
 * 联系方式模块
 */
public class ContactModule extends AbstractModule {
    public ContactModule(){
        // One operator instance per key, created together with the module. The add, edit and view
        // operators extend classes and throw from getActivity, while delete, enable and stop
        // implement interfaces.
        addOperator(OperatorEnum.add, new ContactAdd());
        addOperator(OperatorEnum.delete, new ContactDelete());
        addOperator(OperatorEnum.edit, new ContactEdit());
        addOperator(OperatorEnum.enable, new ContactEnable());
        addOperator(OperatorEnum.stop, new ContactStop());
        addOperator(OperatorEnum.view, new ContactView());
    }
}
