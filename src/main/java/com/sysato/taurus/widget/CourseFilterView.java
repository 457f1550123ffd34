/*
 * A filter row, inflated from item_course_filter, that shows a label and a marker view and is
 * tagged with a numeric content id. Selection shows the marker with bold fc1 text. Disabling hides
 * the marker and greys the text to fc4 without clearing mIsChoice, so enabling restores the
 * selected or plain look.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.taurus.R;

/**
 * desc 课程过滤View
 */
public class CourseFilterView extends RelativeLayout {

    private TextView mTvName;
    private View mViewFlag;

    private String mContent;
    private long mContentId;

    /**
     * These defaults match the hidden marker that init sets.
     */
    private boolean mIsChoice = false;

    private boolean mIsEnable = true;

    public CourseFilterView(Context context, long contentId, String name) {
        super(context);
        mContent = name;
        mContentId = contentId;

        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_course_filter, this, true);

        mTvName = findViewById(R.id.tv_content);
        mViewFlag = findViewById(R.id.view_tag);

        mTvName.setText(mContent);

        mViewFlag.setVisibility(INVISIBLE);
    }

    /**
     * Does not consult mIsEnable; on a disabled row it brings back the marker and the fc1/fc2
     * colors.
     */
    public void setIsChoice(boolean isChoice) {
        mIsChoice = isChoice;
        mViewFlag.setVisibility(mIsChoice ? VISIBLE : INVISIBLE);
        mTvName.setTextColor(getResources().getColor(mIsChoice ? R.color.fc1 : R.color.fc2));

        // Fake bold and the bold typeface are set and cleared together.
        mTvName.getPaint().setFakeBoldText(mIsChoice);
        mTvName.setTypeface(mIsChoice ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /**
     * Unlike setIsChoice, this leaves the bold state alone, so a selected row stays bold while
     * disabled.
     */
    public void setEnable(boolean enable) {
        mIsEnable = enable;
        if (mIsEnable) {
            mViewFlag.setVisibility(mIsChoice ? VISIBLE : INVISIBLE);
            mTvName.setTextColor(getResources().getColor(mIsChoice ? R.color.fc1 : R.color.fc2));
        } else {
            mViewFlag.setVisibility(INVISIBLE);
            mTvName.setTextColor(getResources().getColor(R.color.fc4));
        }
    }

    public long getContentId() {
        return mContentId;
    }

    public boolean isEnable() {
        return mIsEnable;
    }

    public boolean isChoice() {
        return mIsChoice;
    }
}
