/*
 * Text input field configured from XML attributes with a read-only mode, a default value and a
 * non-blank check. The constructor reads the attributes, applies the read-only styling, then fills
 * the field with the default value. valid() later checks the text against allowBlank and shows an
 * error toast naming the field. setReadOnly switches the styling at runtime and restores the
 * colours saved the last time the field was made read-only.
 */
package com.privito.dbAppLZZ4Android.widget.editText;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;

public class MyEditText extends EditText {
	//是否允许录入值为空
	private boolean allowBlank = true;
	//字段名称
	private String blankName = "";
	//是否只读型
	private boolean readOnly;
	//默认值
	private String defaultValue;
	
	//设为只读前的文字颜色
	private ColorStateList oldColors;
	public MyEditText(Context context) {
		super(context);
	}

	public MyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		//自动全选
        setSelectAllOnFocus(true);
		
		// Missing attributes fall back to readOnly false, allowBlank true and empty strings, so
		// later code never sees a null default or field name from this constructor.
		TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.myAttr);
		
		//是否只读型
		readOnly = typeArray.getBoolean(2, false);
		//是否允许录入值为空
		allowBlank = typeArray.getBoolean(15, true);
		//默认值
		defaultValue = typeArray.getString(16);
		if(defaultValue == null){
			defaultValue = "";
		}
		//字段名称
		blankName = typeArray.getString(4);
		if(blankName == null){
			blankName = "";
		}
		
		//设置只读
		makeReadOnly();
		
		//重置默认值
		this.reset();
	}
	
	/**
	 * 重置默认值
	 */
	public void reset() {
		// With the one-argument constructor defaultValue stays null, and setValue turns that into
		// an empty field.
		this.setValue(defaultValue);
	}
	
	/**
	 * 设置值
	 */
	public void setValue(String value){
		if(value != null){
			super.setText(value);
		}else{
			super.setText("");
		}
	}
	
	/**
	 * 获取值
	 */
	public String getValue(){
		return getText().toString();
	}
	
	/**
	 * 检测是否为空
	 */
	public boolean isEmpty(){
		String result = getValue();
        // Whitespace-only text counts as empty, e.g. "  " trims to length 0.
        return result == null || result.trim().length() == 0;
	}

	/**
	 * 验证值是否适合提交到后台
	 */
    public boolean valid() {
    	boolean success = true;
    	
    	//检测是否为空
    	if(!allowBlank){
    		// Returns right after the toast on the first failure; with allowBlank true the field
    		// is always valid, even when empty.
    		if (isEmpty()) {
	    		success = false;
				ToastRequestErrorInfoService.showErrorMessage(getContext(), "请输入" + blankName);
				return success;
    		}
    	}
    	
        return success;
    }
	
	/**
	 * 设置只读型样式
	 */
	private void makeReadOnly() {
		if(isReadOnly()){
			// Colours are saved before greying so the else branch can restore them; if read-only
			// was never on, oldColors is null and the current colour is kept.
			oldColors = getTextColors();
			this.setTextColor(getContext().getResources().getColor(R.color.grey));
			setCursorVisible(false);
			// Clearing both focus flags stops taps from focusing the field or opening the
			// keyboard, while setValue still changes the text.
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

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
		makeReadOnly();
	}
}
