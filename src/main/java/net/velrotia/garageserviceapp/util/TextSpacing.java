/*
 * Spreads a short string over a width counted in characters by putting a full-width space between
 * each pair of characters and stretching every space with a ScaleXSpan.
 */
package net.velrotia.garageserviceapp.util;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ScaleXSpan;

public class TextSpacing {

    private static int spacing = 0;
    private static double scale = 0;

    /**
     * @param text       需要调整字符间距的文本
     * @param totalWidth 给出的总宽度
     */
    public static SpannableStringBuilder spreadText(String text, int totalWidth) {

        SpannableStringBuilder sb = new SpannableStringBuilder();

        if (TextUtils.isEmpty(text)) {
            return sb;
        }

        char[] chars = text.toCharArray();
        // Text of one character, or text at least as long as totalWidth, is returned unchanged;
        // this also keeps the divisor spaceCount - 1 above zero.
        if (chars.length >= totalWidth || chars.length == 1) {
            return sb.append(text);
        }

        int spaceCount = chars.length;
        int wordSpace = totalWidth - spaceCount;
        // Example: "ABC" with totalWidth 7 leaves 7 - 3 = 4 widths over 2 gaps, so each space is
        // scaled by 2.0.
        float wordSpacing = (float) wordSpace / (float) (spaceCount - 1);

        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            sb.append(c);
            if (i != chars.length - 1) {
                SpannableString ss = new SpannableString("\u3000");//全角空格
                ss.setSpan(new ScaleXSpan(wordSpacing), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(ss);
            }
        }


        return sb;
    }
}
