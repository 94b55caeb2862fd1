/*
 * Extends the shared customer change item row with one Integer show flag, and
 * CustomerChangeValueObject keeps these rows in outItems.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerChangeValueObject;

public class CustomerChangeOutItemValueObject extends AbstractCustomerChangeItemValueObject {

  private Integer show;// 是否展示

  public Integer getShow() {
    return show;
  }

  public void setShow(Integer show) {
    this.show = show;
  }
}
