/*
 * Holds the views of a switch row: the root plus one switch and two text views found by id.
 * inflate adds the layout to a parent and binds against that parent, while bind works on an
 * already inflated view. Both throw NullPointerException instead of returning null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravavo.egds.components.views.EGDSSwitch;
import com.dravavo.egds.components.views.EGDSTextView;

import protection.strings.StringDecoder;

public final class SwitchRowBinding implements ViewBinding {
    @NonNull
    public final EGDSTextView titleView;
    @NonNull
    public final EGDSTextView subtitleView;
    @NonNull
    public final View rootView;
    @NonNull
    public final EGDSSwitch switchView;

    public SwitchRowBinding(@NonNull View rootView,
            @NonNull EGDSSwitch switchView,
            @NonNull EGDSTextView titleView,
            @NonNull EGDSTextView subtitleView) {
        this.rootView = rootView;
        this.switchView = switchView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            // The layout is attached to parent, so parent itself becomes the root that the binding
            // searches and holds.
            inflater.inflate(ThemeColors.LayoutResources.switch_row, parent);
            return bind(parent);
        }
        throw new NullPointerException(StringDecoder.decode("PVCexm"));
    }

    @NonNull
    public static SwitchRowBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so on failure the message names the
        // first missing view; for example, it gives title_view's resource name when the switch
        // exists but the title does not.
        int id = ThemeColors.IdResources.switch_view;
        EGDSSwitch egdsSwitch = (EGDSSwitch) ViewBinder.findViewByIdRecursive(rootView, id);
        if (egdsSwitch != null) {
            id = ThemeColors.IdResources.title_view;
            EGDSTextView titleView = (EGDSTextView) ViewBinder.findViewByIdRecursive(rootView, id);
            if (titleView != null) {
                id = ThemeColors.IdResources.subtitle_view;
                EGDSTextView subtitleView = (EGDSTextView) ViewBinder.findViewByIdRecursive(rootView, id);
                if (subtitleView != null) {
                    return new SwitchRowBinding(rootView, egdsSwitch, titleView, subtitleView);
                }
            }
        }
        throw new NullPointerException(StringDecoder.decode("PVCexa").concat(rootView.getResources().getResourceName(id)));
    }
}
