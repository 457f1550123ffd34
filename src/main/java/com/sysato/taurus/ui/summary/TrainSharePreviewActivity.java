/*
 * Shows a shareable training summary card. initData reads a SummaryResponse from the "KeyExtras"
 * extra, fills in the user name, avatar, finish time and one headline figure, and picks a default
 * background. The change-background button opens ChooseShareBackgroundActivity with the current
 * choice, and onActivityResult applies either a returned drawable id or a local image file. The
 * share button creates a single CustomerViewShareDialog on first use and reuses it afterwards.
 * onNewIntent and onRequestPermissionsResult forward to that dialog, so they have an effect only
 * once it exists.
 */
package com.sysato.taurus.ui.summary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import unnamed.UserInfoManager;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus.entity.SummaryResponse;
import com.sysato.taurus.ui.challenge.ChooseShareBackgroundActivity;
import com.sysato.taurus.widget.CustomerViewShareDialog;
import com.sysato.taurus.widget.SafeClickListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

import java.io.File;

import unnamed.NumberFormatUtils;
import unnamed.ImageLoader;
import unnamed.StatusBarUtils;
import unnamed.TimeFormatUtils;
import unnamed.TrainSharePreviewBinding;
import unnamed.UserSettingsStore;

public class TrainSharePreviewActivity extends TBaseActivity<TrainSharePreviewBinding, BaseViewModel> implements WbShareCallback {
    /**
     * Request code that ties onActivityResult to the background chooser.
     */
    private static final int REQUEST_ID = 1001;

    private CustomerViewShareDialog mCustomerViewShareDialog;

    private SummaryResponse mSummary;

    /**
     * Drawable id of the chosen built-in background. It is null before any choice and after a
     * local file replaces it, and it is sent to the chooser as the current selection.
     */
    private Integer mCurrentSelectedResourceId;

    @Override
    public void initData() {
        StatusBarUtils.setTranslucentForImageView(this, 0, null);
        mSummary = (SummaryResponse) getIntent().getSerializableExtra("KeyExtras");
        // Without a summary there is nothing to render, so the screen closes before any view is
        // filled.
        if (mSummary == null) {
            finish();
            return;
        }
        PersonalInfo personalInfo = UserInfoManager.getInstance().getPersonalInfo();
        binding.usernameText.setText(personalInfo.username);
        ImageLoader.loadCircle(binding.avatarImage, personalInfo.avatarUrl, -1, -1);
        binding.finishTimeText.setText(TimeFormatUtils.format(mSummary.finishTime, "yyyy年MM月dd日 HH:mm"));
        binding.setTrainSummary(mSummary);

        // Game courses, and AI-mode courses when AI mode is also on in user settings, show the
        // score with thousands grouping. All others hide the score views and show effective
        // duration as hours and minutes. Only game courses get share_bg_11.
        if (mSummary.isGame()) {
            binding.scoreGroup.setVisibility(View.VISIBLE);
            binding.scoreDetail.setVisibility(View.VISIBLE);
            binding.mainDataLabel.setText("课程得分");
            binding.mainDataValue.setText(NumberFormatUtils.getThousandsFormat(mSummary.totalResult));
            binding.backgroundImage.setImageResource(R.mipmap.share_bg_11);
        } else if (UserSettingsStore.getInstance().getAiModel() && mSummary.aiMode) {
            binding.scoreGroup.setVisibility(View.VISIBLE);
            binding.scoreDetail.setVisibility(View.VISIBLE);
            binding.mainDataLabel.setText("课程得分");
            binding.mainDataValue.setText(NumberFormatUtils.getThousandsFormat(mSummary.totalResult));
            binding.backgroundImage.setImageResource(R.mipmap.share_bg_8);
        } else {
            binding.scoreGroup.setVisibility(View.GONE);
            binding.scoreDetail.setVisibility(View.GONE);
            binding.mainDataLabel.setText("运动时长");
            binding.mainDataValue.setText(TimeFormatUtils.formatToHourMin(mSummary.effectiveDuration));
            binding.backgroundImage.setImageResource(R.mipmap.share_bg_8);
        }
    }

    private void showCustomerViewShareDialog() {
        // Built once and reused, with the preview layout and the change-background button passed
        // in.
        if (mCustomerViewShareDialog == null) {
            mCustomerViewShareDialog = new CustomerViewShareDialog(this);
            mCustomerViewShareDialog.setSharePreview(binding.sharePreviewLayout);
            mCustomerViewShareDialog.setNeedGoneView(binding.changeBackgroundButton);
        }
        // Avoids calling show on a dialog that is already visible.
        if (!mCustomerViewShareDialog.isShowing()) {
            mCustomerViewShareDialog.show();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Share results arriving as a new intent go to the dialog's WbShareHandler, with this
        // activity as the callback. The intent is ignored if the dialog was never opened.
        if (mCustomerViewShareDialog != null) {
            WbShareHandler mShareHandler = mCustomerViewShareDialog.getShareHandler();
            if (mShareHandler != null) {
                mShareHandler.doResultIntent(intent, this);
            }
        }
    }

    @Override
    public void initViewObservable() {
        binding.changeBackgroundButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                Intent intent = new Intent(TrainSharePreviewActivity.this, ChooseShareBackgroundActivity.class);
                // The Integer goes in as a Serializable extra, so a null value (no selection yet)
                // is allowed.
                intent.putExtra("extra_selected_resource_id", mCurrentSelectedResourceId);
                startActivityForResult(intent, REQUEST_ID);
            }
        });
        binding.shareButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                showCustomerViewShareDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as backing out, leaves the background unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ID:
                    // -1 means no drawable was returned.
                    int resourceId = data.getIntExtra("extra_selected_resource_id", -1);
                    if (resourceId != -1) {
                        mCurrentSelectedResourceId = resourceId;
                        binding.backgroundImage.setImageResource(resourceId);
                    }
                    // The file is checked after the drawable id, so if both come back the file
                    // wins and the id is cleared.
                    if (data.hasExtra("extra_selected_local_file")) {
                        File localFile = (File) data.getSerializableExtra("extra_selected_local_file");
                        if (localFile != null && localFile.exists()) {
                            // Cleared so the next chooser launch does not preselect a built-in
                            // background.
                            mCurrentSelectedResourceId = null;
                            Glide.with(binding.backgroundImage).load(localFile).into(binding.backgroundImage);
                        }
                    }
                    break;
            }
        }
    }


    /**
     * 销毁弹窗
     */
    private void dismissShareDialog() {
        // Any exception from dismiss is printed and not rethrown.
        try {
            if (mCustomerViewShareDialog != null && mCustomerViewShareDialog.isShowing()) {
                mCustomerViewShareDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results reach the dialog only once it has been created.
        if (mCustomerViewShareDialog != null) {
            mCustomerViewShareDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_train_share;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public boolean isStatusBarImmerse() {
        // Opts out of the base immersive status bar; initData calls setTranslucentForImageView
        // instead.
        return false;
    }

    /**
     * The Weibo callbacks are empty, so a share outcome causes no reaction on this screen.
     */
    @Override
    public void onComplete() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(UiError uiError) {
    }
}
