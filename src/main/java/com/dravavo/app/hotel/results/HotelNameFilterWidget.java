/*
 * Provides a free-text hotel name filter: the typed name becomes the widget's description, makes
 * the filter active when it has text, and is copied into the criteria as the hotel name. Every
 * text change, including those made by reset and updateFromMetrics, passes through
 * NameTextWatcher, which refreshes the description and notifies the state listener. The other two
 * listeners hide the keyboard when the field loses focus or when the Done action is sent.
 */
package com.dravavo.app.hotel.results;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria;
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics;

import encoding.strings.EncodedStrings;

import keyboard.KeyboardUtils;

import util.Checks;

import widgets.FilterWidget;

public class HotelNameFilterWidget extends FilterWidget {
    public static final int defaultIndex = 0;
    public EditText nameInput;

    @Override
    public final void reset() {
        // Goes through the text watcher, so a reset also updates the description and notifies
        // listeners.
        this.nameInput.setText(EncodedStrings.decode("26176"));
    }

    @Override
    public String getAnalyticsCategory() {
        return EncodedStrings.decode("26177");
    }

    @Override
    public String getHeadingText() {
        return getContext().getString(R.string.hotelFilter_heading_hotelName);
    }

    public HotelNameFilterWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean isFilterActive() {
        // Active only when Checks.hasText accepts the current text.
        return Checks.hasText(this.nameInput.getText().toString());
    }

    @Override
    public final void bindContent() {
        // Must run before reset, isFilterActive, applyToCriteria or updateFromMetrics, which all
        // read nameInput.
        this.nameInput = (EditText) this.getContentView().findViewById(R.id.hotelNameFilterInput);
        this.nameInput.addTextChangedListener(new NameTextWatcher());
        this.nameInput.setOnEditorActionListener(new NameEditorActionListener());
        this.nameInput.setOnFocusChangeListener(new NameFocusListener());
    }

    @Override
    public final void applyToCriteria(final HotelFilterCriteria hotelFilterCriteria) {
        // The text is passed as typed, even when the filter is not active.
        hotelFilterCriteria.setHotelName(this.nameInput.getText().toString());
    }

    @Override
    public final void updateFromMetrics(final HotelResponseMetrics hotelResponseMetrics) {
        final String hotelName = hotelResponseMetrics.getFilters().getHotelName();
        // A name without text leaves the current input as it is rather than clearing it.
        if (Checks.hasText(hotelName)) {
            this.setDescription(hotelName);
            this.nameInput.setText(hotelName);
        }
    }

    public final class NameTextWatcher implements TextWatcher {
        @Override
        public final void afterTextChanged(Editable editable) {
            // Runs after each edit, so the description always mirrors the field.
            final String string = editable.toString();
            setDescription(string);
            notifyStateChanged();
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

public final class NameEditorActionListener implements TextView.OnEditorActionListener {
  @Override
  public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
    // Only the Done action drops focus and hides the keyboard; returning false keeps the default
    // action handling.
    if (actionId != EditorInfo.IME_ACTION_DONE) {
      return false;
    }
    nameInput.clearFocus();
    KeyboardUtils.hide(getContext(), nameInput);
    return false;
  }
}

public final class NameFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        // Only the name input is handled; focus changes from any other view id are ignored.
        switch (view.getId()) {
            case R.id.hotelNameFilterInput: {
                if (!hasFocus) {
                    KeyboardUtils.hide(getContext(), nameInput);
                }
            }
        }
    }
}

}
