/*
 * Stop operator for contacts; getUrl always returns the fixed action string contactStop.action.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.base.organization.contact.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.StopOperator;

/**
 * 联系方式停用
 */
public class ContactStop implements StopOperator {
    @Override
    public String getUrl() {
        return "contactStop.action";
    }
}
