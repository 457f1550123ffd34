/*
 * Shows a challenge course card in a news list, filled in one pass by setCardData from a
 * CourseInfo. That call inflates item_challenge_card into the card and binds the title,
 * participant count, weekly rank and favorite state. It also registers the card itself as its
 * click listener, so onClick, which opens the challenge detail screen by course id, can only fire
 * after mCourseInfo is set. Taps on the favorite tag go to the supplied CollectOperator.
 */
package com.sysato.taurus.widget;

import unnamed.GlideImageLoader;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.CourseInfo;
import com.sysato.taurus.ui.challenge.ChallengeDetailActivity;
import unnamed.StringUtils;

import unnamed.CollectOperator;
import unnamed.ImageLoader;
import unnamed.StringTruncator;

public class CardChallengeNewsView extends LinearLayout implements View.OnClickListener {

    private ImageView mImgCourse;
    private TextView mRankFlag;
    private View mRankFlagNo;
    private TextView mTvName;
    private TextView mTvTitle;
    private TextView mTvRank;
    private View mColletTag;
    private View mLayoutRank;
    private CourseInfo mCourseInfo;
    private Context mContext;

    public CardChallengeNewsView(Context context) {
        super(context);
        mContext = context;
    }

    public CardChallengeNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public CardChallengeNewsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public void setCardData(final CourseInfo courseInfo, final CollectOperator operate) {
        mCourseInfo = courseInfo;
        LayoutInflater.from(mContext).inflate(R.layout.item_challenge_card, this, true);
        setOnClickListener(this);
        mImgCourse = (ImageView) findViewById(R.id.img_course);
        mTvName = (TextView)findViewById(R.id.tv_course_name);
        mTvTitle = (TextView)findViewById(R.id.tv_course_title);
        mTvRank = (TextView)findViewById(R.id.tv_rank);
        mRankFlagNo = findViewById(R.id.img_train_tag_no);
        mRankFlag = (TextView)findViewById(R.id.tv_challenge_flag);
        mColletTag = findViewById(R.id.img_collect_tag);
        mLayoutRank = findViewById(R.id.layout_rank);
        LinearLayout layoutAvatars = (LinearLayout)findViewById(R.id.layout_user_avatars);
        GlideImageLoader.showImageList(mContext, layoutAvatars, courseInfo.challengerAvatars, 27, 2);
        ImageLoader.loadDefault(mImgCourse, courseInfo.overview);
        // When there is no title, the course name becomes the headline and the separate name line
        // is hidden. Otherwise the name shows under the title, shortened by StringTruncator at 9.
        if (StringUtils.isEmpty(courseInfo.title)) {
            mTvTitle.setText(courseInfo.name);
            mTvName.setVisibility(GONE);
        } else {
            mTvTitle.setText(courseInfo.title);
            mTvName.setText(StringTruncator.limitString(courseInfo.name, 9));
            mTvName.setVisibility(VISIBLE);
        }
        mTvRank.setText("参与人数:   " + courseInfo.challengerCount);
        // The whole rank row hides when the participant count is zero or negative, for example 0
        // participants.
        mLayoutRank.setVisibility(courseInfo.challengerCount <= 0? GONE : VISIBLE);
        mRankFlag.setText("本周排名: " + " " + courseInfo.ranking);
        // The two rank flags never show together: the rank text appears for a challenged course
        // and the placeholder appears otherwise.
        mRankFlagNo.setVisibility(courseInfo.challenged? GONE : VISIBLE);
        mRankFlag.setVisibility(courseInfo.challenged? VISIBLE : GONE);
        mColletTag.setBackgroundResource(courseInfo.favorite? R.mipmap.ic_collection_sel : R.mipmap.ic_collection_not);
        mColletTag.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if (operate != null) {
                    // The tag view is passed along with the course. With a null operator the tap
                    // does nothing.
                    operate.operate(courseInfo, mColletTag);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The extras are the course id and a fixed prev_page value that names this news list as
        // the source.
        if (mContext != null) {
            Intent intent = new Intent(mContext, ChallengeDetailActivity.class);
            intent.putExtra("id", mCourseInfo.id);
            intent.putExtra("prev_page", "page_home_sub_challenge_news");
            mContext.startActivity(intent);
        }
    }
}
