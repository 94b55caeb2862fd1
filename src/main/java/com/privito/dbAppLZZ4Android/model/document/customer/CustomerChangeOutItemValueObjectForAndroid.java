/*
 * Keeps a customer change-out line's prices and amounts consistent after each edit. Quantity and
 * original-price edits recompute the original amount through calAmt and then apply the discount
 * percent through calDis. A discount-amount edit goes the other way: calDiscount derives the sales
 * amount, price and percent from it.
 */
package com.privito.dbAppLZZ4Android.model.document.customer;

import cn.com.evsatia.mathUtil.MathUtil;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerChangeValueObject.CustomerChangeOutItemValueObject;

public class CustomerChangeOutItemValueObjectForAndroid extends
		CustomerChangeOutItemValueObject {
	public void addItemQty() {
		setItemQty(getQty() + 1);
	}

	public void subItemQty() {
		// This does nothing at a quantity of 1 or below, so decrementing stops at 1.
		if (getQty() > 1) {
			setItemQty(getQty() - 1);
		}
	}

	public void setItemQty(double qty) {
		this.setQty(qty);
		this.calAmt();
	}

	public void setItemOriPrice(Double oriPrice) {
		// Only a line whose getGift() is 0 accepts a new price.
		if (getGift() == 0) {
			this.setOriSalesPrice(oriPrice);
			this.calAmt();
		}
	}

	public void calAmt() {
		this.setOriSalesAmt(MathUtil.round(
				MathUtil.mul(getOriSalesPrice(), getQty()), 4));
		this.calDis();
	}

	private void calDis() {
		// For example, price 10, qty 3 and discount 90 give a sales price of 9, a sales amount of
		// 27 and a discount amount of 3 against the original 30.
		this.setSalesPrice(MathUtil.round(MathUtil.mul(getOriSalesPrice(),
				MathUtil.div(getDiscount(), 100, 12)), 6));
		this.setSalesAmt(MathUtil.round(
				MathUtil.mul(getSalesPrice(), getQty()), 4));
		this.setDisAmt(MathUtil.sub(getOriSalesAmt(), getSalesAmt()));
	}

	private void calDiscount() {
		this.setSalesAmt(MathUtil.sub(getOriSalesAmt(), getDisAmt()));
		// A zero quantity falls back to the original price instead of dividing.
		if (getQty().compareTo(new Double(0)) != 0) {
			this.setSalesPrice(MathUtil.div(getSalesAmt(), getQty(), 6));
		} else {
			this.setSalesPrice(getOriSalesPrice());
		}
		if (getOriSalesAmt().compareTo(new Double(0)) != 0) {
			this.setDiscount(MathUtil.div(
					MathUtil.mul(getSalesAmt(), 100), getOriSalesAmt(), 10));
		}
	}

	public void setItemDiscount(double discount) {
		this.setDiscount(discount);
		this.calDis();
	}

	public void setItemDisAmt(Double disAmt) {

		this.setDisAmt(disAmt);
		this.calDiscount();
	}
}
