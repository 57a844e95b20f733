/*
 * Binds the inbox row layout to typed references for its root RelativeLayout and five child views.
 * inflate builds the view tree, optionally attaches it to a parent, then hands it to bind. bind
 * finds each child by id and builds the holder. If any expected child is absent, bind throws
 * NullPointerException naming the missing id's resource name, so a layout edit that drops or
 * renames one of these ids fails at bind time.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravavo.app.R;

import crypto.text.StringDecoder;

public final class InboxCellBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout titleContainer;
    @NonNull
    public final TextView unreadIndicator;

    public InboxCellBinding(@NonNull RelativeLayout rootLayout,
        @NonNull TextView contentView,
        @NonNull TextView dateView,
        @NonNull TextView titleView,
        @NonNull LinearLayout titleContainer,
        @NonNull TextView unreadIndicator) {
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.dateView = dateView;
        this.titleView = titleView;
        this.titleContainer = titleContainer;
        this.unreadIndicator = unreadIndicator;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * No parent is given, so the root is inflated without layout params from any container and
     * stays detached.
     */
    @NonNull
    public static InboxCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InboxCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so it returns the row itself rather than the
        // parent, and attaching is done by hand. With attachToParent true, a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.view_inbox_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InboxCellBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still holds the id of the first child
        // not found. Lookups run in a fixed order and stop at the first miss.
        missingId: {
            id = R.id.inboxCellContent;
            TextView contentView = (TextView) ViewBinder.findViewByIdRecursive(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.inboxCellDate;
            TextView dateView = (TextView) ViewBinder.findViewByIdRecursive(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.inboxCellTitle;
            TextView titleView = (TextView) ViewBinder.findViewByIdRecursive(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.inboxCellTitleContainer;
            LinearLayout titleContainer = (LinearLayout) ViewBinder.findViewByIdRecursive(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.inboxCellUnreadIndicator;
            TextView unreadIndicator = (TextView) ViewBinder.findViewByIdRecursive(rootView, id);
            if (unreadIndicator == null) {
                break missingId;
            }

            // rootView must itself be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new InboxCellBinding((RelativeLayout) rootView, contentView, dateView, titleView,
                titleContainer, unreadIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("PVCOY8").concat(missingId));
    }
}
