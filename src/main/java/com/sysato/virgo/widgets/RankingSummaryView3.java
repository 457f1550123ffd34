/*
 * Turns a full leaderboard and the user's own score into a short horizontal strip of ranking
 * cells. setData finds where the user's score falls among rankItems, picks a window of neighbours
 * around that spot and builds RankRow objects carrying display ranks. It then installs a fresh
 * RankRowAdapter, which inflates a self, other or dash layout for each row. Scores are printed
 * through a format string kept in a field; the three-argument setData replaces it, and later calls
 * keep using it.
 */
package com.sysato.virgo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sysato.virgo.R;
import com.sysato.virgo.training2.CourseRankingView.Ranking;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RankingSummaryView3 extends RecyclerView {

    /**
     * Applied with Locale.US in formatScore: 87.6 becomes "88分".
     */
    private String scoreFormat = "%.0f分";
    /**
     * Index in rankItems of the last entry scoring at least as much as the user, -1 when the user
     * beats everyone, and 100 until setData runs.
     */
    private int selfIndex = 100;

    public RankingSummaryView3(@NonNull Context context) {
        super(context);
    }

    public RankingSummaryView3(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RankingSummaryView3(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * selfIndex + 2 matches the user's displayed rank in every setData branch except the 100-plus
     * one: index 3 gives 5, index -1 gives 1, and the untouched default gives 102.
     */
    public int getPosition() {
        return selfIndex + 2;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Context context = getContext();
        LayoutManager layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
    }

    /**
     * Stores the format first, so it reaches the new adapter and stays for later two-argument
     * calls.
     */
    public void setData(List<Ranking> rankItems, Ranking selfRank, String scoreFormat) {
        this.scoreFormat = scoreFormat;
        setData(rankItems, selfRank);
    }

    public void setData(List<Ranking> rankItems, Ranking selfRank) {
        int rankSize = rankItems.size();
        // Scans from the end and stops at the first entry with score >= the user's, so ties place
        // the user after equal scores. When rankItems is sorted by falling score, the user ranks
        // right after this index: scores 90, 80, 70 with the user at 75 give index 1.
        int selfIndex = rankItems.size() - 1;
        for (; selfIndex >= 0; selfIndex--) {
            Ranking item = rankItems.get(selfIndex);
            if (selfRank.score <= item.score) {
                break;
            }
        }
        this.selfIndex = selfIndex;
        // Row cap for the windowed branches; the 100-plus branch builds three or five rows without
        // checking it.
        int PREFERRED_RANK_SIZE = 5;
        List<RankRow> rows = new ArrayList<>(PREFERRED_RANK_SIZE);
        // One shared DASH row; the same instance may appear twice, because rows are bound by
        // position and the dash holder reads nothing from it.
        RankRow dashRow = RankRow.dashRow;
        if (selfIndex < 0) {
            // 自身分数高于所有人，排第一
            rows.add(new RankRow(selfRank.userId, selfRank.name, 1, selfRank.avatarUrl,
                    selfRank.score, RankRow.Type.SELF, false));
            // The user takes rank 1, and the first entries follow as ranks 2 to 5; the loop stops
            // once five rows exist, so with ten entries it adds only indexes 0 to 3.
            int size = Math.min(rankSize, PREFERRED_RANK_SIZE);
            for (int i = 0; i < size; i++) {
                Ranking item = rankItems.get(i);
                rows.add(new RankRow(item.userId, item.name, i + 2, item.avatarUrl, item.score,
                        RankRow.Type.OTHER, false));
                if (rows.size() >= PREFERRED_RANK_SIZE) {
                    break;
                }
            }
        } else if (selfIndex == 0) {
            // 自己排在第一名之后
            Ranking top = rankItems.get(0);
            // The top entry stays first and the user comes second; the loop then continues from
            // index 1 with ranks 3, 4 and 5.
            rows.add(new RankRow(top.userId, top.name, 1, top.avatarUrl, top.score,
                    RankRow.Type.OTHER, false));
            rows.add(new RankRow(selfRank.userId, selfRank.name, 2, selfRank.avatarUrl, selfRank.score,
                    RankRow.Type.SELF, false));
            int size = Math.min(rankSize, PREFERRED_RANK_SIZE);
            for (int i = 1; i < size; i++) {
                Ranking item = rankItems.get(i);
                rows.add(new RankRow(item.userId, item.name, i + 2, item.avatarUrl, item.score,
                        RankRow.Type.OTHER, false));
                if (rows.size() >= PREFERRED_RANK_SIZE) {
                    break;
                }
            }
        } else if (selfIndex >= 99) {
            // 自己的排名在 100 以外
            Ranking other1 = rankItems.get(selfIndex);
            // Ranks beyond this point are reported in steps of 100: selfIndex 99 gives 100,
            // selfIndex 100 gives 200, and both the neighbour and the user get this value.
            int rank = 100 * (selfIndex - 98);
            // The neighbour just above is marked showRank, which is the only branch where OTHER
            // cells show a rank; the user row is marked showPlus.
            rows.add(new RankRow(other1.userId, other1.name, rank, other1.avatarUrl, other1.score,
                    RankRow.Type.OTHER, false, true));
            rows.add(dashRow);
            rows.add(new RankRow(selfRank.userId, selfRank.name, rank, selfRank.avatarUrl, selfRank.score,
                    RankRow.Type.SELF, true));
            int index = selfIndex + 1;
            // The entry just below, if there is one, follows another dash with the next step: for
            // selfIndex 99 it shows as 200.
            if (index < rankItems.size()) {
                rows.add(dashRow);
                Ranking other2 = rankItems.get(index);
                rows.add(new RankRow(other2.userId, other2.name, 100 * (index - 98), other2.avatarUrl, other2.score,
                        RankRow.Type.OTHER, false, true));
            }
        } else {
            // 自己的排名为 100 以内
            int i = selfIndex - 1;
            // Here selfIndex is between 1 and 98 and below rankSize, so starting one entry above
            // it always gives a valid index.
            if (i < rankSize) {
                while (true) {
                    Ranking item = rankItems.get(i);
                    // Entries above the neighbour keep natural rank i + 1, the neighbour itself
                    // gets selfIndex + 1, the user follows at selfIndex + 2, and later entries
                    // shift down one place to i + 2.
                    if (i < selfIndex) {
                        rows.add(new RankRow(item.userId, item.name, i + 1, item.avatarUrl, item.score,
                                RankRow.Type.OTHER, false));
                    } else if (i == selfIndex) {
                        rows.add(new RankRow(item.userId, item.name, i + 1, item.avatarUrl, item.score,
                                RankRow.Type.OTHER, false));
                        rows.add(new RankRow(selfRank.userId, selfRank.name, i + 2, selfRank.avatarUrl, selfRank.score,
                                RankRow.Type.SELF, false));
                    } else {
                        rows.add(new RankRow(item.userId, item.name, i + 2, item.avatarUrl, item.score,
                                RankRow.Type.OTHER, false));
                    }
                    // With selfIndex 3 and ten entries, the rows become ranks 3, 4, user 5, 6 and
                    // 7, and then the cap stops the loop.
                    if (rows.size() >= PREFERRED_RANK_SIZE) {
                        break;
                    }
                    if (++i >= rankSize) {
                        break;
                    }
                }
            }
            // 补充上 selfIndex 之前用户
            if (rows.size() < PREFERRED_RANK_SIZE) {
                // Near the end of the list fewer than five rows fit, so earlier entries are
                // prepended, nearest first: with selfIndex 3 and only four entries, ranks 2 and 1
                // go in front of 3, 4 and user 5.
                for (int k = selfIndex - 2; k >= 0; k--) {
                    Ranking item = rankItems.get(k);
                    rows.add(0, new RankRow(item.userId, item.name, k + 1, item.avatarUrl, item.score,
                            RankRow.Type.OTHER, false));
                    if (rows.size() >= PREFERRED_RANK_SIZE) {
                        break;
                    }
                }
            }
        }
        // A new adapter on each call replaces the old one and all its holders, so no notify call
        // is needed.
        setAdapter(new RankRowAdapter(rows, this.scoreFormat));
    }

    /**
     * Display model for one cell; rank is the number shown, which is not always the list position.
     */
    static final class RankRow {
        String userId;
        String name;
        // 自然排名
        int rank;
        String avatarUrl;
        // 分数
        float value;
        // 是否显示加号
        boolean showPlus;
        // 是否显示排名
        boolean showRank;


        enum Type {
            OTHER, SELF, DASH
        }

        Type type;

        /**
         * Shorthand for rows whose rank stays hidden in OTHER cells.
         */
        RankRow(String userId, String name, int rank, String avatarUrl, float value, Type type,
                boolean showPlus) {
            this(userId, name, rank, avatarUrl, value, type, showPlus, false);
        }

        RankRow(String userId, String name, int rank, String avatarUrl, float value, Type type,
                boolean showPlus, boolean showRank) {
            this.userId = userId;
            this.name = name;
            this.rank = rank;
            this.avatarUrl = avatarUrl;
            this.value = value;
            this.type = type;
            this.showPlus = showPlus;
            this.showRank = showRank;
        }

        /**
         * Built once; its name, avatar, rank and value keep their defaults and are never shown.
         */
        final static RankRow dashRow = new RankRow(Type.DASH);

        private RankRow(Type type) {
            this.type = type;
        }
    }

    static class RankRowAdapter extends RecyclerView.Adapter<RankRowAdapter.RowBaseHolder> {

        private final List<RankRow> rows;
        private final String scoreFormat2;

        public RankRowAdapter(List<RankRow> rankRows, String scoreFormat) {
            rows = rankRows;
            scoreFormat2 = scoreFormat;
        }

        @NonNull
        @Override
        public RowBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            RowBaseHolder holder;
            // View types are enum ordinals from getItemViewType, so the mapping back holds for any
            // order of the enum constants.
            RankRow.Type type = RankRow.Type.values()[viewType];
            switch (type) {
                case SELF:
                    holder = new RowSelfHolder(inflater
                            .inflate(R.layout.item_course_summary_ranking_3_self, parent, false), scoreFormat2);
                    break;

                case OTHER:
                    holder = new RowOtherHolder(inflater
                            .inflate(R.layout.item_course_summary_ranking_3_other, parent, false), scoreFormat2);
                    break;

                case DASH:
                default:
                    holder = new RowDashHolder(inflater
                            .inflate(R.layout.item_course_summary_ranking_3_dash, parent, false), scoreFormat2);
                    break;
            }
            return holder;
        }

        private RankRow getItem(int position) {
            return rows.get(position);
        }

        @Override
        public void onBindViewHolder(@NonNull RowBaseHolder holder, int position) {
            holder.bind(getItem(position));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            RankRow item = getItem(position);
            return item.type.ordinal();
        }

        abstract static class RowBaseHolder extends RecyclerView.ViewHolder {

            private final String scoreFormat;

            RowBaseHolder(@NonNull View itemView, String scoreFormat) {
                super(itemView);
                this.scoreFormat = scoreFormat;
            }

            abstract void bind(RankRow item);

            /**
             * Locale.US keeps the decimal separator a dot whatever the device language.
             */
            String formatScore(float scoreValue) {
                return String.format(Locale.US, scoreFormat, scoreValue);
            }
        }

        static class RowDashHolder extends RowBaseHolder {

            public RowDashHolder(@NonNull View itemView, String scoreFormat) {
                super(itemView, scoreFormat);
            }

            @Override
            void bind(RankRow item) {
                // nothing
            }
        }

        static class RowOtherHolder extends RowBaseHolder {

            TextView rankView;
            ImageView avatarView;
            TextView scoreView;

            public RowOtherHolder(@NonNull View itemView, String scoreFormat) {
                super(itemView, scoreFormat);
                rankView = itemView.findViewById(R.id.tv_number);
                avatarView = itemView.findViewById(R.id.iv_avatar);
                scoreView = itemView.findViewById(R.id.tv_score);
            }

            @Override
            void bind(RankRow item) {
                // Visibility is reset on every bind because holders are recycled; the text is
                // still set while hidden.
                rankView.setVisibility(item.showRank ? View.VISIBLE : View.GONE);
                // The rank is formatted through the challenge_rank string resource, with the
                // integer rank as its argument.
                rankView.setText(rankView.getContext().getString(R.string.challenge_rank, item.rank));
                scoreView.setText(formatScore(item.value));
                Glide.with(avatarView)
                        .load(item.avatarUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .into(avatarView);
            }
        }

        static class RowSelfHolder extends RowBaseHolder {

            TextView rankView;
            TextView plusView;
            ImageView avatarView;
            TextView scoreView;

            public RowSelfHolder(@NonNull View itemView, String scoreFormat) {
                super(itemView, scoreFormat);
                rankView = itemView.findViewById(R.id.tv_number);
                plusView = itemView.findViewById(R.id.tv_sign_plus);
                avatarView = itemView.findViewById(R.id.iv_avatar);
                scoreView = itemView.findViewById(R.id.tv_score);
            }

            @Override
            void bind(RankRow item) {
                if (item.showPlus) {
                    plusView.setVisibility(VISIBLE);
                } else {
                    plusView.setVisibility(GONE);
                }
                // The user cell shows the bare number; when showPlus is set, the plus view appears
                // beside it.
                rankView.setText(String.valueOf(item.rank));
                scoreView.setText(formatScore(item.value));
                Glide.with(avatarView)
                        .load(item.avatarUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .into(avatarView);
            }
        }
    }
}
