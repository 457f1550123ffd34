/*
 * Screen that shows a finished plan's progress and shares a screenshot of it. initData reads the
 * progress entity and user plan id from the intent and closes the screen when the entity or its
 * week list is missing. Otherwise it waits for the first global layout so the week grid can be
 * sized from the share layout's measured width. A tap on a share platform captures the layout once
 * into a cached bitmap, shares it and logs a platform-specific event carrying the plan id.
 */
package com.sysato.taurus_main.plan.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_common.datasource.entity.PlanProgressEntity;
import com.sysato.taurus_main.R$color;
import com.sysato.taurus_main.R$id;
import com.sysato.taurus_main.R$layout;
import com.sysato.taurus_main.plan.log.PlanLogger;
import com.sysato.taurus_main.plan.model.PlanDetailViewModel;
import com.jalderen.taurus_share.SharePlatform;
import com.jalderen.taurus_share.TaurusShareView;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import unnamed.Disposable;
import unnamed.PlanBR;
import unnamed.PlanFinishShareBinding;
import unnamed.PlanWeekAdapter;
import unnamed.ScreenshotUtils;
import unnamed.ShareUtils;
import unnamed.StatusBarUtils;

@Route(path = "/taurusMain/PlanShareActivity")

public final class PlanShareActivity extends BaseActivity<PlanFinishShareBinding, PlanDetailViewModel> {


    private ViewTreeObserver.OnGlobalLayoutListener mCourseFinishLayoutListener;
    private Disposable mSaveLocalDisposable;
    private PlanProgressEntity mPlanProgressEntity;
    private Bitmap mCurrentBitmap;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R$layout.plan_finish_share;
    }

    @Override
    public int initVariableId() {
        return PlanBR.viewModel;
    }

    @Override
    public void initData() {
        Serializable serializable = getIntent().getSerializableExtra("KeyExtras");
        // A missing extra or one of another type gives null, which leads to finish() below.
        mPlanProgressEntity = (serializable instanceof PlanProgressEntity) ? (PlanProgressEntity) serializable : null;
        // An absent extra gives 0.
        getViewModel().setMUserPlanId(getIntent().getLongExtra("KeyExtrasData", 0));
        if (mPlanProgressEntity != null) {
            getBinding().setPlanProgressEntity(mPlanProgressEntity);
            final List it = mPlanProgressEntity != null ? mPlanProgressEntity.getPlanWeekDTOs() : null;
            if (it != null) {
                // Runs after layout so that getMeasuredWidth is no longer 0. It removes itself
                // after the first run, so the adapter is set only once, and clearing the field
                // tells onDestroy there is nothing left to remove.
                mCourseFinishLayoutListener = () -> {
                    // Two columns, matching the halving of the width below.
                    getBinding().planWeekRecycler.setLayoutManager(new GridLayoutManager(PlanShareActivity.this, 2));
                    getBinding().planWeekRecycler.setHasFixedSize(true);
                    getBinding().planWeekRecycler.setAdapter(
                            new PlanWeekAdapter(
                                    it,
                                    getBinding().planShareLayout.getMeasuredWidth() / 2f * 0.10364982f));
                    getBinding().planShareLayout.getViewTreeObserver().removeOnGlobalLayoutListener(mCourseFinishLayoutListener);
                    mCourseFinishLayoutListener = null;
                };
                getBinding().planShareLayout.getViewTreeObserver().addOnGlobalLayoutListener(mCourseFinishLayoutListener);
            }else{
                finish();
            }
        }else{
            finish();
        }

    }

    @Override
    public void initStatusBarColor() {
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R$color.color_374D9D), 0);
    }

    @Override
    public void initStatusMode() {
        StatusBarUtils.setLightMode(this);
    }

    private Bitmap getCurrentBitmap() {
        // Captures on the first share or after the bitmap was recycled. Later shares reuse the
        // same image, so screen changes made after the first capture are not included.
        if (mCurrentBitmap == null || mCurrentBitmap.isRecycled()) {
            mCurrentBitmap = ScreenshotUtils.Companion.shotView(getBinding().planShareLayout);
        }
        return mCurrentBitmap;
    }

    @Override
    public void initViewObservable() {
        View viewById = findViewById(R$id.share_view);
        ((TaurusShareView) viewById).setTaurusShareListener(new TaurusShareView.TaurusShareListener() {
            @Override
            public void onClick(SharePlatform sharePlatform) {
                ShareUtils.Companion.shareBitmap(sharePlatform, getCurrentBitmap());
                // Platforms not listed here are still shared but not logged.
                switch (sharePlatform) {
                    case WECHAT:
                        // A null plan id is passed to the logger as null.
                        PlanLogger.Companion.planShareWechat(getViewModel().getMUserPlanId() != null ? getViewModel().getMUserPlanId().toString() : null);
                        break;
                    case WECHAT_MOMENTS:
                        PlanLogger.Companion.planShareMoments(getViewModel().getMUserPlanId() != null ? getViewModel().getMUserPlanId().toString() : null);
                        break;
                    case WEIBO:
                        PlanLogger.Companion.planShareWeibo(getViewModel().getMUserPlanId() != null ? getViewModel().getMUserPlanId().toString() : null);
                        break;
                    case ALBUM:
                        PlanLogger.Companion.planShareSaveLocal(getViewModel().getMUserPlanId() != null ? getViewModel().getMUserPlanId().toString() : null);
                        break;
                }
            }
        });
    }
    @Override
    public void onDestroy() {
        // The listener is still set only when the first layout never happened.
        if (mCourseFinishLayoutListener != null)
            getBinding().planShareLayout.getViewTreeObserver().removeOnGlobalLayoutListener(mCourseFinishLayoutListener);
        if (mSaveLocalDisposable != null) mSaveLocalDisposable.dispose();
        super.onDestroy();

    }

    @Override
    public String pageName() {
        return "plan_completion_sharing";
    }

    @Override
    public Map<String, String> pageLogParams() {
        Map<String, String> pageParams = super.pageLogParams();
        // A null plan id becomes the string "null" here.
        pageParams.put("user_plan_id", String.valueOf(getViewModel().getMUserPlanId()));
        return pageParams;
    }
}
