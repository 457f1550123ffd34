package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

/**
 * Captures a view as a picture and saves pictures to the phone's album.
 */
public class BitmapUtils {

    /**
     * The view as drawn now; null when it has no size yet.
     */
    public static Bitmap getBitmapByView(View view) {
        return view == null ? null : ViewScreenshot.shotView(view);
    }

    /**
     * Saves the picture to the album; the result is its address there, or null when it could not
     * be saved.
     */
    public static String saveToFile(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        String name = "sysato_" + System.currentTimeMillis();
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, name);
    }
}
