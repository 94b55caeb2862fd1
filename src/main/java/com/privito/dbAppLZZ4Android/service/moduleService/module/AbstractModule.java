/*
 * Base for modules that keep a table of operators keyed by OperatorEnum. Subclasses fill the table
 * through addOperator, as ContactModule and SkuModule do in their constructors. Callers then fetch
 * entries with getOperator, which throws NotSupportException on a miss or a type mismatch. They
 * can also probe first with hasOperator, which returns false instead of throwing.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module;

import com.privito.dbAppLZZ4Android.service.moduleService.Module;
import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.Operator;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * 抽象模块
 */
public abstract class AbstractModule implements Module {
    //所有的运算符
    private Map<OperatorEnum, Operator> operators = new HashMap<>();

    /**
     * 添加运算符
     *
     * @param key      主键
     * @param operator 运算符
     */
    protected void addOperator(OperatorEnum key, Operator operator) {
        // A second call with the same key replaces the earlier operator, because HashMap.put
        // overwrites.
        operators.put(key, operator);
    }

    @Override
    public Operator getOperator(OperatorEnum operatorEnum) {
        Operator result = operators.get(operatorEnum);
        // A null result covers both an unregistered key and a key registered with a null operator;
        // either way the caller gets NotSupportException, never null.
        if (result == null) {
            throw new NotSupportException();
        }
        return result;
    }
    @Override
    public <T> T getOperator(OperatorEnum operatorEnum, Class<T> clazz) {
        Operator result = getOperator(operatorEnum);
        // The instance check runs before the cast, so a mismatch raises NotSupportException rather
        // than ClassCastException.
        if (!clazz.isInstance(result)) throw new NotSupportException("Class Case Error");
        return clazz.cast(result);
    }

    @Override
    public boolean hasOperator(OperatorEnum operatorEnum) {
        // containsKey is also true for a key mapped to null, and getOperator still throws for that
        // key.
        return operators.containsKey(operatorEnum);
    }

    @Override
    public <T> boolean hasOperator(OperatorEnum operatorEnum, Class<T> clazz) {
        // Gives false for an absent key, a null entry or a wrong type, so true means the typed
        // getOperator call for the same key and class will succeed.
        if(hasOperator(operatorEnum)){
            Operator result = operators.get(operatorEnum);
            return clazz.isInstance(result);
        }
        return false;
    }
}
