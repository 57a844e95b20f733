/*
 * View binding for the scrim_top layout, whose root view is itself a Scrim. inflate builds the
 * view without attaching it, adds it to the parent only on request, then bind casts the root and
 * wraps it. getScrim and getRoot return the same view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravavo.app.R;
import com.dravavo.egds.components.views.Scrim;

import strings.crypto.StringDecoder;

public final class ScrimBinding implements ViewBinding {
	@NonNull
	public final Scrim scrim;

	public ScrimBinding(@NonNull Scrim scrim) {
		this.scrim = scrim;
	}

	@NonNull
	public static ScrimBinding bind(@NonNull View view) {
		if (view == null) {
			// A null view is rejected here. A non-null view that is not a Scrim fails in the cast
			// below.
			throw new NullPointerException(StringDecoder.decode("PVC8X5"));
		} else {
			Scrim scrim = (Scrim)view;
			return new ScrimBinding(scrim);
		}
	}

	@NonNull
	public static ScrimBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, (ViewGroup)null, false);
	}

	@NonNull
	public static ScrimBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
		View view = inflater.inflate(R.layout.scrim_top, parent, false);
		// parent must be non-null when attachToParent is true.
		if (attachToParent) {
			parent.addView(view);
		}

		return bind(view);
	}

	@NonNull
	public Scrim getScrim() {
		return this.scrim;
	}

	@Override
	@NonNull
	public View getRoot() {
		return this.scrim;
	}
}
