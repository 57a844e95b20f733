/*
 * Fills the two TextView fields of a FilterCellHeaderAdapter from its cell view and clears them on
 * unbind. The constructor looks each view up by id and fails at once if the view is absent or is
 * not a TextView.
 */
package com.dravavo.app.ui.viewadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class FilterCellHeaderAdapter_ViewBinding implements Unbinder {
    private FilterCellHeaderAdapter target;

    @UiThread
    public FilterCellHeaderAdapter_ViewBinding(FilterCellHeaderAdapter target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.filterHeader_textView_title, "field 'titleView'", TextView.class);
        target.descriptionView = Utils.findRequiredViewAsType(source, R.id.filterHeader_textView_description, "field 'descriptionView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterCellHeaderAdapter target = this.target;
        // Target is nulled before the fields are cleared, so a second unbind lands here and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.descriptionView = null;
    }
}
