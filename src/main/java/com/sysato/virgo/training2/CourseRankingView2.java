/*
 * Displays a five-row window of a course leaderboard around the current user's score, and animates
 * that window when the user's rank number changes. setRankings stores the ranked list, builds a
 * RankAdapter with a score format and does an initial update. Later updateRanking calls reuse that
 * list to compute fresh rows, then either swap them in at once or fade the RecyclerView out and
 * back in. The last computed rank is kept in lastRankPosition, so each update can compare against
 * it, notify registered RankChangeListeners and play the Lottie view when the number gets smaller.
 * setRankings must run before updateRanking, because rankings and adapter start out null.
 */
package com.sysato.virgo.training2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sysato.virgo.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.AppLog;
import unnamed.SpacingItemDecoration;

public class CourseRankingView2 extends LinearLayout {

    /**
     * Hides the rank-up Lottie view once its animation ends or is cancelled, so it is visible only
     * while playing; it is added on attach and removed on detach.
     */
    private final Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationCancel(Animator animation) {
            super.onAnimationCancel(animation);
            rankAnimationView.setVisibility(INVISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            rankAnimationView.setVisibility(INVISIBLE);
        }
    };
    private RankAdapter adapter;
    private LottieAnimationView rankAnimationView;
    private RecyclerView rankRecyclerView;
    /**
     * Copy-on-write, so a listener can register or unregister from inside onRankChanged without
     * breaking the loop in notifyRankChanged.
     */
    private final CopyOnWriteArrayList<RankChangeListener> rankChangeCallbacks;
    /**
     * Scanned in updateRanking and treated as ordered from highest to lowest score, with list
     * index i shown as rank i + 1.
     */
    private List<CourseRankingView.Ranking> rankings;
    /**
     * Rank number of the user from the previous update. Integer.MAX_VALUE means there is none, and
     * then the next update never counts as a change.
     */
    private int lastRankPosition;
    /**
     * Decimal places used to build the score format when setRankings creates the adapter.
     */
    private int scoreFloatPointCount;

    public CourseRankingView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        // Inflates the children into this layout; their references are looked up in
        // onFinishInflate.
        LinearLayout.inflate(context, R.layout.widget_course_ranking_2, this);

        lastRankPosition = Integer.MAX_VALUE;
        scoreFloatPointCount = 1;

        rankChangeCallbacks = new CopyOnWriteArrayList<>();
    }


    private void notifyRankChanged(int oldRank, int newRank) {
        for (RankChangeListener listener : rankChangeCallbacks) {
            listener.onRankChanged(oldRank, newRank);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Relies on rankAnimationView having been found in onFinishInflate, which runs before the
        // view is attached.
        rankAnimationView.addAnimatorListener(animatorListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        rankAnimationView.removeAnimatorListener(animatorListener);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        Context context = getContext();

        rankAnimationView = findViewById(R.id.lav_rank_changed);

        rankRecyclerView = findViewById(R.id.rv_ranking);
        rankRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Items are spaced by 6.25 dp converted to pixels. The left-entry layout animation set
        // here plays on each initial load through scheduleLayoutAnimation.
        rankRecyclerView.addItemDecoration(new SpacingItemDecoration(AutoSizeUtils.dp2px(context, 6.25f)));
        rankRecyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_left));
    }

    public void registerRankChangeCallback(RankChangeListener callback) {
        // addIfAbsent keeps a listener from being registered twice, so it is called once per
        // change.
        rankChangeCallbacks.addIfAbsent(callback);
    }

    public void resetLastRankPosition() {
        // The next non-initial update then swaps rows directly, with no fade and no listener call,
        // whatever the new rank.
        lastRankPosition = Integer.MAX_VALUE;
    }

    public void setRankings(List<CourseRankingView.Ranking> rankings, CourseRankingView.Ranking selfRanking) {
        this.rankings = rankings;
        // The format is fixed into this adapter, so setScoreFloatPointCount only takes effect on
        // the next setRankings. With the default of 1 the format is %.1f, so 87.46 shows as 87.5.
        this.adapter = new RankAdapter('%' + "." + scoreFloatPointCount + 'f');
        rankRecyclerView.setAdapter(adapter);


        // initial = true loads the rows at once with the layout animation instead of the fade.
        updateRanking(selfRanking, true);
    }

    public void setScoreFloatPointCount(int scoreFloatPointCount) {
        this.scoreFloatPointCount = scoreFloatPointCount;
    }

    public void unregisterRankChangeCallback(RankChangeListener callback) {
        rankChangeCallbacks.remove(callback);
    }

    public void updateRanking(CourseRankingView.Ranking selfRanking) {
        // Path for later score updates. It reuses the list from setRankings and may fade the list
        // and notify listeners.
        updateRanking(selfRanking, false);
    }

    private void updateRanking(CourseRankingView.Ranking selfRanking, boolean initial) {
        AppLog.v("CourseRankingView2", "updateRanking, ranking score: %f, initialLoad: %s", selfRanking.score, initial);
        int rankSize = rankings.size();

        final int totalRankSize = 100;
        final int displayRankCount = 5;

        // Scans from the lowest entry upwards for the last index whose score is at least the
        // user's, so on a tie the user is placed below the equal scores. -1 means every entry
        // scores lower, or the list is empty.
        int startPosition = rankSize - 1;
        for (; startPosition >= 0; startPosition--) {
            if (selfRanking.score <= rankings.get(startPosition).score) {
                break;
            }
        }

        RankRow selfRankRow = null;
        final List<RankRow> rankRows = new ArrayList<>(displayRankCount);

        if (startPosition < 0) {
            // self is first
            selfRankRow = new RankRow(selfRanking.userId, selfRanking.name, 1, selfRanking.avatarUrl,
                    selfRanking.score, RankRow.Type.SELF, false);
            rankRows.add(selfRankRow);

            // The user takes rank 1 and the top entries follow, each pushed down one place (index
            // i shows rank i + 2), until there are five rows.
            for (int i = 0; i < rankSize && rankRows.size() < displayRankCount; i++) {
                final CourseRankingView.Ranking ranking = rankings.get(i);
                final RankRow row = new RankRow(ranking.userId, ranking.name, i + 2, ranking.avatarUrl, ranking.score, RankRow.Type.OTHER, false);
                rankRows.add(row);
            }
        } else if (startPosition == 0) {
            // second
            final CourseRankingView.Ranking first = rankings.get(0);
            final RankRow firstRankRow = new RankRow(first.userId, first.name, 1, first.avatarUrl, first.score, RankRow.Type.OTHER, false);
            rankRows.add(firstRankRow);

            selfRankRow = new RankRow(selfRanking.userId, selfRanking.name, 2, selfRanking.avatarUrl, selfRanking.score, RankRow.Type.SELF, false);
            rankRows.add(selfRankRow);

            // The remaining entries from index 1 are shifted down one place behind the user.
            for (int i = 1; i < rankSize && rankRows.size() < displayRankCount; i++) {
                final CourseRankingView.Ranking ranking = rankings.get(i);
                final RankRow row = new RankRow(ranking.userId, ranking.name, i + 2, ranking.avatarUrl, ranking.score, RankRow.Type.OTHER, false);
                rankRows.add(row);
            }
        } else if (startPosition >= totalRankSize - 1) {
            // last or below

            final int selfPosition = startPosition + 1;

            // Reached only when the entry at or above the user sits at index 99 or later. Example:
            // with 100 entries and startPosition 99, the rows are that entry as rank 100, a dash,
            // and the user as rank 100 with the plus flag. No next entry follows, because index
            // 100 is out of range.
            final CourseRankingView.Ranking last = rankings.get(startPosition);
            final RankRow lastRankRow = new RankRow(last.userId, last.name, selfPosition, last.avatarUrl, last.score, RankRow.Type.OTHER, false);
            rankRows.add(lastRankRow);

            rankRows.add(RankRow.DASH_ROW);

            selfRankRow = new RankRow(selfRanking.userId, selfRanking.name, selfPosition, selfRanking.avatarUrl, selfRanking.score, RankRow.Type.SELF, true);
            rankRows.add(selfRankRow);

            // add one more rank after self position if exist
            final int nextPosition = startPosition + 1;
            // A lower-scored entry exists after the user's neighbour; it is shown after a second
            // dash with rank nextPosition + 2.
            if (nextPosition < rankSize) {
                rankRows.add(RankRow.DASH_ROW);

                final CourseRankingView.Ranking nextRanking = rankings.get(nextPosition);
                final int position = nextPosition + 2;
                final RankRow nextRankRow = new RankRow(nextRanking.userId, nextRanking.name, position, nextRanking.avatarUrl, nextRanking.score,
                        RankRow.Type.OTHER, false);
                rankRows.add(nextRankRow);
            }
        } else {
            // Middle case, startPosition 1 to 98. The walk starts one entry above index
            // startPosition, inserts the user right after that index, and moves every later entry
            // down one rank. Example: startPosition 3 in a list of 10 gives ranks 3, 4, user 5, 6,
            // 7.
            for (int i = startPosition - 1; i < rankSize && rankRows.size() < displayRankCount; i++) {
                final CourseRankingView.Ranking ranking = rankings.get(i);
                if (i < startPosition) {
                    final RankRow row = new RankRow(ranking.userId, ranking.name, i + 1, ranking.avatarUrl, ranking.score, RankRow.Type.OTHER, false);
                    rankRows.add(row);
                } else if (i == startPosition) {
                    final RankRow eqRankRow = new RankRow(ranking.userId, ranking.name, i + 1, ranking.avatarUrl, ranking.score, RankRow.Type.OTHER, false);
                    rankRows.add(eqRankRow);

                    selfRankRow = new RankRow(selfRanking.userId, selfRanking.name, i + 2, selfRanking.avatarUrl, selfRanking.score, RankRow.Type.SELF, false);
                    rankRows.add(selfRankRow);
                } else {
                    final RankRow row = new RankRow(ranking.userId, ranking.name, i + 2, ranking.avatarUrl, ranking.score, RankRow.Type.OTHER, false);
                    rankRows.add(row);
                }
            }

            // prepend ranks
            for (int i = startPosition - 2; i >= 0 && rankRows.size() < displayRankCount; i--) {
                final CourseRankingView.Ranking ranking = rankings.get(i);
                final RankRow row = new RankRow(ranking.userId, ranking.name, i + 1, ranking.avatarUrl, ranking.score, RankRow.Type.OTHER, false);
                rankRows.add(0, row);
            }
        }

        final int oldRank = lastRankPosition;
        // Each branch above sets selfRankRow; the MAX_VALUE fallback matches the no-previous-rank
        // sentinel.
        final int newRank = selfRankRow != null ? selfRankRow.rank : Integer.MAX_VALUE;
        // initialLoad时都会走setData，均播放动画；note：没获取到新排名数据时也会走setData
        boolean rankChanged = oldRank != Integer.MAX_VALUE && newRank != oldRank;
        AppLog.v("CourseRankingView2", "update ranking, old: %d, new: %d", oldRank, newRank);
        // A smaller number means a higher place. Cancelling the ViewPropertyAnimator also skips
        // its pending end action, so a fade from an earlier update cannot later overwrite these
        // rows or leave the list transparent.
        if (initial) {
            rankRecyclerView.animate().cancel();
            rankRecyclerView.setAlpha(1f);
            adapter.setRankRows(rankRows);
            adapter.notifyDataSetChanged();
            rankRecyclerView.scheduleLayoutAnimation();
        } else if (rankChanged) {
            // rank changed
            rankRecyclerView.animate()
                    .alpha(0f)
                    .setDuration(700)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            // Runs after the 700 ms fade-out, so the new rows appear while the
                            // list is invisible, then fades back in over another 700 ms.
                            adapter.setRankRows(rankRows);
                            adapter.notifyDataSetChanged();
                            rankRecyclerView.animate()
                                    .alpha(1f)
                                    .setDuration(700);

                            // Only an improvement plays the Lottie effect; animatorListener hides
                            // it again afterwards.
                            if (newRank < oldRank) {
                                // rank up
                                rankAnimationView.setVisibility(VISIBLE);
                                rankAnimationView.playAnimation();
                            }
                        }
                    });
        } else {
            // Unchanged rank: rows are replaced at once without the layout animation, after
            // dropping any pending fade and its end action.
            rankRecyclerView.animate().cancel();
            rankRecyclerView.setAlpha(1f);
            adapter.setRankRows(rankRows);
            adapter.notifyDataSetChanged();
        }

        if (rankChanged) {
            // Listeners are told immediately, before any fade has finished.
            notifyRankChanged(oldRank, newRank);
        }
        // Stored even when unchanged, so the next update compares against this result.
        lastRankPosition = newRank;
    }

    static final class RankRow {
        /**
         * One shared placeholder with no data; the last-or-below case can put it twice into the
         * same row list.
         */
        static RankRow DASH_ROW = new RankRow(Type.DASH);

        enum Type {
            OTHER, SELF, DASH
        }

        String userId;
        String name;
        int rank;
        String avatarUrl;
        float score;
        Type type;
        /**
         * Set only on the user's row in the last-or-below case; SelfViewHolder shows or hides the
         * plus sign from it.
         */
        boolean showPlusSign;

        private RankRow(Type type) {
            this.type = type;
        }

        RankRow(String userId, String name, int rank, String avatarUrl,
                float score, Type type, boolean showPlusSign) {

            this.userId = userId;
            this.name = name;
            this.rank = rank;
            this.avatarUrl = avatarUrl;
            this.score = score;
            this.type = type;
            this.showPlusSign = showPlusSign;
        }
    }

    static class RankAdapter extends RecyclerView.Adapter<RankAdapter.BaseViewHolder2> {
        /**
         * Empty until setRankRows. The list is stored as given, and the caller must call
         * notifyDataSetChanged itself.
         */
        private List<RankRow> rows = Collections.emptyList();

        private final String scoreFormat;

        RankAdapter(String scoreFormat) {
            this.scoreFormat = scoreFormat;
        }

        private RankRow getItem(int position) {
            return rows.get(position);
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The enum ordinal is the view type and onCreateViewHolder maps it back through
            // values(), so the two stay consistent if the enum is reordered.
            return getItem(position).type.ordinal();
        }

        void setRankRows(List<RankRow> rows) {
            this.rows = rows;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder2 holder, int position) {
            holder.bindRow(getItem(position));
        }

        @Override
        public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (RankRow.Type.values()[viewType]) {
                case SELF:
                    return new SelfViewHolder(inflater.inflate(R.layout.item_course_ranking_self, parent, false), scoreFormat);
                case OTHER:
                    return new OtherViewHolder(inflater.inflate(R.layout.item_course_ranking_other, parent, false), scoreFormat);
                case DASH:
                default:
                    // Any type other than SELF or OTHER falls back to the dash layout.
                    return new DashViewHolder(inflater.inflate(R.layout.item_course_ranking_dash, parent, false), scoreFormat);
            }
        }

        static class DashViewHolder extends BaseViewHolder2 {
            DashViewHolder(View itemView, String scoreFormat) {
                super(itemView, scoreFormat);
            }

            @Override
            void bindRow(RankRow row) {

            }
        }

        static class OtherViewHolder extends BaseViewHolder2 {
            TextView rankText;
            ImageView avatarView;
            TextView scoreText;

            OtherViewHolder(View itemView, String scoreFormat) {
                super(itemView, scoreFormat);

                rankText = itemView.findViewById(R.id.tv_number);
                avatarView = itemView.findViewById(R.id.iv_avatar);
                scoreText = itemView.findViewById(R.id.tv_score);
            }

            @Override
            void bindRow(RankRow row) {
                rankText.setText(String.valueOf(row.rank));
                scoreText.setText(formatScore(row.score));
                // Glide replaces any earlier load into the same view, so a recycled holder shows
                // this row's avatar, cropped to a circle.
                Glide.with(avatarView).load(row.avatarUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .into(avatarView);
            }
        }

        static class SelfViewHolder extends BaseViewHolder2 {
            TextView rankText;
            TextView plusSignText;
            ImageView avatarView;
            TextView scoreText;

            SelfViewHolder(View itemView, String scoreFormat) {
                super(itemView, scoreFormat);

                rankText = itemView.findViewById(R.id.tv_number);
                plusSignText = itemView.findViewById(R.id.tv_sign_plus);
                avatarView = itemView.findViewById(R.id.iv_avatar);
                scoreText = itemView.findViewById(R.id.tv_score);
            }

            @Override
            void bindRow(RankRow row) {
                // Both branches set visibility because holders are reused for other rows.
                if (row.showPlusSign) {
                    plusSignText.setVisibility(VISIBLE);
                } else {
                    plusSignText.setVisibility(GONE);
                }
                rankText.setText(String.valueOf(row.rank));

                scoreText.setText(formatScore(row.score));

                Glide.with(avatarView).load(row.avatarUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .into(avatarView);
            }
        }

        abstract static class BaseViewHolder2 extends RecyclerView.ViewHolder {
            private final String scoreFormat;

            BaseViewHolder2(View itemView, String scoreFormat) {
                super(itemView);

                this.scoreFormat = scoreFormat;
            }

            String formatScore(float score) {
                // Locale.US keeps the decimal separator a dot regardless of the device locale.
                return String.format(Locale.US, scoreFormat, score);
            }

            abstract void bindRow(RankRow row);
        }
    }

    interface RankChangeListener {
        /**
         * Receives the previous and new rank numbers; a smaller number is a higher place. It is
         * not called when there was no previous rank.
         */
        void onRankChanged(int oldRank, int newRank);
    }
}
