/*
 * Stand-in for mtopsdk's string helper: only the empty check the app uses.
 */
package mtopsdk.common.util;

public final class StringUtils {

    private StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
