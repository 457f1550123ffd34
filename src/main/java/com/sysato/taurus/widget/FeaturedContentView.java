/*
 * Shows one featured-content card. The constructors only keep the context, so the child views
 * exist only after setCardData. setCardData inflates the card layout into this view, sets the
 * slogan from the item's title, picks the label, background and title text from the item's type,
 * and loads the item's overview into the course image through ImageLoader. Tapping anywhere on the
 * card opens ChallengeDetailActivity, whatever the item's type.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.FeaturedContent;
import com.sysato.taurus.ui.challenge.ChallengeDetailActivity;

import unnamed.ImageLoader;

public class FeaturedContentView extends LinearLayout implements View.OnClickListener{
    private Context mContext;
    private TextView mTvSlogan;
    private TextView mTvTitle;
    private ImageView mImgLabel;
    private ImageView mImgCourse;
    private ImageView mImgBg;
    private FeaturedContent mFeaturedContent;

    public FeaturedContentView(Context context) {
        super(context);
        mContext = context;
    }

    public FeaturedContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public FeaturedContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public void setCardData(FeaturedContent item){
        mFeaturedContent = item;
        // Each call appends another copy of the card layout to this view, and findViewById returns
        // the first matching child it finds.
        inflate(mContext, R.layout.item_featured_contend_card, this);
        setOnClickListener(this);
        mTvSlogan = (TextView) findViewById(R.id.tv_slogan);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mImgLabel = (ImageView) findViewById(R.id.img_label);
        mImgCourse = (ImageView) findViewById(R.id.img_course);
        mImgBg = (ImageView) findViewById(R.id.img_bg);

        mTvSlogan.setText(item.title);
        // The type is compared without regard to case, so "challenge" and "Challenge" both match.
        // Any other type leaves the title text, label and background as the layout defines them.
        if("CHALLENGE".equalsIgnoreCase(item.type)){
            mImgBg.setBackgroundResource(R.mipmap.bg_challenge_card);
            mImgLabel.setImageResource(R.mipmap.icon_challenge_name_label);
            mTvTitle.setText(mContext.getString(R.string.home_challenge_name));
        }else if ("GAME".equalsIgnoreCase(item.type)){
            mTvTitle.setText(mContext.getString(R.string.home_game_name));
            mImgLabel.setImageResource(R.mipmap.icon_game_name_label);
            mImgBg.setBackgroundResource(R.mipmap.bg_game_card);
        }
        ImageLoader.loadDefault(mImgCourse, item.overview, -1, -1, 0f, false, null);
    }

    @Override
    public void onClick(View v) {
        if (mContext != null) {
            Intent intent = new Intent(mContext, ChallengeDetailActivity.class);
            // The source-page extra is a fixed string, so every card reports the same page to the
            // detail screen.
            intent.putExtra("prev_page","page_home_sub_challenge_news");
            mContext.startActivity(intent);
        }
    }
}
