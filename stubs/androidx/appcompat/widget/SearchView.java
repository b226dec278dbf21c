// Stand-in for AppCompat's SearchView: a text box whose changes go to the query listener.
package androidx.appcompat.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    /** The query text box. */
    public final SearchAutoComplete t;
    /** The last query text. */
    public CharSequence e0 = "";
    public m listener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.t = new SearchAutoComplete(context);
        this.t.setSingleLine();
        this.t.setHint("Search");
        addView(this.t, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.t.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String query = s.toString();
                if (listener != null && !query.contentEquals(e0)) {
                    listener.onQueryTextChange(query);
                }
                e0 = query;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnQueryTextListener(m listener) {
        this.listener = listener;
    }

    /** The query listener (OnQueryTextListener). */
    public interface m {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public static class SearchAutoComplete extends AutoCompleteTextView {
        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}
