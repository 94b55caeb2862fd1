package com.privito.dbAppLZZ4Android.widget.viewBinder;

import android.os.Handler;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binds only the view whose id is controlId, showing it in multi mode and removing it otherwise;
 * other ids return false so SimpleAdapter binds them itself.
 */
public class CheckedViewBinder
	extends MyControlViewBinder
{
    private int controlId;

    public CheckedViewBinder(int controlId)
    {
	this(false, controlId);
    }

    public CheckedViewBinder(boolean multi, int controlId)
    {
	super(multi);
	this.controlId = controlId;
    }

    public CheckedViewBinder(boolean multi, int controlId,
	    Handler refreshHandler)
    {
	super(multi, refreshHandler);
	this.controlId = controlId;
    }

    @Override
    public boolean setViewValue(View v, Object data, String textRepresentation)
    {
	if (v.getId() == controlId) {
	    if (isMulti()) {
		v.setVisibility(View.VISIBLE);
		if (v instanceof Checkable) {
		    if (data instanceof Boolean) {
			((Checkable) v).setChecked((Boolean) data);
		    } else if (v instanceof TextView) {
			// Note: keep the instanceof TextView check at the
			// bottom
			// of these
			// ifs since a lot of views are TextViews (e.g.
			// CheckBoxes).
			setViewText((TextView) v, textRepresentation);
		    } else {
			throw new IllegalStateException(v.getClass().getName()
				+ " should be bound to a Boolean, not a "
				+ (data == null ? "<unknown type>" : data
					.getClass()));
		    }
		} else if (v instanceof TextView) {
		    // Note: keep the instanceof TextView check at the bottom
		    // of
		    // these
		    // ifs since a lot of views are TextViews (e.g. CheckBoxes).
		    setViewText((TextView) v, textRepresentation);
		} else if (v instanceof ImageView) {
		    // Integer data is taken as a drawable resource id; anything else goes through the
		    // String overload.
		    if (data instanceof Integer) {
			setViewImage((ImageView) v, (Integer) data);
		    } else {
			setViewImage((ImageView) v, textRepresentation);
		    }
		} else {
		    throw new IllegalStateException(v.getClass().getName()
			    + " is not a "
			    + " view that can be bounds by this SimpleAdapter");
		}
	    } else {
		// Out of multi mode no value is bound; GONE hides the view and frees its layout space.
		v.setVisibility(View.GONE);
	    }
	    return true;
	}
	return false;
    }
}
