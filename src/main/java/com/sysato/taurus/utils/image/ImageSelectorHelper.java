package com.sysato.taurus.utils.image;

import android.content.Intent;

import com.sysato.mvvm.base.BaseActivity;

import java.io.File;

/**
 * Picks an image for a request code through {@link ImageSelector} and hands the compressed file, or the reason the
 * pick failed, to the caller. The host forwards its activity and permission results.
 */
public abstract class ImageSelectorHelper {
    private ImageSelector mSelector;
    private int mRequestCode;

    public ImageSelectorHelper(BaseActivity activity) {
        mSelector = new ImageSelector(activity) {
            @Override
            public File getDirectory() {
                return new File(activity.getCacheDir(), "image");
            }

            @Override
            public void onCompressImageSuccess(File out) {
                onSuccess(mRequestCode, out, out.getAbsolutePath());
            }

            @Override
            public void onStartCompressImage() {
            }

            @Override
            public void onCompressImageFail() {
            }

            @Override
            public void onError(String msg) {
                onFail(mRequestCode, msg);
            }
        };
    }

    public void select(int requestCode, ImageSelector.Mode mode) {
        mRequestCode = requestCode;
        mSelector.select(mode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mSelector != null) {
            mSelector.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mSelector != null) {
            mSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void release() {
        mSelector = null;
    }

    public abstract void onSuccess(int requestCode, File file, String imgPath);

    public abstract void onFail(int requestCode, String reason);
}
