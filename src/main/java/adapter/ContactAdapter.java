/*
 * Shows saved contacts as rows and turns a tap on a row into a video pick for that one contact.
 * onBindViewHolder fills each row from the ContactModel at its position and wires a click handler.
 * That handler first writes the contact into MainActivity's selectedNumber, pendingName and
 * pendingNumber, then tells the listener, then opens the system chooser. The list is only read
 * here, and updateContacts swaps it for a new one as a whole.
 */
package adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model.ContactModel;

import fenratec.video.ringtone.oncaller.screen.montage.llc.MainActivity;
import fenratec.video.ringtone.oncaller.screen.montage.llc.R;

/**
 * The contact list: name, number and whether the contact has its own video (theme 1). Tapping a
 * row picks a video for that contact only; MainActivity takes the pick under request code 105.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactHolder> {
    /**
     * Not final, because updateContacts replaces the reference; getItemCount and binding always
     * read the current list.
     */
    public ArrayList<ContactModel> contacts;
    public final MainActivity activity;
    public final ContactAdapterListener listener;

    public ContactAdapter(ArrayList<ContactModel> contacts, MainActivity activity, ContactAdapterListener listener) {
        this.contacts = contacts;
        this.activity = activity;
        this.listener = listener;
    }

    public void updateContacts(ArrayList<ContactModel> contacts) {
        this.contacts = contacts;
        // Every row is rebound, since the adapter can't tell which entries changed between the old
        // list and the new one.
        notifyDataSetChanged();
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactHolder holder, int position) {
        final ContactModel model = contacts.get(position);
        holder.name.setText(model.name);
        holder.number.setText(model.number);
        // Only theme 1 shows the icon; 0 or any other value hides it. INVISIBLE rather than GONE
        // keeps the row's layout the same in both cases.
        holder.video.setVisibility(model.theme == 1 ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These three fields are set before the chooser opens, so whatever handles the
                // picked video can tell which contact it belongs to.
                activity.selectedNumber = model;
                activity.pendingName = model.name;
                activity.pendingNumber = model.number;
                listener.onThemeChangesSelected(model);
                Intent intent = new Intent();
                intent.setType("video/*");
                intent.setAction("android.intent.action.PICK");
                activity.startActivityForResult(Intent.createChooser(intent, "Select video"), 105);
            }
        });
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public static final class ContactHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView number;
        public final ImageView video;

        public ContactHolder(View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.contact_name);
            this.number = itemView.findViewById(R.id.contact_number);
            this.video = itemView.findViewById(R.id.contact_video);
        }
    }

    public interface ContactAdapterListener {
        void onThemeChangesSelected(ContactModel model);
    }
}
