/*
 * Holds typed references to the views of layout_base_contentview, whose root must be a
 * DrawerLayout. inflate inflates that layout without attaching it, optionally adds it to the
 * parent, then passes the root to bind. bind looks up each child by id with
 * ViewFinder.findViewByIdRecursive in a fixed order and builds the binding only when every lookup
 * succeeds. Otherwise it throws NullPointerException naming the first id that was not found. The
 * root is stored twice, as rootDrawer and drawerLayoutAlias, and getRoot returns it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dravavo.app.R;
import com.google.android.material.appbar.MaterialToolbar;

import obfuscation.strings.StringDecoder;

public final class BaseContentViewBinding implements ViewBinding2 {
    @NonNull2
    public final DrawerLayout rootDrawer;
    @NonNull2
    public final TextView accountIcon;
    @NonNull2
    public final LinearLayout accountsContainer;
    @NonNull2
    public final FrameLayout contentLayout;
    /**
     * A LinearLayout found by baseContentView_layout_drawer, separate from the DrawerLayout root.
     */
    @NonNull2
    public final LinearLayout drawerLayout;
    @NonNull2
    public final RelativeLayout usernameContainer;
    /**
     * Same object as rootDrawer: bind casts rootView once for each of the two fields.
     */
    @NonNull2
    public final DrawerLayout drawerLayoutAlias;
    @NonNull2
    public final ListView menuList;
    @NonNull2
    public final TextView accountCellIndicator;
    @NonNull2
    public final TextView usernameText;
    @NonNull2
    public final MaterialToolbar toolbar;
    @NonNull2
    public final ScrollView userContainer;

    /**
     * Stores the references as given without checking them; bind is the path that ensures none is
     * null.
     */
    public BaseContentViewBinding(@NonNull2 final DrawerLayout rootDrawer,
                                  @NonNull2 final TextView accountIcon,
                                  @NonNull2 final LinearLayout accountsContainer,
                                  @NonNull2 final FrameLayout contentLayout,
                                  @NonNull2 final LinearLayout drawerLayout,
                                  @NonNull2 final RelativeLayout usernameContainer,
                                  @NonNull2 final DrawerLayout drawerLayoutAlias,
                                  @NonNull2 final ListView menuList,
                                  @NonNull2 final TextView accountCellIndicator,
                                  @NonNull2 final TextView usernameText,
                                  @NonNull2 final MaterialToolbar toolbar,
                                  @NonNull2 final ScrollView userContainer) {
        this.rootDrawer = rootDrawer;
        this.accountIcon = accountIcon;
        this.accountsContainer = accountsContainer;
        this.contentLayout = contentLayout;
        this.drawerLayout = drawerLayout;
        this.usernameContainer = usernameContainer;
        this.drawerLayoutAlias = drawerLayoutAlias;
        this.menuList = menuList;
        this.accountCellIndicator = accountCellIndicator;
        this.usernameText = usernameText;
        this.toolbar = toolbar;
        this.userContainer = userContainer;
    }

    @NonNull2
    public DrawerLayout getRootDrawer() {
        // Same object as getRoot, typed as DrawerLayout so callers can use drawer methods without
        // a cast.
        return this.rootDrawer;
    }

    @Override
    @NonNull2
    public View getRoot() {
        return this.rootDrawer;
    }

    @NonNull2
    public static BaseContentViewBinding inflate(@NonNull2 final LayoutInflater inflater) {
        // No parent is given, so the root comes back detached and its layout_ attributes are not
        // turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull2
    public static BaseContentViewBinding inflate(
            @NonNull2 final LayoutInflater inflater, @Nullable2 final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root rather than parent.
        // parent is still passed so the root gets layout params matching it.
        final View root = inflater.inflate(R.layout.layout_base_contentview, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull2
    public static BaseContentViewBinding bind(@NonNull2 final View rootView) {
        // id always holds the resource id being looked up, so after the first failed lookup it
        // names the missing view.
        int id = R.id.accountIcon;
        // Lookups are nested so each runs only if every earlier one found its view. A cast of a
        // found view throws ClassCastException if its type differs.
        TextView accountIcon = (TextView) ViewFinder.findViewByIdRecursive(rootView, R.id.accountIcon);
        if (accountIcon != null) {
            id = R.id.accountsContainer;
            final LinearLayout accountsContainer = (LinearLayout) ViewFinder.findViewByIdRecursive(rootView, R.id.accountsContainer);
            if (accountsContainer != null) {
                id = R.id.baseContentView_layout_content;
                FrameLayout contentLayout = (FrameLayout) ViewFinder.findViewByIdRecursive(rootView, R.id.baseContentView_layout_content);
                if (contentLayout != null) {
                    id = R.id.baseContentView_layout_drawer;
                    LinearLayout drawerLayout = (LinearLayout) ViewFinder.findViewByIdRecursive(rootView, R.id.baseContentView_layout_drawer);
                    if (drawerLayout != null) {
                        id = R.id.baseContentView_layout_username;
                        RelativeLayout usernameContainer = (RelativeLayout) ViewFinder.findViewByIdRecursive(rootView, R.id.baseContentView_layout_username);
                        if (usernameContainer != null) {
                            // rootView is cast, not searched. A root that is not a DrawerLayout
                            // throws ClassCastException here, after the first five lookups have
                            // succeeded.
                            final DrawerLayout drawerLayoutAlias = (DrawerLayout) rootView;
                            id = R.id.baseContentView_listView_menu;
                            ListView menuList = (ListView) ViewFinder.findViewByIdRecursive(rootView, R.id.baseContentView_listView_menu);
                            if (menuList != null) {
                                id = R.id.baseContentView_textView_accountCellIndicator;
                                TextView accountCellIndicator = (TextView) ViewFinder.findViewByIdRecursive(rootView, R.id.baseContentView_textView_accountCellIndicator);
                                if (accountCellIndicator != null) {
                                    id = R.id.baseContentView_textView_username;
                                    TextView usernameText = (TextView) ViewFinder.findViewByIdRecursive(rootView, R.id.baseContentView_textView_username);
                                    if (usernameText != null) {
                                        id = R.id.baseContentView_toolbar;
                                        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findViewByIdRecursive(rootView, R.id.baseContentView_toolbar);
                                        if (toolbar != null) {
                                            id = R.id.userContainer;
                                            ScrollView userContainer = (ScrollView) ViewFinder.findViewByIdRecursive(rootView, R.id.userContainer);
                                            if (userContainer != null) {
                                                // Reached only when all ten lookups returned
                                                // non-null.
                                                return new BaseContentViewBinding(
                                                        (DrawerLayout) rootView,
                                                        accountIcon,
                                                        accountsContainer,
                                                        contentLayout,
                                                        drawerLayout,
                                                        usernameContainer,
                                                        drawerLayoutAlias,
                                                        menuList,
                                                        accountCellIndicator,
                                                        usernameText,
                                                        toolbar,
                                                        userContainer
                                                );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if menuList is missing, id is still baseContentView_listView_menu, and its full
        // resource name is read here.
        final String missingId = rootView.getResources().getResourceName(id);
        // The message is a decoded prefix followed by that resource name.
        throw new NullPointerException(StringDecoder.decode("PVCUBs").concat(missingId));
    }

}
