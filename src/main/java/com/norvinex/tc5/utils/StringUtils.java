package com.norvinex.tc5.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Only null and zero length count as empty; " " does not.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Splits str at each separator into a new, changeable list; an empty separator splits it
     * into single characters. Null or empty text gives an empty list.
     */
    public static List<String> getList(String str, String separator) {
        if (isEmpty(str)) {
            return new ArrayList<>();
        }
        // Quoting makes separators like "." or "|" match literally, not as a regex.
        String regex = isEmpty(separator) ? "" : Pattern.quote(separator);
        // split drops trailing empty parts: "a,,b," gives [a, "", b].
        return new ArrayList<>(Arrays.asList(str.split(regex)));
    }

    /**
     * Joins the items with the separator; null gives "".
     */
    public static String listToString(List<String> list, String separator) {
        return list == null ? "" : TextUtils.join(separator, list);
    }

    /**
     * The option letter of an index: 0 -> "A", 1 -> "B", ...
     */
    public static String getCharactorIndex(int index) {
        // 25 gives "Z"; larger indexes give characters after Z.
        return String.valueOf((char) ('A' + index));
    }

    /**
     * The index of an option letter: 'A' or 'a' -> 0, 'B' -> 1, ...
     */
    public static int getNumIndex(char letter) {
        // Non-letters fall outside 0..25: '0' gives -17.
        return Character.toUpperCase(letter) - 'A';
    }

    /**
     * Hides the middle four digits of an 11-digit phone number: 13812345678 -> 138****5678.
     * Other text is returned as it is.
     */
    public static String desenPhoneNumber(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
