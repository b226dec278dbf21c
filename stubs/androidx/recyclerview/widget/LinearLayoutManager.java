// Stand-in for AndroidX LinearLayoutManager: only the list orientation (0 horizontal, 1 vertical).
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public final int orientation;

    /**
     * LinearLayoutManager's constructors also take a Context.
     */
    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
