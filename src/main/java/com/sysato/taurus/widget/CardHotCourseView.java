/*
 * Shows one hot-course card. setCardData inflates the course card layout into this view and fills
 * image, title, summary, intensity level and duration; the level and duration are parsed from the
 * course's content JSON. A tap opens the new course detail screen, passing the course both as an
 * object extra and by its contentId.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.CourseInfo;
import com.sysato.taurus.ui.course.NewCourseDetailActivity;

import org.json.JSONObject;

import unnamed.NumberFormatUtils;
import unnamed.ImageLoader;
import unnamed.TimeFormatUtils;

public class CardHotCourseView extends RelativeLayout implements View.OnClickListener{

    private Context mContext;
    private CourseInfo mCourseInfo;

    private ImageView mImgCourse;
    private TextView mTvTitle;
    private TextView mTvDuration;
    private TextView mTvLevel;
    private TextView mTvContent;


    public CardHotCourseView(Context context) {
        super(context);
        mContext = context;
    }

    public CardHotCourseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public CardHotCourseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public void setCardData(CourseInfo course) {
        mCourseInfo = course;

        LayoutInflater.from(mContext).inflate(R.layout.item_hot_card_course, this, true);
        // The listener is registered only here, so onClick never runs before mCourseInfo is set.
        this.setOnClickListener(this);

        mImgCourse = (ImageView) findViewById(R.id.img_course);
        mTvTitle = (TextView) findViewById(R.id.tv_course_title);
        mTvDuration = (TextView) findViewById(R.id.tv_course_des);
        mTvLevel = (TextView) findViewById(R.id.tv_course_level);
        mTvContent = (TextView) findViewById(R.id.tv_course_content);

        ImageLoader.loadDefault(mImgCourse, course.imageUrl, R.drawable.bg_loading, -1, 8f, false, null);
        mTvTitle.setText(course.title);
        mTvContent.setText(course.summary);

        String content = course.content;
        // Only null is skipped. An empty or malformed string makes the JSONObject constructor
        // throw, and the broad catch leaves level and duration at their layout text. A missing
        // intensity or period reads as 0.
        if (content != null) {
            try {
                JSONObject json = new JSONObject(content);

                int level = json.optInt("intensity");
                mTvLevel.setText(NumberFormatUtils.getCourseLevel(level));

                // The period value goes through millis2MinuteString, and the result is inserted
                // into the mins_format string resource.
                long period = json.optLong("period");
                mTvDuration.setText(String.format(mContext.getString(R.string.mins_format),
                        TimeFormatUtils.millis2MinuteString(period)));

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }



    @Override
    public void onClick(View v) {
        if (mContext != null) {
            Intent intent = new Intent(mContext, NewCourseDetailActivity.class);
            // Writes contentId into id on the CourseInfo given to setCardData, so the caller's
            // object changes too, before it is sent as the KeyExtras extra.
            mCourseInfo.id = mCourseInfo.contentId;
            intent.putExtra("KeyExtras", mCourseInfo);
            intent.putExtra("contentId", mCourseInfo.contentId);
            mContext.startActivity(intent);
        }
    }
}
