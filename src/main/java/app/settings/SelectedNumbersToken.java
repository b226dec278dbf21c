/*
 * Subclass that fixes the type argument, so its type field holds ArrayList<ContactModel> at
 * runtime.
 */
package app.settings;

import java.util.ArrayList;

import app.model.ContactModel;
import app.typetoken.TypeToken;

public final class SelectedNumbersToken extends TypeToken<ArrayList<ContactModel>> {
}
