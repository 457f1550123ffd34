/*
 * Shows a centered dialog in one of two modes chosen in onCreate. One mode shows a poster image
 * loaded from a URL; the other shows a notice for an overdue membership, whose button either
 * unfreezes the member or opens the purchase flow. In poster mode, a long press requests storage
 * permission and then saves a screenshot of the poster through the media store on an io thread.
 * The result is reported with a toast on the main thread. The screenshot bitmap is cached between
 * saves and shared with dismiss, and savingCount decides which of them recycles it.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sysato.storageoptimize.utils.RequestPermissionHelper;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.dialog.BaseDialog;

/**
 * 海报弹窗
 */
public class PosterDialog extends BaseDialog {

    private String posterUrl;
    private BaseActivity activity;
    private boolean overdue = false;

    /**
     * 截图后获取到的bitmap
     */
    private Bitmap bitmap;
    /**
     * Number of saves started but not yet finished. While it is above zero, neither dismiss nor a
     * finishing save recycles a bitmap that a running save may still be writing.
     */
    private int savingCount = 0;

    private Fragment fragment;
    /**
     * 海报imageView
     */
    private ImageView posterView;

    public PosterDialog(Fragment fragment, String url) {
        super(fragment.getActivity());
        // Throws ClassCastException if the fragment's activity is not a BaseActivity; the Activity
        // constructor has the same requirement.
        this.activity = (BaseActivity) fragment.getActivity();
        this.fragment = fragment;
        this.posterUrl = url;
    }

    public PosterDialog(Activity activity, String url) {
        super(activity);
        this.activity = (BaseActivity) activity;
        this.posterUrl = url;
    }

    public PosterDialog(Fragment fragment, boolean overdue) {
        super(fragment.getActivity());
        this.activity = (BaseActivity) fragment.getActivity();
        this.fragment = fragment;
        this.overdue = overdue;
    }

    private void initNormalView() {
        Window window = getWindow();
        // Without a window nothing is inflated, so posterView stays null.
        if (window == null) return;

        setContentView(R.layout.dialog_member_adviser);

        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);

        findViewById(R.id.close).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                dismiss();
            }
        });
        posterView = findViewById(R.id.iv_poster);
        // A long press does nothing when no activity is held; returning false leaves the event
        // unconsumed in both cases.
        posterView.setOnLongClickListener((view) -> {
            if (ObjectUtils.isNull(activity)) {
                return false;
            }
            saveToAlbum();
            return false;
        });
        GlideImageLoader.loadDefault(posterView, posterUrl, R.mipmap.icon_member_adviser_skeleton, -1, 3.0F, false, null);
    }

    private void initOverDueView() {
        Window window = getWindow();
        if (window == null) return;

        setContentView(R.layout.dialog_member_adviser_overdue);

        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);

        // Views in the overdue layout are null-checked, so a missing close, sure or title view
        // leaves the rest working.
        ImageView closr = findViewById(R.id.close);
        if (closr != null) {
            closr.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick() {
                    dismiss();
                }
            });
        }
        TextView sure = findViewById(R.id.sure);
        PersonalInfo personalInfo = UserManager.getInstance().getPersonalInfo();
        TextView title = findViewById(R.id.title);
        // Both the texts and the action depend on whether the member is frozen: frozen members get
        // the unfreeze prompt, others get the buy prompt.
        if (sure != null && title != null) {
            if (personalInfo.isFrozenMember()) {
                title.setText(R.string.health_consultant_description_overdue_freeze);
                sure.setText(R.string.un_freeze_member_unlock);
            } else {
                title.setText(R.string.health_consultant_description_overdue);
                sure.setText(R.string.btn_buy_member_unlock);
            }
            sure.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick() {
                    // Re-reads the frozen flag from the same PersonalInfo at click time, then
                    // closes the dialog after either action.
                    if (personalInfo.isFrozenMember()) {
                        UnFreezeHelper.unFreezeMember(null);
                    } else {
                        MemberNavigation.jumpToBuMember();
                    }
                    dismiss();
                }
            });
        }
    }

    /**
     * Frees the screenshot bitmap before closing, or after a running save ends, so a reopened
     * dialog takes a fresh screenshot.
     */
    @Override
    public void dismiss() {
        if (bitmap != null) {
            // If a save is still running, the bitmap is only dropped from the field here. That
            // save then recycles it when it finishes, because it no longer matches the field.
            if (savingCount == 0 && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = null;
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (overdue) {
            initOverDueView();
        } else {
            initNormalView();
        }
    }

    /**
     * 保存海报
     */
    public void saveToAlbum() {
        // Granted starts the save. A denial that may still be asked again shows a toast, and any
        // other denial shows a permission dialog with the same message.
        RequestPermissionHelper.INSTANCE.requestStoragePermissionActivity(activity, null,  (permission) -> {
            if (permission.granted) {
                startSaveAlbum();
            } else if (permission.shouldShowRequestPermissionRationale) {
                ToastUtils.showToast(activity.getString(R.string.taurus_need_permission, activity.getString(R.string.permission_write_external_storage)));
            } else {
                PermissionDialogs.showPermissionDialog(activity, activity.getString(R.string.taurus_need_permission, activity.getString(R.string.permission_write_external_storage)));
            }
            return null;
        });
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
        // Before onCreate, or when no window existed, posterView is null and the URL is only
        // stored for initNormalView to load.
        if (posterView != null) {
            GlideImageLoader.loadDefault(posterView,posterUrl,R.mipmap.icon_member_adviser_skeleton, -1, 3.0F, false, null);
        }
    }

    @SuppressLint("CheckResult")
    public void startSaveAlbum() {
        // Reuses the cached screenshot across repeated saves; a new one is taken only after
        // dismiss cleared it or it was recycled.
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = ViewScreenshot.shotView(posterView);
        }
        // Captured locally so the finish step handles the bitmap this save wrote, even if the
        // field has changed since.
        final Bitmap saving = bitmap;
        savingCount++;
        io.reactivex.Observable.create(emitter -> {
            MediaStoreResult mediaStoreResult = MediaStoreHelper.mediaStoreHandle(activity, MediaStoreOption.build(mediaOption -> {
                MediaInsert mediaInsert = new MediaInsert();
                mediaInsert.setRelativePath("EXAMPLEAPP");
                // The name carries the current time in milliseconds, so saves made in different
                // milliseconds get distinct files.
                String fileName = "exampleapp_" + System.currentTimeMillis() + ".jpg";
                mediaInsert.setMediaName(fileName);
                mediaOption.setMediaInsert(mediaInsert);
                return null;
            }));
            // A missing or failed media insert ends the stream with an error, which shows the
            // save_fail toast.
            if (mediaStoreResult.getMediaInsertResult() == null ||
                    !mediaStoreResult.getMediaInsertResult().getMediaStoreStatus()) {
                emitter.onError(new NullPointerException());
                return;
            }

            FileSaveResult fileSaveResult = FileManager.saveBitmapUri(activity,
                    saving,
                    mediaStoreResult.getMediaInsertResult().getUri(),
                    100,
                    Bitmap.CompressFormat.JPEG);
            // A null save status counts as failure.
            if (fileSaveResult.getSaveStatus() != null && fileSaveResult.getSaveStatus()) {
                emitter.onNext(true);
                emitter.onComplete();
            } else {
                emitter.onError(new NullPointerException());
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            // Runs on the main thread after success or error. The last save to finish recycles its
            // bitmap only if dismiss already detached it from the field; otherwise the bitmap
            // stays cached for the next save.
            savingCount--;
            if (savingCount == 0 && saving != null && saving != bitmap && !saving.isRecycled()) {
                saving.recycle();
            }
        }).subscribe(
                (b) -> ToastUtils.showToast(2132019547),
                (e) -> ToastUtils.showToast(R.string.save_fail)
        );
    }
}
