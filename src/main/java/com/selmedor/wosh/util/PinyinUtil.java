/*
 * Converts a string to pinyin initials. Each character above code 128 becomes the first letter of
 * its first lowercase, toneless reading. Lower characters are kept as they are, and characters
 * with no reading are dropped.
 */
package com.selmedor.wosh.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {
	/**
	 * 把中文转成拼音首字母
	 */
	public static String toPinyinInitials(String chinese){
        // A null argument throws a NullPointerException here.
        char[] charArray = chinese.toCharArray(); 

        // 设置汉字拼音输出的格式
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);

        String pinyin = ""; 

        for (int i = 0; i < charArray.length; i++) {

            // ASCII characters skip the lookup. For example, 北京2 gives bj2.
            if (charArray[i] > 128) { 
                try { 

                    // 取得当前汉字的所有全拼 
                    String[] results = PinyinHelper.toHanyuPinyinStringArray(charArray[i], defaultFormat); 

                    // A null result means the character has no pinyin, so nothing is appended.
                    if (results == null) { 
                        // 没有对应拼音的字符（如全角标点）
                        pinyin += ""; 
                    } else { 
                        // 默认取第一个全拼 
                        pinyin += results[0].charAt(0); 
                    } 

                } catch (BadHanyuPinyinOutputFormatCombination e) { 
                    // On a format error the character is skipped and the loop goes on.
                    e.printStackTrace(); 
                } 

            } else { 
                pinyin += charArray[i]; 
            } 
        } 

        return pinyin; 
	}
}
