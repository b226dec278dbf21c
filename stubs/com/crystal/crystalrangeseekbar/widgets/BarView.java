// Stand-in part shared by the Crystal bar widgets: their height and the grey track they draw on.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

abstract class BarView extends View {
    final Paint paint = new Paint();

    BarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** Draws the track and leaves the paint white for the bar's own mark. */
    void drawTrack(Canvas canvas, float left, float width, float y) {
        paint.setStrokeWidth(getHeight() / 4f);
        // Fixed grey and white here, whereas Crystal bars take their colours from layout
        // attributes.
        paint.setColor(Color.GRAY);
        canvas.drawLine(left, y, left + width, y, paint);
        paint.setColor(Color.WHITE);
    }
}
