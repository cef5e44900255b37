/*
 * Returns the uppercase first letter of a string's pinyin, or # when that letter is not A–Z.
 * Callers share one eagerly created instance.
 */
package com.syneren.librarybase.util;

import com.github.promeg.pinyinhelper.Pinyin;

public class FirstLetterHelper {
    // 饿汉式
    private static final FirstLetterHelper instance = new FirstLetterHelper();

    private FirstLetterHelper() {
    }

    public static FirstLetterHelper getInstance() {
        return instance;
    }

    public String getFirstLetter(String input) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            sb.append(Pinyin.toPinyin(input.charAt(i)).toUpperCase());
        }
        // input must be non-empty, because an empty string makes substring throw. "张三" gives
        // ZHANGSAN and then Z, and "3d" gives 3D and then #.
        String firstLetter = sb.toString().substring(0, 1);
        if (firstLetter.matches("[A-Z]")) {
            return sb.toString().substring(0, 1);
        }
        return "#";
    }
}
