/*
 * Binds the user account layout to typed references: a LinearLayout root and two TextViews.
 * inflate creates the layout, optionally adds it to a parent, and passes it to bind. bind looks up
 * both children by id and either returns the binding or throws naming the missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravavo.app.R;

import security.crypto.StringDecoder;

public final class ViewUserAccountBinding implements ViewBinding {
	@NotNullable
	public final LinearLayout root;

	@NotNullable
	public final TextView accountDisplay;

	@NotNullable
	public final TextView selectedIndicator;

	public ViewUserAccountBinding(@NotNullable LinearLayout root, @NotNullable TextView accountDisplay, @NotNullable TextView selectedIndicator) {
		this.root = root;
		this.accountDisplay = accountDisplay;
		this.selectedIndicator = selectedIndicator;
	}

	@Override
	@NotNullable
	public View getRoot() {
		return this.root;
	}

	@NotNullable
	public LinearLayout getRootLayout() {
		return this.root;
	}

	@NotNullable
	public static ViewUserAccountBinding inflate(@NotNullable LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NotNullable
	public static ViewUserAccountBinding inflate(@NotNullable LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
		// The view is inflated detached and added manually, so parent may still provide layout
		// parameters; attachToParent true requires a non-null parent.
		View root = inflater.inflate(R.layout.view_user_account, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NotNullable
	public static ViewUserAccountBinding bind(@NotNullable View rootView) {
		int id;
		missingId: {
			// id is set before each lookup, so when accountDisplay is found but selectedIndicator
			// is not, id is R.id.selectedIndicator and its resource name ends the exception
			// message.
			id = R.id.accountDisplay;
			TextView accountDisplay = (TextView)ViewBinder.findChildViewById(rootView, R.id.accountDisplay);
			if (accountDisplay != null) {
				id = R.id.selectedIndicator;
				TextView selectedIndicator = (TextView)ViewBinder.findChildViewById(rootView, R.id.selectedIndicator);
				if (selectedIndicator != null) {
					// The cast requires the root view to be a LinearLayout.
					return new ViewUserAccountBinding((LinearLayout)rootView, accountDisplay, selectedIndicator);
				}
				break missingId;
			}
		}
		String missingId2 = rootView.getResources().getResourceName(id);
		throw new NullPointerException(StringDecoder.decode("PVCnwI").concat(missingId2));
	}
}
