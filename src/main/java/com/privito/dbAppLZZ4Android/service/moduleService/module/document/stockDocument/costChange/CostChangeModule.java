/*
 * Builds the operator set for the cost change stock document: the constructor creates one operator
 * per action and passes each to the inherited addOperator under an OperatorEnum key. Each operator
 * returns a relative server action name from getUrl. The add, edit and view operators throw
 * NotSupportException rather than naming an Android activity, and the print operator throws it
 * rather than printing. The find-new-docode and force-pass operators share the costChangeAdd
 * action name, with their own word after an exclamation mark.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.costChange;

import com.privito.dbAppLZZ4Android.service.moduleService.module.AbstractModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.costChange.operator.CostChangeAdd;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.costChange.operator.CostChangeCopy;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.costChange.operator.CostChangeDelete;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.costChange.operator.CostChangeEdit;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.costChange.operator.CostChangeFindNewDocode;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.costChange.operator.CostChangeForcePass;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.costChange.operator.CostChangePrint;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.costChange.operator.CostChangeRed;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.costChange.operator.CostChangeValid;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.costChange.operator.CostChangeView;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

public class CostChangeModule extends AbstractModule {
    /**
     * Registers ten operators, one for each OperatorEnum key listed; any other key is not
     * registered by this constructor.
     */
    public CostChangeModule() {
        addOperator(OperatorEnum.add, new CostChangeAdd());
		addOperator(OperatorEnum.copy, new CostChangeCopy());
		addOperator(OperatorEnum.delete, new CostChangeDelete());
		addOperator(OperatorEnum.edit, new CostChangeEdit());
		addOperator(OperatorEnum.print, new CostChangePrint());
		addOperator(OperatorEnum.red, new CostChangeRed());
		addOperator(OperatorEnum.valid, new CostChangeValid());
		addOperator(OperatorEnum.view, new CostChangeView());
		addOperator(OperatorEnum.findNewDocode, new CostChangeFindNewDocode());
		addOperator(OperatorEnum.forcePass, new CostChangeForcePass());
    }
}
