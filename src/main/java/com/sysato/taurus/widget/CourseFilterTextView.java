/*
 * A text chip for one course filter option that carries a numeric filter id, styled in code with
 * padding, 14 sp text and a background. Choosing it swaps in the selected background and white
 * text. Disabling forces the disabled background with white text, and enabling restores the look
 * from the stored choice.
 */
package com.sysato.taurus.widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.sysato.taurus.R;

import unnamed.DisplayUtils;

/**
 * desc 挑课选项筛选文本框
 */
public class CourseFilterTextView extends AppCompatTextView {

    private long mCid;
    private boolean mIsChoice;
    private boolean mIsEnable;


    public CourseFilterTextView(Context context, long cid, String content) {
        super(context);

        int verticalPadding = DisplayUtils.dp2px(context, 4);
        int horizontalPadding = DisplayUtils.dp2px(context, 8);

        mIsEnable = true;

        mCid = cid;
        setText(content);
        // Horizontal padding is 8 dp and vertical padding 4 dp; setTextSize(14) is in sp.
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        setTextSize(14);

        setBackgroundResource(R.drawable.bg_tv_course_type);
        setTextColor(getResources().getColor(R.color.fc2));
    }

    /**
     * Ignores mIsEnable, so choosing a disabled chip replaces its disabled background.
     */
    public void setChoice(boolean isChoice) {
        mIsChoice = isChoice;
        setBackgroundResource(mIsChoice ? R.drawable.bg_tv_course_type_selected : R.drawable.bg_tv_course_type);
        setTextColor(getResources().getColor(mIsChoice ? R.color.white : R.color.fc2));
    }

    public void setEnable(boolean enable) {
        mIsEnable = enable;
        if (mIsEnable) {
            setBackgroundResource(mIsChoice ? R.drawable.bg_tv_course_type_selected : R.drawable.bg_tv_course_type);
            setTextColor(getResources().getColor(mIsChoice ? R.color.white : R.color.fc2));

        } else {
            // mIsChoice is kept while disabled, so enabling can restore the selected look.
            setBackgroundResource(R.drawable.bg_tv_course_type_disable);
            setTextColor(getResources().getColor(R.color.white));
        }
    }

    public long getFilterId() {
        return mCid;
    }

    public boolean isChoice() {
        return mIsChoice;
    }

    public boolean isEnable() {
        return mIsEnable;
    }
}
