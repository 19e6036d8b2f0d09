/*
 * Checks how TextSpacing.spreadText pads labels to a width counted in characters.
 */
package net.velrotia.garageserviceapp.util;

import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;
import android.text.style.ScaleXSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextSpacingTest {

    @Test
    public void spreadsLabelOverWidthAndLeavesLongOrSingleAlone() {
        // Two characters over width 4 get one ideographic space scaled 2x, so 1 + 2 + 1 fills four
        // widths; a label as long as the width, or one character, stays unchanged.
        SpannableStringBuilder sb = TextSpacing.spreadText("手机", 4);
        assertEquals("手\u3000机", sb.toString());
        ScaleXSpan[] spans = sb.getSpans(0, sb.length(), ScaleXSpan.class);
        assertEquals(1, spans.length);
        assertEquals(2f, spans[0].getScaleX(), 0.001f);

        assertEquals("验证码", TextSpacing.spreadText("验证码", 3).toString());
        assertEquals("名", TextSpacing.spreadText("名", 4).toString());
    }
}
