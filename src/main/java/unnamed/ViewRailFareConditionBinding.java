/*
 * Binds the rail fare condition layout to typed references: a LinearLayout root and three
 * TextViews. inflate creates the layout, optionally adds it to a parent, and hands it to bind.
 * bind looks up each child by id and either builds the binding or throws an exception naming the
 * first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravavo.app.R;

import security.crypto.StringDecoder;

public final class ViewRailFareConditionBinding implements ViewBinding {
	@NotNullable
	public final LinearLayout root;

	@NotNullable
	public final TextView fareCondition;

	@NotNullable
	public final TextView fareName;

	@NotNullable
	public final TextView trainNumber;

	public ViewRailFareConditionBinding(@NotNullable LinearLayout root, @NotNullable TextView fareCondition, @NotNullable TextView fareName, @NotNullable TextView trainNumber) {
		this.root = root;
		this.fareCondition = fareCondition;
		this.fareName = fareName;
		this.trainNumber = trainNumber;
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
	public static ViewRailFareConditionBinding inflate(@NotNullable LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NotNullable
	public static ViewRailFareConditionBinding inflate(@NotNullable LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
		// The view is inflated without attaching and then added afterwards, while parent can still
		// supply layout parameters; attachToParent true requires a non-null parent.
		View root = inflater.inflate(R.layout.view_rail_fare_condition, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NotNullable
	public static ViewRailFareConditionBinding bind(@NotNullable View rootView) {
		int id;
		missingId: {
			// id is updated before each lookup, so after a failure it holds the id that was
			// missing. For example, if segmentFareName is absent, id is R.id.segmentFareName and
			// that resource name goes into the exception.
			id = R.id.segmentFareCondition;
			TextView segmentFareCondition = (TextView)ViewBinder.findChildViewById(rootView, R.id.segmentFareCondition);
			if (segmentFareCondition != null) {
				id = R.id.segmentFareName;
				TextView segmentFareName = (TextView)ViewBinder.findChildViewById(rootView, R.id.segmentFareName);
				if (segmentFareName != null) {
					id = R.id.segmentTrainNumber;
					TextView segmentTrainNumber = (TextView)ViewBinder.findChildViewById(rootView, R.id.segmentTrainNumber);
					if (segmentTrainNumber != null) {
						// The root is cast to LinearLayout, so any other root view type fails here
						// with ClassCastException.
						return new ViewRailFareConditionBinding((LinearLayout)rootView, segmentFareCondition, segmentFareName, segmentTrainNumber);
					}
				}
				break missingId;
			}
		}
		String missingId2 = rootView.getResources().getResourceName(id);
		throw new NullPointerException(StringDecoder.decode("PVCdq2").concat(missingId2));
	}
}
