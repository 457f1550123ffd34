/*
 * Shows RealTimeRankItem rows in a vertical RecyclerView with 8 dp spacing and a slide-in layout
 * animation. setData hands the list to a single adapter, which picks one of three row layouts per
 * item: separated items become an empty dash row, highlighted items a self row that can show a
 * plus sign, and the rest plain rows. The layout manager and adapter are only created in
 * onFinishInflate, so setData needs the view to have come from layout XML.
 */
package com.sysato.virgo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sysato.virgo.R;
import com.sysato.virgo.widgets.RankingSummaryView.RealTimeRankItem;

import java.util.Collections;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.SpacingItemDecoration;

public class RankingSummaryView2 extends RecyclerView {

    private SummaryRankAdapter adapter;

    public RankingSummaryView2(@NonNull Context context) {
        super(context);
    }

    public RankingSummaryView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RankingSummaryView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Context context = getContext();
        LayoutManager layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
        addItemDecoration(new SpacingItemDecoration(AutoSizeUtils.dp2px(context, 8)));
        // This animation plays when a layout animation is scheduled, which is on first layout and
        // again after each setData.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_left);
        setLayoutAnimation(controller);
        adapter = new SummaryRankAdapter();
        setAdapter(adapter);
    }

    /**
     * The adapter keeps the caller's list, not a copy, so later changes to that list appear after
     * the next notify.
     */
    public void setData(List<RealTimeRankItem> rankItems) {
        adapter.setRankRows(rankItems);
        // notifyDataSetChanged rebinds every row, and scheduleLayoutAnimation replays the entrance
        // animation on the next layout pass.
        adapter.notifyDataSetChanged();
        scheduleLayoutAnimation();
    }

    static class SummaryRankAdapter extends RecyclerView.Adapter<SummaryRankAdapter.SummaryRankHolder> {

        /**
         * Starts empty, so getItemCount returns 0 before any setData call.
         */
        private List<RealTimeRankItem> rows = Collections.emptyList();

        @NonNull
        @Override
        public SummaryRankHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            SummaryRankHolder holder;
            // Type codes come from getItemViewType: 0 is the self layout, 1 the other layout, and
            // any other code the dash layout.
            switch (viewType) {
                case 0:
                    holder = new SummarySelfHolder(inflater
                            .inflate(R.layout.item_course_summary_ranking_self, parent, false));
                    break;
                case 1:
                    holder = new SummaryOtherHolder(inflater
                            .inflate(R.layout.item_course_summary_ranking_other, parent, false));
                    break;
                default:
                    holder = new SummaryDashHolder(inflater
                            .inflate(R.layout.item_course_summary_ranking_dash, parent, false));
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull SummaryRankHolder holder, int position) {
            holder.bind(getItem(position));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            // separated is checked first, so an item that is both separated and highlighted
            // renders only as the empty dash row, and its rank, name and score are not shown.
            RealTimeRankItem item = getItem(position);
            if (item.separated) {
                return 2;
            } else if (item.highlighted) {
                return 0;
            } else {
                return 1;
            }
        }

        private RealTimeRankItem getItem(int position) {
            return rows.get(position);
        }

        public void setRankRows(List<RealTimeRankItem> rows) {
            this.rows = rows;
        }

        abstract static class SummaryRankHolder extends RecyclerView.ViewHolder {

            public SummaryRankHolder(@NonNull View itemView) {
                super(itemView);
            }

            abstract void bind(RealTimeRankItem item);
        }

        /**
         * Separator row with fixed content; bind ignores the item.
         */
        static class SummaryDashHolder extends SummaryRankHolder {

            public SummaryDashHolder(@NonNull View itemView) {
                super(itemView);
            }

            @Override
            void bind(RealTimeRankItem item) {
                // nothing
            }
        }

        static class SummaryOtherHolder extends SummaryRankHolder {

            TextView rankView;
            ImageView avatarView;
            TextView nameView;
            TextView scoreView;

            public SummaryOtherHolder(@NonNull View itemView) {
                super(itemView);
                rankView = itemView.findViewById(R.id.tv_number);
                avatarView = itemView.findViewById(R.id.iv_avatar);
                scoreView = itemView.findViewById(R.id.tv_score);
                nameView = itemView.findViewById(R.id.tv_name);
            }

            @Override
            void bind(RealTimeRankItem item) {
                rankView.setText(item.rank);
                scoreView.setText(item.score);
                // Shows the raw name rather than getDisplayName.
                nameView.setText(item.name);
                // Glide.with(view) ties the request to that view's host, and into() replaces any
                // earlier load on this recycled ImageView.
                Glide.with(avatarView)
                        .load(item.avatarUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .into(avatarView);
            }
        }

        static class SummarySelfHolder extends SummaryRankHolder {

            TextView rankView;
            TextView plusView;
            ImageView avatarView;
            TextView nameView;
            TextView scoreView;

            public SummarySelfHolder(@NonNull View itemView) {
                super(itemView);
                rankView = itemView.findViewById(R.id.tv_number);
                plusView = itemView.findViewById(R.id.tv_sign_plus);
                avatarView = itemView.findViewById(R.id.iv_avatar);
                scoreView = itemView.findViewById(R.id.tv_score);
                nameView = itemView.findViewById(R.id.tv_name);
            }

            @Override
            void bind(RealTimeRankItem item) {
                String rank = item.rank;
                // A trailing plus moves into its own view: "3+" shows "3" with the sign, while
                // "12" shows "12" with the sign hidden; rank must not be null.
                if (rank.endsWith("+")) {
                    plusView.setVisibility(VISIBLE);
                    rankView.setText(rank.substring(0, rank.length() - 1));
                } else {
                    // Hidden explicitly because holders are recycled and may still show the sign
                    // from an earlier item.
                    plusView.setVisibility(GONE);
                    rankView.setText(rank);
                }
                scoreView.setText(item.score);
                nameView.setText(item.name);
                Glide.with(avatarView)
                        .load(item.avatarUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .into(avatarView);
            }
        }
    }
}
