/*
 * Shows an image whose address comes from a common config value, and saves a snapshot of that
 * image to storage when the user long-presses it. The address is read from the cached config
 * first; only when it is absent is a config fetch started, and the image loads from the callback.
 * A long press asks for read and write storage permission together. When both are granted, the
 * view is drawn into a bitmap, saved, and a toast reports the result; the bitmap is then recycled
 * and the permission subscription disposed. A denial shows either a toast or a dialog that leads
 * to the settings page, and onDestroy runs the same cleanup again.
 */
package com.sysato.taurus.ui.presale.product;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.entity.CommonConfigBean;
import com.sysato.taurus_common.utils.PermissionUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import unnamed.ActivityRouteAppletsBinding;
import unnamed.BitmapUtils;
import unnamed.CommonConfigManager;
import unnamed.ImageLoader;
import unnamed.StatusBarUtils;

public class RouteAppletsActivity extends BaseActivity<ActivityRouteAppletsBinding, BaseViewModel> {
    /**
     * Snapshot of ivApplets made in the permission callback; recycleBitmaps recycles it after each
     * save and again on destroy.
     */
    private Bitmap mSaveBitmap;
    /**
     * Kept so recycleBitmaps can dispose the permission request.
     */
    private Disposable mPermissionDisposable;
    /**
     * Checked before saving: the save branch runs only while this is false.
     */
    private boolean mIsSaving;

    @Override
    public void initStatusBarColor() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_FFFFFF), 0);
    }

    @Override
    public void initData() {
        // The image starts loading as soon as the activity sets up its data.
        commonConfigAppletsUrl();
    }

    @Override
    public void initViewObservable() {
        binding.ivApplets.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                initPermissions();
                // Returning false means the long click is not reported as consumed.
                return false;
            }
        });
    }

    private void commonConfigAppletsUrl() {
        // Cached lookup; null means the value is not known yet, so the fetch below is needed.
        String route = CommonConfigManager.getInstance().getCommonConfigValue("wechat.miniPragram.imageUrl");
        if (null != route) {
            ImageLoader.loadDefault(binding.ivApplets, route, R.drawable.common_img_loading_normal, -1, 0f, false, null);
            // Return here so a cached address does not also start a fetch.
            return;
        }
        // On the fetch path the value is read from the returned list rather than the cache; if it
        // is still null, the placeholder image is never replaced.
        CommonConfigManager.getInstance().getTaurusCommonConfig(true, true, new CommonConfigManager.CommonConfigCallback() {
            @Override
            public void onCommonConfigCallback(List<CommonConfigBean> commonConfigBeans) {
                String route = CommonConfigManager.getInstance().getCommonConfigValue("wechat.miniPragram.imageUrl", commonConfigBeans);
                if (null != route) {
                    ImageLoader.loadDefault(binding.ivApplets, route, R.drawable.common_img_loading_normal, -1, 0f, false, null);
                }
            }
        });
    }

    private void initPermissions() {
        // Guard against asking for permission when there is no view to snapshot.
        if (binding.ivApplets == null) {
            return;
        }
        // 一次性申请 读写权限
        mPermissionDisposable = new RxPermissions(this)
                .requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // requestEachCombined emits one Permission for both requests: granted only
                        // when all were granted, and rationale true when any was denied without
                        // "don't ask again".
                        if (permission.granted) {
                            if (!mIsSaving) {
                                mSaveBitmap = BitmapUtils.getBitmapByView(binding.ivApplets);
                                // A non-null result from saveToFile is taken as success; null
                                // shows the failure toast.
                                if (BitmapUtils.saveToFile(binding.ivApplets.getContext(), mSaveBitmap) != null) {
                                    ToastUtils.showToast(R.string.save_success);
                                } else {
                                    ToastUtils.showToast(R.string.save_fail);
                                }
                                mIsSaving = false;
                                // Frees the snapshot and ends the permission subscription once
                                // this save has been handled.
                                recycleBitmaps();
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showToast(getString(R.string.f_select_image_need_permission,
                                    getString(R.string.permission_write_external_storage)));
                        } else {
                            showPermissionDialog(getString(R.string.f_select_image_need_permission,
                                    getString(R.string.permission_write_external_storage)));
                        }
                    }
                });
    }

    /**
     * Only a positive button is set; pressing it opens the app's permission settings page.
     */
    private void showPermissionDialog(String message) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.please_authorize)
                .setMessage(message)
                .setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionUtils.goPermissionSettingPage(RouteAppletsActivity.this);
                    }
                }).create().show();
    }

    /**
     * Can run twice, after a save and again in onDestroy; the isDisposed check keeps the
     * subscription from being disposed a second time.
     */
    private void recycleBitmaps() {
        if (mSaveBitmap != null) {
            mSaveBitmap.recycle();
        }

        if (mPermissionDisposable != null && !mPermissionDisposable.isDisposed()) {
            mPermissionDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recycleBitmaps();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_route_applets;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
