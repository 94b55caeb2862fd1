/*
 * Extends the shared customer change item row with a production date and a shelf-life integer, and
 * CustomerChangeValueObject holds these rows in inItems.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerChangeValueObject;

import java.util.Date;

public class CustomerChangeInItemValueObject extends AbstractCustomerChangeItemValueObject {

  private Date prodDate;// 生产日期

  private Integer shelfLife;// 保质期

  /**
   * Returns the stored Date itself rather than a copy.
   */
  public Date getProdDate() {
    return prodDate;
  }

  public void setProdDate(Date prodDate) {
    this.prodDate = prodDate;
  }

  public Integer getShelfLife() {
    return shelfLife;
  }

  public void setShelfLife(Integer shelfLife) {
    this.shelfLife = shelfLife;
  }

}
