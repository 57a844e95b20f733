/*
 * Shows a tappable label that switches between round trip and one way, starting as round trip.
 * Every constructor runs init, which inflates the layout, binds the label and installs the click
 * handler. Taps and setRoundTrip update the label through setType and then notify the listener,
 * while setType alone only changes the flag and the label. The choice survives recreation through
 * SavedState, which stores it as one byte.
 */
package com.dravavo.app.ui.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravavo.app.R;

public class JourneyTypeToggle extends FrameLayout {

    public interface OnTypeChangedListener {
        void onTypeChanged(boolean isRoundTrip);
    }

    @BindView(R.id.journeyTypeLabel)
    TextView label;

    /**
     * Kept in step with the label by setType, and read by onSaveInstanceState and the click
     * handler.
     */
    boolean roundTrip;
    OnTypeChangedListener listener;

    public JourneyTypeToggle(@NonNull Context context) {
        super(context);
        init(context);
    }

    public JourneyTypeToggle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JourneyTypeToggle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.roundTrip = roundTrip;
        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Going through setType restores the label without calling the listener. The cast assumes
        // the state came from this view's onSaveInstanceState.
        setType(savedState.roundTrip);
    }

    public void setListener(OnTypeChangedListener listener) {
        this.listener = listener;
    }

    public void setType(boolean roundTrip) {
        this.roundTrip = roundTrip;
        if (roundTrip) {
            label.setText(R.string.round_trip);
        } else {
            label.setText(R.string.one_way);
        }
    }

    /** Shows the journey type on a product's search form and tells the listener of it. */
    public void setRoundTrip(boolean roundTrip, unnamed.BookingProductType productType) {
        setType(roundTrip);
        if (listener != null) {
            listener.onTypeChanged(roundTrip);
        }
    }

    private void init(Context context) {
        setTag(getClass().getName());

        LayoutInflater.from(context).inflate(R.layout.widget_journey_type_toggle, this);
        ButterKnife.bind(this);

        // Sets the initial round-trip label; no listener can have been set yet, so none is called.
        setType(true);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag before updating the label; e.g. a one-way toggle that is tapped
                // becomes round trip, shows round_trip, and the listener receives true.
                roundTrip = !roundTrip;
                setType(roundTrip);
                if (listener != null) {
                    listener.onTypeChanged(roundTrip);
                }
            }
        });
    }

    private static class SavedState extends BaseSavedState {
        boolean roundTrip;

        SavedState(Parcel source) {
            super(source);
            // Any non-zero byte reads as round trip; this read must follow the super state in the
            // same order that writeToParcel writes the 1 or 0.
            roundTrip = source.readByte() != 0;
        }

        SavedState(Parcelable baseState) {
            super(baseState);
        }

        @Override
        public void writeToParcel(@NonNull Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeByte((byte) (roundTrip ? 1 : 0));
        }

        /**
         * The framework uses this to rebuild SavedState from a parcel when the view's state is
         * restored.
         */
        public static final Creator<SavedState> CREATOR = new Creator() {
            @Override public Object createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }
            @Override public Object[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
