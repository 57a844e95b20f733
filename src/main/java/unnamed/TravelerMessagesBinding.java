/*
 * View binding for a layout whose root FrameLayout holds a RecyclerView found by
 * R.id.travelerMessagesRecyclerView. inflate and inflateAttached inflate the layout, optionally
 * attach it to a parent, and hand it to bind, which looks up the list and builds the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavo.app.R;

import strings.encoded.StringDecoder;

public final class TravelerMessagesBinding implements aB6 {
    @AV3
    public final FrameLayout contentLayout;
    @AV3
    public final RecyclerView messagesList;
    @AV3
    public final FrameLayout rootLayout;

    public TravelerMessagesBinding(@AV3 FrameLayout rootLayout, @AV3 FrameLayout contentLayout, @AV3 RecyclerView messagesList) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.messagesList = messagesList;
    }

    @AV3
    public static TravelerMessagesBinding bind(@AV3 View view) {
        // The root is cast to FrameLayout and used as both rootLayout and contentLayout.
        FrameLayout frameLayout = (FrameLayout) view;
        RecyclerView messagesList = (RecyclerView) ViewBinder.findViewByIdRecursive(view, R.id.travelerMessagesRecyclerView);
        if (messagesList != null) {
            return new TravelerMessagesBinding(frameLayout, frameLayout, messagesList);
        }
        // If the RecyclerView is missing, NullPointerException is thrown with its resource name
        // appended to the message.
        throw new NullPointerException(StringDecoder.decode("PVC1ne").concat(view.getResources().getResourceName(R.id.travelerMessagesRecyclerView)));
    }

    @AV3
    public static TravelerMessagesBinding inflate(@AV3 LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    @AV3
    public static TravelerMessagesBinding inflateAttached(@AV3 LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean z) {
        // attachToRoot is false; with z true the view is then added to viewGroup, which must be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_traveler_messages, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @AV3
    public View getRoot() {
        return rootLayout;
    }

    @AV3
    public FrameLayout getRootLayout() {
        return rootLayout;
    }
}
