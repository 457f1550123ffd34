package xyz.brivito.video_thumbnail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageCacheManagerTest {

    @Test
    public void aShownBitmapStaysDrawableAfterTheCacheDropsIt() {
        ImageCacheManager cache = ImageCacheManager.Companion.getInstance(RuntimeEnvironment.getApplication());
        Bitmap shown = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        cache.addDiskCache("key", shown);
        assertSame(shown, cache.getBitmapFromMemoryCache("key"));

        cache.close();

        assertFalse(shown.isRecycled());
    }
}
