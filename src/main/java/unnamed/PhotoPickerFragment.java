/*
 * Runs one photo selection for a caller. Once the needed permission is held, it opens the camera
 * or the image picker, optionally passes the result through a crop activity, then decodes the
 * image and writes it as a JPEG to a file that is handed to the PictureCallback. select must run
 * first, since it stores the callback, activity, aspect ratio and flags, resets tempFile and
 * creates the CompositeDisposable that writeFile adds to. Control moves from showPermissionTips to
 * requestPermissions to startCamera or startAlbum, then through onActivityResult, where the
 * request code routes to crop or writeFile. The crop activity is launched with the same code as an
 * uncropped result, so both paths end in writeFile.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sysato.storageoptimize.utils.RequestPermissionHelper;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class PhotoPickerFragment extends Fragment {
    /**
     * Request codes that route onActivityResult: the album and camera codes lead to crop, while
     * GET_ORIGINAL_FROM_CAMERA_CODE leads straight to writeFile and is used by the uncropped
     * camera, the uncropped album and the crop activity itself.
     */
    private static final int GET_PICTURE_FROM_ALBUM_CODE = 34321;
    private static final int GET_PICTURE_FROM_CAMERA_CODE = 34322;
    private static final int GET_ORIGINAL_FROM_CAMERA_CODE = 34323;
    // Android 13 and later grant READ_MEDIA_IMAGES for pictures in place of READ_EXTERNAL_STORAGE.
    private static final String ALBUM_PERMISSION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    /**
     * Host activity given to select, used for FileProvider URIs, the loading dialog, package
     * queries and permission requests, so every flow depends on select having run.
     */
    private BaseActivity activity;
    private File tempFile;
    /**
     * Chooses camera over album in the permission and launch steps, and also picks the save folder
     * name and the tracking element name.
     */
    private boolean takePhoto;
    /**
     * When false, startCamera and startAlbum use GET_ORIGINAL_FROM_CAMERA_CODE so the result skips
     * crop.
     */
    private boolean needsCrop;
    /**
     * FileProvider URI of tempFile, set by startCamera and crop; it is the capture and crop output
     * target and the fallback when a result Intent carries no data.
     */
    private Uri imageUri;
    /**
     * Created anew by each select and disposed on success, error or destroy; RxJava disposes
     * anything added to a disposed composite, so writeFile depends on select having made a fresh
     * one.
     */
    private CompositeDisposable disposables;
    private PhotoPicker.PictureCallback callback;
    /**
     * Crop aspect ratio, default 1:1 and overwritten by select; aspectX also divides the output
     * height in crop.
     */
    private int aspectX = 1;
    private int aspectY = 1;
    private String pageName;
    public static final String[] BLUETOOTH_PERMISSIONS = { "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT" };

    public PhotoPickerFragment() {
    }

    @Override
    public void onDestroy() {
        // Disposing here cancels an in-flight writeFile so its consumers don't run after the
        // fragment is destroyed.
        disposeComposite();
        super.onDestroy();
    }

    /**
     * Creates the output file at most once per selection; camera capture, crop output and the final
     * saved bitmap all share this same tempFile.
     */
    private void createTempFile() {
        if (tempFile == null) {
            // Because select resets tempFile, each selection gets one new timestamp-named file,
            // and a camera capture followed by crop has its crop output written over the capture
            // it reads.
            tempFile = FileManager.createFile(activity, FileCopyOption.build(fileCopyOption -> {
                fileCopyOption.setSaveDir(2);
                fileCopyOption.setFileSavePath(takePhoto ? "take_picture" : "select_picture");
                fileCopyOption.setFileName(System.currentTimeMillis() + ".jpg");

                return null;
            }));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result codes other than OK and CANCELED are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case GET_PICTURE_FROM_ALBUM_CODE:
                case GET_PICTURE_FROM_CAMERA_CODE:
                    // A camera given EXTRA_OUTPUT may return no data, so the stored imageUri, the
                    // file it wrote, is used instead; a picked image arrives in data.getData().
                    Uri imageUrl = (data != null && data.getData() != null) ? data.getData() : imageUri;
                    crop(imageUrl);
                    break;
                case GET_ORIGINAL_FROM_CAMERA_CODE:
                    // The URI here is the crop output, the uncropped camera file, or an album
                    // image picked without crop.
                    imageUrl = (data != null && data.getData() != null) ? data.getData() : imageUri;
                    writeFile(imageUrl);
                    break;
                default:
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Cancellation removes the temp file and tells the caller through dismiss rather than
            // onError; with no callback nothing is done.
            if (callback != null) {
                FileManager.deleteDirWithFile(tempFile, false);
                callback.dismiss();
            }
        }
    }

    /**
     * Builds a crop request that reads uri and writes a JPEG to tempFile; its result returns with
     * GET_ORIGINAL_FROM_CAMERA_CODE, so onActivityResult passes it on to writeFile.
     */
    private void crop(Uri uri) {
        try {
            if (callback != null) {
                Intent intent = new Intent("com.android.camera.action.CROP");
                createTempFile();
                imageUri = FileProvider.getUriForFile(activity, "com.sysato.taurus.fileprovider", tempFile);

                // On the camera path the source is this app's own FileProvider URI, so the crop
                // app also needs read and write grants on the Intent.
                if (takePhoto) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                // URIs matched by isGooglePhotosNewUri are replaced by the URI
                // getNewGooglePhotoRealUri returns before being handed to the cropper.
                if (ImagePaths.isGooglePhotosNewUri(uri)) {
                    uri = ImagePaths.getNewGooglePhotoRealUri(uri);
                }

                intent.setDataAndType(uri, "image/*");
                intent.putExtra("crop", "true");

                // When the manufacturer string is exactly HUAWEI the two sides are scaled
                // unevenly, so 1:1 is sent as 9998:9999; other devices get the plain ratio.
                if (Build.MANUFACTURER.equals("HUAWEI")) {
                    intent.putExtra("aspectX", aspectX * 9998);
                    intent.putExtra("aspectY", aspectY * 9999);
                } else {
                    intent.putExtra("aspectX", aspectX);
                    intent.putExtra("aspectY", aspectY);
                }

                // Width is fixed at 800 and height follows the ratio with integer division, e.g.
                // aspectX 4 and aspectY 3 give 600, and 1 and 3 give 2400; aspectX 0 throws
                // ArithmeticException, which the catch reports as handle_image_fail.
                intent.putExtra("outputX", 800);
                intent.putExtra("outputY", aspectY * 800 / aspectX);
                intent.putExtra("scale", true);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, this.imageUri);
                intent.putExtra("return-data", false);
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                intent.putExtra("scaleUpIfNeeded", true);
                intent.putExtra("noFaceDetection", true);
                // Every activity that can handle the crop Intent is granted read and write access
                // to imageUri, so whichever crop app runs can write its output there.
                List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(intent, 65536);
                Iterator<ResolveInfo> iterator = resInfoList.iterator();

                while(iterator.hasNext()) {
                    ResolveInfo resolveInfo = iterator.next();
                    String packageName = resolveInfo.activityInfo.packageName;
                    activity.grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }

                startActivityForResult(intent, GET_ORIGINAL_FROM_CAMERA_CODE);
            }
        } catch (Exception exception) {
            // Any failure while building or launching, including no activity being found for the
            // crop action, ends the selection with handle_image_fail.
            exception.printStackTrace();
            onErrorCallback(R.string.handle_image_fail);
        }
    }

    /**
     * Decodes the image at uri on an io thread through ViewScreenshot.compressBitmap, saves it
     * into tempFile as a quality-100 JPEG, and reports the file or handle_image_fail on the main
     * thread; nothing happens when activity is null.
     */
    private void writeFile(Uri uri) {
        if (ObjectUtils.isNotNull(activity)) {
            createTempFile();
            // The dialog opened here is closed in both the success and the error consumer.
            activity.showDialog();
            Disposable disposable = Observable.create((ObservableOnSubscribe<File>) emitter -> {
                Bitmap bitmap = ViewScreenshot.compressBitmap(activity, BitmapOptions.build(bitmapDecodeOption -> {
                    bitmapDecodeOption.setDecodeBitmapMethod(6);
                    bitmapDecodeOption.setDecodeUri(uri);
                    RotateFileOption rotateFileOption = new RotateFileOption();
                    rotateFileOption.setTempFile(tempFile);
                    bitmapDecodeOption.setRotateFileBitmap(rotateFileOption);
                    return null;
                }));

                boolean saveResult = false;

                if (bitmap != null) {
                    FileSaveResult result = FileManager.saveBitmapFile(activity,
                            bitmap, tempFile, 100, Bitmap.CompressFormat.JPEG);

                    // A null save status counts as failure, as does a null bitmap.
                    if (result.getSaveStatus() != null) {
                        saveResult = result.getSaveStatus();
                    }
                }

                // Failures are emitted as errors, so the error consumer below handles them rather
                // than the null check in the success consumer.
                if (!saveResult) {
                    emitter.onError(new Throwable("file is null"));
                } else {
                    emitter.onNext(tempFile);
                    emitter.onComplete();
                }

            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(file -> {
                        if (ObjectUtils.isNotNull(activity)) {
                            activity.dismissDialog();
                        }

                        if (file != null) {
                            onSuccessCallback(file);
                        } else {
                            onErrorCallback(R.string.handle_image_fail);
                        }
            }, throwable -> {
                if (ObjectUtils.isNotNull(activity)) {
                    activity.dismissDialog();
                }

                onErrorCallback(R.string.handle_image_fail);
            });

            // Held in the composite so onDestroy or the final callback can cancel it.
            disposables.add(disposable);
        }
    }

    /**
     * Reports the file, logs a click event whose element name depends on takePhoto, then disposes
     * the composite, ending this selection's subscriptions.
     */
    private void onSuccessCallback(File file) {
        if (callback != null) {
            callback.onSuccess(file, takePhoto);
        }

        BuriedPointTracker.buriedPoint(pageName, "click", map -> {
            map.put("modal_name", "popover_profile_picture");
            if (takePhoto) {
                map.put("element_name", "popover_profile_picture_use_photo_button");
            } else {
                map.put("element_name", "popover_profile_picture_confirm_button");
            }
            return null;
        });

        disposeComposite();
    }

    /**
     * The error is passed to the callback as a string resource id.
     */
    private void onErrorCallback(int error) {
        if (callback != null) {
            callback.onError(error);
        }

        disposeComposite();
    }

    /**
     * The checks allow a call before select has created the composite, and a second call, as from
     * a callback followed by onDestroy.
     */
    private void disposeComposite() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Opens the camera to write straight into tempFile through imageUri; the request code sends
     * the result to crop when needsCrop is set and to writeFile otherwise.
     */
    private void startCamera() {
        try {
            if (callback != null) {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                createTempFile();
                imageUri = FileProvider.getUriForFile(activity, "com.sysato.taurus.fileprovider", tempFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, needsCrop ? GET_PICTURE_FROM_CAMERA_CODE : GET_ORIGINAL_FROM_CAMERA_CODE);
            }
        } catch (Exception exception) {
            // A missing camera app or a FileProvider failure ends the selection with
            // open_camera_fail.
            exception.printStackTrace();
            onErrorCallback(R.string.open_camera_fail);
        }
    }

    /**
     * Opens the system image picker; no temp file is made here, since crop or writeFile creates it
     * later.
     */
    private void startAlbum() {
        try {
            if (callback != null) {
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, needsCrop ? GET_PICTURE_FROM_ALBUM_CODE : GET_ORIGINAL_FROM_CAMERA_CODE);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            onErrorCallback(R.string.open_album_fail);
        }
    }

    /**
     * Explains why camera and media access are needed; the confirm button, the only action set
     * here, continues to requestPermissions.
     */
    private void showDialog() {
        new CommonDialog.CommonDialogBuilder(getActivity()).
                setTitle("申请访问媒体和相机权限").
                setContent("为了你能够正常上传或保存图片，Zentora 需要访问你相机权限、读写设备上照片及文件的权限，不授予上述权限，不影响APP其他功能使用").
                setPositiveButton(R.string.ensure, new DialogMenuProvider.OnMenuClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        requestPermissions();
                    }
                }).show();
    }

    /**
     * Shows the explanation dialog only when the permission for the chosen source is not yet held;
     * otherwise goes straight to requestPermissions.
     */
    private void showPermissionTips() {
        FragmentActivity context = getActivity();

        // The camera path checks only CAMERA. The album path checks only ALBUM_PERMISSION,
        // the permission it requests.
        if (takePhoto) {
            if (!hasPermission(context, new String[] { Manifest.permission.CAMERA })) {
                showDialog();
                return;
            }
        } else {
            if (!hasPermission(context, new String[] { ALBUM_PERMISSION })) {
                showDialog();
                return;
            }
        }

        requestPermissions();
    }

    /**
     * Requests the single permission for the chosen source; on grant it opens the camera or album,
     * when a rationale should be shown it shows a toast, and otherwise it shows a permission
     * dialog.
     */
    private void requestPermissions() {
        if (takePhoto) {
            RequestPermissionHelper.INSTANCE.requestPermissionActivity(activity, null, permission -> {
                if (permission.granted) {
                    startCamera();
                } else if (permission.shouldShowRequestPermissionRationale) {

                    ToastUtils.showToast(getString(R.string.taurus_need_permission, getString(R.string.permission_camera)));
                } else {

                    PermissionDialogs.showDialogPhotoFragment(activity, getString(R.string.taurus_need_permission,
                            getString(R.string.permission_camera)));
                }
                return null;
            }, Manifest.permission.CAMERA);


        } else {
            // The album path requests only ALBUM_PERMISSION, the same permission
            // showPermissionTips checked.
            RequestPermissionHelper.INSTANCE.requestPermissionActivity(activity, null, permission -> {
                if (permission.granted) {
                    startAlbum();

                } else if (permission.shouldShowRequestPermissionRationale) {

                    ToastUtils.showToast(getString(R.string.taurus_need_permission, getString(R.string.permission_camera)));
                } else {

                    PermissionDialogs.showDialogPhotoFragment(activity, getString(R.string.taurus_need_permission,
                            getString(R.string.permission_camera)));

                }
                return null;
            }, ALBUM_PERMISSION);
        }
    }

    /**
     * Returns true only if every listed permission is PERMISSION_GRANTED (0), stopping at the
     * first one that is not; an empty array yields true.
     */
    public static boolean hasPermission(Activity activity, String[] permissions) {
        boolean hasAllPermissions = true;
        String[] permissionArray = permissions;
        int count = permissions.length;

        for(int index = 0; index < count; ++index) {
            String permission = permissionArray[index];
            if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                hasAllPermissions = false;
                break;
            }
        }

        return hasAllPermissions;
    }

    /**
     * Each call starts a fresh selection, so one fragment instance can serve repeated picks;
     * needsCrop false skips the crop step for both sources.
     */
    public void select(PhotoPicker.PictureCallback callback, BaseActivity context, boolean takePhoto,
                       int aspectX, int aspectY, String pageName, boolean needsCrop) {
        this.callback = callback;
        activity = context;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.pageName = pageName;
        this.takePhoto = takePhoto;
        this.needsCrop = needsCrop;
        disposables = new CompositeDisposable();
        // Clearing tempFile makes createTempFile build a new file for this selection instead of
        // reusing the last one.
        tempFile = null;
        showPermissionTips();
    }
}
