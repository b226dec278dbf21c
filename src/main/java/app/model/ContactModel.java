/*
 * Holds one contact's name, number and path as final fields, plus a theme number and an image
 * string that stay writable.
 */
package app.model;

public final class ContactModel {
    public final String name;
    public final String number;
    public final String path;
    public int theme = 1;
    public String image;

    public ContactModel(int theme, String name, String number, String image, String path) {
        this.name = name;
        this.number = number;
        this.image = image;
        this.path = path;
        this.theme = theme;
    }

    /**
     * Leaves image null and theme at its initializer value of 1.
     */
    public ContactModel(String name, String number, String path) {
        this.name = name;
        this.number = number;
        this.path = path;
    }

    /**
     * The id entry always prints as the text null, because the literal null is concatenated into
     * the string.
     */
    @Override
    public final String toString() {
        return "Contect_Model{name='" + this.name + "', number='" + this.number + "', path='" + this.path + "', id='" + null + "', theme=" + this.theme + ", image='" + this.image + "'}";
    }
}
