/*
 * Stand-in for the design system's range seek bar (no registry serves the design system): a bar
 * between an absolute minimum and maximum with two thumbs, the selected minimum and maximum, kept
 * at least a gap apart; dragging moves the nearer thumb. The thumbs' values are drawn through the
 * label formatter. Numbers are held as whole numbers (the hotel price filter's Integer).
 */
package shared.design.components.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar<T extends Number> extends View {

    /** Writes a thumb's value as its label. */
    public interface LabelFormatter<T> {
        String format(T value);
    }

    public T absoluteMinValue;
    public T absoluteMaxValue;
    private int min;
    private int max = 100;
    private int selectedMin;
    private int selectedMax = 100;
    private int minValueGap;
    private boolean notifyWhileDragging;
    private boolean draggingMin;
    private LabelFormatter<T> formatter;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(32);
    }

    public void setMinValueGap(int gap) {
        minValueGap = gap;
    }

    public void setNotifyWhileDragging(boolean notify) {
        notifyWhileDragging = notify;
    }

    public void setOnRangeSeekBarChangeListener(LabelFormatter<T> formatter) {
        this.formatter = formatter;
    }

    /** Takes the absolute minimum and maximum set in the fields. */
    public void applyRangeValues() {
        min = absoluteMinValue.intValue();
        max = Math.max(absoluteMaxValue.intValue(), min);
        selectedMin = clamp(selectedMin, min, max);
        selectedMax = clamp(selectedMax, selectedMin, max);
        invalidate();
    }

    public T getAbsoluteMinValue() {
        return value(min);
    }

    public T getAbsoluteMaxValue() {
        return value(max);
    }

    public T getSelectedMinValue() {
        return value(selectedMin);
    }

    public T getSelectedMaxValue() {
        return value(selectedMax);
    }

    public void setSelectedMinValue(T value) {
        selectedMin = clamp(value.intValue(), min, Math.max(min, selectedMax - minValueGap));
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        selectedMax = clamp(value.intValue(), Math.min(max, selectedMin + minValueGap), max);
        invalidate();
    }

    @SuppressWarnings("unchecked")
    private T value(int number) {
        return (T) Integer.valueOf(number);
    }

    private static int clamp(int value, int low, int high) {
        return Math.max(low, Math.min(high, value));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), 120);
    }

    private float x(int number) {
        float left = getPaddingLeft() + 24;
        float width = getWidth() - left - getPaddingRight() - 24;
        return max == min ? left : left + width * (number - min) / (max - min);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float left = getPaddingLeft() + 24;
        float width = getWidth() - left - getPaddingRight() - 24;
        int touched = width <= 0 ? min : Math.round(min + (event.getX() - left) / width * (max - min));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            draggingMin = Math.abs(touched - selectedMin) < Math.abs(touched - selectedMax);
        }
        if (draggingMin) {
            setSelectedMinValue(value(touched));
        } else {
            setSelectedMaxValue(value(touched));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() * 0.7f;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(8);
        canvas.drawLine(x(min), y, x(max), y, paint);
        paint.setColor(Color.rgb(0, 120, 80));
        canvas.drawLine(x(selectedMin), y, x(selectedMax), y, paint);
        canvas.drawCircle(x(selectedMin), y, 20, paint);
        canvas.drawCircle(x(selectedMax), y, 20, paint);
        if (formatter != null) {
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(formatter.format(getSelectedMinValue()), x(min), y - 40, paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(formatter.format(getSelectedMaxValue()), x(max), y - 40, paint);
        }
    }
}
