package com.sysato.taurus.ui.challenge;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.taurus.entity.ChallengeRank;

import unnamed.ImageLoader;

/**
 * One row of a challenge's ranking: the user's rank, avatar, name and result with its unit, the
 * signed-in user's own row in bold, and a divider below unless the row is the last.
 */
public class UserRankView extends LinearLayout {

    private final TextView rankText;
    private final ImageView avatar;
    private final TextView nameText;
    private final TextView resultText;
    private final View divide;

    public UserRankView(Context context, boolean compact) {
        super(context);
        setOrientation(VERTICAL);
        int padding = (int) ((compact ? 8 : 12) * getResources().getDisplayMetrics().density);
        int avatarSize = (int) (32 * getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        rankText = new TextView(context);
        avatar = new ImageView(context);
        nameText = new TextView(context);
        resultText = new TextView(context);
        row.addView(rankText);
        row.addView(avatar, new LayoutParams(avatarSize, avatarSize));
        row.addView(nameText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(resultText);
        addView(row);
        divide = new View(context);
        addView(divide, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    public void setData(ChallengeRank rank, boolean isSelf, String unit) {
        rankText.setText(rank.getRankName());
        ImageLoader.loadCircle(avatar, rank.avatar);
        nameText.setText(rank.userName);
        resultText.setText(rank.getResult() == null ? "" : rank.getResult() + (unit == null ? "" : unit));
        Typeface face = isSelf ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
        nameText.setTypeface(face);
        resultText.setTypeface(face);
    }

    public void setDivideGone() {
        divide.setVisibility(GONE);
    }
}
