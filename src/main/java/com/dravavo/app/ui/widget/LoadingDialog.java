/*
 * Builds its content in code as a padded vertical layout holding the title, then a spinning
 * ProgressBar, then the message, and sets that layout as the dialog's content.
 */
package com.dravavo.app.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A progress dialog with an optional title above its message. setMessage and setTitleAndMessage
 * show it; the update methods only change the texts.
 */
public class LoadingDialog extends AppCompatDialog {

    private final TextView titleView;
    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        // 24dp turned into pixels and rounded; the same padding goes on all four sides.
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        messageView = new TextView(context);
        content.addView(titleView);
        content.addView(new ProgressBar(context));
        content.addView(messageView);
        setContentView(content);
    }

    public void setMessage(String message) {
        updateMessage(message);
        // Only this method hides the title. It stays hidden until updateTitleAndMessage or
        // setTitleAndMessage shows it again; updateMessage leaves the title as it is.
        titleView.setVisibility(View.GONE);
        show();
    }

    public void setTitleAndMessage(String title, String message) {
        updateTitleAndMessage(title, message);
        show();
    }

    public void updateTitleAndMessage(String title, String message) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        messageView.setText(message);
    }

    public void updateMessage(String message) {
        messageView.setText(message);
    }
}
