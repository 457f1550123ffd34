/*
 * Shows the SPORT_STYLE question as animated answer cards between a header with the question
 * description and a footer that opens a separate questionnaire, then saves the picked answer
 * before opening the target screen. It binds from the view model's cached question or after a
 * network fetch. The click handler and the row delegates share mCheckedPosition, a wrapper
 * position one above the answer index. The selected answer itself is kept in mAnswer, which the
 * confirm button checks. After binding, the screen subscribes to PlanEvent on EventBus, and each
 * event re-reads the stored answer and moves the selection to it.
 */
package com.sysato.taurus.ui.planindividuation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.planindividuation.PlanAnswerManager;
import com.sysato.taurus.ui.planindividuation.entity.AnswerBean;
import com.sysato.taurus.ui.planindividuation.entity.PlanEvent;
import com.sysato.taurus.ui.planindividuation.entity.QuestionBean;
import com.sysato.taurus.ui.planindividuation.ui.questionnaire.SportStyleQuestionnaireActivity;
import com.sysato.taurus.ui.planindividuation.viewmodel.QuestionnaireViewModel;
import com.sysato.taurus_base.widget.DefaultFontLottieAnimationView;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.ToastTipsView;
import com.sysato.taurus.widget.adapter.BugFixedMultiItemTypeAdapter;
import unnamed.AppContext;
import com.sysato.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivitySportsStylePlan2Binding;
import unnamed.DisplayUtils;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import unnamed.StringTruncator;
import unnamed.ThreadUtils;

public class SportsStylePlan2Activity extends DarkStyleBaseActivity<ActivitySportsStylePlan2Binding, QuestionnaireViewModel> {

    private static final String TAG = SportsStylePlan2Activity.class.getSimpleName();

    /**
     * Wrapper position of the checked row, one above the answer index because the header takes
     * wrapper position 0; it stays null until a tap or a restored answer sets it.
     */
    private Integer mCheckedPosition;
    private QuestionBean mQuestionBean;
    /**
     * Starts empty, so the bounds check in showLastSelect rejects any index until bindDataAndView
     * replaces it with the question's answers.
     */
    private List<QuestionBean.AnswersBean> mAnswers = new ArrayList<>();
    /**
     * The currently selected answer, kept beside mCheckedPosition so confirm can save it without
     * converting positions.
     */
    private QuestionBean.AnswersBean mAnswer;
    private static final String CODE = "SPORT_STYLE";
    private HeaderAndFooterWrapper<QuestionBean.AnswersBean> mHeaderAndFooterWrapper;

    @Override
    public void initData() {
        super.initData();
        mQuestionBean = viewModel.getQuestionBean(CODE);
        if (mQuestionBean == null) {
            viewModel.getQuestionnaireFromNet();
            // 监听数据变化，绑定到View
            viewModel.state.questions.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    List<QuestionBean> questions = viewModel.state.questions.get();
                    mQuestionBean = viewModel.getQuestionBean(CODE, questions);
                    // If the fetched questions lack this code, the screen closes instead of
                    // binding a null question.
                    if (mQuestionBean == null) {
                        finish();
                        return;
                    }
                    bindDataAndView();
                }
            });
        } else {
            bindDataAndView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Restores the selection from PlanAnswerManager half a second after being called, on the UI
     * thread. getAnswerCodeFirst yields an answer index, and a null index or one outside mAnswers
     * leaves the selection alone. Otherwise the index plus one becomes mCheckedPosition, so index
     * 2 checks wrapper position 3.
     */
    private void showLastSelect() {
        ThreadUtils.postToUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                Integer answerCodeFirst = PlanAnswerManager.getInstance().getAnswerCodeFirst(mQuestionBean.code, mQuestionBean.answers);
                if (answerCodeFirst == null || answerCodeFirst < 0 || answerCodeFirst >= mAnswers.size()) {
                    return;
                }
                if (mCheckedPosition == null) {
                    mCheckedPosition = answerCodeFirst + 1;
                    mAnswer = mAnswers.get(answerCodeFirst);
                    mHeaderAndFooterWrapper.notifyItemChanged(mCheckedPosition);
                } else if (answerCodeFirst + 1 != mCheckedPosition){
                    mHeaderAndFooterWrapper.notifyItemChanged(mCheckedPosition);
                    mCheckedPosition = answerCodeFirst + 1;
                    mHeaderAndFooterWrapper.notifyItemChanged(mCheckedPosition);
                    mAnswer = mAnswers.get(answerCodeFirst);
                }
            }
        }, 500);
    }

    /**
     * Builds the adapter chain (three card delegates, a header and a footer) over the question's
     * answers, then registers for EventBus events; it must run only after mQuestionBean is set.
     */
    private void bindDataAndView() {
        mAnswers = mQuestionBean.answers;
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BugFixedMultiItemTypeAdapter<QuestionBean.AnswersBean> answersBeanBugFixedMultiItemTypeAdapter = new BugFixedMultiItemTypeAdapter<>(this, mAnswers);
        answersBeanBugFixedMultiItemTypeAdapter.addItemViewDelegate(new FirstStyleItemDelegate());
        answersBeanBugFixedMultiItemTypeAdapter.addItemViewDelegate(new SecondStyleItemDelegate());
        answersBeanBugFixedMultiItemTypeAdapter.addItemViewDelegate(new ThirdStyleItemDelegate());

        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(answersBeanBugFixedMultiItemTypeAdapter);
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_sports_style, recyclerView, false);
        TextView tvTip = headerView.findViewById(R.id.tv_tip);
        mHeaderAndFooterWrapper.addHeaderView(headerView);

        View footView = LayoutInflater.from(this).inflate(R.layout.foot_sports_style, recyclerView, false);
        // The footer's unsure entry opens the sport-style questionnaire instead of selecting a
        // card.
        footView.findViewById(R.id.fl_unsure).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                startActivity(new Intent(SportsStylePlan2Activity.this, SportStyleQuestionnaireActivity.class));
            }
        });
        mHeaderAndFooterWrapper.addFootView(footView);
        answersBeanBugFixedMultiItemTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Logger.v(TAG, "BugFixedMultiItemTypeAdapter onItemClick - position: %d", position);
                // The click position counts the header, so one is subtracted to reach the answer:
                // position 1 is answers[0]. mAnswer is updated even when the same row is tapped
                // again.
                mAnswer = mAnswers.get(position - 1);
                if (mCheckedPosition == null) {
                    mCheckedPosition = position;
                    mHeaderAndFooterWrapper.notifyItemChanged(mCheckedPosition);
                } else {
                    // Tapping the checked row again needs no rebind; otherwise the previous and
                    // the new rows both rebind to swap their styles.
                    if (mCheckedPosition == position) {
                        return;
                    }

                    Integer preCheckedPosition = mCheckedPosition;

                    mCheckedPosition = position;

                    mHeaderAndFooterWrapper.notifyItemChanged(preCheckedPosition);
                    mHeaderAndFooterWrapper.notifyItemChanged(mCheckedPosition);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // With change animations off, notifyItemChanged rebinds rows in place without a
        // cross-fade; the cast assumes the default animator.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mHeaderAndFooterWrapper);
        tvTip.setText(mQuestionBean.desc);
        setHeaderTitle(mQuestionBean.title);

        // Registering only after binding means showLastSelect runs only once mQuestionBean and the
        // wrapper are set; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread for each PlanEvent and schedules the delayed restore of the stored
     * selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventPost(PlanEvent event) {
        showLastSelect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.confirmButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Nothing has been picked yet, so an error toast is shown instead of navigating.
                if (mAnswer == null) {
                    ToastTipsView.showToastError("请选择训练风格");
                    return;
                }

                // Saves a one-element answer list under this question's code, then opens the
                // target screen.
                PlanAnswerManager.getInstance().updateAnswer(CODE, Collections.singletonList(new AnswerBean(mAnswer)));
                startActivity(new Intent(SportsStylePlan2Activity.this, TargetPlan3Activity.class));
            }
        });
    }

    /**
     * Splits the supplement with StringTruncator.breakLines using 19 and joins the pieces with
     * newlines for the animation's content text.
     */
    private String breakLines(String text) {
        return TextUtils.join("\n", StringTruncator.breakLines(text, 19));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sports_style_plan2;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    /**
     * Shared binding for the three card layouts. It fills the content5 and content text layers,
     * then styles the row once a selection exists. Here position is the answer index, so the row
     * counts as checked when mCheckedPosition equals position + 1.
     */
    abstract class BaseItemDelegate implements ItemViewDelegate<QuestionBean.AnswersBean> {

        @Override
        public void convert(ViewHolder holder, QuestionBean.AnswersBean answersBean, int position) {
            Logger.v(TAG, "BaseItemViewDelegate convert - position: %d", position);
            Space space = holder.getView(R.id.space);
            DefaultFontLottieAnimationView lav_sports_style = holder.getView(R.id.lav_sports_style);
            ConstraintLayout cl_all = holder.getView(R.id.cl_all);

            lav_sports_style.setText("content5", answersBean.text);
            lav_sports_style.setText("content", breakLines(answersBean.supplement));

            if (mCheckedPosition != null) {
                boolean isChecked = (mCheckedPosition == position + 1);
                // The spacer toggles right away, while the margin and animation changes are posted
                // to the view's queue and run after this bind.
                space.setVisibility(isChecked ? View.VISIBLE : View.GONE);

                lav_sports_style.post(new Runnable() {
                    @Override
                    public void run() {
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cl_all.getLayoutParams();
                        if (isChecked) {
                            // Checked cards drop their bottom margin and play frames 0 to 0.8.
                            layoutParams.bottomMargin = 0;
                            cl_all.setLayoutParams(layoutParams);
                            lav_sports_style.setMinAndMaxProgress(0f, 0.8f);
                        } else {
                            // Unchecked cards overlap the next card by 40dp and are held at the
                            // final frame by the 1 to 1 progress range.
                            layoutParams.bottomMargin = -DisplayUtils.dp2px(AppContext.getContext(), 40);
                            cl_all.setLayoutParams(layoutParams);
                            lav_sports_style.setMinAndMaxProgress(1f, 1f);
                        }

                        lav_sports_style.playAnimation();
                    }
                });
            }
        }
    }

    /**
     * The layout is chosen by answer index only: index 0 uses the first style card, 1 the second,
     * and 2 and above the third.
     */
    class FirstStyleItemDelegate extends BaseItemDelegate {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_sports_style_lottie_1;
        }

        @Override
        public boolean isForViewType(QuestionBean.AnswersBean item, int position) {
            return position == 0;
        }
    }

    class SecondStyleItemDelegate extends BaseItemDelegate {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_sports_style_lottie_2;
        }

        @Override
        public boolean isForViewType(QuestionBean.AnswersBean item, int position) {
            return position == 1;
        }
    }

    class ThirdStyleItemDelegate extends BaseItemDelegate {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_sports_style_lottie_3;
        }

        @Override
        public boolean isForViewType(QuestionBean.AnswersBean item, int position) {
            return position >= 2;
        }
    }

}
