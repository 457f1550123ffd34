/*
 * Gets an image for a BaseActivity: select chooses camera, gallery or a chooser dialog, checks
 * runtime permissions, and launches the matching intent. The host must forward
 * onRequestPermissionsResult and onActivityResult here, because both the permission retry and the
 * camera→crop→compress chain continue from those callbacks. A captured or picked image goes to a
 * system crop intent that writes to a fresh temp file, and the crop result is copied and
 * compressed on an AsyncTask, ending in onCompressImageSuccess, or in onError followed by
 * onCompressImageFail. Subclasses supply the temp directory and the callbacks, and outputUri
 * carries state between steps, so a second selection started early overwrites it.
 */
package com.sysato.taurus.utils.image;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.sysato.mvvm.base.BaseActivity;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.challenge.PhotoChoiceDialog;
import com.sysato.taurus.widget.ToastTipsView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import unnamed.IoUtils;
import com.sysato.taurus_common.utils.PermissionUtils;

/**
 * 图片选择
 */
public abstract class ImageSelector {
    /**
     * These distinct result codes let onActivityResult route camera, gallery and crop results; any
     * other code arriving there is ignored.
     */
    private static final int ALBUM_REQUEST_CODE = 34321;
    private static final int CAMERA_REQUEST_CODE = 34322;
    private static final int CROP_REQUEST_CODE = 34323;
    /**
     * Permission request codes, matched in onRequestPermissionsResult to resume either the camera
     * or the gallery.
     */
    private static final int ALBUM_PREMISSION_CODE = 1001;
    private static final int CAMERA_PREMISSION_CODE = 1002;

    private final BaseActivity activity;
    /**
     * Crop aspect ratio, square by default; aspectX is a divisor in photoClip, so it must not be
     * 0.
     */
    private int aspectX = 1;
    private int aspectY = 1;
    /**
     * Set by startCamera to the capture target, replaced by photoClip with the crop target, then
     * read again when the crop result arrives.
     */
    private Uri outputUri;

    public ImageSelector(BaseActivity activity) {
        this.activity = activity;
    }

    public ImageSelector(BaseActivity activity, int aspectX, int aspectY) {
        this.activity = activity;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    /**
     * hidden: 相机选择激活
     *
     * @param mode {@link Mode}
     */
    public void select(Mode mode) {
        // BOTH falls through to the default branch, which opens the camera-or-gallery dialog.
        switch (mode) {
            case CAMERA:
                fromCamera();
                break;
            case ALBUM:
                fromAlbum();
                break;
            case BOTH:
            default:
                fromBoth();
                break;
        }

    }

    public BaseActivity getActivity() {
        return activity;
    }

    /**
     * Must be forwarded from the host activity. Camera results go to crop, album results go to
     * crop, and a crop result starts compression; any non-OK result of these requests, including a
     * cancel, reports an error with an empty message.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA_REQUEST_CODE) {
                // outputUri still holds the camera's target file at this point; it is passed as
                // the crop source before photoClip reassigns the field to the crop target.
                photoClip(outputUri, true);
            } else if (requestCode == ALBUM_REQUEST_CODE) {
                // For a gallery pick, the chosen image's URI comes from the result intent's data.
                photoClip(data.getData(), false);
            } else if (requestCode == CROP_REQUEST_CODE) {
                // The crop app has written its output to outputUri, which the task copies and
                // compresses off the main thread.
                new CompressTask().execute(outputUri);


            }
        } else if (requestCode == CAMERA_REQUEST_CODE || requestCode == ALBUM_REQUEST_CODE || requestCode == CROP_REQUEST_CODE) { //失败

            onError("");
        }
    }

    /**
     * hidden: 裁剪
     *
     * @param fromCamera 源图片是否来自相机
     */
    private void photoClip(Uri uri, boolean fromCamera) {
        // If no activity handles this crop action, starting it throws ActivityNotFoundException;
        // that is caught below and the handle_image_fail text goes to onError.
        Intent intent = new Intent("com.android.camera.action.CROP");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            outputUri = FileProvider.getUriForFile(activity, "com.sysato.taurus.fileprovider", createTempFile());// content:///...
            if (fromCamera) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            outputUri = (Uri.fromFile(createTempFile()));// file:///...
        }


        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", 800);
        // Height follows the aspect ratio from a width of 800, using integer division: 1:1 gives
        // 800, 4:3 gives 800*3/4 = 600, 16:9 gives 450.
        intent.putExtra("outputY", 800 * aspectY / aspectX);


        intent.putExtra("scale", true);
        // The cropped JPEG is written to outputUri and not returned in the result intent, which is
        // why the crop branch of onActivityResult reads outputUri.
        intent.putExtra("output", outputUri);
        intent.putExtra("return-data", false);//true:不返回uri，false：返回uri
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("noFaceDetection", true);

        // Every activity that can take the crop intent gets read and write access to outputUri, so
        // whichever package handles it can write the output file.
        List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            activity.grantUriPermission(packageName, outputUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            startActivityForResult(intent, CROP_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            showErrorRes(R.string.handle_image_fail);
        }
    }

    public abstract File getDirectory();

    /**
     * Public and non-final, so a subclass may launch intents differently, but the result must
     * still reach onActivityResult.
     */
    public void startActivityForResult(Intent intent, int code) {
        getActivity().startActivityForResult(intent, code);
    }

    /**
     * Must be forwarded from the host activity. For the camera request it walks permissions and
     * grantResult in step and stops at the first denied camera or storage permission; that
     * permission's name fills the f_select_image_need_permission text in a dialog, and with no
     * denial the camera starts. The gallery request checks only the first result, and an empty
     * result array counts as denied.
     */
    public final void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResult) {
        if (requestCode == CAMERA_PREMISSION_CODE) {
            String missingPermission = null;
            boolean deny = false;
            for (int index = 0, i = 0; index < permission.length; index += 1, i += 1) {
                final String s = permission[index];

                if (Manifest.permission.CAMERA.equals(s) && grantResult[i] != PackageManager.PERMISSION_GRANTED) {
                    missingPermission = getString2(R.string.permission_camera);
                    deny = true;
                    break;
                } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(s) && grantResult[i] != PackageManager.PERMISSION_GRANTED) {
                    missingPermission = getString2(R.string.permission_write_external_storage);
                    deny = true;
                    break;
                }
            }
            if (!deny) {
                startCamera();
            } else {
                showPermissionDialog(getActivity().getString(R.string.f_select_image_need_permission, missingPermission));
            }
        } else if (requestCode == ALBUM_PREMISSION_CODE) {
            if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                startAlbum();
            } else {
                ToastTipsView.showToastError(getActivity().getString(R.string.f_select_image_need_permission, getString2(R.string.permission_write_external_storage)));
            }
        }
    }

    /**
     * The only button opens the permission settings page through PermissionUtils; nothing here
     * retries the camera afterwards.
     */
    private void showPermissionDialog(String message) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("请授权")
                .setMessage(message)
                .setPositiveButton(R.string.ensure , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionUtils.goPermissionSettingPage(activity);
                    }
                }).create();
        dialog.show();
    }

    protected String getString2(int resId) {
        return getActivity().getString(resId);
    }

    /**
     * Resource errors go through showError to onError; the cancel path in onActivityResult calls
     * onError directly instead.
     */
    protected void showErrorRes(int strId) {
        showError(getString2(strId));
    }

    protected void showError(String errorString) {
        onError(errorString);
    }

    /**
     * hidden: 打开相机
     */
    private void fromCamera() {
        // Both permissions are requested together even when only one is missing; the answer comes
        // back to onRequestPermissionsResult under CAMERA_PREMISSION_CODE.
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        boolean cameraPermission = checkPermission(getString2(R.string.permission_camera), Manifest.permission.CAMERA);
        boolean storagePermission = checkPermission(getString2(R.string.permission_write_external_storage), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (cameraPermission && storagePermission) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, CAMERA_PREMISSION_CODE);
        }

    }

    private void startCamera() {
        try {
            File outImg = createTempFile(); // 创建文件
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // outputUri is set before launching so the camera result can pass the same URI to
            // photoClip; the N split follows the same reason as in photoClip.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                outputUri = FileProvider.getUriForFile(activity, "com.sysato.taurus.fileprovider", outImg);// content:///...
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                outputUri = Uri.fromFile(outImg);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        } catch (Exception e) {
            // Any exception while preparing or launching the capture is reported as
            // open_camera_fail.
            e.printStackTrace();
            showErrorRes(R.string.open_camera_fail);
        }
    }

    /**
     * hidden: 相册选择
     */
    private void fromAlbum() {
        // Only the storage permission gates the gallery; if it is missing, the request resumes
        // through ALBUM_PREMISSION_CODE.
        boolean flag = checkPermission(getString2(R.string.permission_write_external_storage), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!flag) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, ALBUM_PREMISSION_CODE);
        } else {
            startAlbum();
        }
    }

    private void startAlbum() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, ALBUM_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorRes(R.string.open_album_fail);
        }
    }

    /**
     * hidden: 从相机或相册
     */
    public PhotoChoiceDialog choiceDialog;

    /**
     * The dialog is built once and reused on later calls; choice position 0 means camera, any
     * other position means gallery, and cancel does nothing.
     */
    private void fromBoth() {
        if (choiceDialog == null) {
            choiceDialog = new PhotoChoiceDialog(activity);
            choiceDialog.setChoiceCallBack(new PhotoChoiceDialog.ChoiceCallBack() {
                @Override
                public void choice(int pos) {
                    if (pos == 0) {
                        fromCamera();
                    } else {
                        fromAlbum();
                    }
                }

                @Override
                public void cancel() {
                }
            });
            choiceDialog.create();
        }

        choiceDialog.show();
    }

    private File compressImage(File file) {
        try {
            // Returns null when compression throws IOException, and postHandleResult reports that
            // as a failure.
            return new ImageCompressor().compressToFile(file, createTempFile());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private File compressImage(Uri uri) {
        // Runs on the CompressTask worker thread: copies the content at uri into a temp file in
        // 1024-byte chunks, then compresses that copy. Any exception leaves the result null, and
        // both streams are closed quietly either way.
        File out = null;
        InputStream is = null;
        OutputStream os = null;
        try {
            File temp = createTempFile();

            is = activity.getContentResolver().openInputStream(uri);
            os = new FileOutputStream(temp);

            byte[] buffer = new byte[1024];
            int n;
            while ((n = is.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            os.flush();
            out = compressImage(temp);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(is, os);
        }
        return out;
    }
    /**
     * onPreExecute and onPostExecute run on the main thread around doInBackground on a worker
     * thread, so onStartCompressImage and the result callbacks reach the subclass on the main
     * thread.
     */
    class CompressTask extends AsyncTask<Uri, Void, File> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            onStartCompressImage();
        }

        @Override
        protected File doInBackground(Uri... params) {
            return compressInBackground(params);
        }

        @Override
        protected void onPostExecute(File file) {
            handleResult(file);
        }

        protected File compressInBackground(Uri... params) {
            // With no URI there is nothing to compress, and the null result takes the failure
            // path.
            if (params == null || params.length == 0) {

                return null;
            }
            File out = compressImage(params[0]);

            return out;
        }


        protected void handleResult(File out) {
            postHandleResult(out);

        }
    }

    /**
     * Called from onPostExecute with the compressed file, which is never null here.
     */
    public abstract void onCompressImageSuccess(File out);

    public abstract void onStartCompressImage();

    /**
     * 压缩失败
     */
    public abstract void onCompressImageFail();

    private void postHandleResult(File out) {
        // On failure the subclass gets two callbacks in order: onError with the handle_image_fail
        // text, then onCompressImageFail.
        if (out == null) {
            showErrorRes(R.string.handle_image_fail);
            onCompressImageFail();
        } else {
            onCompressImageSuccess(out);
        }
    }

    private File createTempFile() {
        // Names the file after the current time in milliseconds, creates the directory if needed,
        // and deletes any file of that name first. Returns null if any step fails, so callers may
        // receive null.
        File result = null;
        try {
            File file = getDirectory();
            File img = new File(file, System.currentTimeMillis() + ".jpg");
            if (!file.exists()) { //文件夹不存在
                if(!file.mkdirs())//创建目录
                    return null;
            }
            if (img.exists()) { // 文件存在
                if(!img.delete()) { // 删除文件
                    return null;
                }
            }
            if (img.createNewFile()) {
                result = img;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * hidden: 检测相应权限
     */
    private boolean checkPermission(String per, String permission) {
        // A check that throws counts as not granted.
        try {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
                return  true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public enum Mode {
        CAMERA, ALBUM, BOTH
    }

    public abstract void onError(String msg);
}
