// Stand-in for the Crystal seek bar widget: a bar from 0 to its maximum with a chosen position.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarFinalValueListener;

public class CrystalSeekbar extends BarView {
    // Maximum value and absolute maximum: the bar ends at the smaller one.
    public float maxValue = 100f;
    public float absoluteMaxValue = 100f;
    // Start value: where the position is put when apply() applies the fields.
    public float minStartValue;
    private float max = 100f, value;
    private OnSeekbarFinalValueListener finalListener;

    public CrystalSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Applies the fields: the bar's end and the position. */
    public void apply() {
        // The bar always starts at 0 here, whereas Crystal's seek bar also takes a minimum value.
        max = Math.max(0f, Math.min(maxValue, absoluteMaxValue));
        value = Math.max(0f, Math.min(minStartValue, max));
        invalidate();
    }

    public void setOnSeekbarFinalValueListener(OnSeekbarFinalValueListener listener) {
        finalListener = listener;
    }

    /** Chooses a position as a finished drag does (kept within the bar). */
    public void select(float position) {
        value = Math.max(0f, Math.min(position, max));
        invalidate();
        if (finalListener != null) finalListener.finalValue(Math.round(value));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || !isEnabled()) return false;
        float position = (event.getX() - getPaddingLeft()) / width * max;
        if (event.getActionMasked() == MotionEvent.ACTION_UP) select(position);
        else {
            value = Math.max(0f, Math.min(position, max));
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft(), width = getWidth() - left - getPaddingRight(), y = getHeight() / 2f;
        drawTrack(canvas, left, width, y);
        if (max <= 0) return;
        canvas.drawCircle(left + width * value / max, y, getHeight() / 3f, paint);
    }
}
