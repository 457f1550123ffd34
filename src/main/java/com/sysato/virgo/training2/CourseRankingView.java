/*
 * A leaderboard widget that shows the current user's entry with the entries ranked around it and
 * animates the rows when that entry's score changes. setRankings stores the other users' entries
 * and builds one hidden spare row plus one visible row per displayed entry. updateRanking then
 * re-sorts the user's entry into the shared rankings list and picks a window of up to five entries
 * around it. The rows are either rebound at once or animated: a one-place rise gets a swap
 * animation, any other move gets a fade. Each Ranking remembers the row it was last bound to, and
 * the animations find their rows through that link.
 */
package com.sysato.virgo.training2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sysato.virgo.R;
import com.sysato.virgo.utils.Formatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.GlideLoadListener;
import unnamed.ThreadUtils2;

public class CourseRankingView extends LinearLayout {
    /**
     * All entries ordered by descending score, with the current user's entry present once after
     * updateRanking; every entry's position field is its index here.
     */
    private final List<Ranking> rankings = new ArrayList<>();

    private TextView rankingText;
    private ImageView rankingUpIcon;
    /**
     * The user's own entry, created by the first updateRanking after setRankings and kept as the
     * same object in rankings on later updates.
     */
    private Ranking currentRanking;
    /**
     * Entries bound to the visible rows, in row order; it is replaced by each call to show.
     */
    private List<Ranking> showList;
    /**
     * Spare row at child index 0, left INVISIBLE and used only to slide the new first entry in
     * while the window shifts down.
     */
    private View topItemView;

    public CourseRankingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated before setupView, since setupView looks its views up from
        // it.
        LayoutInflater.from(context).inflate(R.layout.widget_course_ranking, this);
        setupView();
    }

    public CourseRankingView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.widget_course_ranking, this);
        setupView();
    }

    /**
     * Slides the up icon in from one icon height below while fading it in over 500 ms. It holds it
     * there, then 200 ms after that ends it fades it out while moving it up by its height.
     */
    private void animateIvRankingUp() {
        AnimationSet as = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.f, 1.f);
        TranslateAnimation translateAnimation = new TranslateAnimation(0.f, 0.f, rankingUpIcon.getHeight(), 0.f);
        as.setDuration(500);
        as.addAnimation(alphaAnimation);
        as.addAnimation(translateAnimation);
        as.setFillAfter(true);
        as.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ThreadUtils2.postToUiThreadDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                AnimationSet as2 = new AnimationSet(true);
                                AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.f, 0.f);
                                TranslateAnimation translateAnimation2 = new TranslateAnimation(0.f, 0.f, 0.f, -rankingUpIcon.getHeight());
                                as2.setDuration(500);
                                as2.addAnimation(alphaAnimation2);
                                as2.addAnimation(translateAnimation2);
                                rankingUpIcon.startAnimation(as2);
                            }
                        }, 200
                );
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });

        rankingUpIcon.startAnimation(as);
    }

    /**
     * Runs after a one-place rise when the window starts one entry earlier. The spare top row is
     * bound to the entry two places above the user and slides down into the first slot. Each
     * visible row slides down one row height, and the last row fades out as it leaves the window.
     */
    private void animateOthersRankingDown() {
        ((ItemViewHolder) topItemView.getTag()).set2ScoreMode(true);
        ((ItemViewHolder) topItemView.getTag()).bindData(rankings.get(currentRanking.getPosition() - 2), false, false);

        AnimationSet as = new AnimationSet(true);
        as.addAnimation(new AlphaAnimation(0.f, 1.f));
        // Moving down by its own height puts the spare row where the first visible row sits.
        as.addAnimation(new TranslateAnimation(0.f, 0.f, 0.f, topItemView.getHeight()));
        as.setFillAfter(true);
        as.setDuration(500);
        as.setInterpolator(accelerateInterpolator);
        topItemView.startAnimation(as);

        Animation downAnimation = null;
        for (int i = 0; i < showList.size(); i++) {
            final Ranking ranking = showList.get(i);

            // Most rows move down exactly one row height.
            downAnimation = new TranslateAnimation(0.f, 0.f, 0.f, ranking.getView().getHeight());

            // The user's row was left one row up by the swap's fill-after animation, so it starts
            // at minus one height and settles back into its own slot. The row it passed was left
            // one height down and goes on to two heights down.
            if (ranking.getPosition() == currentRanking.getPosition()) {
                //滑到上面
                downAnimation = new TranslateAnimation(0.f, 0.f, -ranking.getView().getHeight(), 0.f);
            } else if (ranking.getPosition() == currentRanking.getPosition() + 1) {
                //滑到下面
                downAnimation = new TranslateAnimation(0.f, 0.f, ranking.getView().getHeight(), ranking.getView().getHeight() * 2);
            }

            // An AnimationSet that does not share its interpolator is used here, so the accelerate
            // interpolator set just below applies to the set as a whole.
            if (i == showList.size() - 1) {
                AnimationSet ass = new AnimationSet(false);
                ass.addAnimation(new AlphaAnimation(1.f, 0.f));
                ass.addAnimation(downAnimation);
                downAnimation = ass;
            }
            downAnimation.setDuration(500);
            downAnimation.setInterpolator(accelerateInterpolator);
            downAnimation.setFillAfter(true);
            ranking.getView().startAnimation(downAnimation);
        }
        // The listener goes on the last row's animation, and all rows run 500 ms, so its end marks
        // the end of the whole shift.
        downAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Rebinding to the new window and then clearing the fill-after offsets puts every
                // row back in its layout slot showing the right entry.
                show(getShowList(currentRanking));
                for (Ranking ranking : showList) {
                    ranking.getView().clearAnimation();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });
    }

    /**
     * Makes the score area of every visible row visible and fades it in over 500 ms, then runs
     * onDone when the last row's fade ends.
     */
    private void changeToScoreMode(Runnable onDone) {
        Animation animation = null;
        for (Ranking ranking : showList) {
            animation = new AlphaAnimation(0.f, 1.f);
            animation.setDuration(500);
            animation.setInterpolator(accelerateInterpolator);
            animation.setFillAfter(true);
            ((ItemViewHolder) ranking.getView().getTag()).set2ScoreMode(true);
            ranking.getView().findViewById(R.id.rl_score_info).startAnimation(animation);
        }
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                onDone.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });
    }

    private View createItemView() {
        // The row is inflated without attaching so the caller controls where it is added; its
        // ItemViewHolder is kept in the tag, which every other method reads back by cast.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_course_ranking, this, false);
        itemView.setTag(new ItemViewHolder(itemView));
        return itemView;
    }

    /**
     * Used for every position change other than a one-place rise. It rebinds the user's row as
     * highlighted without the fade, shows all scores, then rebinds the rows to the new window.
     */
    private void fadeInOut() {
        ((ItemViewHolder) currentRanking.getView().getTag()).bindData(currentRanking, true, false);
        changeToScoreMode(new Runnable() {
            @Override
            public void run() {
                show(getShowList(currentRanking));
            }
        });
    }

    /**
     * Returns up to five entries around the given position, shifting the window when the entry is
     * near either end. Example with ten entries: position 1 gives indices 0 to 4, position 5 gives
     * 3 to 7, and position 9 gives 5 to 9.
     */
    private List<Ranking> getShowList(Ranking ranking) {
        int position = ranking.getPosition();
        List<Ranking> showList = new ArrayList<>();
        // Number of entries ranked below the given one.
        int futurePeople = rankings.size() - position - 1;
        if (position < 2) {
            showList.addAll(rankings.subList(0, position));
            // Takes up to four entries below, or fewer if the list ends first; for position 0 in a
            // list of three this gives indices 0 to 2.
            showList.addAll(rankings.subList(position, position + Math.min(4 - position, futurePeople) + 1));
        } else {
            if (futurePeople < 2) {
                // Near the bottom the window starts up to four minus futurePeople places above, so
                // it still holds five entries when the list is long enough.
                showList.addAll(rankings.subList(Math.max(position - (4 - futurePeople), 0), position));
                showList.addAll(rankings.subList(position, rankings.size()));
            } else {
                // In the middle the entry sits in the third slot with two entries on each side.
                showList.addAll(rankings.subList(position - 2, position));
                showList.addAll(rankings.subList(position, position + 3));
            }
        }
        return showList;
    }

    /**
     * Rebuilds the rows for a new list. Its visible row count, min(others, 4) plus one, equals the
     * window size getShowList returns once the user's entry is inserted, which is what show relies
     * on.
     */
    private void setupRankingList() {
        // Clearing currentRanking makes the following updateRanking take its first-call path.
        currentRanking = null;
        showList = null;
        LinearLayout itemListLayout = findViewById(R.id.ll_item_container);
        itemListLayout.removeAllViews();
        itemListLayout.addView(createItemView());
        topItemView = itemListLayout.getChildAt(0);
        topItemView.setVisibility(INVISIBLE);
        if (rankings.size() > 0) {
            // At most four rows for other users; the row added at the end is for the user's own
            // entry.
            int itemCount = Math.min(rankings.size(), 4);
            for (int i = 0; i < itemCount; i++) {
                itemListLayout.addView(createItemView());
            }
            // Until updateRanking shows the real window, the rows hold the lowest-ranked entries.
            List<Ranking> itemWidgetList = rankings.subList(rankings.size() - itemCount, rankings.size());

            for (int i = itemCount; i >= 1; i--) {
                ((ItemViewHolder) itemListLayout.getChildAt(i).getTag()).bindData(itemWidgetList.get(i - 1), false);
            }
        }
        itemListLayout.addView(createItemView());
    }

    private void setupView() {
        rankingText = findViewById(R.id.tv_ranking);
        rankingUpIcon = findViewById(R.id.iv_ranking_up);
    }

    /**
     * Binds each visible row to the matching entry and highlights only the row whose userId equals
     * the user's.
     */
    private void show(List<Ranking> showList) {
        topItemView.clearAnimation();

        this.showList = showList;
        LinearLayout itemListLayout = findViewById(R.id.ll_item_container);
        // Index 0 is the spare top row, so visible row i shows entry i - 1.
        for (int i = 1; i < itemListLayout.getChildCount(); i++) {
            View item = itemListLayout.getChildAt(i);
            Ranking itemRanking = showList.get(i - 1);
            boolean highlight = TextUtils.equals(itemRanking.userId, currentRanking.userId);
            ((ItemViewHolder) item.getTag()).bindData(itemRanking, highlight);
        }
    }

    /**
     * The given list should already be in descending score order, since updateRanking inserts the
     * user by scanning from the bottom. Any copy of the user's entry is dropped so it is not
     * counted twice.
     */
    public void setRankings(@NonNull List<Ranking> rankings, Ranking ranking) {
        this.rankings.clear();
        this.rankings.addAll(rankings);
        for (Ranking temp : this.rankings) {
            if (TextUtils.equals(temp.userId, ranking.userId)) {
                this.rankings.remove(temp);
                break;
            }
        }
        setupRankingList();
        updateRanking(ranking);
    }

    /**
     * Places the user's entry by score, renumbers every entry and chooses how to redraw from how
     * far the entry moved. The ranking argument supplies the new score and ranking name, but it is
     * currentRanking that is stored in the list.
     */
    public void updateRanking(@NonNull final Ranking ranking) {
        rankingText.setText(ranking.rankingName);
        boolean self = false;

        // First call after setRankings: the copy keeps the identity fields and score, starts at
        // position 0 and skips animation.
        if (currentRanking == null) {
            self = true;
            currentRanking = new Ranking();
            currentRanking.userId = ranking.userId;
            currentRanking.name = ranking.name;
            currentRanking.score = ranking.score;
            currentRanking.avatarUrl = ranking.avatarUrl;
        }
        // Removes the user's entry, currentRanking on later calls, before searching so it is not
        // compared with itself.
        for (Ranking temp : rankings) {
            if (TextUtils.equals(temp.userId, ranking.userId)) {
                rankings.remove(temp);
                break;
            }
        }
        // Scans upward for the last entry scoring at least as much; ties rank the user below equal
        // scores. Example: scores 90, 80, 70 and a new score of 80 stop at index 1, so the user is
        // inserted at index 2.
        int position = rankings.size() - 1;
        while (position >= 0) {
            if (ranking.score <= rankings.get(position).score) {
                break;
            }
            position--;
        }

        // The computed index is stored on the argument, while currentRanking still holds its old
        // index.
        ranking.setPosition(position + 1);
        if (ranking.getPosition() < rankings.size())
            rankings.add(ranking.getPosition(), currentRanking);
        else
            rankings.add(currentRanking);
        // Read before renumbering, so it is the index from the previous update.
        int previousPosition = currentRanking.getPosition();
        for (int i = 0; i < rankings.size(); i++) {
            rankings.get(i).setPosition(i);
        }
        // Negative when the user moved up; for example, moving from 4 to 3 gives -1.
        int offset = currentRanking.getPosition() - previousPosition;
        if (self) {
            show(getShowList(currentRanking));
            return;
        }
        // The score is copied only now, so the row rebinds below show the new value.
        currentRanking.score = ranking.score;
        if (offset != 0 && currentRanking.getPosition() >= 0) {
            // Only a rise of exactly one place gets the swap animation.
            if (offset == -1) {
                animateIvRankingUp();
                ((ItemViewHolder) currentRanking.getView().getTag()).bindData(currentRanking, true, false);
                changeToScoreMode(new Runnable() {
                    @Override
                    public void run() {
                        // The entry just overtaken now sits directly below the user.
                        final Ranking upRanking = rankings.get(currentRanking.getPosition() + 1);
                        TranslateAnimation downAnimation = new TranslateAnimation(0.f, 0.f, 0.f, upRanking.getView().getHeight());
                        downAnimation.setDuration(500);
                        downAnimation.setInterpolator(accelerateInterpolator);
                        upRanking.getView().startAnimation(downAnimation);
                        downAnimation.setFillAfter(true);

                        TranslateAnimation upAnimation = new TranslateAnimation(0.f, 0.f, 0.f, -currentRanking.getView().getHeight());
                        upAnimation.setDuration(500);
                        upAnimation.setInterpolator(accelerateInterpolator);
                        currentRanking.getView().startAnimation(upAnimation);
                        upAnimation.setFillAfter(true);
                        // Both swap animations last 500 ms, so the end of the user's move marks
                        // the end of the swap.
                        upAnimation.setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // After the swap, a window that starts at a different entry
                                // means it slides, so the rows need the extra shift-down animation
                                // before rebinding. Otherwise the window does not move and the rows
                                // are rebound at once.
                                if (getShowList(currentRanking).get(0) != showList.get(0)) {
                                    animateOthersRankingDown();
                                } else {
                                    upRanking.getView().clearAnimation();
                                    currentRanking.getView().clearAnimation();
                                    show(getShowList(currentRanking));
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }

                        });
                    }
                });
            } else {
                // Drops and rises of more than one place redraw with a fade instead of a swap.
                fadeInOut();
            }

        } else {
            ((ItemViewHolder) currentRanking.getView().getTag()).bindData(currentRanking, true);
        }
    }

    /**
     * Caches the views of one row and binds a Ranking to them.
     */
    private static class ItemViewHolder {
        @NonNull
        private final ImageView icon;
        @NonNull
        private final TextView nameText;
        @NonNull
        private final TextView scoreText;
        @NonNull
        private final TextView scoreLabel;
        private final View itemView;

        public ItemViewHolder(@NonNull View itemView) {
            this.itemView = itemView;
            this.icon = itemView.findViewById(R.id.iv_icon);
            this.nameText = itemView.findViewById(R.id.tv_name);
            this.scoreText = itemView.findViewById(R.id.tv_score);
            this.scoreLabel = itemView.findViewById(R.id.tv_score_label);
        }

        /**
         * Binds with the score area fade enabled.
         */
        public void bindData(@NonNull Ranking ranking, boolean highlight) {
            bindData(ranking, highlight, true);
        }

        /**
         * Fills the row, sets its colours by highlight and links the entry to this row so later
         * animations can find it.
         */
        public void bindData(@NonNull Ranking ranking, boolean highlight, boolean animation) {
            this.nameText.setText(ranking.getDisplayName());
            // Always one decimal with a dot whatever the device locale, for example 92.0.
            this.scoreText.setText(String.format(Locale.ENGLISH, "%.1f", ranking.score));
            // The highlighted row is fully opaque with black score text on the white background;
            // other rows are 60% opaque with white text.
            if (highlight) {
                this.itemView.setAlpha(1.0f);
                this.itemView.findViewById(R.id.rl_score_info).setBackground(this.itemView.getResources().getDrawable(R.drawable.bg_item_course_ranking_white));
                this.scoreText.setTextColor(Color.BLACK);
                this.scoreLabel.setTextColor(Color.BLACK);
            } else {
                this.itemView.setAlpha(0.6f);
                this.itemView.findViewById(R.id.rl_score_info).setBackground(this.itemView.getResources().getDrawable(R.drawable.bg_item_course_ranking));
                this.scoreText.setTextColor(Color.WHITE);
                this.scoreLabel.setTextColor(Color.WHITE);
            }
            // A row bound to a new entry becomes that entry's view, and the entry it showed before
            // keeps its old link.
            ranking.setView(this.itemView);
            RequestOptions optionsAvatar = RequestOptions.circleCropTransform();
            // The avatar is loaded into the row's icon cropped to a circle.
            Glide.with(this.itemView.getContext()).load(ranking.avatarUrl).listener(new GlideLoadListener<>("CourseRankingView#mIvIcon")).apply(optionsAvatar).into(icon);
            // Only a visible score area is faded; the post below then marks it INVISIBLE after 50
            // ms.
            if (animation && this.itemView.findViewById(R.id.rl_score_info).getVisibility() == View.VISIBLE) {
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.f, 0.f);
                alphaAnimation.setDuration(500);
                alphaAnimation.setInterpolator(accelerateInterpolator);
                this.itemView.findViewById(R.id.rl_score_info).startAnimation(alphaAnimation);
                ThreadUtils2.postToUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        set2ScoreMode(false);
                    }
                }, 50);
            }
        }

        /**
         * INVISIBLE rather than GONE keeps the score area's space, so row heights and the slide
         * offsets based on them stay the same.
         */
        public void set2ScoreMode(boolean scoreMode) {
            if (scoreMode)
                this.itemView.findViewById(R.id.rl_score_info).setVisibility(VISIBLE);
            else {
                this.itemView.findViewById(R.id.rl_score_info).setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * One interpolator shared by every row animation, accelerating with factor 1.5.
     */
    private static final Interpolator accelerateInterpolator = new AccelerateInterpolator(1.5f);

    /**
     * One entry of the leaderboard; userId decides which entry is the current user.
     */
    public static class Ranking extends BaseObservable {
        public Ranking() {
            // Every constructor sets previousPosition to -1.
            this.previousPosition = -1;
        }

        public Ranking(String name, float score, String avatarUrl, int position) {
            this.previousPosition = -1;
            this.name = name;
            this.score = score;
            this.avatarUrl = avatarUrl;
            this.position = position;
        }

        public String userId;
        public String name;
        public float score;
        public int keyFrameScore;
        public String avatarUrl;
        /**
         * Index in the sorted rankings list, rewritten by updateRanking after each insertion.
         */
        private int position;
        public String rankingName;
        public int sort;
        public int previousPosition;
        /**
         * Row this entry was last bound to, set by ItemViewHolder.bindData.
         */
        private View view;

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getDisplayName() {
            return Formatter.formatUsername(this.name);
        }

        @Override
        public String toString() {
            // userId and avatarUrl are not included.
            return "Ranking{" +
                    "name='" + name + '\'' +
                    ", score=" + score +
                    ", mPosition=" + position +
                    ", rankingName=" + rankingName +
                    ", sort=" + sort +
                    '}';
        }
    }
}
