/*
 * One row of a 1RM leaderboard: it inflates the row layout into itself, caches its child views,
 * and setData fills them from a ChallengeRank. The last row of a list calls setDivideGone to hide
 * its divider.
 */
package com.sysato.taurus.ui.summary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.ChallengeRank;

import unnamed.ImageLoader;

/**
 * 单个 RM 榜单排名视图
 */
public class FreeMovementRankView extends RelativeLayout {

    private ImageView headImage;
    private TextView positionText;
    private TextView nicknameText;
    private TextView weightText;
    private TextView resultWeightText;
    private View divideView;

    /**
     * Kept so setData can read the weight_sum format string.
     */
    private Context context;

    public FreeMovementRankView(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        // attachToRoot true makes the row's views children of this layout, so the lookups below
        // find them.
        LayoutInflater.from(context).inflate(R.layout.item_free_movement_rm_rank, this, true);
        divideView = findViewById(R.id.view_divide);
        headImage = (ImageView) findViewById(R.id.img_user_head_picture);
        positionText = (TextView) findViewById(R.id.tv_postion);
        nicknameText = (TextView) findViewById(R.id.tv_user_nickname);
        weightText = (TextView) findViewById(R.id.tv_weight);
        resultWeightText = (TextView) findViewById(R.id.tv_result_weight);
    }

    public void setData(ChallengeRank rankInfo) {
        positionText.setText(String.valueOf(rankInfo.position));
        nicknameText.setText(rankInfo.username);
        weightText.setText(String.valueOf(rankInfo.getOneRepetitionMax()));
        // Fills the weight_sum format with the set's weight and repeat count.
        resultWeightText.setText(String.format(context.getString(R.string.weight_sum), rankInfo.getWeight(), rankInfo.getRepeat()));
        ImageLoader.loadCircle(headImage, rankInfo.avatar, -1, -1);
    }

    /**
     * Hides the row's divider, which the activity does for the last row only.
     */
    public void setDivideGone() {
        divideView.setVisibility(GONE);
    }
}
