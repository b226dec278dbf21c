/*
 * Orders contacts by name ignoring case; MainActivity's sort button uses it to restore A–Z order
 * after reversing.
 */
package fenratec.video.ringtone.oncaller.screen.montage.llc;

import java.util.Comparator;

import app.model.ContactModel;

public class NameComparator implements Comparator<ContactModel> {
    @Override
    public int compare(ContactModel contect1, ContactModel contect2) {
        return contect1.name.compareToIgnoreCase(contect2.name);
    }
}
