/*
 * Holds the toolbar and account list of the company disambiguation layout. bind looks up both
 * under root and builds the binding only when both are found, so every instance holds non-null
 * views. Otherwise it throws NullPointerException naming the layout and the root.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dravavo.app.R;

/**
 * Holds the views of activity_company_disambiguation that its screen uses.
 */
public final class ActivityCompanyDisambiguationBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ListView accountList;

    /**
     * Private, so bind is the only way to create a binding.
     */
    private ActivityCompanyDisambiguationBinding(@NonNull View rootView, @NonNull Toolbar toolbar, @NonNull ListView accountList) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.accountList = accountList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompanyDisambiguationBinding bind(@NonNull View root) {
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        ListView accountList = root.findViewById(R.id.accountList);
        // Both lookups run before this check, so the message does not tell which view is missing.
        if (toolbar == null || accountList == null) {
            throw new NullPointerException("Missing a view of activity_company_disambiguation in " + root);
        }
        return new ActivityCompanyDisambiguationBinding(root, toolbar, accountList);
    }
}
