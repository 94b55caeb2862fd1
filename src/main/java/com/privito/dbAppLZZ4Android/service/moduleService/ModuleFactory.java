/*
 * Maps fixed string names to module objects and routes operator lookups to them. One instance is
 * built when the class loads and is handed out by getInstance. Its constructor fills the map with
 * one module object per name, and every caller shares those objects. A lookup runs from name to
 * module to operator. The has methods answer false for an unknown name, while the get methods go
 * through getModule and throw NotFoundModuleException.
 */
package com.privito.dbAppLZZ4Android.service.moduleService;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotFoundModuleException;
import com.privito.dbAppLZZ4Android.service.moduleService.module.base.organization.contact.ContactModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.base.product.sku.SkuModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerChange.CustomerChangeModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerOrder.CustomerOrderModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerReturn.CustomerReturnModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerSale.CustomerSaleModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advPayment.AdvPaymentModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advPaymentDecrease.AdvPaymentDecreaseModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceive.AdvReceiveModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceiveDecrease.AdvReceiveDecreaseModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashBank.CashBankModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashDecrease.CashDecreaseModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashFee.CashFeeModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashIncrease.CashIncreaseModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.commonlyFee.CommonlyFeeModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayDecrease.NeedPayDecreaseModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayIncrease.NeedPayIncreaseModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecDecrease.NeedRecDecreaseModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecIncrease.NeedRecIncreaseModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.otherIncome.OtherIncomeModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.payment.PaymentModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.receive.ReceiveModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerParTran.InnerParTranModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerUnParTran.InnerUnParTranModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseChange.PurchaseChangeModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseIn.PurchaseInModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseOrder.PurchaseOrderModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchasePlan.PurchasePlanModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseReturn.PurchaseReturnModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.costChange.CostChangeModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.lostStock.LostStockModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.moveSku.MoveSkuModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherInStock.OtherInStockModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherOutStock.OtherOutStockModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.overflowStock.OverflowStockModule;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.Operator;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * 注:此ModuleFactory为单例
 * 这里modules,在构造时已经放入所有的值
 * 
 */
public class ModuleFactory  {
	//模块工厂
	private static ModuleFactory factory = new ModuleFactory();
	/**
	 * Keys are the exact, case-sensitive strings used in the constructor, such as
	 * "advReceiveDecrease"; each value is the one module object served for that name.
	 */
	public Map<String,Module> modules;
	
	/**
	 * Private so that the instance held by the static field is the only one; every module object
	 * is created here, once, before any lookup can run.
	 */
	private ModuleFactory() {
		//初始化
		modules = new HashMap<String,Module>();
		
		//初始化值
		//基础资料
		modules.put("contact", new ContactModule());
		modules.put("sku", new SkuModule());
		
		//采购单据
		modules.put("purchasePlan", new PurchasePlanModule());
		// Keys match the module's package name, e.g. "purchaseOrder" for PurchaseOrderModule, so
		// callers must pass that exact camel-case spelling.
		modules.put("purchaseOrder", new PurchaseOrderModule());
		modules.put("purchaseIn", new PurchaseInModule());
		modules.put("purchaseReturn", new PurchaseReturnModule());
		modules.put("purchaseChange", new PurchaseChangeModule());
		
		//销售单据
		modules.put("customerOrder", new CustomerOrderModule());
		modules.put("customerSale", new CustomerSaleModule());
		modules.put("customerReturn", new CustomerReturnModule());
		modules.put("customerChange", new CustomerChangeModule());
		
		//库存单据
		modules.put("lostStock", new LostStockModule());
		modules.put("overflowStock", new OverflowStockModule());
		modules.put("otherInStock", new OtherInStockModule());
		modules.put("otherOutStock", new OtherOutStockModule());
		modules.put("costChange", new CostChangeModule());
		// Six stock entries; with two base, five purchase, four customer, two inner and sixteen
		// finance entries, the map holds 35 names.
		modules.put("moveSku", new MoveSkuModule());
		
		//内部单据
		modules.put("innerParTran", new InnerParTranModule());
		modules.put("innerUnParTran", new InnerUnParTranModule());
				
		//财务单据
		modules.put("payment", new PaymentModule());
		modules.put("receive", new ReceiveModule());
		modules.put("advPayment", new AdvPaymentModule());
		modules.put("advPaymentDecrease", new AdvPaymentDecreaseModule());
		modules.put("advReceive", new AdvReceiveModule());
		modules.put("advReceiveDecrease", new AdvReceiveDecreaseModule());
		modules.put("cashFee", new CashFeeModule());
		modules.put("commonlyFee", new CommonlyFeeModule());
		modules.put("otherIncome", new OtherIncomeModule());
		modules.put("cashBank", new CashBankModule());
		modules.put("needRecIncrease", new NeedRecIncreaseModule());
		modules.put("needRecDecrease", new NeedRecDecreaseModule());
		modules.put("needPayIncrease", new NeedPayIncreaseModule());
		modules.put("needPayDecrease", new NeedPayDecreaseModule());
		modules.put("cashIncrease", new CashIncreaseModule());
		// A module added to this list becomes visible to hasModule, getModule and both operator
		// lookups with no other change in this class.
		modules.put("cashDecrease", new CashDecreaseModule());
	}
	
	/**
	 * Returns the same eagerly built instance each time, so the map is already full and no null
	 * check or lazy creation is needed.
	 */
	public static ModuleFactory getInstance(){
		return factory;
	}
	
	/**
	 * 判断是否有此module
	 * @param moduleName
	 * @return
	 */
	public boolean hasModule(String moduleName){
		// Only an exact key matches, so "Sku" returns false. A null name also returns false,
		// because HashMap accepts null keys and none is stored.
		return modules.containsKey(moduleName);
	};
	
    /**
     * 得到模块
     * @param moduleName
     * @return
     */
	public Module getModule(String moduleName){
		// Checking first lets a missing name reach the throw below instead of returning null;
		// every stored value is a non-null module.
		if(modules.containsKey(moduleName))
			return modules.get(moduleName);
		// For example, getModule("abc") throws with the message "Not Found This Module + abc";
		// callers that must not fail should ask hasModule first.
		throw new NotFoundModuleException("Not Found This Module + " + moduleName);
	}
	
	/**
	 * 看是否有此类的module的此operator
	 * @param moduleName
	 * @param operatorEnum
	 * @return
	 */
	public boolean hasModuleOperator(String moduleName,
			OperatorEnum operatorEnum) {
		// Unlike getModuleOperator, an unknown module name yields false rather than an exception,
		// so this is the non-throwing probe to call before fetching.
		return hasModule(moduleName)?
				modules.get(moduleName).hasOperator(operatorEnum):false;
	};
	
	/**
	 * 看是否有此类的module的此operator
	 * @param moduleName
	 * @param operatorEnum
	 * @param t
	 * @return
	 */
	public <T> boolean hasModuleOperator(String moduleName,
			OperatorEnum operatorEnum, Class<T> t) {
		// Same short-circuit as above; whether the operator is of type t is decided by the
		// module's own hasOperator.
		return hasModule(moduleName)?
				modules.get(moduleName).hasOperator(operatorEnum,t):false;
	};
	
	/**
	 * 得到此module的operator
	 * @param moduleName
	 * @param operatorEnum
	 * @return
	 */
	public Operator getModuleOperator(String moduleName,OperatorEnum operatorEnum){
		// Goes through getModule, so an unknown name throws before the module is asked; what an
		// absent operator yields is up to the module.
		return getModule(moduleName).getOperator(operatorEnum);
	};
	
	/**
	 * 得到此module的operator
	 * 其中的t是返回值的对象
	 * @param moduleName
	 * @param operatorEnum
	 * @param t
	 * @return
	 */
	public <T> T getModuleOperator(String moduleName,OperatorEnum operatorEnum,
			Class<T> t){
		// For example, getModuleOperator("sku", op, X.class) fetches the SkuModule instance and
		// returns what its getOperator(op, X.class) gives, typed as X, so the caller needs no
		// cast.
		return getModule(moduleName).getOperator(operatorEnum,t);
	};
	
}
