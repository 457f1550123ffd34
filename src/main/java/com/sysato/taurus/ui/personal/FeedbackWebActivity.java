/*
 * Hosts a web page in the shared WebActivity shell and answers the page's file-upload requests
 * with a photo chosen through PhotoPicker. Callers start it with startWithUrl, which passes url
 * and title as extras and stores the page-finished listener in the inherited static field. The
 * file chooser hook needs write-storage and camera permission before it opens the picker. Each
 * picker outcome then gives the WebView's filePathCallback one answer. onDestroy clears the static
 * listener and resets the picker.
 */
package com.sysato.taurus.ui.personal;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sysato.taurus_common.websupport.WebActivity;
import com.sysato.taurus_common.websupport.listener.WebViewPageFinishedListener;
import unnamed.AppContext;

import java.io.File;

import unnamed.PhotoPicker;

public class FeedbackWebActivity extends WebActivity {

    /**
     * Request code used for both the storage and the camera permission requests below.
     */
    protected static final int PERMISSION_WRITE_STORAGE = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the WebView's chrome client so file inputs in the page are routed to
        // onShowFileChooser here.
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Permissions are asked one at a time: storage first, then camera on a later
                // attempt. Returning false tells the WebView the chooser was not opened and the
                // callback will not be used, so the page must ask again once access is granted.
                if (!checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(FeedbackWebActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_STORAGE);
                    return false;
                }
                if (!checkPermission(Manifest.permission.CAMERA)) {
                    ActivityCompat.requestPermissions(FeedbackWebActivity.this, new String[]{Manifest.permission.CAMERA}, PERMISSION_WRITE_STORAGE);
                    return false;
                }
                PhotoPicker.getInstance().fromBoth(null, FeedbackWebActivity.this, new PhotoPicker.PictureCallback() {
                    @Override
                    public void onSuccess(File pickFile, boolean zip) {
                        ValueCallback valueCallback = filePathCallback;
                        // A null file sends an empty array here, as error and dismiss do.
                        if (valueCallback != null && pickFile != null) {
                            valueCallback.onReceiveValue(new Uri[]{Uri.fromFile(pickFile)});
                        } else if (valueCallback != null) {
                            valueCallback.onReceiveValue(new Uri[0]);
                        }
                    }

                    @Override
                    public void onError(int i) {
                        ValueCallback valueCallback = filePathCallback;
                        if (valueCallback == null) {
                            return;
                        }
                        valueCallback.onReceiveValue(new Uri[0]);
                    }

                    @Override
                    public void dismiss() {
                        ValueCallback valueCallback = filePathCallback;
                        if (valueCallback == null) {
                            return;
                        }
                        valueCallback.onReceiveValue(new Uri[0]);
                    }
                });
                return true;
            }
        });
    }

    /**
     * A context that is not an Activity is swapped for AppContext's context, and starting from
     * outside an Activity needs FLAG_ACTIVITY_NEW_TASK. The listener is held in a static field, so
     * only the latest caller's listener is kept.
     */
    public static void startWithUrl(Context context, String url, String title, WebViewPageFinishedListener listener) {
        if (!(context instanceof Activity)) {
            context = AppContext.getContext();
        }
        Intent intent = new Intent();
        intent.setClass(context, FeedbackWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        sWebViewPageFinishedListener = listener;
        context.startActivity(intent);
    }

    /**
     * Any exception while checking counts as not granted, which sends onShowFileChooser into a
     * permission request.
     */
    private boolean checkPermission(String str) {
        try {
            return ContextCompat.checkSelfPermission(getBaseContext(), str) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The callback given to fromBoth refers to this activity and its filePathCallback, so the
        // picker singleton is reset here together with the static listener.
        PhotoPicker.getInstance().resetCallback();
        sWebViewPageFinishedListener = null;
    }
}
