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
    public final SearchAutoComplete mSearchSrcTextView;
    /** The last query text. */
    public CharSequence mUserQuery = "";
    public OnQueryTextListener listener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mSearchSrcTextView = new SearchAutoComplete(context);
        this.mSearchSrcTextView.setSingleLine();
        this.mSearchSrcTextView.setHint("Search");
        addView(this.mSearchSrcTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // This stub never calls onQueryTextSubmit, whereas AppCompat's SearchView calls it when
        // the keyboard's search action submits the query.
        this.mSearchSrcTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String query = s.toString();
                if (listener != null && !query.contentEquals(mUserQuery)) {
                    listener.onQueryTextChange(query);
                }
                mUserQuery = query;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }

    /** The query listener. */
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public static class SearchAutoComplete extends AutoCompleteTextView {
        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}
