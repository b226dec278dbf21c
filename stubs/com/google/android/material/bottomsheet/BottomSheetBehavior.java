// Stand-in for Material's BottomSheetBehavior: keeps its sheet against the parent's bottom, whole
// when expanded (state 3), only its top 64dp when collapsed (state 4).
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomSheetBehavior extends CoordinatorLayout.Behavior {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public int state = STATE_COLLAPSED;
    public CoordinatorLayout parent;
    public View sheet;

    public BottomSheetBehavior(Context context, AttributeSet attrs) {
    }

    public void setState(int state) {
        this.state = state;
        if (sheet != null) {
            // The sheet moves at once, whereas the library settles it with an animation and tells
            // its callbacks.
            onLayoutChild(parent, sheet);
        }
    }

    @Override
    public void onLayoutChild(CoordinatorLayout parent, View child) {
        this.parent = parent;
        this.sheet = child;
        // A fixed 64dp peek, whereas the library's default peek height is worked out from the
        // parent.
        int peek = Math.round(64 * child.getResources().getDisplayMetrics().density);
        int shown = state == STATE_COLLAPSED ? Math.min(peek, child.getHeight()) : child.getHeight();
        child.offsetTopAndBottom(Math.max(0, parent.getHeight() - shown) - child.getTop());
    }
}
