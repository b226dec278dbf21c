// Stand-in for AndroidX RecyclerView: a LinearLayout that holds a bound row view for every item
// of its adapter, laid out in the layout manager's orientation and scrolled by dragging.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class RecyclerView extends LinearLayout {
    public Adapter adapter;
    public final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    /** Length of all rows along the list, and the last touch position along it. */
    public int contentLength;
    public float lastTouch;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layout instanceof LinearLayoutManager) {
            setOrientation(((LinearLayoutManager) layout).orientation);
        }
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        fill();
    }

    /** Every row's view is kept for as long as the data is unchanged, so there is nothing to size. */
    public void setItemViewCacheSize(int size) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        invalidate();
    }

    /** Builds and binds one holder per item, in item order. */
    @SuppressWarnings("unchecked")
    public void fill() {
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Always asks for view type 0 and makes a new holder for each item, whereas
            // RecyclerView asks getItemViewType and reuses holders as rows scroll.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    /** Rows keep their own length along the list; the part that does not fit is scrolled to. */
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        boolean across = getOrientation() == HORIZONTAL;
        super.onMeasure(across ? free : widthSpec, across ? heightSpec : free);
        contentLength = across ? getMeasuredWidth() : getMeasuredHeight();
        setMeasuredDimension(across ? resolveSize(contentLength, widthSpec) : getMeasuredWidth(),
                across ? getMeasuredHeight() : resolveSize(contentLength, heightSpec));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float at = getOrientation() == HORIZONTAL ? event.getX() : event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouch = at;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(at - lastTouch) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean across = getOrientation() == HORIZONTAL;
        float at = across ? event.getX() : event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int max = Math.max(0, contentLength - (across ? getWidth() : getHeight()));
            int to = Math.max(0, Math.min(max, (across ? getScrollX() : getScrollY()) + Math.round(lastTouch - at)));
            // There is no fling here, so scrolling stops when the finger lifts, unlike
            // RecyclerView.
            scrollTo(across ? to : 0, across ? 0 : to);
        }
        lastTouch = at;
        return true;
    }

    /** Decorations are drawn over the rows. */
    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            // onDraw runs after the rows here, so it paints over them, whereas RecyclerView calls
            // onDraw before the rows and onDrawOver after them.
            decoration.onDraw(canvas, this);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /** Rebuilds every row of the list showing this adapter. */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.fill();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas canvas, RecyclerView parent) {
        }
    }

    public abstract static class LayoutManager {
    }
}
