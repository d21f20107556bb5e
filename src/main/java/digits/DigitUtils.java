/*
 * Plain string concatenation: number "12" with digit "3" gives "123", and a null argument is
 * appended as the text "null".
 */
package digits;

/**
 * The dial pads' append step: the typed number with one more key (a digit, '*', '#' or '+') at its
 * end.
 */
public final class DigitUtils {
    private DigitUtils() {
    }

    public static String appendDigit(String number, String digit) {
        return number + digit;
    }
}
