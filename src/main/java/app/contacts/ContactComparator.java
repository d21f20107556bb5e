/*
 * Orders Contact objects by displayName: with sortKey "FirstName" by the part before the first
 * space, with "Surname" by the part after it, both lowercased with Locale.ROOT; any other sortKey
 * compares the raw name with its case kept. Both sides get the same treatment.
 */
package app.contacts;

import java.util.Comparator;
import java.util.Locale;

import models.Contact;

public final class ContactComparator<T> implements Comparator {
    public final String sortKey;

    public ContactComparator(String sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public final int compare(Object t1, Object t2) {
        String firstKey = ((Contact) t1).displayName;
        String firstGiven = kotlin.text.StringsKt.substringBefore(firstKey, " ", firstKey);
        // With no space both parts are the whole name, so the surname is empty only for names like
        // "Ann ", which fall back to the given name.
        String firstSurname = kotlin.text.StringsKt.substringAfter(firstKey, " ", firstKey);
        boolean noSurname = false;
        if (firstSurname.length() <= 0) {
            noSurname = true;
        }

        if (!noSurname && !"FirstName".equals(this.sortKey)) {
            if ("Surname".equals(this.sortKey)) {
                firstKey = firstSurname.toLowerCase(Locale.ROOT);
            }
        } else {
            firstKey = firstGiven.toLowerCase(Locale.ROOT);
        }

        String secondKey = ((Contact) t2).displayName;
        String secondGiven = kotlin.text.StringsKt.substringBefore(secondKey, " ", secondKey);
        String secondSurname = kotlin.text.StringsKt.substringAfter(secondKey, " ", secondKey);
        noSurname = false;
        if (secondSurname.length() <= 0) {
            noSurname = true;
        }

        if (!noSurname && !"FirstName".equals(this.sortKey)) {
            if ("Surname".equals(this.sortKey)) {
                secondKey = secondSurname.toLowerCase(Locale.ROOT);
            }
        } else {
            secondKey = secondGiven.toLowerCase(Locale.ROOT);
        }

        // With "Surname", "Ann Lee" against "Bob Kay" compares "lee" with "kay" and returns a
        // positive value, so Bob sorts first.
        return firstKey != secondKey ? firstKey.compareTo(secondKey) : 0;
    }
}
