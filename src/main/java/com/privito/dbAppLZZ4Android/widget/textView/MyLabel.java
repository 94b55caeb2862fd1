/*
 * A TextView whose text passes through the logged-in user's getI18n lookup before display, both
 * for the layout attribute and for setValue(String). Blank strings are skipped or cleared.
 * setValue(int) loads a string resource instead, and getValue returns the current text.
 */
package com.privito.dbAppLZZ4Android.widget.textView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.model.LoginUserInfo;

public class MyLabel extends TextView
{
    public MyLabel(Context context)
    {
	super(context);
    }

    public MyLabel(Context context, AttributeSet attrs)
    {
	super(context, attrs);// 尝试与布局联系起来
	TypedArray attrArray = context.obtainStyledAttributes(attrs,
		R.styleable.myAttr);
	// Reads the string at index 16 of the myAttr styleable array, which is null when the layout
	// does not set it.
	String text = attrArray.getString(16);
	if (text != null && text.trim().length() != 0) {
	    setText(LoginUserInfo.getInstance().getI18n(text));
	}
    }

    public String getValue()
    {
	return getText().toString();
    }

    public void setValue(String labelValue)
    {
	if (labelValue != null && labelValue.trim().length() != 0) {
	    setText(LoginUserInfo.getInstance().getI18n(labelValue));
	} else {
	    setText("");
	}
    }

    public void setValue(int labelValue)
    {
	setText(this.getContext().getResources().getString(labelValue));
    }
}
