/*
 * A SimpleAdapter view binder that switches row views between two layouts using the inherited
 * multi flag. Views whose ids are in hideIds are visible in normal mode and INVISIBLE in multi
 * mode. Views in showIds do the reverse, VISIBLE in multi mode and GONE otherwise, and also get
 * their data bound as a check state, text or image. Any other id returns false, so SimpleAdapter
 * binds that view in its default way.
 */
package com.privito.dbAppLZZ4Android.widget.viewBinder;

import android.os.Handler;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

public class ShowViewBinder
	extends MyControlViewBinder
{
    private int[] showIds;
    private int[] hideIds;

    public ShowViewBinder(int[] showIds, int[] hideIds)
    {
	this(false, showIds, hideIds, null);
    }

    public ShowViewBinder(int[] showIds, int[] hideIds, Handler refreshHandler)
    {
	this(false, showIds, hideIds, refreshHandler);
    }

    public ShowViewBinder(boolean multi, int[] showIds, int[] hideIds,
	    Handler refreshHandler)
    {
	super(multi, refreshHandler);
	this.showIds = showIds;
	this.hideIds = hideIds;
    }

    @Override
    public boolean setViewValue(View view, Object data, String textRepresentation)
    {
	// The hide list is checked first, so an id in both arrays only has its visibility set and
	// never gets data bound.
	if (ought2Hide(view.getId())) {
	    view.setVisibility(isMulti() ? View.INVISIBLE : View.VISIBLE);
	    return true;
	} else if (ought2Show(view.getId())) {
	    // Data is bound even when the view becomes GONE, so it is already filled when multi mode
	    // later shows it.
	    view.setVisibility(isMulti() ? View.VISIBLE : View.GONE);
	    if (view instanceof Checkable) {
		if (data instanceof Boolean) {
		    ((Checkable) view).setChecked((Boolean) data);
		} else if (view instanceof TextView) {
		    // Note: keep the instanceof TextView check at the bottom of
		    // these
		    // ifs since a lot of views are TextViews (e.g. CheckBoxes).
		    setViewText((TextView) view, textRepresentation);
		} else {
		    throw new IllegalStateException(view.getClass().getName()
			    + " should be bound to a Boolean, not a "
			    + (data == null ? "<unknown type>" : data.getClass()));
		}
	    } else if (view instanceof TextView) {
		// Note: keep the instanceof TextView check at the bottom of
		// these
		// ifs since a lot of views are TextViews (e.g. CheckBoxes).
		setViewText((TextView) view, textRepresentation);
	    } else if (view instanceof ImageView) {
		// Integer data is used directly as a resource id. Anything else goes through the String
		// overload, which tries a resource id first and then a URI.
		if (data instanceof Integer) {
		    setViewImage((ImageView) view, (Integer) data);
		} else {
		    setViewImage((ImageView) view, textRepresentation);
		}
	    } else {
		throw new IllegalStateException(view.getClass().getName()
			+ " is not a "
			+ " view that can be bounds by this SimpleAdapter");
	    }
	    return true;
	} else {
	    return false;
	}
    }

    private boolean ought2Hide(int id)
    {
	return existsInArray(id, hideIds);
    }

    private boolean ought2Show(int id)
    {
	return existsInArray(id, showIds);
    }

    /**
     * Linear scan that stops at the first match. The array must not be null, or its length access
     * throws NullPointerException.
     */
    private boolean existsInArray(int id, int[] array)
    {
	boolean result = false;
	for (int i = 0; i < array.length; i++) {
	    if (array[i] == id) {
		result = true;
		break;
	    }
	}
	return result;
    }
}
