/*
 * Stacks one anti-aliased filled circle per colour down the view, sized from its width; setColors
 * swaps the list and invalidates to trigger onDraw.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of small filled circles, one in the colour of each track of a session.
 */
public class TracksCirclesView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Integer> colors = new ArrayList<>();

    public TracksCirclesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final float radius = getWidth() / 2f;
        for (int i = 0; i < colors.size(); i++) {
            paint.setColor(colors.get(i));
            // Centres step 2.5 radii, leaving half a radius between circles: width 20 gives radius
            // 10 and centres at y 10, 35, 60.
            canvas.drawCircle(radius, radius + i * radius * 2.5f, radius, paint);
        }
    }
}
