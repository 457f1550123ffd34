/*
 * Walks the user through four questions in a fixed order (TRAINING_EXPECT, MOTION_STATE,
 * STRESS_LEVEL, REDUCE_STRESS_WAY) on one screen, paging by an index into a list rather than
 * opening new activities. Each tap caches the answer in SportsAnswerCache and plays the row
 * animations, and taps are ignored while they play. The animation-end listener then either shows
 * the next page or, on the fourth page, submits the cached answers and asks the view model for the
 * sport style. When the view model publishes the selected style answer, it is saved under
 * SPORT_STYLE and the result screen opens. Back steps to the previous page until the first.
 */
package com.sysato.taurus.ui.planindividuation.ui.questionnaire;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.planindividuation.PlanAnswerManager;
import com.sysato.taurus.ui.planindividuation.SportsAnswerCache;
import com.sysato.taurus.ui.planindividuation.entity.AnswerBean;
import com.sysato.taurus.ui.planindividuation.entity.QuestionBean;
import com.sysato.taurus.ui.planindividuation.ui.DarkStyleBaseActivity;
import com.sysato.taurus.ui.planindividuation.viewmodel.QuestionnaireViewModel;
import com.sysato.taurus_base.widget.DefaultFontLottieAnimationView;
import com.sysato.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.StringTruncator;
import unnamed.ApiCallback;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import unnamed.ActivitySportStyleQuestionnaireBinding;

public class SportStyleQuestionnaireActivity extends DarkStyleBaseActivity<ActivitySportStyleQuestionnaireBinding, QuestionnaireViewModel> {

    private static final String TAG = SportStyleQuestionnaireActivity.class.getSimpleName();

    /**
     * Questions in page order. Only mStyle1 decides whether the questionnaire loads from the
     * network or closes.
     */
    private QuestionBean mStyle1;
    private QuestionBean mStyle2;
    private QuestionBean mStyle3;
    private QuestionBean mStyle4;


    private HeaderAndFooterWrapper<QuestionBean.AnswersBean> mHeaderAndFooterWrapper;
    /**
     * Backing list handed to the adapter once. updateView refills it in place, so the adapter
     * keeps seeing the same list object.
     */
    private List<QuestionBean.AnswersBean> mAnswers = new ArrayList<>();
    /**
     * Checked row as an adapter position, which equals an index into mAnswers because no header is
     * added. Null means no row is checked on the current page.
     */
    private Integer mCheckedPosition;

    private QuestionBean mCurrentQuestionBean;

    /**
     * Page list filled in bindDataAndView, indexed by mPageIndex from 0 to 3.
     */
    private List<QuestionBean> mStackQuestionBack = new ArrayList<>();

    private int mPageIndex = 0;
    /**
     * Cleared when a row animation starts and set again when one ends, so taps during playback are
     * dropped.
     */
    private boolean mIsCanClick = true;


    @Override
    public void initData() {
        super.initData();

        mStyle1 = viewModel.getQuestionBean("TRAINING_EXPECT");
        mStyle2 = viewModel.getQuestionBean("MOTION_STATE");
        mStyle3 = viewModel.getQuestionBean("STRESS_LEVEL");
        mStyle4 = viewModel.getQuestionBean("REDUCE_STRESS_WAY");
        // With the first question not cached, the pages are built once the questions property
        // changes. If the load still lacks TRAINING_EXPECT, the screen closes.
        if (null == mStyle1) {
            viewModel.getQuestionnaireFromNet();
            viewModel.state.questions.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    List<QuestionBean> questionBeans = viewModel.state.questions.get();
                    mStyle1 = viewModel.getQuestionBean("TRAINING_EXPECT",questionBeans);
                    mStyle2 = viewModel.getQuestionBean("MOTION_STATE",questionBeans);
                    mStyle3 = viewModel.getQuestionBean("STRESS_LEVEL",questionBeans);
                    mStyle4 = viewModel.getQuestionBean("REDUCE_STRESS_WAY",questionBeans);
                    if (null == mStyle1) {
                        finish();
                        return;
                    }
                    bindDataAndView();
                }
            });
        } else {
            bindDataAndView();
        }


        // Fires when the view model's selectedAnswer changes, which follows getSportsStyleFromNet.
        // The screen finishes, saves the answer, and starts the result screen with the current
        // question's title, or an empty title if there is none.
        viewModel.state.selectedAnswer.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                QuestionBean.AnswersBean answersBean = viewModel.state.selectedAnswer.get();
                if (null != answersBean) {
                    SportStyleQuestionnaireActivity.this.finish();
                    PlanAnswerManager.getInstance().updateAnswer("SPORT_STYLE", Collections.singletonList(new AnswerBean(answersBean)));
                    String title = null != mCurrentQuestionBean ? mCurrentQuestionBean.title : "";
                    SportStyleQuestionnaireResultActivity.startActivity(SportStyleQuestionnaireActivity.this, answersBean, title);
                }
            }
        });
    }

    /**
     * Does nothing for a null question. Otherwise it swaps the answer rows, description and header
     * title to that question.
     */
    private void updateView(QuestionBean questionBean) {
        if (null == questionBean) {
            return;
        }
        mCurrentQuestionBean = questionBean;
        mAnswers.clear();
        mAnswers.addAll(questionBean.answers);
        mHeaderAndFooterWrapper.notifyDataSetChanged();
        binding.tvDesc.setText(questionBean.desc);
        setHeaderTitle(questionBean.title);
    }

    private void bindDataAndView() {
        // Pages are appended here, so the list holds four entries once this has run, and
        // mPageIndex picks the first page shown.
        mStackQuestionBack.add(mStyle1);
        mStackQuestionBack.add(mStyle2);
        mStackQuestionBack.add(mStyle3);
        mStackQuestionBack.add(mStyle4);
        mCurrentQuestionBean = mStackQuestionBack.get(mPageIndex);
        setHeaderTitle(mCurrentQuestionBean.title);
        RecyclerView rv_select = binding.rvSelect;
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.divider_1_px);
        // The divider is added only if the drawable resolves.
        if (null != drawable) {
            dividerItemDecoration.setDrawable(drawable);
            rv_select.addItemDecoration(dividerItemDecoration);
        }
        rv_select.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter commonAdapter = new CommonAdapter<QuestionBean.AnswersBean>(this,R.layout.item_sports_style_questionnaire_lottie, mAnswers) {
            @Override
            protected void convert(ViewHolder holder, QuestionBean.AnswersBean answersBean, int pos) {
                Logger.v(TAG, "CommonAdapter convert - position: %d",pos);
                final DefaultFontLottieAnimationView lottieView = holder.getView(R.id.lav_sports_style);
                // Writes the line-broken answer text into the layer keyed content and attaches the
                // shared animation-end listener to this row's view.
                lottieView.setText("content", breakLines(answersBean.text));
                lottieView.addAnimatorListener(mAnimatorListener);
                // Before any pick, no row animates. After one, the checked row plays the full 0 to
                // 1 range and the others play 0.8 to 1, and click handling is blocked until an
                // animation ends.
                if (null != mCheckedPosition) {
                    final boolean isChecked = mCheckedPosition == pos;
                    lottieView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isChecked) {
                                lottieView.setMinAndMaxProgress(0f, 1f);
                            } else {
                                lottieView.setMinAndMaxProgress(0.8f, 1f);
                            }
                            mIsCanClick = false;
                            lottieView.playAnimation();
                        }
                    });
                }
            }
        };
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int pos) {
                if (!mIsCanClick) {
                    return;
                }
                Logger.v(TAG, "CommonAdapter onItemClick - position: %d",pos);
                // Here pos indexes mAnswers directly. The answer is cached under the current
                // question's code before the checked row changes, and the checked-row handling
                // then follows the same three cases as on the training frequency screen.
                QuestionBean.AnswersBean answersBean = mAnswers.get(pos);
                SportsAnswerCache.getInstance().updateAnswer(mCurrentQuestionBean.code, Collections.singletonList(new AnswerBean(answersBean)));
                if (null == mCheckedPosition) {
                    mCheckedPosition = pos;
                    mHeaderAndFooterWrapper.notifyItemChanged(mCheckedPosition);
                } else if (mCheckedPosition == pos){
                    return;
                } else {
                    int lastPos = mCheckedPosition;
                    mCheckedPosition = pos;
                    mHeaderAndFooterWrapper.notifyItemChanged(lastPos);
                    mHeaderAndFooterWrapper.notifyItemChanged(mCheckedPosition);
                }


            }

            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int pos) {
                return false;
            }
        });
        RecyclerView.ItemAnimator animator = rv_select.getItemAnimator();
        if(animator!=null){
            ((SimpleItemAnimator)animator).setSupportsChangeAnimations(false);
        }
        rv_select.setHasFixedSize(true);
        rv_select.setAdapter(mHeaderAndFooterWrapper);
        // Shows the page at mPageIndex, which is 0 on the first bind.
        updateView(mCurrentQuestionBean);
    }

    // Once the selection animation ends: submit after the last page, otherwise move to the next question
    private Animator.AnimatorListener mAnimatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            mIsCanClick = true;
            // The fourth page is index 3, where the cached answers are submitted with the false
            // flag and, on success, the sport style is fetched, which later sets selectedAnswer.
            // Earlier pages clear the check and move one page on; for example, index 1 advances to
            // 2 and shows mStyle3.
            if (mPageIndex >= 3) {
                viewModel.submitAnswer(false, SportsAnswerCache.getInstance().getAnswers(), new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        viewModel.getSportsStyleFromNet();
                    }
                });
            } else {
                mCheckedPosition = null;
                mPageIndex++;
                QuestionBean questionBean = mStackQuestionBack.get(mPageIndex);
                updateView(questionBean);
            }
        }
    };

    /**
     * Joins with newlines the pieces that StringTruncator.breakLines returns for this text and 17,
     * so the Lottie text layer gets a multi-line string.
     */
    private String breakLines(String string) {
        return TextUtils.join("\n", StringTruncator.breakLines(string, 17));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sport_style_questionnaire;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void onBackPressed() {
        // On the first page, back leaves the screen. On later pages it clears the check and shows
        // the previous question, whose cached answer stays in SportsAnswerCache.
        if (mPageIndex <= 0) {
            super.onBackPressed();
        } else {
            mCheckedPosition = null;
            mPageIndex--;
            QuestionBean questionBean = mStackQuestionBack.get(mPageIndex);
            updateView(questionBean);
        }
    }

}
