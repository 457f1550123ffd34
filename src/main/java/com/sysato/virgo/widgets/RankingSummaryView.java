/*
 * Builds a vertical list of ranking rows by hand. setData clears the layout, then for each
 * RealTimeRankItem it inflates a row, styles it as highlighted or normal, loads a circular avatar
 * with Glide and adds an optional separator above it. Each row and separator fades in, delayed by
 * its index, so the list appears from top to bottom. Tapping the view fills it with five fixed
 * sample items, the third of them highlighted.
 */
package com.sysato.virgo.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sysato.virgo.R;
import com.sysato.virgo.utils.Formatter;

import java.util.ArrayList;
import java.util.List;

public class RankingSummaryView extends LinearLayout {

    public RankingSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Centers the rows and stacks them vertically; the rows that setData adds follow this
        // orientation.
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        // This initial content is discarded by removeAllViews on the first setData call.
        inflate(context, R.layout.view_ranking_summary, this);
        setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                List<RealTimeRankItem> items = new ArrayList<>();
                items.add(new RealTimeRankItem("1", "http://t7.baidu.com/it/u=3204887199,3790688592&fm=79&app=86&size=h300&n=0&g=4n&f=jpeg?sec=1583399884&t=1c2a4207c4ca4ff3c7bc707406bb8c1f",
                        "item1", "923", false, false));
                items.add(new RealTimeRankItem("2", "http://t7.baidu.com/it/u=3204887199,3790688592&fm=79&app=86&size=h300&n=0&g=4n&f=jpeg?sec=1583399884&t=1c2a4207c4ca4ff3c7bc707406bb8c1f",
                        "item2", "632", false, false));
                items.add(new RealTimeRankItem("3", "http://t7.baidu.com/it/u=3204887199,3790688592&fm=79&app=86&size=h300&n=0&g=4n&f=jpeg?sec=1583399884&t=1c2a4207c4ca4ff3c7bc707406bb8c1f",
                        "item3", "323", true, false));
                items.add(new RealTimeRankItem("4", "http://t7.baidu.com/it/u=3204887199,3790688592&fm=79&app=86&size=h300&n=0&g=4n&f=jpeg?sec=1583399884&t=1c2a4207c4ca4ff3c7bc707406bb8c1f",
                        "item4", "123", false, false));
                items.add(new RealTimeRankItem("8", "http://t7.baidu.com/it/u=3204887199,3790688592&fm=79&app=86&size=h300&n=0&g=4n&f=jpeg?sec=1583399884&t=1c2a4207c4ca4ff3c7bc707406bb8c1f",
                        "item5", "23", false, false));
                setData(items);
            }
        });
    }

    /**
     * Plain data holder, also used by RankingSummaryView2; fields are public and mutable, and rank
     * and score strings are shown exactly as given.
     */
    public static class RealTimeRankItem {

        // 排名，想要显示特殊符号，可直接写包含特殊符号的Str, 如： "3+"
        public String rank;
        public String avatarUrl;
        public String name;

        // 总分
        public String score;

        // 高亮，显示为大项
        public boolean highlighted;

        // 在该条目上方显示分隔条
        public boolean separated;

        public RealTimeRankItem(String rank, String avatarUrl, String name, String score, boolean highlighted, boolean separated) {
            this.rank = rank;
            this.avatarUrl = avatarUrl;
            this.name = name;
            this.score = score;
            this.highlighted = highlighted;
            this.separated = separated;
        }

        /**
         * Used for the name text in this view; RankingSummaryView2 shows the raw name instead.
         */
        public String getDisplayName() {
            return Formatter.formatUsername(name);
        }
    }

    /**
     * Rebuilds every row from scratch on each call; items must not be null, and an empty list
     * leaves the layout empty.
     */
    public void setData(List<RealTimeRankItem> items) {
        // All sizes are read once per call as pixel values and applied with COMPLEX_UNIT_PX, so
        // dimension resources are not scaled a second time.
        Resources resources = getResources();
        int highlightTextColor = resources.getColor(R.color.ranking_summary_ranking_text_color_highlight);
        int highlightTextColorWhite = resources.getColor(R.color.font_color_ffffff);
        int textSize_highlight = resources.getDimensionPixelOffset(R.dimen.ranking_summary_text_size_highlight);
        int textSize_score_highlight = resources.getDimensionPixelOffset(R.dimen.ranking_summary_score_text_size_highlight);
        int textSize_normal = resources.getDimensionPixelOffset(R.dimen.ranking_summary_text_size_normal);
        int textSize_score_normal = resources.getDimensionPixelOffset(R.dimen.ranking_summary_score_text_size_normal);
        int iconSize_normal = resources.getDimensionPixelOffset(R.dimen.ranking_summary_icon_size_normal);
        int iconSize_highlight = resources.getDimensionPixelOffset(R.dimen.ranking_summary_icon_size_highlight);

        // Drops the previous rows and separators, including any still animating, before adding the
        // new ones.
        removeAllViews();
        for (int i=0; i<items.size(); i++) {
            RealTimeRankItem item = items.get(i);
            // Inflated without a parent, so the root layout params from XML are not applied;
            // addView below supplies WRAP_CONTENT params instead.
            View view = inflate(getContext(), R.layout.item_ranking_summary, null);
            TextView ranking = view.findViewById(R.id.tv_ranking);
            ranking.setText(item.rank);
            TextView name = view.findViewById(R.id.tv_name);
            name.setText(item.getDisplayName());
            TextView score = view.findViewById(R.id.tv_score);
            score.setText(item.score);
            ImageView avatar = view.findViewById(R.id.iv_avatar);
            ViewGroup.LayoutParams avatarLp = avatar.getLayoutParams();
            // Highlighted rows get the highlight background, the larger avatar and larger text;
            // the rank text uses the score-size dimension in both branches.
            if (item.highlighted) {
                view.setBackgroundColor(getResources().getColor(R.color.ranking_summary_highlight_bg));
                avatarLp.width = avatarLp.height = iconSize_highlight;
                avatar.setLayoutParams(avatarLp);
                ranking.setTextColor(highlightTextColor);
                ranking.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_score_highlight);
                name.setTextColor(highlightTextColorWhite);
                name.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_highlight);
                score.setTextColor(highlightTextColorWhite);
                score.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_highlight);
            } else {
                // Normal rows have no background and are dimmed to half opacity, with the smaller
                // avatar and smaller text.
                view.setBackgroundDrawable(null);
                view.setAlpha(0.5f);
                avatarLp.width = avatarLp.height = iconSize_normal;
                avatar.setLayoutParams(avatarLp);
                ranking.setTextColor(highlightTextColorWhite);
                ranking.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_score_normal);
                name.setTextColor(highlightTextColorWhite);
                name.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_normal);
                score.setTextColor(highlightTextColorWhite);
                score.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_normal);
            }
            // Glide ties the request to this view's lifecycle and crops the avatar to a circle;
            // the image arrives asynchronously, after the row is already added.
            Glide.with(this)
                    .load(item.avatarUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .into(avatar);
            // 分隔条
            if (item.separated) {
                // Inflated against this layout with attachToRoot false, so the separator keeps the
                // LinearLayout params from its XML; it is added before its row, so it sits above
                // it.
                View separateView = LayoutInflater.from(getContext()).inflate(R.layout.item_ranking_summary_separate, this, false);
                addView(separateView);
                Animation anim = new AlphaAnimation(0, 1);
                anim.setFillBefore(true);
                anim.setDuration(500);
                // Same delay as the row that follows, so both fade in together.
                anim.setStartOffset(i * 150);
                separateView.startAnimation(anim);
            }
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            Animation anim = new AlphaAnimation(0, 1);
            anim.setFillBefore(true);
            anim.setDuration(500);
            // Each row starts 150 ms after the previous one: the item at index 3 waits 450 ms,
            // then fades in over 500 ms, and fillBefore keeps it transparent during the wait.
            anim.setStartOffset(i * 150);
            view.startAnimation(anim);
        }
    }

}
