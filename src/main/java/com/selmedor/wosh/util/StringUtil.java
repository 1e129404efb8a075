/*
 * Reports whether text is null or exactly empty; whitespace counts as content.
 */
package com.selmedor.wosh.util;

public class StringUtil {
    public static boolean isEmpty(String text) {
        if (text == null || text.equals("")) {
            return true;
        }
        return false;
    }
}
