/*
 * Enable operator for contacts; getUrl always returns the fixed action string
 * contactEnable.action.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.base.organization.contact.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.EnableOperator;

/**
 * 联系方式启用
 */
public class ContactEnable implements EnableOperator {
    @Override
    public String getUrl() {
        return "contactEnable.action";
    }
}
