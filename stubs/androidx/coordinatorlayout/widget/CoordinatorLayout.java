// Stand-in for AndroidX CoordinatorLayout: a FrameLayout whose children may carry the behaviour
// class named by their layout_behavior attribute; a behaviour may move its child after layout.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof LayoutParams params && params.mBehavior != null) {
                params.mBehavior.onLayoutChild(this, child);
            }
        }
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public Behavior mBehavior;

        /** The behaviour is made through its (Context, AttributeSet) constructor. */
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("layout_behavior".equals(attrs.getAttributeName(i))) {
                    try {
                        // The class name is loaded exactly as written here, whereas
                        // CoordinatorLayout puts the app's package name in front of a name that
                        // begins with a dot.
                        mBehavior = (Behavior) Class.forName(attrs.getAttributeValue(i), true, context.getClassLoader())
                                .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException("Could not make behavior " + attrs.getAttributeValue(i), e);
                    }
                }
            }
        }
    }

    public abstract static class Behavior {
        /** Called after the parent has laid out the child. */
        public void onLayoutChild(CoordinatorLayout parent, View child) {
        }
    }
}
