/*
 * Draws a line across the middle of the view with a dot at each end and a short vertical tick for
 * each stop. setFlightCellViewModel stores the stop count and invalidates the view so it is
 * redrawn.
 */
package com.dravavo.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dravavo.app.flight.results.FlightCellViewModel;

/**
 * A flight's line between its departure and arrival in its cell, with a dot at each end and a
 * mark for each stop.
 */
public class FlightSearchCellTimelineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int stops;

    public FlightSearchCellTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x1F, 0x5F, 0x99));
        // The stroke is 3dp turned into pixels, and the dot radius is 1.5 times that stroke.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setFlightCellViewModel(FlightCellViewModel viewModel) {
        stops = viewModel.numberOfStops;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        float radius = paint.getStrokeWidth() * 1.5f;
        // The ends are inset by the radius so the end dots are not clipped at the view's edges.
        float left = radius;
        float right = getWidth() - radius;
        canvas.drawLine(left, y, right, y, paint);
        canvas.drawCircle(left, y, radius, paint);
        canvas.drawCircle(right, y, radius, paint);
        for (int i = 1; i <= stops; i++) {
            // Stops split the line evenly: with 2 stops, the ticks sit at 1/3 and 2/3 of the way,
            // and each reaches two radii above and below the line. With 0 stops, no tick is drawn.
            float x = left + (right - left) * i / (stops + 1);
            canvas.drawLine(x, y - 2 * radius, x, y + 2 * radius, paint);
        }
    }
}
