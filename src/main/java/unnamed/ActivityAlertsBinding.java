/*
 * Inflates the activity_alerts layout and binds its views by id: the root LinearLayout, a
 * TabLayout, a ViewPager and a nested BottomNavigationBinding built from the
 * bottomNavigationLayout view. Both inflate overloads end in bind, which finds each child view and
 * returns a populated binding, or throws if any of them is missing. getRoot and getRootLayout
 * return the same view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.dravavo.app.R;
import com.google.android.material.tabs.TabLayout;

import secure.strings.StringDecoder;

public final class ActivityAlertsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TabLayout alertListTabLayout;
    @NonNull
    public final ViewPager alertListViewPager;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final BottomNavigationBinding bottomNavigation;

    public ActivityAlertsBinding(
                                  @NonNull LinearLayout rootLayout,
                                  @NonNull TabLayout alertListTabLayout,
                                  @NonNull ViewPager alertListViewPager,
                                  @NonNull LinearLayout linearLayout,
                                  @NonNull BottomNavigationBinding bottomNavigation) {
        this.rootLayout = rootLayout;
        this.alertListTabLayout = alertListTabLayout;
        this.alertListViewPager = alertListViewPager;
        this.linearLayout = linearLayout;
        this.bottomNavigation = bottomNavigation;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityAlertsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the view is not attached and gets no parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlertsBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        // The parent is passed here only so layout params can be built; attaching is done by hand
        // below. attachToParent true with a null parent fails with a NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.activity_alerts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlertsBinding bind(@NonNull View rootView) {
        // id holds the id of the last lookup, so when one returns null the exception names that
        // missing view. Lookups run in this order: tab layout, view pager, bottom navigation.
        int id;
        missingId: {
            final TabLayout alertListTabLayout_;
            if ((alertListTabLayout_ = (TabLayout) ViewBindingUtils.findChildViewById(rootView, id = R.id.alertListTabLayout)) != null) {
                final ViewPager alertListViewPager_;
                if ((alertListViewPager_ = (ViewPager) ViewBindingUtils.findChildViewById(rootView, id = R.id.alertListViewPager)) != null) {
                    // The root itself must be a LinearLayout; any other view type fails this cast
                    // with a ClassCastException.
                    final LinearLayout rootLayout_ = (LinearLayout) rootView;
                    final View bottomNavigationLayout_;
                    if ((bottomNavigationLayout_ = ViewBindingUtils.findChildViewById(rootView, id = R.id.bottomNavigationLayout)) != null) {
                        final BottomNavigationBinding bottomNavigation = BottomNavigationBinding.bind(bottomNavigationLayout_);
                         // rootLayout_ is passed for both rootLayout and linearLayout, so those
                         // two fields hold the same view.
                         return new ActivityAlertsBinding(rootLayout_,
                                 alertListTabLayout_, alertListViewPager_, rootLayout_,
                                 bottomNavigation);
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Reached only through a break, that is, after a lookup returned null; the message is a
        // decoded prefix followed by the resource name of id.
        throw new NullPointerException(StringDecoder.decode("PVCMqE").concat(rootView.getResources().getResourceName(id)));
    }
}
