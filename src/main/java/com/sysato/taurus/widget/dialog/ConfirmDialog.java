/*
 * Shows a modal confirmation dialog with either a confirm/cancel pair or one single-confirm
 * button, chosen by the hide-select flag. The chainable setters only store texts, flags and the
 * callback. onCreate inflates the layout and copies those values into the views, onStart sizes and
 * centres the window, and a one-shot layout listener caps the scrolling content's height.
 * resetConfirmDialog rewrites a dialog that has already been created. Each of the three buttons
 * runs its callback, dismisses the dialog, then resets the DialogManager singleton.
 */
package com.sysato.taurus.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sysato.taurus.widget.SafeClickListener;

import unnamed.DialogManager;
import unnamed.DensityUtils;
import unnamed.StringUtils;

import wseemann.media.R;

public class ConfirmDialog extends Dialog {

    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mBtnSure;
    private TextView mCancel;
    /**
     * Single button shown in place of the confirm/cancel pair when mHideSelect is true.
     */
    private TextView mSingleConfirmContent;
    private LinearLayout mSelectConfirmLayout;

    private ScrollView mScrollContent;

    private String mTitle;
    private String mContent;
    private String mBtnSureTxt;
    private String mCancelTxt;
    private String mSingleConfirmTxt;
    /**
     * True shows only mSingleConfirmContent; false shows only mSelectConfirmLayout, never both.
     */
    private boolean mHideSelect;
    private ClickCallBack mClickCallBack;
    private boolean mCanTouchDismiss;
    private boolean mCanCancel;
    private int mContentGravity = Gravity.CENTER;
    private Context mContext;

    /**
     * Fraction of screen height the content may take: on a 2000 px screen the cap is 2000 *
     * 0.41379312 = 827.58, truncated to 827 px.
     */
    private static final float MAX_HEIGHT_PERCENT = 0.41379312f;

    public ConfirmDialog(Context context) {
        // The second argument is the theme resource passed to Dialog.
        super(context, 2132082988);
        mContext = context;
    }

    /**
     * Needs a measured ScrollView, so it runs from the global layout listener; before the first
     * layout the measured height is 0 and nothing changes. With an 827 px cap, content measuring
     * 900 px is pinned to 827 and scrolls, while 700 px content keeps its own height. The cast
     * requires the ScrollView's parent to be a RelativeLayout.
     */
    private void setMaxHeightDialog() {
        Point screenSize = DensityUtils.getScreenSize(getContext());
        int screenHeight = screenSize.y;
        float maxHeight = screenHeight * MAX_HEIGHT_PERCENT;
        if (mScrollContent.getMeasuredHeight() >= maxHeight) {
            RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) mScrollContent.getLayoutParams();
            contentParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            contentParams.height = (int) maxHeight;
            mScrollContent.setLayoutParams(contentParams);
        }
    }

    /**
     * Without a title the content gets a 30 dp top margin in place of the title; with a title the
     * top margin shrinks to 10 dp. Sides are 6 dp and the bottom is 30 dp in both cases.
     */
    private void setTitleAndImage(Context context) {
        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) mScrollContent.getLayoutParams();
        if (StringUtils.isEmpty(mTitle)) {
            mTvTitle.setVisibility(View.GONE);
            contentParams.setMargins(DensityUtils.dp2px(context, 6), DensityUtils.dp2px(context, 30), DensityUtils.dp2px(context, 6), DensityUtils.dp2px(context, 30));
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            contentParams.setMargins(DensityUtils.dp2px(context, 6), DensityUtils.dp2px(context, 10), DensityUtils.dp2px(context, 6), DensityUtils.dp2px(context, 30));
        }
        mScrollContent.setLayoutParams(contentParams);
    }

    public Context getDialogContext() {
        return mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a window, setContentView is skipped and every view field stays null, so onStart
        // and resetConfirmDialog must tolerate null views.
        if (getWindow() == null) {
            return;
        }
        setContentView(R.layout.dialog_common);
        mTvTitle = (TextView) findViewById(R.id.title);
        mTvContent = (TextView) findViewById(R.id.content);
        mBtnSure = (TextView) findViewById(R.id.sure);
        mCancel = (TextView) findViewById(R.id.cancel);
        mSingleConfirmContent = findViewById(R.id.content_single_confirm);
        mScrollContent = findViewById(R.id.scroll_content);
        mSelectConfirmLayout = findViewById(R.id.select_confirm_layout);
        mSelectConfirmLayout.setVisibility(mHideSelect ? View.GONE : View.VISIBLE);
        mSingleConfirmContent.setVisibility(mHideSelect ? View.VISIBLE : View.GONE);
        mTvTitle.setText(mTitle);
        mTvContent.setText(mContent);
        mTvContent.setGravity(mContentGravity);
        // An empty or null text leaves the label defined in the layout.
        if (!StringUtils.isEmpty(mSingleConfirmTxt)) {
            mSingleConfirmContent.setText(mSingleConfirmTxt);
        }
        if (!StringUtils.isEmpty(mBtnSureTxt)) {
            mBtnSure.setText(mBtnSureTxt);
        }
        if (!StringUtils.isEmpty(mCancelTxt)) {
            mCancel.setText(mCancelTxt);
        }
        mBtnSure.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // The callback runs before dismiss, so it sees the dialog still showing; a null
                // callback just dismisses.
                if (mClickCallBack != null) {
                    mClickCallBack.onConfirm();
                }
                dismiss();
                DialogManager.getInstance().resetDialog();
            }
        });
        mCancel.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if (mClickCallBack != null) {
                    mClickCallBack.onCancel();
                }
                dismiss();
                DialogManager.getInstance().resetDialog();
            }
        });
        mSingleConfirmContent.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if (mClickCallBack != null) {
                    mClickCallBack.onSingleConfirm();
                }
                dismiss();
                DialogManager.getInstance().resetDialog();
            }
        });

        mScrollContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the height cap is computed once, from the first layout pass.
                mScrollContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setMaxHeightDialog();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // Runs at every start, so margins follow the current title each time the dialog is shown.
        setTitleAndImage(getContext());

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (DensityUtils.dp2px(getContext(), 307));
        params.height = (ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // Transparent, so the window draws nothing of its own around the inflated layout.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Applied here so values given through the setters before show take effect.
        setCancelable(mCanCancel);
        setCanceledOnTouchOutside(mCanTouchDismiss);
    }

    /**
     * Updates a dialog in place. Each text is stored and displayed only when its view has been
     * found, that is after onCreate, while the flags and callback are always stored.
     */
    public void resetConfirmDialog(String title, String content, String btnSureTxt,
                                   String cancelTxt, String singleConfirmTxt,
                                   ClickCallBack clickCallBack, boolean hideSelect, int contentGravity,
                                   boolean canTouchDismiss,
                                   boolean canCancel) {
        if (mSingleConfirmContent != null) {
            mSingleConfirmTxt = singleConfirmTxt;
            mSingleConfirmContent.setText(mSingleConfirmTxt);
        }
        // Gravity is always stored; it is applied to mTvContent only when that view exists.
        if (contentGravity != mContentGravity) {
            mContentGravity = contentGravity;
            if (mTvContent != null) {
                mTvContent.setGravity(contentGravity);
            }
        }
        if (mTvTitle != null) {
            mTitle = title;
            mTvTitle.setText(mTitle);
        }
        // Recomputes the content margins, because the new title may be empty or not.
        if (mScrollContent != null) {
            setTitleAndImage(getContext());
        }
        if (mTvContent != null) {
            mContent = content;
            mTvContent.setText(mContent);
        }
        if (mBtnSure != null) {
            mBtnSureTxt = btnSureTxt;
            mBtnSure.setText(mBtnSureTxt);
        }
        if (mCancel != null) {
            mCancelTxt = cancelTxt;
            mCancel.setText(mCancelTxt);
        }
        // Kept in the fields, so a later onStart reapplies these cancel flags and the buttons'
        // listeners use the new callback.
        mHideSelect = hideSelect;
        mClickCallBack = clickCallBack;
        mCanCancel = canCancel;
        mCanTouchDismiss = canTouchDismiss;
        if (mSelectConfirmLayout != null) {
            mSelectConfirmLayout.setVisibility(mHideSelect ? View.GONE : View.VISIBLE);
        }
        if (mSingleConfirmContent != null) {
            mSingleConfirmContent.setVisibility(mHideSelect ? View.VISIBLE : View.GONE);
        }
        setCancelable(mCanCancel);
        setCanceledOnTouchOutside(mCanTouchDismiss);
    }

    /**
     * onConfirm comes from the sure button, onCancel from the cancel button, and onSingleConfirm
     * from the single button; each call happens once per accepted click, just before dismiss.
     */
    public interface ClickCallBack {
        void onConfirm();

        void onCancel();

        void onSingleConfirm();
    }

    /**
     * These setters only store values, which are read in onCreate and onStart; after onCreate,
     * texts must go through resetConfirmDialog to reach the views.
     */
    public ConfirmDialog setCanCancel(boolean mCanCancel) {
        this.mCanCancel = mCanCancel;
        return this;
    }

    public ConfirmDialog setCanTouchDismiss(boolean canTouchDismiss) {
        mCanTouchDismiss = canTouchDismiss;
        return this;
    }

    /**
     * With a String argument this overload is chosen over Dialog's setTitle(CharSequence), so the
     * text goes to mTvTitle and not to the window title.
     */
    public ConfirmDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public ConfirmDialog setContent(String content) {
        mContent = content;
        return this;
    }

    public ConfirmDialog setBtnSureTxt(String btnSureTxt) {
        mBtnSureTxt = btnSureTxt;
        return this;
    }

    public ConfirmDialog setCancelTxt(String cancelTxt) {
        mCancelTxt = cancelTxt;
        return this;
    }

    public ConfirmDialog setSingleConfirmTxt(String singleConfirmTxt) {
        mSingleConfirmTxt = singleConfirmTxt;
        return this;
    }

    public ConfirmDialog setClickCallBack(ClickCallBack clickCallBack) {
        mClickCallBack = clickCallBack;
        return this;
    }

    public ConfirmDialog setHideSelect(boolean hideSelect) {
        mHideSelect = hideSelect;
        return this;
    }

    public ConfirmDialog setContentGravity(int contentGravity) {
        mContentGravity = contentGravity;
        return this;
    }
}
