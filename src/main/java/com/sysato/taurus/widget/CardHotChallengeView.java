/*
 * Shows one challenge card. setCardData inflates the card layout into this view and fills image,
 * title and summary from a CourseInfo. It then reads the course's content JSON to choose whether
 * the card shows the user's ranking or the number of participants. Clicking the card opens the
 * challenge detail screen with the course's contentId, so setCardData must run before the card can
 * be tapped.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.CourseInfo;
import com.sysato.taurus.ui.challenge.ChallengeDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ImageLoader;

public class CardHotChallengeView extends RelativeLayout implements View.OnClickListener{

    private Context mContext;
    private CourseInfo mCourseInfo;

    private ImageView mImgCourse;
    private TextView mTvTitle;
    private TextView mTvDes;
    private TextView mTvRankTips;
    private TextView mTvRank;
    private View mViewFlag;
    private View mImgFlag;


    public CardHotChallengeView(Context context) {
        super(context);
        mContext = context;
    }

    public CardHotChallengeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public CardHotChallengeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public void setCardData(CourseInfo course) {
        mCourseInfo = course;

        LayoutInflater.from(mContext).inflate(R.layout.item_hot_card_challenge, this, true);
        // The view registers itself as click listener only here, so onClick runs with mCourseInfo
        // already set.
        this.setOnClickListener(this);

        mImgCourse = (ImageView) findViewById(R.id.img_course);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvDes = (TextView) findViewById(R.id.tv_content);

        mTvRankTips = (TextView) findViewById(R.id.tv_rank_tips);
        mTvRank = (TextView) findViewById(R.id.tv_rank);
        mViewFlag = findViewById(R.id.tv_challenge_flag);
        mImgFlag = findViewById(R.id.img_flag);

        ImageLoader.loadDefault(mImgCourse, course.imageUrl, R.drawable.bg_loading, -1, 8f, false, null);
        mTvTitle.setText(course.title);
        mTvDes.setText(course.summary);

        // Empty or null content skips the JSON step, and flag, tips, icon and rank keep their
        // layout content. Malformed JSON throws in the constructor before any of them is changed.
        String content = course.content;
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject json = new JSONObject(content);
                // A missing flag counts as not challenged. Example:
                // {"challenged":true,"ranking":12} shows the flag, the ranking label, the ranking
                // icon and "12". {"challenged":false,"challengerCount":340} hides the flag and
                // shows the participant label, the join icon and "340". Numbers that are absent
                // show as 0.
                boolean isChallenged = json.optBoolean("challenged", false);
                mViewFlag.setVisibility(isChallenged ? VISIBLE : GONE);
                mTvRankTips.setText(isChallenged ? "全球排名    " : "参与人数    ");
                mImgFlag.setBackgroundResource(isChallenged ? R.drawable.icon_ranking_red : R.drawable.icon_flag_join_red);

                mTvRank.setText(isChallenged ? String.valueOf(json.optInt("ranking")) : String.valueOf(json.optInt("challengerCount")));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }



    @Override
    public void onClick(View v) {
        if (mContext != null) {
            Intent intent = new Intent(mContext, ChallengeDetailActivity.class);
            // The detail screen receives only the contentId, under the key "id".
            intent.putExtra("id", mCourseInfo.contentId);
            mContext.startActivity(intent);
        }
    }
}
