// Stand-in for AndroidUtilCode 1.3.x (com.blankj.utilcode.utils): only the members this app calls.
package com.blankj.utilcode.utils;

public class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** null 转为长度为 0 的字符串 */
    public static String null2Length0(String s) {
        return s == null ? "" : s;
    }

    /** null 的长度为 0 */
    public static int length(CharSequence s) {
        return s == null ? 0 : s.length();
    }
}
