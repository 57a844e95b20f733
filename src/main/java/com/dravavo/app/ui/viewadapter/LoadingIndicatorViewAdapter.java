/*
 * Drives a loading screen with three independent effects: a spinner animation, a title that steps
 * through given messages, and a progress bar that creeps up to 85. The message and progress
 * runnables are posted on Handlers, each guarded by an AtomicBoolean so a second start is ignored
 * while one is active. stop clears both flags and removes pending posts, so either effect can be
 * started again.
 */
package com.dravavo.app.ui.viewadapter;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravavo.app.R;

import butterknife.BindAnim;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * View adapter for the loading view.
 *
 */
public class LoadingIndicatorViewAdapter extends BaseViewAdapter {

    @BindAnim(R.anim.anim_flying_rotate)    Animation spinnerAnimation;
    @BindView(R.id.loadingIndicatorSpinner) ImageView    spinnerView;
    @BindView(R.id.loadingIndicatorTitle) TextView     title;
    @BindView(R.id.loadingIndicatorProgressBar) public ProgressBar progressBar;

    private AtomicBoolean messageRunning = new AtomicBoolean(false);
    public AtomicBoolean progressRunning = new AtomicBoolean(false);
    /**
     * A Handler built with no arguments uses the looper of the constructing thread, so the
     * runnables run there and can update the views.
     */
    private Handler messageHandler = new Handler();
    public Handler progressHandler = new Handler();
    private MessageCycler messageCycler;
    public ProgressTicker progressTicker;

    public LoadingIndicatorViewAdapter(View root) {
        super(root);
        ButterKnife.bind(this, root);
    }

    /**
     * getAndSet(false) clears each flag and, only if it was set, removes the pending runnable and
     * drops its reference.
     */
    public final void stop() {
        if(this.progressRunning.getAndSet(false)){
            if (progressTicker != null) {
                progressHandler.removeCallbacks(progressTicker);
                progressTicker = null;
            }
        }
        if (this.messageRunning.getAndSet(false)) {
            if (messageCycler != null) {
                messageHandler.removeCallbacks(messageCycler);
                messageCycler = null;
            }
        }
    }

    public final void setTitle(String title) {
        this.title.setText(title);
    }

    /**
     * messages must hold at least one entry, since the first run reads messages[0]. The flag stays
     * set after the last message until stop, so later calls are ignored until then.
     */
    public final void cycleMessages(long delayMillis, String... messages) {
        if (!messageRunning.getAndSet(true)) {
            messageCycler = new MessageCycler(messages, delayMillis);
            messageHandler.post(messageCycler);
        }
    }

    /** Moves the progress bar on by itself until the search ends; only one ticker runs. */
    public final void startProgressUpdates() {
        if (!progressRunning.getAndSet(true)) {
            progressTicker = new ProgressTicker();
            progressHandler.post(progressTicker);
        }
    }

    public final void startSpinner() {
        // The hasStarted check keeps repeated calls from restarting the rotation.
        if (!spinnerAnimation.hasStarted()) {
            spinnerView.startAnimation(spinnerAnimation);
        }
    }

    /**
     * Shows the messages in order and stays on the last; for example, three messages with a 2000
     * ms delay appear at 0, 2000 and 4000 ms.
     */
    private final class MessageCycler implements Runnable {
        private final String[] messages;
        private final long delayMillis;
        private int index = 0;

        MessageCycler(String[] messages, long delayMillis) {
            this.messages = messages;
            this.delayMillis = delayMillis;
        }

        @Override
        public final void run() {
            title.setText(messages[index]);
            if (++index < messages.length) {
                messageHandler.postDelayed(this, delayMillis);
            }
        }
    }

    public final class ProgressTicker implements Runnable {
        @Override
        public final void run() {
            int progress = progressBar.getProgress();
            // From 0, the bar needs 85 ticks of 225 ms, about 19 s, to reach 85. The ticker then
            // stops posting while progressRunning stays true.
            if (progress < 85) {
                progressBar.setProgress(progress + 1);
                progressHandler.postDelayed(this, 225);
            }
        }
    }
}
