package com.privito.dbAppLZZ4Android.widget.viewBinder;

import android.net.Uri;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

/**
 * Base for binders that hold the multi flag and ask the list to redraw through refreshHandler
 * whenever the flag actually changes.
 */
public abstract class MyControlViewBinder
	implements SimpleAdapter.ViewBinder
{
    private boolean multi = false;
    private Handler refreshHandler;

    protected MyControlViewBinder()
    {
	// 默认为非多选
    }

    protected MyControlViewBinder(boolean multi)
    {
	this.multi = multi;
    }

    protected MyControlViewBinder(boolean multi, Handler refreshHandler)
    {
	this.multi = multi;
	this.refreshHandler = refreshHandler;
    }

    /**
     * Only fills an empty slot, so a handler passed to the constructor is kept.
     */
    public void initDefaultHandler(Handler defaultHandler)
    {
	if (this.refreshHandler == null) {
	    this.refreshHandler = defaultHandler;
	}
    }

    protected void setViewImage(ImageView v, int value)
    {
	v.setImageResource(value);
    }

    /**
     * By default, the value will be treated as an image resource. If the value
     * cannot be used as an image resource, the value is used as an image Uri.
     * 
     * @param v
     *        ImageView to receive an image
     * @param value
     *        the value retrieved from the data set
     * 
     * @see #setViewImage(ImageView, int)
     */
    protected void setViewImage(ImageView v, String value)
    {
	try {
	    v.setImageResource(Integer.parseInt(value));
	} catch (NumberFormatException nfe) {
	    v.setImageURI(Uri.parse(value));
	}
    }

    protected void setViewText(TextView v, String text)
    {
	v.setText(text);
    }

    // 通知整个ListView需要更新显示的时候需要ControlViewBind内部通过Handler去发通知
    private void sendEmptyMessage()
    {
	if (refreshHandler != null) {
	    refreshHandler.sendEmptyMessage(0);
	} else {
	    throw new RuntimeException("Null For RefreshHandler");
	}
    }

    public void enableMulti()
    {
	// The flag changes before the message is sent, so with no handler this throws RuntimeException
	// with multi already true; repeat calls send nothing.
	if (!multi) {
	    multi = true;
	    sendEmptyMessage();// 改变属性的时候通过Handler发消息，以通知Adapter更新自己
	}
    }

    public void disabledMulti()
    {
	if (multi) {
	    multi = false;
	    sendEmptyMessage();
	}
    }

    public void toggle()
    {
	if (multi) {
	    disabledMulti();
	} else {
	    enableMulti();
	}
    }

    public boolean isMulti()
    {
	return multi;
    }
}
