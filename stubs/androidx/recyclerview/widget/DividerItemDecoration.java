// Stand-in for AndroidX DividerItemDecoration (vertical lists): draws its divider drawable between rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public Drawable mDivider;

    /** Starts with the theme's list divider; callers may replace it. */
    public DividerItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    /** Along the bottom of every row but the last. */
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        if (mDivider == null) {
            return;
        }
        // Skips the last row, whereas DividerItemDecoration also draws under the last row and adds
        // the divider's height below each row.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View row = parent.getChildAt(i);
            mDivider.setBounds(parent.getPaddingLeft(), row.getBottom() - mDivider.getIntrinsicHeight(),
                    parent.getWidth() - parent.getPaddingRight(), row.getBottom());
            mDivider.draw(canvas);
        }
    }
}
