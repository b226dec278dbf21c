// Stand-in for the Crystal range seek bar widget: a bar from 0 to its maximum with a chosen range.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

public class CrystalRangeSeekbar extends BarView {
    // Maximum value and absolute maximum: the bar ends at the smaller one.
    public float maxValue = 100f;
    public float absoluteMaxValue = 100f;
    // Start value of the range's end and its absolute bound: the range first ends at the smaller.
    public float maxStartValue = 100f;
    public float absoluteMaxStartValue = 100f;
    // Gap: the shortest range allowed.
    public float gap;
    // Fixed gap: when above 0, the range always has exactly this length.
    public float fixGap;
    private float max = 100f, selectedMin, selectedMax = 100f;
    private boolean movingMax;
    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalListener;

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Applies the fields: the bar's end, the range's start values and the gaps. */
    public void apply() {
        // The bar always starts at 0 here, whereas Crystal's range bar also takes a minimum value.
        max = Math.max(0f, Math.min(maxValue, absoluteMaxValue));
        selectedMin = 0f;
        selectedMax = Math.min(Math.min(maxStartValue, absoluteMaxStartValue), max);
        constrain(false);
        invalidate();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        changeListener = listener;
        if (listener != null) listener.valueChanged(Math.round(selectedMin), Math.round(selectedMax));
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalListener = listener;
    }

    /** Chooses the range [min, max] as a finished drag does (kept within the bar and the gaps). */
    public void select(float min, float max) {
        selectedMin = min;
        selectedMax = max;
        constrain(false);
        report(true);
    }

    private void constrain(boolean keepMax) {
        selectedMin = Math.max(0f, Math.min(selectedMin, max));
        selectedMax = Math.max(selectedMin, Math.min(selectedMax, max));
        float length = fixGap > 0 ? fixGap : Math.max(gap, selectedMax - selectedMin);
        if (keepMax) selectedMin = selectedMax - length;
        else selectedMax = selectedMin + length;
        if (selectedMax > max) {
            selectedMax = max;
            selectedMin = max - length;
        }
        if (selectedMin < 0) {
            selectedMin = 0f;
            selectedMax = Math.min(length, max);
        }
    }

    private void report(boolean done) {
        invalidate();
        long min = Math.round(selectedMin), end = Math.round(selectedMax);
        if (changeListener != null) changeListener.valueChanged(min, end);
        if (done && finalListener != null) finalListener.finalValue(min, end);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || !isEnabled()) return false;
        float value = Math.max(0f, Math.min(1f, (event.getX() - getPaddingLeft()) / width)) * max;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            movingMax = Math.abs(value - selectedMax) < Math.abs(value - selectedMin);
        }
        if (action == MotionEvent.ACTION_CANCEL) return true;
        if (movingMax) selectedMax = Math.max(value, selectedMin);
        else selectedMin = Math.min(value, selectedMax);
        constrain(movingMax);
        report(action == MotionEvent.ACTION_UP);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft(), width = getWidth() - left - getPaddingRight(), y = getHeight() / 2f;
        drawTrack(canvas, left, width, y);
        if (max <= 0) return;
        canvas.drawLine(left + width * selectedMin / max, y, left + width * selectedMax / max, y, paint);
    }
}
