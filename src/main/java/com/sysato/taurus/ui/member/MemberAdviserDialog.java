/*
 * Member dialog with two layouts, chosen in onCreate from isOverDue. Only the boolean constructor
 * can select the overdue layout. The normal layout loads a poster image from mPosterUrl; a long
 * press asks for storage permission and then saves a screenshot of that image into MediaStore as a
 * JPEG on the IO thread. The overdue layout offers unfreezing or buying membership, depending on
 * the frozen state. mBitmap and mSavingCount are shared by dismiss and in-flight saves, so
 * whichever ends last recycles the screenshot.
 */
package com.sysato.taurus.ui.member;

import unnamed.ViewScreenshot;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sysato.storageoptimize.utils.RequestPermissionHelper;
import com.sysato.taurus.R;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.dialog.BaseDialog;
import com.tbruyelle.rxpermissions2.Permission;

import unnamed.ActivityUtils;
import unnamed.FileManager;
import unnamed.MediaInsert;
import unnamed.MediaStoreOption;
import unnamed.MediaStoreResult;
import unnamed.MediaStoreHelper;
import unnamed.ImageLoader;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import unnamed.UnFreezeHelper;
import unnamed.MemberNavigation;
import unnamed.PermissionDialogs;
import unnamed.FileSaveResult;
import unnamed.UserInfoManager;

/**
 * 会员提示框
 */
public class MemberAdviserDialog extends BaseDialog {

  /**
   * Only assigned by the normal layout, so it stays null in the overdue dialog and before
   * onCreate.
   */
  private ImageView mImgQRCode;
  private BaseActivity mActivity;
  /**
   * Cached screenshot reused by later saves until dismiss clears it.
   */
  private Bitmap mBitmap;
  /**
   * Number of saves in flight. It is raised in startSaveAlbum and lowered in doFinally, both on
   * the main thread.
   */
  private int mSavingCount = 0;
  private Fragment mFragment;
  private String mPosterUrl;
  private boolean isOverDue = false;

  /**
   * The context must be a BaseActivity, because the cast fails for any other Activity.
   */
  public MemberAdviserDialog(Activity context, String posterUrl) {
    super(context);
    mActivity = (BaseActivity) context;
    mPosterUrl = posterUrl;
  }

  public MemberAdviserDialog(Fragment fragment, String posterUrl) {
    super(fragment.getActivity());
    mActivity = (BaseActivity) fragment.getActivity();
    mFragment = fragment;
    mPosterUrl = posterUrl;
  }

  /**
   * No poster URL is set, so this dialog is meant for the overdue layout when isOverDue is true.
   */
  public MemberAdviserDialog(Fragment fragment, boolean isOverDue) {
    super(fragment.getActivity());
    mActivity = (BaseActivity) fragment.getActivity();
    mFragment = fragment;
    this.isOverDue = isOverDue;
  }

  private void initNormalView() {
    final Window window = getWindow();
    if (null == window) {
      return;
    }
    setContentView(R.layout.member_adviser_dialog);
    window.setGravity(Gravity.CENTER);
    // A transparent background lets only the layout's own shape show.
    window.setBackgroundDrawable(new ColorDrawable(0));
    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.WRAP_CONTENT);
    setCancelable(true);

    findViewById(R.id.iv_close).setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick() {
        dismiss();
      }
    });

    mImgQRCode = findViewById(R.id.img_qr_code);
    mImgQRCode.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        if (ActivityUtils.isNull(mActivity)) {
          return false;
        }
        saveToAlbum();
        // Returning false leaves the long press unconsumed after the save has been started.
        return false;
      }
    });
    ImageLoader.loadDefault(mImgQRCode, mPosterUrl, R.drawable.member_default_qr_code, -1, 3, false,
        null);
  }

  private void initOverDueView() {
    final Window window = getWindow();
    if (null == window) {
      return;
    }
    setContentView(R.layout.member_overdue_adviser_dialog);
    window.setGravity(Gravity.CENTER);
    window.setBackgroundDrawable(new ColorDrawable(0));
    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.WRAP_CONTENT);
    setCancelable(true);
    ImageView iv_close = findViewById(R.id.iv_close);
    if (iv_close != null) {
      iv_close.setOnClickListener(new SafeClickListener() {
        @Override
        public void onSafeClick() {
          dismiss();
        }
      });
    }
    TextView tvBtn = (TextView) findViewById(R.id.tv_btn);
    // Both texts come from the frozen state when the dialog is built. The click handler re-checks
    // the same object at tap time to pick unfreezing or buying.
    PersonalInfo personalInfo = UserInfoManager.getInstance().getPersonalInfo();
    TextView tvTitle = findViewById(R.id.tv_title);
    if (tvBtn != null && tvTitle != null) {
      if (personalInfo.isFrozenMember()) {
        tvTitle.setText(R.string.member_rhythm_plus_title_tips);
        tvBtn.setText(R.string.member_rhythm_plus);
      } else {
        tvTitle.setText(R.string.member_rhythm_plus_title_tips2);
        tvBtn.setText(R.string.recharge_text);
      }
      tvBtn.setOnClickListener(new SafeClickListener() {
        @Override
        public void onSafeClick() {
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

  @Override
  public void dismiss() {
    // Frees the screenshot bitmap on close so it is not held after the dialog is gone, or after a
    // running save ends; startSaveAlbum takes a new one the next time.
    if (mBitmap != null) {
      // A save in flight still uses the bitmap, so it is only detached here; that save's doFinally
      // then sees it differs from mBitmap and recycles it.
      if (mSavingCount == 0 && !mBitmap.isRecycled()) {
        mBitmap.recycle();
      }
      mBitmap = null;
    }
    super.dismiss();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (isOverDue) {
      initOverDueView();
    } else {
      initNormalView();
    }
  }

  /**
   * A grant starts the save. A rationale-eligible denial only shows a toast. Any other denial
   * opens the permission dialog that points to settings.
   */
  public void saveToAlbum() {
    RequestPermissionHelper.INSTANCE.requestStoragePermissionActivity(
        mActivity, null, (Permission granted) -> {
          if (granted.granted) {
            startSaveAlbum();
          } else if (granted.shouldShowRequestPermissionRationale) {
            ToastUtils.showToast(mActivity
                .getString(R.string.permission_rationale_open_permissions,
                    mActivity.getString(R.string.setting_permission_storage)));
          } else {
            PermissionDialogs.showPermissionDialog(mActivity, mActivity
                .getString(R.string.permission_rationale_open_permissions,
                    mActivity.getString(R.string.setting_permission_storage)));
          }
          return null;
        });
  }

  /**
   * Before onCreate this only stores the URL for initNormalView; afterwards it reloads the image
   * at once.
   */
  public void setPosterUrl(String posterUrl) {
    mPosterUrl = posterUrl;
    if (mImgQRCode != null) {
      ImageLoader.loadDefault(mImgQRCode, mPosterUrl, R.drawable.member_default_qr_code, -1, 3,
          false, null);
    }
  }

  @SuppressLint("CheckResult")
  public void startSaveAlbum() {

    // A new screenshot is taken only when none is cached or dismiss has cleared it.
    if (mBitmap == null || mBitmap.isRecycled()) {
      mBitmap = ViewScreenshot.Companion.shotView(mImgQRCode);
    }
    // The local copy lets doFinally recycle the bitmap this save used, even if mBitmap has since
    // been cleared or replaced.
    final Bitmap bitmap = mBitmap;
    mSavingCount++;

    Observable.create(emitter -> {
      MediaStoreResult result = MediaStoreHelper
          .mediaStoreHandle(mActivity,
              MediaStoreOption.build(builder -> {
                MediaInsert mediaInsertValues = new MediaInsert();
                // Files go under the SYSATO relative path as sysato_<current millis>.jpg, so
                // repeated saves get distinct names.
                mediaInsertValues.setRelativePath("SYSATO");
                mediaInsertValues.setMediaName(
                    "sysato_" + System.currentTimeMillis() + ".jpg");
                builder.setMediaInsert(mediaInsertValues);
                return null;
              }));

      // Both failure branches emit a NullPointerException only as a signal; the subscriber shows
      // the same failure toast for any error.
      if (result.getMediaInsertResult() != null && result.getMediaInsertResult()
          .getMediaStoreStatus()) {
        FileSaveResult saveResult = FileManager
            .saveBitmapUri(mActivity, bitmap, result.getMediaInsertResult().getUri(), 100,
                Bitmap.CompressFormat.JPEG);
        if (saveResult.getSaveStatus() != null && saveResult.getSaveStatus()) {
          emitter.onNext(true);
          emitter.onComplete();
        } else {
          emitter.onError(new NullPointerException());
        }
      } else {
        emitter.onError(new NullPointerException());
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
      // Runs after success or error on the main thread. Example: dismiss during one save leaves
      // count 1 and mBitmap null; here the count drops to 0, bitmap differs from mBitmap, so it is
      // recycled. Without a dismiss, bitmap equals mBitmap and is kept for reuse.
      mSavingCount--;
      if (mSavingCount == 0 && bitmap != null && bitmap != mBitmap && !bitmap.isRecycled()) {
        bitmap.recycle();
      }
    }).subscribe(
        isSuccess -> ToastUtils.showToast(R.string.download_success),
        error -> ToastUtils.showToast(R.string.permission_failed)
    );
  }
}
