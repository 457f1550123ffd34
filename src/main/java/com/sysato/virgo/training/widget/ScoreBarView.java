/*
 * Lays out a vertical score bar from a layout resource: a progress bar whose height tracks the
 * score, a score label riding on its top, a personal-best marker, and three medal markers at fixed
 * heights. Scores map to heights on a piecewise scale: the lower 60 percent of the total score
 * takes the first third of the track and the remaining 40 percent the upper two thirds. Every
 * position depends on the view's height, so onSizeChanged reapplies the stored scores and medal
 * positions once a real size is known. setTotalScore reapplies both scores.
 */
package com.sysato.virgo.training.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sysato.virgo.R;

public class ScoreBarView extends FrameLayout {
    private View progressBar;
    private TextView scoreText;
    private View personalBestView;

    private float score;
    private float totalScore;
    private float personalBestScore;

    public ScoreBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_score_bar, this);
    }

    private int getTotalProgressHeight() {
        // The progress bar's bottom margin is taken off at both ends; example: height 300 with
        // margin 10 leaves a 280 px track.
        return getHeight() - ((LayoutParams) progressBar.getLayoutParams()).bottomMargin * 2;
    }

    private void updateMedalPosition() {
        int totalHeight = getTotalProgressHeight();

        //更新v_bronze_medal
        LayoutParams lp1 = (LayoutParams) findViewById(R.id.v_bronze_medal).getLayoutParams();
        // Medal lines sit at 20, 30 and 45 sixtieths of the track, which getProgressPercent
        // reaches at 60, 70 and 85 percent of the total score. Subtracting half the marker height
        // centres the marker on its line.
        lp1.bottomMargin = (int) (totalHeight * 20F / 60F
                + ((LayoutParams) progressBar.getLayoutParams()).bottomMargin - lp1.height / 2);
        findViewById(R.id.v_bronze_medal).setLayoutParams(lp1);

        //更新v_silver_medal
        LayoutParams lp2 = (LayoutParams) findViewById(R.id.v_silver_medal).getLayoutParams();
        lp2.bottomMargin = (int) (totalHeight * 30F / 60F
                + ((LayoutParams) progressBar.getLayoutParams()).bottomMargin - lp2.height / 2);
        findViewById(R.id.v_silver_medal).setLayoutParams(lp2);

        //更新v_golden_medal
        LayoutParams lp3 = (LayoutParams) findViewById(R.id.v_golden_medal).getLayoutParams();
        lp3.bottomMargin = (int) (totalHeight * 45F / 60F
                + ((LayoutParams) progressBar.getLayoutParams()).bottomMargin - lp3.height / 2);
        findViewById(R.id.v_golden_medal).setLayoutParams(lp3);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children come from the layout inflated in the constructor; these lookups must finish
        // before any setter runs.
        progressBar = findViewById(R.id.v_progressed_bar);
        scoreText = findViewById(R.id.tv_score);
        personalBestView = findViewById(R.id.v_personal_best_score);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Setters called before layout used a zero height, so they are run again with the real
        // size.
        setScore(score);
        setPersonalBestScore(personalBestScore);
        updateMedalPosition();
    }

    public void setPersonalBestScore(float personalBestScore) {
        this.personalBestScore = personalBestScore;
        //更新高度
        if (personalBestScore <= 0) {
            // A best score of zero or less hides the marker with INVISIBLE, so it keeps its space
            // in the layout.
            personalBestView.setVisibility(View.INVISIBLE);
            return;
        } else {
            personalBestView.setVisibility(View.VISIBLE);
        }

        // A total of zero is replaced by the largest float, so any score maps to nearly zero
        // height instead of dividing by zero.
        float percent = getProgressPercent(personalBestScore, totalScore == 0 ? Float.MAX_VALUE : totalScore);
        int totalHeight = getTotalProgressHeight();
        LayoutParams lp = (LayoutParams) personalBestView.getLayoutParams();
        lp.bottomMargin = ((LayoutParams) progressBar.getLayoutParams()).bottomMargin +
                (int) (totalHeight * percent) - personalBestView.getHeight() / 2;
        personalBestView.setLayoutParams(lp);
        personalBestView.requestLayout();
    }

    public void setScore(float score) {
        this.score = score;
        float totalScore = this.totalScore == 0 ? Float.MAX_VALUE : this.totalScore;
        scoreText.setText(String.valueOf(score));

        float percent = getProgressPercent(score, totalScore);
        int totalHeight = getTotalProgressHeight();
        LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();
        // Example: a 280 px track and a score of 40 out of 100 give percent 0.222, a 62 px bar.
        lp.height = totalScore == 0 ? 0 : (int) (totalHeight * percent);
        progressBar.setLayoutParams(lp);

        LayoutParams lp1 = (LayoutParams) scoreText.getLayoutParams();
        lp1.bottomMargin = ((LayoutParams) progressBar.getLayoutParams()).bottomMargin
                + lp.height - scoreText.getHeight() / 2;
        scoreText.setLayoutParams(lp1);
        progressBar.requestLayout();
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
        setScore(score);
        setPersonalBestScore(personalBestScore);
    }

    /**
     * @param score      待计算得分
     * @param totalScore 总分
     * @return 返回所占进度比例
     */
    private float getProgressPercent(float score, float totalScore) {
        // Example: 30 of 100 gives 0.3, mapped to 0.3/0.6 × 1/3 = 0.167; 80 of 100 gives (0.2/0.4)
        // × 2/3 + 1/3 = 0.667.
        float progress = score * 1f / totalScore;
        if (progress <= 0.6F) {
            return (progress / 0.6F) * 20F / 60F;
        } else {
            return (progress - 0.6F) / 0.4F * 40f / 60f + 20f / 60f;
        }
    }
}
