package com.sysato.taurus.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import unnamed.ImageCompressConfig;

/**
 * Writes an image file again into another file in the app's compress format and quality (ImageCompressConfig's).
 */
public class ImageCompressor {

    private final ImageCompressConfig config = new ImageCompressConfig();

    public File compressToFile(File source, File target) throws IOException {
        if (target == null) {
            throw new IOException("No file to write the image to");
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath());
        if (bitmap == null) {
            throw new IOException("Not an image: " + source);
        }
        try (OutputStream out = new FileOutputStream(target)) {
            if (!bitmap.compress(config.getMCompressFormat(), config.getQuality(), out)) {
                throw new IOException("The image was not written");
            }
        } finally {
            bitmap.recycle();
        }
        return target;
    }
}
