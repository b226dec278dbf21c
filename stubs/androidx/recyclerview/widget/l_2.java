// Stand-in for AndroidX DividerItemDecoration (vertical lists): draws drawable e between rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

public class l_2 extends RecyclerView.ItemDecoration {
    public Drawable e;

    /** Starts with the theme's list divider; callers may replace it. */
    public l_2(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        e = a.getDrawable(0);
        a.recycle();
    }

    /** Along the bottom of every row but the last. */
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        if (e == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View row = parent.getChildAt(i);
            e.setBounds(parent.getPaddingLeft(), row.getBottom() - e.getIntrinsicHeight(),
                    parent.getWidth() - parent.getPaddingRight(), row.getBottom());
            e.draw(canvas);
        }
    }
}
