package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.media.ExifInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewScreenshotTest {

    @Test
    public void aPhotoTaggedRotate90ComesBackUpright() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File source = new File(dir, "source.jpg");
        try (FileOutputStream out = new FileOutputStream(source)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(source.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        RotateFileOption rotate = new RotateFileOption();
        rotate.setTempFile(new File(dir, "temp.jpg"));

        Bitmap bitmap = ViewScreenshot.compressBitmap(RuntimeEnvironment.getApplication(), BitmapOptions.build(b -> {
            b.setDecodeBitmapMethod(5);
            b.setDecodeFileName(source.getAbsolutePath());
            b.setRotateFileBitmap(rotate);
            return null;
        }));

        assertEquals(20, bitmap.getWidth());
        assertEquals(40, bitmap.getHeight());
    }
}
