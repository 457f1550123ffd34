/*
 * Shows a fixed-width text-input dialog placed about a third of the way down the screen, with a
 * title and hint set through chained setters before showing. Tapping titleView closes it with no
 * callback. Tapping subtitleView checks the input, passes the trimmed text to onConfirm and then
 * closes. Outside touches and cancel are disabled, so those two views are the only way to close
 * it. Focus is moved to the input after the window has been laid out.
 */
package com.sysato.taurus.widget.dialog;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.base.BaseDialogFragment;
import com.sysato.taurus_base.utils.ToastUtils;

import unnamed.BaseViewModelBinding2;
import unnamed.DensityUtils;
import unnamed.KeyboardUtils;
import unnamed.StringUtils;

public class CommonEditDialog extends BaseDialogFragment<BaseViewModelBinding2, BaseViewModel> {
    /**
     * The fraction of screen height used as the top margin. For example, a 2400px-tall screen
     * gives (int)(2400 * 0.33866996) = 812px.
     */
    private static final float MARGIN_Y_PERCENT = 0.33866996f;
    private ClickCallBack mClickCallBack;
    private String mTitle;
    private String mHint;

    @Override
    public int initVariableId() {
        return 81;
    }

    @Override
    protected int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.dialog_common_edit;
    }

    @Override
    public void initData() {
        // The title is shown in actionView, while titleView serves as the close button in
        // initViewObservable.
        binding.actionView.setText(mTitle);
        binding.inputText.setHint(mHint);
    }

    @Override
    public void initViewObservable() {
        binding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        binding.subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String inputStr = binding.inputText.getText().toString();
                // Empty and whitespace-only input is rejected: "  " trims to empty, so a toast is
                // shown and the dialog stays open.
                if (StringUtils.isEmpty(inputStr) || StringUtils.isEmpty(inputStr.trim())) {
                    ToastUtils.showToast(R.string.msg_edit_nob_be_empty);
                    return;
                }

                if (mClickCallBack != null) {
                    // The callback gets the trimmed text, so "  abc " arrives as "abc".
                    mClickCallBack.onConfirm(inputStr.trim());
                }

                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void initWindow() {
        Context context = getContext();
        // Without a context the dialog closes instead of being laid out.
        if (context == null) {
            dismissAllowingStateLoss();
            return;
        }

        Point screenSize = DensityUtils.getScreenSize(context);
        // A width of 307dp, with the vertical position set by a top gravity plus a margin taken
        // from MARGIN_Y_PERCENT.
        setWidth(DensityUtils.dp2px(context, 307))
                .setHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.TOP)
                .setMarginY((int) (screenSize.y * MARGIN_Y_PERCENT))
                .setTouchDismiss(false)
                .setCancel(false);
        super.initWindow();
        // Called after super.initWindow, so the input is focused only once the window has been
        // configured.
        KeyboardUtils.fouceOnEditView(getContext(), binding.inputText, 50L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonEditDialog);
    }

    public CommonEditDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public CommonEditDialog setHint(String hint) {
        mHint = hint;
        return this;
    }

    public CommonEditDialog setClickCallBack(ClickCallBack clickCallBack) {
        this.mClickCallBack = clickCallBack;
        return this;
    }

    public interface ClickCallBack {
        void onConfirm(String inputStr);
    }
}
