/*
 * Shows one setup step as a text line with a status mark. The two constructors take text either as
 * a string resource or as a literal string. Both inflate the same layout, then apply text and
 * status through update. While in progress, a spinner shows in place of the tag. Error shows the
 * error icon and error text color, and any other status the ok icon and gray text.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.taurus.R;

/**
 * 配置项 ItemView
 */
public class SetupItemView extends RelativeLayout {
    /**
     * Status codes passed to the constructors and to update.
     */
    public static final int STATE_ERROR = 1;
    public static final int STATE_PROGRESS = 2;
    public static final int STATE_OK = 3;
    private TextView mTvDes;
    private ProgressBar mProgressBar;
    private View mViewTag;
    private Context mContext;
    private int mStatus;
    private int mTextRes;
    private String mString;

    public SetupItemView(Context context, int textId, int status) {
        super(context);
        mContext = context;
        mStatus = status;
        mTextRes = textId;
        init();
    }

    public SetupItemView(Context context, String str, int status) {
        super(context);
        mContext = context;
        mStatus = status;
        mString = str;
        // -1 marks string mode, so init uses the string overload.
        mTextRes = -1;
        init();
    }


    private void init() {
        // Without a context nothing is inflated, and the child fields stay null.
        if (mContext == null) return;
        LayoutInflater.from(mContext).inflate(R.layout.item_setup, this, true);
        mTvDes = findViewById(R.id.tv_des);
        mProgressBar = findViewById(R.id.progress_bar);
        mViewTag = findViewById(R.id.view_tag);
        // Any id of 0 or below is treated as string mode.
        if (mTextRes <= 0) {
            update(mString, mStatus);
        } else {
            update(mTextRes, mStatus);
        }
    }


    private void updateProgress() {
        mProgressBar.setVisibility(mStatus == STATE_PROGRESS ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps the tag's space, so the text does not shift while the spinner shows.
        mViewTag.setVisibility(mStatus == STATE_PROGRESS ? INVISIBLE : VISIBLE);
        if (mStatus != STATE_PROGRESS) {
            // Every status other than error, including unknown values, gets the ok icon.
            mViewTag.setBackgroundResource(mStatus == STATE_ERROR ? R.drawable.ic_setup_error : R.drawable.ic_setup_ok);
        }
        if (mStatus == STATE_ERROR) {
            mTvDes.setTextColor(mContext.getResources().getColor(R.color.colorError));
        } else {
            mTvDes.setTextColor(mContext.getResources().getColor(R.color.colorTextGray));
        }

    }


    /**
     * The parameter holds literal text, not a resource id.
     */
    public void update(String resId, int status) {
        mStatus = status;
        mTvDes.setText(resId);
        updateProgress();
    }

    public void update(int resId, int status) {
        mStatus = status;
        mTvDes.setText(resId);
        updateProgress();
    }
}
