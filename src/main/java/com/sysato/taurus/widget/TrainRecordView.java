/*
 * Shows one training record as a row inflated from a layout, and opens a detail screen when the
 * row is tapped. The constructor stores the record and then builds the row, so every part of the
 * row is filled once from that record. Tapping routes by the record's training type to the
 * challenge share, assessment record or training summary screen, and each of them is told the
 * previous page was the challenge record list.
 */
package com.sysato.taurus.widget;

import com.sysato.taurus.ui.challenge.ChallengeShareActivity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.TrainRecordItem;
import com.sysato.taurus.ui.planindividuation.AssessmentRecordActivity;
import com.sysato.taurus.ui.summary.TrainingSummaryActivity;
import unnamed.StringUtils;

import unnamed.NumberFormatUtils;
import unnamed.TimeFormatUtils;

/**
 * 训练记录自定义通用view,点击进入查看
 */
public class TrainRecordView extends RelativeLayout implements
        View.OnClickListener {
    private Context mContext;
    private TrainRecordItem mRecordItem;

    public TrainRecordView(Context context, TrainRecordItem recordItem) {
        super(context);
        mContext = context;
        // The record must be assigned before init runs, because init and getRecordIcon read it;
        // with a null record both would throw.
        mRecordItem = recordItem;
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_train_record, this, true);
        ImageView mImgTag = (ImageView) findViewById(R.id.img_tag);
        TextView mTvClassName = (TextView) findViewById(R.id.tv_class_name);
        TextView mTvFinishTime = (TextView) findViewById(R.id.tv_finish_time);
        TextView mTvTrainResult = (TextView) findViewById(R.id.tv_train_result);
        TextView mTvUnit = (TextView) findViewById(R.id.tv_train_result_unit);
        TextView mTvDescription = (TextView)findViewById(R.id.tv_description);
        mImgTag.setImageResource(getRecordIcon());
        mTvClassName.setText(mRecordItem.contentName);
        mTvTrainResult.setText(mRecordItem.result);

        // The unit label shows only for challenge records that have a result. For any other type,
        // or an empty result, it is hidden, so no stray unit appears after the value.
        if (!StringUtils.isEmpty(mRecordItem.result)
                && "CHALLENGE_MODE".equals(mRecordItem.trainingType)) {
            mTvUnit.setVisibility(VISIBLE);
            mTvUnit.setText(NumberFormatUtils.getUnitString(mRecordItem.unit));
        } else {
            mTvUnit.setVisibility(GONE);
        }

        // An empty description is hidden rather than set to blank text, so it takes no space in
        // the row.
        if (!StringUtils.isEmpty(mRecordItem.description)) {
            mTvDescription.setText(mRecordItem.description);
            mTvDescription.setVisibility(VISIBLE);
        } else {
            mTvDescription.setVisibility(GONE);
        }

        mTvFinishTime.setText(TimeFormatUtils.format(mRecordItem.finishTime,
                "yyyy年MM月dd日 HH:mm"));
        // The listener goes on the inflated root view, not on this layout, so taps anywhere on the
        // row reach onClick.
        findViewById(R.id.layout_root).setOnClickListener(this);
    }

    /**
     * Checks run in order and the first match wins, so a game record gets the game icon whatever
     * its training type. A COURSE_MODE record with a plan name skips the third branch but matches
     * none of the later ones, so it still ends at the default class icon.
     */
    public int getRecordIcon() {
        if (mRecordItem.isGame())
            return R.mipmap.game;
        else if ("CHALLENGE_MODE".equals(mRecordItem.trainingType))
            return R.mipmap.icon_classlist_challenge;
        else if ("COURSE_MODE".equals(mRecordItem.trainingType)
                && StringUtils.isEmpty(mRecordItem.planName))
            return R.mipmap.icon_classlist_class;
        else if ("MEASURE_MODE".equals(mRecordItem.trainingType))
            return R.mipmap.icon_classlist_testing;
        else if ("PLAN_MODE".equals(mRecordItem.trainingType))
            return R.mipmap.icon_classlist_plan;
        else if ("FREE_MODE".equals(mRecordItem.trainingType))
            return R.mipmap.icon_classlist_freestyle;
        else
            return R.mipmap.icon_classlist_class;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Challenge records open the share screen by record id. Measure records open the
        // assessment screen by id with its button hidden. Every other type passes the whole record
        // to the summary screen.
        if ("CHALLENGE_MODE".equals(mRecordItem.trainingType)) {
            intent = new Intent(mContext, ChallengeShareActivity.class);
            intent.putExtra("prev_page", "page_challenge_record");
            intent.putExtra("id", mRecordItem.trainingRecordId);
        } else if ("MEASURE_MODE".equals(mRecordItem.trainingType)) {
            intent = new Intent(mContext, AssessmentRecordActivity.class);
            intent.putExtra("id", mRecordItem.trainingRecordId);
            intent.putExtra("prev_page", "page_challenge_record");
            intent.putExtra("type", true);
            intent.putExtra("SHOW_BUTTON", false);
        } else {
            intent = new Intent(mContext, TrainingSummaryActivity.class);
            intent.putExtra("prev_page", "page_challenge_record");
            intent.putExtra("KeyExtras", mRecordItem);
        }
        // The activity is started from the context the view was built with.
        mContext.startActivity(intent);
    }
}
