/*
 * Binds the views of one inflated layout to typed final fields, so callers can reach them without
 * repeated lookups. bind searches the given root for eleven child ids in a fixed order and builds
 * the binding only when every one is found. inflate first inflates the layout into a parent and
 * then binds that parent. getRoot returns the view that was searched, which after inflate is the
 * parent itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dravavo.egds.components.views.EGDSTextView;

import security.crypto.StringDecoder;

public final class LayoutBinding2 implements ViewBinding {
    @NonNull
    public final AppCompatEditText editText;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final EGDSTextView labelView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final EGDSTextView subtitleView;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final EGDSTextView titleView;
    @NonNull
    public final Barrier barrier;

    /**
     * Arguments arrive in bind's lookup order, which differs from the field declaration order;
     * each is stored as given with no check here, so any caller other than bind must pass matching
     * views.
     */
    public LayoutBinding2(@NonNull View rootView, @NonNull AppCompatEditText appCompatEditText, @NonNull ConstraintLayout constraintLayout, @NonNull EGDSTextView eGDSTextView, @NonNull EGDSTextView eGDSTextView2, @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull EGDSTextView eGDSTextView3, @NonNull Barrier barrier, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3) {
        this.rootView = rootView;
        this.editText = appCompatEditText;
        this.rootLayout = constraintLayout;
        this.titleView = eGDSTextView;
        this.subtitleView = eGDSTextView2;
        this.guidelineStart = guideline;
        this.guidelineEnd = guideline2;
        this.labelView = eGDSTextView3;
        this.barrier = barrier;
        this.firstIcon = imageView;
        this.secondIcon = imageView2;
        this.thirdIcon = imageView3;
    }

    @NonNull
    public static LayoutBinding2 bind(@NonNull View rootView) {
        // i always holds the id of the most recent lookup, so when any lookup returns null the
        // nested checks fall through to the throw with i naming the missing view.
        int i = ThemeColors.IdResources.f2;
        // Each result is cast straight to the expected class, so a view with the right id but
        // another type fails with ClassCastException instead of reaching the null path.
        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBinder.findViewByIdRecursive(rootView, i);
        if (appCompatEditText != null) {
            i = ThemeColors.IdResources.g2;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBinder.findViewByIdRecursive(rootView, i);
            if (constraintLayout != null) {
                i = ThemeColors.IdResources.h2;
                EGDSTextView eGDSTextView = (EGDSTextView) ViewBinder.findViewByIdRecursive(rootView, i);
                if (eGDSTextView != null) {
                    i = ThemeColors.IdResources.C2;
                    EGDSTextView eGDSTextView2 = (EGDSTextView) ViewBinder.findViewByIdRecursive(rootView, i);
                    if (eGDSTextView2 != null) {
                        i = ThemeColors.IdResources.b3;
                        Guideline guideline = (Guideline) ViewBinder.findViewByIdRecursive(rootView, i);
                        if (guideline != null) {
                            i = ThemeColors.IdResources.e3;
                            Guideline guideline2 = (Guideline) ViewBinder.findViewByIdRecursive(rootView, i);
                            if (guideline2 != null) {
                                i = ThemeColors.IdResources.t3;
                                EGDSTextView eGDSTextView3 = (EGDSTextView) ViewBinder.findViewByIdRecursive(rootView, i);
                                if (eGDSTextView3 != null) {
                                    i = ThemeColors.IdResources.r6;
                                    Barrier barrier = (Barrier) ViewBinder.findViewByIdRecursive(rootView, i);
                                    if (barrier != null) {
                                        i = ThemeColors.IdResources.U7;
                                        ImageView imageView = (ImageView) ViewBinder.findViewByIdRecursive(rootView, i);
                                        if (imageView != null) {
                                            i = ThemeColors.IdResources.V7;
                                            ImageView imageView2 = (ImageView) ViewBinder.findViewByIdRecursive(rootView, i);
                                            if (imageView2 != null) {
                                                i = ThemeColors.IdResources.W7;
                                                ImageView imageView3 = (ImageView) ViewBinder.findViewByIdRecursive(rootView, i);
                                                if (imageView3 != null) {
                                                    return new LayoutBinding2(rootView, appCompatEditText, constraintLayout, eGDSTextView, eGDSTextView2, guideline, guideline2, eGDSTextView3, barrier, imageView, imageView2, imageView3);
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
        }
        // Reached only when a lookup returned null; the message joins a fixed decoded prefix with
        // the full resource name of id i.
        throw new NullPointerException(StringDecoder.decode("PVCVjf").concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected with NullPointerException before any inflation happens.
        if (parent != null) {
            // Inflating with a non-null root attaches the new views to parent, so bind(parent)
            // finds them there and parent becomes the binding's root view.
            inflater.inflate(ThemeColors.LayoutResources.g0, parent);
            return bind(parent);
        }
        throw new NullPointerException(StringDecoder.decode("PVCVj9"));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
