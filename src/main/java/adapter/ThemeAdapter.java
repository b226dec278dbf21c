/*
 * Lists accept/decline bitmap pairs for the call button chooser and copies a tapped pair onto
 * Calling_Button_Activity. Binding shows both bitmaps of the pair at that position. The click
 * writes them into the activity's answerBitmap and rejectBitmap fields and into its two preview
 * buttons, so the activity keeps whatever was tapped last.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model.ButtonPair;
import fenratec.video.ringtone.oncaller.screen.montage.llc.Calling_Button_Activity;
import fenratec.video.ringtone.oncaller.screen.montage.llc.R;

/**
 * The call button chooser's list: one row per accept/decline pair. Tapping a row makes that pair
 * the screen's current choice and shows it on the screen's answer and reject buttons.
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeHolder> {
    /**
     * Final and never replaced, so the rows are always the pairs handed in at construction.
     */
    public final ArrayList<ButtonPair> buttonPairs;
    public final Calling_Button_Activity activity;
    public final Listener listener;

    public ThemeAdapter(ArrayList<ButtonPair> buttonPairs, Calling_Button_Activity activity, Listener listener) {
        this.buttonPairs = buttonPairs;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public ThemeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the activity's inflater, so it takes the activity's theme.
        return new ThemeHolder(LayoutInflater.from(activity).inflate(R.layout.item_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(ThemeHolder holder, int position) {
        final ButtonPair pair = buttonPairs.get(position);
        // A null bitmap in a pair leaves that image empty.
        holder.answer.setImageBitmap(pair.accept);
        holder.reject.setImageBitmap(pair.decline);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done and the Back dialog save whatever these two fields hold.
                activity.answerBitmap = pair.accept;
                activity.rejectBitmap = pair.decline;
                // The previews change together with the fields, so after a tap the screen shows
                // exactly what would be saved.
                activity.answerButton.setImageBitmap(pair.accept);
                activity.rejectButton.setImageBitmap(pair.decline);
            }
        });
    }

    @Override
    public int getItemCount() {
        return buttonPairs.size();
    }

    public static class ThemeHolder extends RecyclerView.ViewHolder {
        public final ImageView answer;
        public final ImageView reject;

        /**
         * Both image views are looked up once per holder, so rebinding only swaps bitmaps.
         */
        public ThemeHolder(View itemView) {
            super(itemView);
            answer = itemView.findViewById(R.id.theme_answer);
            reject = itemView.findViewById(R.id.theme_reject);
        }
    }

    /** Handed in by the chooser; it has nothing to be told. */
    public interface Listener {
    }
}
