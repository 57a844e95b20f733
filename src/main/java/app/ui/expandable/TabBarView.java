/*
 * Builds a row of equally weighted text entries from XML text arrays and draws a sliding indicator
 * as the bar's background. readAttributes creates selectable tabs first, then non-clickable action
 * items, with dividers between them, and counts both kinds in tabCount. The indicator's x position
 * is settled on the first layout that changes the size, and selectTab then moves it either at once
 * or through a ValueAnimator that redraws on every frame. drawIndicator layers a spacer nine-patch
 * ending at indicatorX under a selector nine-patch starting there. The listener is called from
 * selectTab whenever the selected index actually changes.
 */
package app.ui.expandable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravavo.app.R;

import crypto.text.StringDecoder;

import unnamed.AppStyleables;
import unnamed.DimensionUtils;

/**
 * Custom view to display a tab bar with a selector indicator
 */
public class TabBarView extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int tabIndex);
    }

    public static final int ANIMATION_DURATION = 300;
    /**
     * Indicator width in dp, converted to pixels when the indicator is centred under a tab.
     */
    public static final int INDICATOR_WIDTH_DP = 40;

    public final LayoutInflater inflater;

    public OnTabSelectedListener tabListener;

    public int selectedIndex;
    /**
     * -1 means the indicator has not been placed yet; onLayout replaces it once the width is
     * known.
     */
    public int indicatorX;
    /**
     * Counts selectable tabs and action items together, so indicator positions divide the full
     * width by both.
     */
    public int tabCount;

    public ValueAnimator indicatorAnimator;

    public Drawable spacerDrawable;
    public Drawable selectorDrawable;

    public TabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflater = (LayoutInflater) context.getSystemService(StringDecoder.decode("PVpi"));

        if (!isInEditMode()) {
            readAttributes(context, attrs);
        }
    }

    public final int indexToX(int index) {
        double fraction = (index + 0.5) / tabCount;
        // Centres the indicator in the slot for the index: with 3 entries on a 900px bar and an
        // 80px indicator, index 1 gives fraction 0.5, 450 − 40 = 410.
        return (int)((double) getWidth() * fraction) - DimensionUtils.toPx(getContext(), INDICATOR_WIDTH_DP) / 2;
    }

    public final void drawIndicator() {
        if (!isInEditMode()) {
            // The nine-patches are decoded once and reused on every later redraw, including each
            // animation frame.
            if (spacerDrawable == null) {
                Bitmap spacerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tab_spacer);
                spacerDrawable = new NinePatchDrawable(getResources(), spacerBitmap, spacerBitmap.getNinePatchChunk(), new Rect(), null);
                Bitmap selectorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tab_selector);
                selectorDrawable = new NinePatchDrawable(getResources(), selectorBitmap, selectorBitmap.getNinePatchChunk(), new Rect(), null);
            }
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] { spacerDrawable, selectorDrawable });
            // The spacer is inset from the right so it covers 0 to indicatorX, and the selector is
            // inset from the left so it starts at indicatorX; at x=410 on 900px they cover 0–410
            // and 410–900.
            layerDrawable.setLayerInset(0, 0, 0, getWidth() - indicatorX, 0);
            layerDrawable.setLayerInset(1, indicatorX, 0, 0, 0);
            setBackgroundDrawable(layerDrawable);
        }
    }

    public final void selectTab(int index, boolean animate) {
        // Selecting the index that is already selected is ignored, with no redraw and no listener
        // call.
        if (index != selectedIndex) {
            // Cancelling a running slide first makes the new animation start from wherever the
            // indicator currently is.
            if (indicatorAnimator != null && indicatorAnimator.isRunning()) {
                indicatorAnimator.cancel();
            }

            if (animate) {
                indicatorAnimator = ValueAnimator.ofInt(indicatorX, indexToX(index));
                indicatorAnimator.setDuration(ANIMATION_DURATION);
                indicatorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        // Each frame stores the interpolated x, so a later cancel or layout keeps
                        // the current position.
                        indicatorX = (Integer) valueAnimator.getAnimatedValue();
                        drawIndicator();
                    }
                });
                indicatorAnimator.start();
            } else {
                // Without animation indicatorX jumps straight to the new tab and the
                // background is redrawn.
                indicatorX = indexToX(index);
                drawIndicator();
            }

            // Updated right away, before any animation ends, so getSelectedIndex already reports
            // the target tab.
            selectedIndex = index;

            if (tabListener!= null) {
                tabListener.onTabSelected(selectedIndex);
            }
        }
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.getTheme().obtainStyledAttributes(
                attrs, AppStyleables.Attrs.TabBar, 0, 0);

        if (array != null) {
            int tabCount = 0;
            // In the TabBar styleable, index 1 holds the tab titles and index 0 the action items.
            CharSequence[] tabs = array.getTextArray(1);
            CharSequence[] actions = array.getTextArray(0);

            // Recycled as soon as both arrays have been read.
            array.recycle();

            if (tabs != null) {
                for (CharSequence tab : tabs) {
                    // A divider goes before every entry except the first, so n entries get n−1
                    // dividers; the action loop uses the same count and so continues the pattern.
                    if (tabCount != 0) {
                        addView(inflater.inflate(R.layout.widget_tabbar_divider, this, false));
                    }

                    TextView tabView = (TextView) inflater.inflate(R.layout.widget_tabbar_header, this, false);
                    tabView.setText(tab);
                    // Width 0 with weight 1 gives each entry an equal share of the width left
                    // after the dividers.
                    addView(tabView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

                    // The tag holds the entry's position counted without dividers, which is the
                    // index indexToX expects; clicks select it with animation.
                    tabView.setTag(tabCount);
                    tabView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onTabClicked((Integer) view.getTag(), true);
                        }
                    });

                    tabCount++;
                }
            }

            if (actions != null) {
                for (CharSequence actionItem : actions) {
                    if (tabCount != 0) {
                        addView(inflater.inflate(R.layout.widget_tabbar_divider, this, false));
                    }

                    TextView tabView = (TextView) inflater.inflate(R.layout.widget_tabbar_header, this, false);
                    // Action items get neither a tag nor a click listener, so tapping them does
                    // not change the selection.
                    tabView.setTextColor(getResources().getColor(R.color.dark_text_tertiary)); // do not need it to change
                    tabView.setText(actionItem);
                    addView(tabView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

                    tabCount++;
                }
            }

            // Selection starts at the first tab, and indicatorX is set to -1 so that onLayout
            // computes the real position.
            this.tabCount = tabCount;
            selectedIndex = 0;
            indicatorX = -1;
        }
    }

    /**
     * Gets the currently selected index.
     * @return The selected index.
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // We need to do this after the view layout is complete and we can determine our size
        if (changed) {
            // A negative x means the indicator was never placed; on later size changes the current
            // x is kept and only redrawn.
            if (indicatorX < 0) {
                indicatorX = indexToX(selectedIndex);
            }
            drawIndicator();
        }
    }

    private void onTabClicked(int index, boolean animated) {
        selectTab(index, animated);
    }

    /**
     * Sets the currently selected index.
     * @param index The index to select.
     */
    public void setSelectedIndex(int index) {
        // Moves the indicator without animation but still notifies the listener if the index
        // changes.
        selectTab(index, false);
    }

    /**
     * Sets the callback that gets notified when a tab item is selected.
     * @param listener The callback.
     */
    public void setTabBarListener(OnTabSelectedListener listener) {
        this.tabListener = listener;
    }
}
