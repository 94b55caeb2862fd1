/*
 * Delete operator for contacts; getUrl always returns the fixed action string
 * contactDelete.action.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.base.organization.contact.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.DeleteOperator;

/**
 * 联系方式删除
 */
public class ContactDelete implements DeleteOperator {
    @Override
    public String getUrl() {
        return "contactDelete.action";
    }
}
