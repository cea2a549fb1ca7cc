/*
 * Draws a single stroked arc inside the view's padding, with its sweep following the stored
 * progress. setProgress stores the value and requests a redraw, and onDraw recomputes the arc
 * bounds from the current size on each pass.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.brivivel.android.app.R;

/**
 * Round progress indicator of an image download: an arc that grows from the top clockwise.
 */
public class ProgressWheel extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDimension(R.dimen.widget_progress_wheel_width));
        paint.setColor(getResources().getColor(R.color.widget_progress_wheel));
    }

    /**
     * progress is the loaded part, from 0 to 1.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void resetProgress() {
        setProgress(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so insetting by half its width keeps the whole line
        // inside the padding. For example, an 8 px stroke moves each edge in by 4 px.
        final float inset = paint.getStrokeWidth() / 2;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        // Starting at -90 degrees puts the start at twelve o'clock, and the sweep is 360 times
        // progress. So 0.25 draws a clockwise quarter and 0 draws nothing.
        canvas.drawArc(bounds, -90, 360 * progress, false, paint);
    }
}
