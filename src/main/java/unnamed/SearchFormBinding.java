/*
 * Holds direct references to the search form's views: an input edit text, a constraint layout,
 * three text views and two guidelines. bind() looks each one up by id under a given view, in a
 * fixed order. It builds the binding only when all seven are found, and otherwise throws naming
 * the first missing id. inflate() inflates the layout into a parent and binds that parent, so
 * getRoot() returns the parent rather than the inflated layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dravavo.egds.components.views.EGDSTextView;

import protection.crypto.StringDecoder;

public final class SearchFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final EGDSTextView footerView;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final AppCompatEditText inputField;
    /**
     * The view that bind() searched; after inflate() this is the parent ViewGroup.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final EGDSTextView subtitleView;
    @NonNull
    public final EGDSTextView titleView;

    public SearchFormBinding(@NonNull View view, @NonNull AppCompatEditText inputField, @NonNull ConstraintLayout container, @NonNull EGDSTextView titleView, @NonNull EGDSTextView subtitleView, @NonNull Guideline startGuideline, @NonNull Guideline endGuideline, @NonNull EGDSTextView footerView) {
        this.rootView = view;
        this.inputField = inputField;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.footerView = footerView;
    }

    @NonNull
    public static SearchFormBinding bind(@NonNull View view) {
        // i always holds the id of the latest lookup, so when the chain stops, i names the first
        // view that was not found.
        int i = ThemeColors.IdResources.search_input;
        // Each lookup searches below view recursively, and a null result stops the chain before
        // any later lookup.
        AppCompatEditText inputField = (AppCompatEditText) ViewBinder.findViewByIdRecursive(view, i);
        if (inputField != null) {
            i = ThemeColors.IdResources.search_container;
            ConstraintLayout container = (ConstraintLayout) ViewBinder.findViewByIdRecursive(view, i);
            if (container != null) {
                i = ThemeColors.IdResources.search_title;
                EGDSTextView titleView = (EGDSTextView) ViewBinder.findViewByIdRecursive(view, i);
                if (titleView != null) {
                    i = ThemeColors.IdResources.search_subtitle;
                    EGDSTextView subtitleView = (EGDSTextView) ViewBinder.findViewByIdRecursive(view, i);
                    if (subtitleView != null) {
                        i = ThemeColors.IdResources.search_start_guideline;
                        Guideline startGuideline = (Guideline) ViewBinder.findViewByIdRecursive(view, i);
                        if (startGuideline != null) {
                            i = ThemeColors.IdResources.search_end_guideline;
                            Guideline endGuideline = (Guideline) ViewBinder.findViewByIdRecursive(view, i);
                            if (endGuideline != null) {
                                i = ThemeColors.IdResources.search_footer;
                                EGDSTextView footerView = (EGDSTextView) ViewBinder.findViewByIdRecursive(view, i);
                                if (footerView != null) {
                                    return new SearchFormBinding(view, inputField, container, titleView, subtitleView, startGuideline, endGuideline, footerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The NullPointerException message is a decoded prefix followed by the resource name of
        // the missing id.
        throw new NullPointerException(StringDecoder.decode("PVCVYr").concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static SearchFormBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent is rejected with a NullPointerException before anything is inflated.
        if (viewGroup == null) {
            throw new NullPointerException(StringDecoder.decode("PVCVYD"));
        }
        // Inflating with a parent attaches the new views to it, which is why the parent itself is
        // then passed to bind.
        layoutInflater.inflate(ThemeColors.LayoutResources.search_form, viewGroup);
        return bind(viewGroup);
    }

    @Override // unnamed.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
