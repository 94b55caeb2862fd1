package com.privito.dbAppLZZ4Android.widget.numberText;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.privito.dbAppLZZ4Android.R;

import java.math.BigDecimal;

/**
 * 数字录入控件
 * 布局中inputType为number(不带小数)时值为Integer，否则为Double
 */
public class NumberEditText extends EditText {
	//是否只读型
	private boolean readOnly;
	//默认值
	private String defaultValue;
	//是否整数型
	private boolean integer;
	//最大值
	private Number maxValue;
	//上一次的值
	private Number lastValue;
	//正在程序设值，不触发事件
	private boolean settingValue;

	private OnChangedListener onChangedListener;

	//设为只读前的文字颜色
	private ColorStateList oldColors;

	public NumberEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		//自动全选
		setSelectAllOnFocus(true);

		int type = getInputType();
		if((type & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER){
			integer = (type & InputType.TYPE_NUMBER_FLAG_DECIMAL) == 0;
		}else{
			setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
		}

		TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.myAttr);
		//是否只读型
		readOnly = typeArray.getBoolean(2, false);
		//默认值，未设置时取布局中的文字
		defaultValue = typeArray.getString(16);
		if(defaultValue == null){
			defaultValue = getText().toString();
		}
		typeArray.recycle();

		//设置只读
		makeReadOnly();

		//重置默认值
		this.reset();

		//用户录入时触发事件
		addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				if(settingValue){
					return;
				}
				Number oldValue = lastValue;
				Number newValue = getValue();
				if(newValue != null && maxValue != null && newValue.doubleValue() > maxValue.doubleValue()){
					setValue(maxValue);
					newValue = getValue();
				}
				lastValue = newValue;
				if(newValue != null && onChangedListener != null){
					onChangedListener.onChanged(oldValue, newValue);
				}
			}
		});
	}

	/**
	 * 重置默认值
	 */
	public void reset() {
		setValueText(defaultValue);
	}

	/**
	 * 设置值，不触发OnChangedListener
	 */
	public void setValue(Number value){
		setValueText(value == null ? "" : new BigDecimal(value.toString()).stripTrailingZeros().toPlainString());
	}

	private void setValueText(String text){
		settingValue = true;
		super.setText(text);
		settingValue = false;
		lastValue = getValue();
	}

	/**
	 * 获取值，为空时返回null
	 */
	public Number getValue(){
		String text = getText().toString().trim();
		if(text.length() == 0){
			return null;
		}
		try {
			Double value = Double.valueOf(text);
			return integer ? (Number)Integer.valueOf(value.intValue()) : value;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * 设置用户录入的最大值，为null时不限制
	 */
	public void setMaxValue(Number maxValue) {
		this.maxValue = maxValue;
	}

	/**
	 * 在用户录入改变数值时触发的事件，该事件在setValue()后不触发。
	 */
	public void setOnChangedListener(OnChangedListener onChangedListener) {
		this.onChangedListener = onChangedListener;
	}

	public interface OnChangedListener {
		void onChanged(Number oldValue, Number newValue);
	}

	/**
	 * 设置只读型样式
	 */
	private void makeReadOnly() {
		if(readOnly){
			oldColors = getTextColors();
			this.setTextColor(getContext().getResources().getColor(R.color.grey));
			setCursorVisible(false);
			setFocusable(false);
			setFocusableInTouchMode(false);
		}else{
			if(oldColors != null){
				this.setTextColor(oldColors);
			}
			setCursorVisible(true);
			setFocusable(true);
			setFocusableInTouchMode(true);
		}
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
		makeReadOnly();
	}
}
