/*
 * Public mutable name and number; Gson serialises fields by name, so renaming either one changes
 * the keys in the stored JSON.
 */
package model;

/**
 * A contact of the recorder's selected or ignore list, kept as Gson JSON under "USER"/"Set" and
 * "USER2"/"Setting".
 */
public class ContactItem {
    public String name;
    public String number;

    public ContactItem(String name, String number) {
        this.name = name;
        this.number = number;
    }
}
