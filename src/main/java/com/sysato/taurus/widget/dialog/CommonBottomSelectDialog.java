/*
 * Shows a bottom-anchored menu with up to three options and a cancel row, configured through
 * chained setters that only store values. initData later applies the titles, colours and row count
 * to the binding, and initWindow applies the window layout, so the setters must run before the
 * dialog is shown. Tapping an option reports its index 0 to 2 through ClickCallBack.choice and
 * closes the dialog. onDestroy uses two flags, set by the option and cancel listeners, to decide
 * whether ClickCallBack.dismiss is also called.
 */
package com.sysato.taurus.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.base.BaseDialogFragment;

import unnamed.BaseViewModelBinding;
import unnamed.StringUtils;

public class CommonBottomSelectDialog extends BaseDialogFragment<BaseViewModelBinding, BaseViewModel> {
    /**
     * The number of visible options: 3 shows all rows, 2 hides the third, and 1 hides the second
     * and third. Any other value leaves the layout's own visibility unchanged.
     */
    private int mSelectLine = 2;
    private ClickCallBack mClickCallBack;
    private String mSelectOneTitle;
    private String mSelectTwoTitle;
    private String mSelectThreeTitle;
    private @ColorInt
    int mSelectOneTitleColor;
    private @ColorInt
    int mSelectTwoTitleColor;
    private @ColorInt
    int mSelectThreeTitleColor;
    private @StringRes
    int mSelectOneTitleRes;
    private @StringRes
    int mSelectTwoTitleRes;
    private @StringRes
    int mSelectThreeTitleRes;
    private boolean mCanTouchDismiss = true;
    private boolean mCanCancel = true;

    private String mCancelTips;
    private @StringRes
    int mCancelTipsRes;
    /**
     * Set when any of the three options is tapped. It is public, so callers can read it after the
     * dialog closes.
     */
    public boolean mIsClickPictureItem;
    /**
     * Set when the cancel row is tapped. It is read together with mIsClickPictureItem in
     * onDestroy.
     */
    public boolean mIsClickCancelItem;

    @Override
    public int initVariableId() {
        // The binding variable id handed to the base class. It is the same value CommonEditDialog
        // returns.
        return 81;
    }

    @Override
    protected int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.dialog_common_bottom_select;
    }

    @Override
    public void initData() {
        // A value of 0 means unset, so a fully transparent colour (int 0) can never be applied to
        // an option.
        if (mSelectOneTitleColor != 0) {
            binding.tvSelectOne.setTextColor(mSelectOneTitleColor);
        }

        if (mSelectTwoTitleColor != 0) {
            binding.tvSelectTwo.setTextColor(mSelectTwoTitleColor);
        }

        if (mSelectThreeTitleColor != 0) {
            binding.tvSelectThree.setTextColor(mSelectThreeTitleColor);
        }

        if (!StringUtils.isEmpty(mSelectOneTitle)) {
            binding.tvSelectOne.setText(mSelectOneTitle);
        }

        if (!StringUtils.isEmpty(mSelectTwoTitle)) {
            binding.tvSelectTwo.setText(mSelectTwoTitle);
        }

        if (!StringUtils.isEmpty(mSelectThreeTitle)) {
            binding.tvSelectThree.setText(mSelectThreeTitle);
        }

        // Resource ids are applied after the plain strings, so when both are set for an option the
        // resource text wins. For example, a title of "Album" together with a resource id ends up
        // showing the resource text.
        if (mSelectOneTitleRes != 0) {
            binding.tvSelectOne.setText(mSelectOneTitleRes);
        }

        if (mSelectTwoTitleRes != 0) {
            binding.tvSelectTwo.setText(mSelectTwoTitleRes);
        }

        if (mSelectThreeTitleRes != 0) {
            binding.tvSelectThree.setText(mSelectThreeTitleRes);
        }

        if (!StringUtils.isEmpty(mCancelTips)) {
            binding.tvCancel.setText(mCancelTips);
        }

        // As with the options, a cancel resource id overrides a cancel string set through
        // setCancelTips.
        if (mCancelTipsRes != 0) {
            binding.tvCancel.setText(mCancelTipsRes);
        }

        // Each hidden row also hides its divider, so no stray line is left under the last visible
        // option.
        switch (mSelectLine) {
            case 3:
                binding.tvSelectTwo.setVisibility(View.VISIBLE);
                binding.lineSelectTwo.setVisibility(View.VISIBLE);
                binding.tvSelectThree.setVisibility(View.VISIBLE);
                binding.lineSelectThree.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.tvSelectTwo.setVisibility(View.VISIBLE);
                binding.lineSelectTwo.setVisibility(View.VISIBLE);
                binding.tvSelectThree.setVisibility(View.GONE);
                binding.lineSelectThree.setVisibility(View.GONE);
                break;
            case 1:
                binding.tvSelectTwo.setVisibility(View.GONE);
                binding.lineSelectTwo.setVisibility(View.GONE);
                binding.tvSelectThree.setVisibility(View.GONE);
                binding.lineSelectThree.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void initViewObservable() {
        binding.tvSelectOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickCallBack != null) {
                    mClickCallBack.choice(0);
                }
                // Marks that an option was chosen, so onDestroy will skip the dismiss callback.
                mIsClickPictureItem = true;
                // Closes the dialog even if the host's state has already been saved, at the cost
                // of that dismissal not being recorded in the saved state.
                dismissAllowingStateLoss();
            }
        });
        binding.tvSelectTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickCallBack != null) {
                    mClickCallBack.choice(1);
                }
                mIsClickPictureItem = true;
                dismissAllowingStateLoss();
            }
        });
        binding.tvSelectThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickCallBack != null) {
                    mClickCallBack.choice(2);
                }
                mIsClickPictureItem = true;
                dismissAllowingStateLoss();
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the flag is set here. The caller learns of the cancel through dismiss in
                // onDestroy, not through ClickCallBack.cancel.
                mIsClickCancelItem = true;
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void initWindow() {
        Context context = getContext();
        // Without a context, all window setup, including super.initWindow, is skipped.
        if (context == null) return;
        // The touch-outside and cancel flags come from setCanTouchDismiss and setCanCancel, so
        // those must be called before the window is set up.
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setWidth(LinearLayout.LayoutParams.MATCH_PARENT)
                .setGravity(Gravity.BOTTOM)
                .setTouchDismiss(mCanTouchDismiss)
                .setCancel(mCanCancel);
        super.initWindow();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomSelectDialog);
    }

    @Override
    public void onDestroy() {
        // The dismiss callback fires unless an option was tapped without cancel. So a back press,
        // an outside touch or the cancel row each produce dismiss, while tapping option 2 produces
        // only choice(1).
        if (mClickCallBack != null) {
            //只点了选项（未点取消）时不回调dismiss
            if (!mIsClickPictureItem || mIsClickCancelItem) {
                mClickCallBack.dismiss();
            }

        }
        super.onDestroy();
    }


    /**
     * This and the setters below return this so calls can be chained. Each only stores its value
     * until initData or initWindow reads it.
     */
    public CommonBottomSelectDialog setCancelTips(String mCancelTips) {
        this.mCancelTips = mCancelTips;
        return this;
    }

    public CommonBottomSelectDialog setCancelTipsRes(int cancelTipsRes) {
        mCancelTipsRes = cancelTipsRes;
        return this;
    }

    public CommonBottomSelectDialog setCanTouchDismiss(boolean canTouchDismiss) {
        mCanTouchDismiss = canTouchDismiss;
        return this;
    }


    public CommonBottomSelectDialog setCanCancel(boolean canCancel) {
        this.mCanCancel = canCancel;
        return this;
    }


    public CommonBottomSelectDialog setSelectLine(int selectLine) {
        this.mSelectLine = selectLine;
        return this;
    }

    public CommonBottomSelectDialog setClickCallBack(ClickCallBack clickCallBack) {
        this.mClickCallBack = clickCallBack;
        return this;
    }

    public CommonBottomSelectDialog setSelectOneTitle(String selectOneTitle) {
        this.mSelectOneTitle = selectOneTitle;
        return this;
    }

    public CommonBottomSelectDialog setSelectTwoTitle(String selectTwoTitle) {
        this.mSelectTwoTitle = selectTwoTitle;
        return this;
    }

    public CommonBottomSelectDialog setSelectThreeTitle(String selectThreeTitle) {
        this.mSelectThreeTitle = selectThreeTitle;
        return this;
    }

    public CommonBottomSelectDialog setSelectOneTitleColor(@ColorInt int resId) {
        this.mSelectOneTitleColor = resId;
        return this;
    }

    public CommonBottomSelectDialog setSelectTwoTitleColor(@ColorInt int resId) {
        this.mSelectTwoTitleColor = resId;
        return this;
    }

    public CommonBottomSelectDialog setSelectThreeTitleColor(@ColorInt int resId) {
        this.mSelectThreeTitleColor = resId;
        return this;
    }

    public CommonBottomSelectDialog setSelectOneTitleRes(@StringRes int resId) {
        this.mSelectOneTitleRes = resId;
        return this;
    }

    public CommonBottomSelectDialog setSelectTwoTitleRes(@StringRes int resId) {
        this.mSelectTwoTitleRes = resId;
        return this;
    }

    public CommonBottomSelectDialog setSelectThreeTitleRes(@StringRes int resId) {
        this.mSelectThreeTitleRes = resId;
        return this;
    }

    /**
     * choice receives 0, 1 or 2 for options one to three. dismiss follows the rules in onDestroy.
     */
    public interface ClickCallBack {
        void choice(int position);

        void cancel();

        void dismiss();
    }
}
