/*
 * Checks GifSizeFilter set to at least 320 by 320 pixels and at most 5 MiB. gif() writes a real
 * GIF of the given side with ImageIO and registers it under the item's content uri, so the filter
 * can read its dimensions; the item's declared size is set separately.
 */
package net.velrotia.chaim.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class GifSizeFilterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final GifSizeFilter filter = new GifSizeFilter(320, 320, 5 * 1024 * 1024);

    private Item gif(long id, int side, long size) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(side, side, BufferedImage.TYPE_BYTE_INDEXED), "gif", bytes);
        // The size given here is what the filter weighs, independent of the tiny encoded file,
        // which lets the third case claim 6 MiB.
        Item item = new Item(id, "image/gif", size);
        shadowOf(context.getContentResolver()).registerInputStream(item.getContentUri(), new ByteArrayInputStream(bytes.toByteArray()));
        return item;
    }

    @Test
    public void refusesSmallOrHeavyGifsOnly() throws Exception {
        IncapableCause small = filter.filter(context, gif(1, 100, 1000));
        assertEquals("图片宽度不能小于320像素，大小不能超过5.0M", small.message);
        assertEquals(IncapableCause.DIALOG, small.form);
        assertNull(filter.filter(context, gif(2, 400, 1000)));
        assertEquals(small.message, filter.filter(context, gif(3, 400, 6 * 1024 * 1024)).message);
        // A JPEG item passes, and no stream is registered for it.
        assertNull(filter.filter(context, new Item(4, "image/jpeg", 1000)));
    }
}
