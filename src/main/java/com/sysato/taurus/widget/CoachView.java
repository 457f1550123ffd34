/*
 * A selectable coach entry, inflated from item_coach, that shows the coach's name, a circular
 * avatar and a marker view. setIsChoice switches the marker, the text color and the bold weight.
 * setEnable lays a disabled look over that state (hidden marker, fc4 text, half-transparent
 * avatar). Re-enabling rebuilds the enabled look from the stored choice flag.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.Coach;

import unnamed.ImageLoader;

public class CoachView extends RelativeLayout {

    private TextView mTvName;
    private ImageView mImgAvatar;
    private View mViewFlag;

    /**
     * Read in init and in getCoachId, so it must be non-null when the view is built.
     */
    private Coach mCoach;

    private boolean mIsChoice;
    private boolean mIsEnable;

    private static final float HALF_ALPHA = 0.5f;


    public CoachView(Context context, Coach coach) {
        super(context);
        mCoach = coach;

        mIsChoice = false;
        mIsEnable = true;
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_coach, this, true);

        mTvName = findViewById(R.id.tv_couch_name);
        mImgAvatar = findViewById(R.id.img_user_avatar);
        mViewFlag = findViewById(R.id.view_tag);

        mTvName.setText(mCoach.name);
        ImageLoader.loadCircle(mImgAvatar, mCoach.avatar, -1, -1);

        // Starts unmarked, matching mIsChoice = false from the constructor.
        mViewFlag.setVisibility(INVISIBLE);
    }

    /**
     * Does not consult mIsEnable: on a disabled view it brings back the marker and the fc1/fc2
     * text color, while the avatar keeps its half alpha.
     */
    public void setIsChoice(boolean isChoice) {
        mIsChoice = isChoice;
        mViewFlag.setVisibility(mIsChoice ? VISIBLE : INVISIBLE);
        mTvName.setTextColor(getResources().getColor(mIsChoice ? R.color.fc1 : R.color.fc2));

        // Both the paint's fake bold and the bold typeface are switched, and both clear together
        // on deselect.
        mTvName.getPaint().setFakeBoldText(mIsChoice);
        mTvName.setTypeface(mIsChoice ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /**
     * Leaves the bold state alone, so a chosen coach stays bold while disabled.
     */
    public void setEnable(boolean enable) {
        mIsEnable = enable;
        if (mIsEnable) {
            mImgAvatar.setAlpha(1.0f);

            mViewFlag.setVisibility(mIsChoice ? VISIBLE : INVISIBLE);
            mTvName.setTextColor(getResources().getColor(mIsChoice ? R.color.fc1 : R.color.fc2));
        } else {
            mViewFlag.setVisibility(INVISIBLE);
            mTvName.setTextColor(getResources().getColor(R.color.fc4));

            mImgAvatar.setAlpha(HALF_ALPHA);
        }


    }

    public long getCoachId() {
        return mCoach.id;
    }

    public boolean isEnable() {
        return mIsEnable;
    }

    public boolean isChoice() {
        return mIsChoice;
    }
}
