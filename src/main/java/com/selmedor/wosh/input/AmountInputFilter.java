/*
 * Limits a text field to a money amount: digits and one decimal point, no leading point, only a
 * point after a lone "0", at most two decimals when typing at the end, and a value not above
 * Integer.MAX_VALUE. Refused input comes back as the empty string or the replaced dest range,
 * which Android inserts in place of the typed characters.
 */
package com.selmedor.wosh.input;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AmountInputFilter implements InputFilter {
    Pattern pattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }

        Matcher matcher = pattern.matcher(source);
        // 已经存在小数点的情况下，只能输入数字
        if (destText.contains(".")) {
            // 验证输入的是否为数字
            if (!matcher.matches()) {
                return "";
            } else {
                // 不能输入多个小数点
                if (sourceText.contains(".")) {
                    return "";
                }
                // 判断小数点后面输入的位数
                if (dend - destText.indexOf(".") > 2) {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            // 验证输入的是否为数字和小数点
            if (!matcher.matches()) {
                return "";
            } else {
                // 不能输入多个小数点
                if (sourceText.indexOf(".") != sourceText.lastIndexOf(".")) {
                    return "";
                }
                // 判断输入的首位是否为小数点，首位不能为小数点(整数部分不为空才可输入小数点)
                if (".".equals(source.toString()) && TextUtils.isEmpty(destText)) {
                    return "";
                }
                // 输入类容的时候如果原本字符为 "0" ，只能输入小数点
                if (!".".equals(source.toString()) && "0".equals(destText)) {
                    return "";
                }
            }
        }

        // 输入后的数值不能超过 Integer.MAX_VALUE
        if (Double.parseDouble(destText+sourceText) > Integer.MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        } else {
            return dest.subSequence(dstart, dend) + sourceText;
        }

    }
}
