/*
 * View binding for the car search screen layout. inflate and inflateWithParent build the view
 * hierarchy, and bind then looks up each required child by id and fails if any is missing. The two
 * included layouts are wrapped in their own binding objects, and the root view is kept as both
 * rootScrollView and scrollView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.dravavo.app.R;

import obfuscation.strings.StringDecoder;

public final class CarSearchBinding implements ViewBinding {

    @NonNull
    public final Button carSearchButton;

    @NonNull
    public final LinearLayout searchFragmentContainer;

    @NonNull
    public final ProgressBar loadingProgressBar;

    @NonNull
    public final SearchFormBasicBinding searchForm;

    @NonNull
    public final SearchOptionsBinding searchOptions;

    @NonNull
    public final ScrollView rootScrollView;

    @NonNull
    public final ScrollView scrollView;

    public CarSearchBinding(@NonNull ScrollView rootScrollView, @NonNull Button carSearchButton, @NonNull LinearLayout searchFragmentContainer, @NonNull ProgressBar loadingProgressBar, @NonNull SearchFormBasicBinding searchForm, @NonNull SearchOptionsBinding searchOptions, @NonNull ScrollView scrollView) {
        this.rootScrollView = rootScrollView;
        this.carSearchButton = carSearchButton;
        this.searchFragmentContainer = searchFragmentContainer;
        this.loadingProgressBar = loadingProgressBar;
        this.searchForm = searchForm;
        this.searchOptions = searchOptions;
        this.scrollView = scrollView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootScrollView;
    }

    @NonNull
    public static CarSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static CarSearchBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view here; when attachToParent is true the view is added
        // afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_car_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarSearchBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so when a lookup returns null the
        // error below names exactly the first view that is missing.
        int id;
        id = R.id.carSearchButton;
        Button carSearchButton = ViewBindings.findChildViewById(rootView, R.id.carSearchButton);
        if (carSearchButton != null) {
            id = R.id.carSearchFragmentContainer;
            LinearLayout searchFragmentContainer = ViewBindings.findChildViewById(rootView, R.id.carSearchFragmentContainer);
            if (searchFragmentContainer != null) {
                id = R.id.carSearchOptionLoadingProgressBar;
                ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, R.id.carSearchOptionLoadingProgressBar);
                if (loadingProgressBar != null) {
                    id = R.id.searchFormContainer;
                    View searchFormView = ViewBindings.findChildViewById(rootView, R.id.searchFormContainer);
                    if (searchFormView != null) {
                        // The form container is an included layout, so its own children are bound
                        // by SearchFormBasicBinding rather than here.
                        SearchFormBasicBinding searchForm = SearchFormBasicBinding.bind(searchFormView);

                        id = R.id.searchOptionsContainer;
                        View searchOptionsView = ViewBindings.findChildViewById(rootView, R.id.searchOptionsContainer);
                        if (searchOptionsView != null) {
                            SearchOptionsBinding searchOptions = SearchOptionsBinding.bind(searchOptionsView);
                            // The root must be a ScrollView, otherwise these casts throw
                            // ClassCastException; both fields end up pointing at the same root
                            // object.
                            ScrollView scrollView = (ScrollView) rootView;
                            return new CarSearchBinding((ScrollView) rootView, carSearchButton, searchFragmentContainer, loadingProgressBar, searchForm, searchOptions, scrollView);
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; the message is a fixed prefix plus that id's
        // resource name, e.g. the name of searchOptionsContainer when only that view is absent.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("PVCOCg").concat(resourceName));
    }

    @NonNull
    public ScrollView getRootScrollView() {
        return rootScrollView;
    }
}
