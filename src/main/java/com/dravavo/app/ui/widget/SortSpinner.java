/*
 * Wraps a Spinner of SortType values behind a label that also opens it. Callers fill the choices
 * with populateSortTypes, preselect one with setValue and receive user picks through
 * setOnSortSelectedListener. The spinner's tag is state shared by setValue and the item listener.
 * The listener reports a selection only when the item's name differs from the tag, so the
 * selection made by setValue is not echoed back as a user pick.
 */
package com.dravavo.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.hotel.model.response.shopping.SortType;

import java.util.ArrayList;
import java.util.List;

public class SortSpinner extends RelativeLayout {

    /**
     * Created empty in initView, so the spinner has no items until populateSortTypes is called.
     */
    private ArrayAdapter<SortType> adapter;
    private Spinner spinner;

    public SortSpinner(Context context) {
        super(context);
        initView(context);
    }

    public SortSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SortSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void populateSortTypes(List<String> sortTypes) {
        // ArrayAdapter's clear and addAll each notify the spinner by default, so the old list is
        // replaced rather than appended to.
        adapter.clear();
        List<SortType> newData = SortType.getAvailableSortTypes(sortTypes);
        adapter.addAll(newData);
    }

    public void setValue(String name) {
        // Only a non-null result changes anything; any other name leaves the current selection and
        // tag as they are.
        SortType type = org.apache.a.c.c_2.a(SortType.class, name);
        if (type != null) {
            // The tag is set before setSelection so that the onItemSelected that follows sees the
            // same name and skips the callback.
            spinner.setTag(name);
            spinner.setSelection(adapter.getPosition(type));
        }
    }

    public void setOnSortSelectedListener(SortSelectedListener listener) {
        this.spinner.setOnItemSelectedListener(new SpinnerItemListener(listener));
    }

    public interface SortSelectedListener {
        void onSortSelected(SortType sortType);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the inflated views become children of this widget and
        // findViewById below can find them.
        LayoutInflater.from(context).inflate(R.layout.widget_sort_spinner, this, true);
        spinner = (Spinner) findViewById(R.id.sortBarSpinner);
        adapter = new SortTypeAdapter(getContext(), new ArrayList<SortType>());
        // Popup rows use the platform dropdown layout, while the closed spinner uses
        // widget_sorting_bar_spinner through SortTypeAdapter.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // clicking the sort label opens the spinner
        findViewById(R.id.sortLabel).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                spinner.performClick();
            }
        });
    }

    private final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {

        private final SortSelectedListener callback;

        public SpinnerItemListener(SortSelectedListener callback) {
            this.callback = callback;
        }

        @Override
        public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            SortType sort = (SortType) adapterView.getItemAtPosition(position);
            // When setValue stored name N and the spinner then selects the item named N, equals is
            // true and nothing is reported; a different item passes and reaches the callback.
            if (sort != null && !sort.name().equals(spinner.getTag())) {
                spinner.setTag(sort);
                callback.onSortSelected(sort);
            }
        }

        @Override
        public final void onNothingSelected(AdapterView<?> adapterView) {
        }
    }

    private final class SortTypeAdapter extends ArrayAdapter<SortType> {

        SortTypeAdapter(Context context, List<SortType> objects) {
            super(context, R.layout.widget_sorting_bar_spinner, objects);
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // the closed spinner always shows the currently selected item
            int pos = ((AdapterView) parent).getSelectedItemPosition();

            TextView view;
            // Reuses a recycled view when one is given; the cast assumes the layout's root is a
            // TextView.
            if (convertView != null) {
                view = (TextView) convertView;
            }
            else {
                view = (TextView) View.inflate(getContext(), R.layout.widget_sorting_bar_spinner, null);
            }

            view.setText(getContext().getString(getItem(pos).getStringResource()));
            return view;
        }

        @Override
        public final View getDropDownView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) super.getDropDownView(position, convertView, parent);
            // The super call inflates the dropdown layout and fills it from toString(); the text
            // is then replaced with the item's own string resource.
            view.setText(getContext().getString(getItem(position).getStringResource()));
            return view;
        }
    }

}
