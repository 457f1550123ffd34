/*
 * Shows a favorited course or challenge as a card, built by a single setCardData call that
 * inflates item_collect_card, binds the CourseInfo fields and sets up two taps. A tap on the card
 * goes to clickCard, which chooses the detail screen from the course type. A tap on the favorite
 * tag goes to the CollectOperator together with the tag view. The rest of the binding covers the
 * title fallback, level from intensity, duration in minutes, a finish-time badge, equipment icons,
 * and coach or rank tags.
 */
package com.sysato.taurus.widget;

import com.sysato.taurus.ui.course.NewCourseDetailActivity;

import unnamed.GlideImageLoader;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.CourseInfo;
import com.sysato.taurus.ui.challenge.ChallengeDetailActivity;
import unnamed.StringUtils;

import unnamed.CollectOperator;
import unnamed.NumberFormatUtils;
import unnamed.ImageLoader;
import unnamed.StringTruncator;
import unnamed.TimeFormatUtils;

public class CardCollectView extends RelativeLayout {

    private ImageView mImgCourse;
    private TextView mTvTitle;
    private TextView mTvDuration;
    private TextView mTvLevel;
    private TextView mTvName;
    private Context mContext;
    private CourseInfo mCourseInfo;

    public CardCollectView(Context context) {
        super(context);
        mContext = context;
    }

    public CardCollectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public CardCollectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public void setCardData(final CourseInfo courseInfo, final CollectOperator operate) {
        mCourseInfo = courseInfo;
        LayoutInflater.from(mContext).inflate(R.layout.item_collect_card, this, true);
        setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                clickCard(courseInfo);
            }
        });
        mImgCourse = (ImageView) findViewById(R.id.img_course);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvDuration = (TextView) findViewById(R.id.tv_desc);
        mTvLevel = (TextView) findViewById(R.id.tv_level);
        mTvName = (TextView)findViewById(R.id.tv_name);
        final View colletTag = findViewById(R.id.img_collect_tag);
        colletTag.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if (operate != null) {
                    operate.operate(courseInfo, colletTag);
                }
            }
        });
        ImageLoader.loadDefault(mImgCourse, courseInfo.overview);
        // When the title is empty, the name serves as the title and the name line is hidden.
        // Otherwise the name appears shortened by StringTruncator at 9.
        if (StringUtils.isEmpty(courseInfo.title)) {
            mTvTitle.setText(courseInfo.name);
            mTvName.setVisibility(GONE);
        } else {
            mTvTitle.setText(courseInfo.title);
            mTvName.setText(StringTruncator.limitString(courseInfo.name, 9));
            mTvName.setVisibility(VISIBLE);
        }
        colletTag.setBackgroundResource(courseInfo.favorite? R.mipmap.ic_collection_sel : R.mipmap.ic_collection_not);
        mTvLevel.setText(NumberFormatUtils.getCourseLevel(courseInfo.intensity));
        // period is passed to millis2MinuteString, and the resulting minute string fills the
        // mins_format resource template.
        mTvDuration.setText(String.format(mContext.getString(R.string.mins_format), TimeFormatUtils.millis2MinuteString(courseInfo.period)));
        // A finishTime of 0 hides the trained badge and any other value shows it. setCourseTime
        // receives both finishTime and onlineTime to fill the time text.
        findViewById(R.id.ic_train_tag).setVisibility(courseInfo.finishTime == 0? GONE : VISIBLE);
        NumberFormatUtils.setCourseTime((TextView)findViewById(R.id.tv_finish_time), courseInfo.finishTime, courseInfo.onlineTime);
        LinearLayout layoutEquipments = (LinearLayout)findViewById(R.id.layout_equipments);
        GlideImageLoader.showImageList(mContext, layoutEquipments, courseInfo.equipmentIcons, 24, 4);
        TextView tvTag = (TextView)findViewById(R.id.tv_coach_name);
        // Game courses show neither the coach name nor the rank tag. Other courses show the coach
        // short name cut at 4, and the rank tag appears only when ai is set.
        if (courseInfo.isGameCourse()) {
            tvTag.setVisibility(GONE);
            findViewById(R.id.tv_rank_tag).setVisibility(GONE);
        } else {
            tvTag.setText(StringTruncator.limitString(courseInfo.coachShortName, 4));
            tvTag.setVisibility(VISIBLE);
            findViewById(R.id.tv_rank_tag).setVisibility(mCourseInfo.ai ? VISIBLE : GONE);
        }
    }

    private void clickCard(CourseInfo courseInfo) {
        // A null context or a null course makes the tap do nothing. The type test ignores case, so
        // "course" also matches.
        if (mContext != null && courseInfo != null) {
            // For any type other than COURSE or CHALLENGE the intent stays null and the click is
            // ignored.
            Intent intent = null;
            if ("COURSE".equalsIgnoreCase(courseInfo.type)) { // 课程详情
                intent = new Intent(mContext, NewCourseDetailActivity.class);
                intent.putExtra("prev_page", "page_home_sub_collect");
                // The course detail screen gets the whole CourseInfo under KeyExtras plus its
                // contentId, while the challenge detail screen gets only the id.
                intent.putExtra("KeyExtras", mCourseInfo);
                intent.putExtra("contentId", mCourseInfo.contentId);
            } else if ("CHALLENGE".equalsIgnoreCase(courseInfo.type)) { // 挑战详情
                intent = new Intent(mContext, ChallengeDetailActivity.class);
                intent.putExtra("prev_page", "page_home_sub_collect");
                intent.putExtra("id", mCourseInfo.id);
            }
            if (intent != null) {
                mContext.startActivity(intent);
            }
        }
    }
}
