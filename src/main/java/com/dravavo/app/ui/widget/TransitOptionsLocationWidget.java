/*
 * Shows an origin field and a destination field that act as buttons. bind fills their text from
 * TransitRequestParams and stores the listener, and a click on either field reports ORIGIN or
 * DESTINATION to it.
 */
package com.dravavo.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dravavo.app.R;
import com.dravavo.app.connection.request.params.TransitRequestParams;
import com.dravavo.app.enums.LocationType;

public class TransitOptionsLocationWidget extends LinearLayout {

    private EditText fromEditText;
    private EditText toEditText;
    /**
     * Null until bind is called, so clicks before then are dropped by the null checks in the click
     * handlers.
     */
    LocationSelectedListener listener;

    public TransitOptionsLocationWidget(Context context) {
        super(context);
        initView(context);
    }

    public TransitOptionsLocationWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TransitOptionsLocationWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public interface LocationSelectedListener {

        void onLocationSelected(LocationType location);
    }

    /**
     * Each call replaces the previous listener. params must be non-null because its label getters
     * are called directly.
     */
    public final void bind(LocationSelectedListener listener, TransitRequestParams params) {
        this.listener = listener;
        fromEditText.setText(params.getOriginLabel());
        toEditText.setText(params.getDestinationLabel());
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_transit_options_location, this, true);
        this.fromEditText = findViewById(R.id.fromEditText);
        this.toEditText = findViewById(R.id.toEditText);

        // Clicks are forwarded to the listener rather than handled here, and the widget never
        // reads text back from either field.
        fromEditText.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (listener != null) {
                    listener.onLocationSelected(LocationType.ORIGIN);
                }
            }
        });

        toEditText.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (listener != null) {
                    listener.onLocationSelected(LocationType.DESTINATION);
                }
            }
        });
    }


}
