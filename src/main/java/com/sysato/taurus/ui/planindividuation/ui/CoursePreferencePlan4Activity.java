/*
 * Shows the COURSE_PREFERENCE question as a list of animated answer cards, with a header holding
 * the question description, and saves the chosen answer before opening the training-frequency
 * screen. initData takes the question from the view model if it has it. Otherwise it fetches the
 * questions and waits for the questions property to change. Both paths end in bindDataAndView,
 * which builds the adapter chain. The item click listener and the three row delegates share
 * mCheckedPosition: clicks set it and refresh the affected rows, and each rebind reads it to
 * choose the checked or unchecked animation. The submit button turns it back into an answer index.
 */
package com.sysato.taurus.ui.planindividuation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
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
import com.sysato.taurus.ui.planindividuation.entity.QuestionBean;
import com.sysato.taurus.ui.planindividuation.viewmodel.QuestionnaireViewModel;
import com.sysato.taurus_base.widget.DefaultFontLottieAnimationView;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.ToastTipsView;
import com.sysato.taurus.widget.adapter.BugFixedMultiItemTypeAdapter;
import unnamed.AppContext;
import com.sysato.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityCoursePreferencePlan4Binding;
import unnamed.DisplayUtils;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import unnamed.StringTruncator;

public class CoursePreferencePlan4Activity extends DarkStyleBaseActivity<ActivityCoursePreferencePlan4Binding, QuestionnaireViewModel> {

    private static final String TAG = CoursePreferencePlan4Activity.class.getSimpleName();

    /**
     * Minimum gap in milliseconds between two accepted item clicks; mLastClickTime holds the
     * elapsedRealtime of the last accepted one.
     */
    private static final long TIME_INTERVAL = 1000;
    private long mLastClickTime = 0;

    /**
     * Position of the checked row inside the header wrapper, so it is one more than the answer
     * index because the single header sits at wrapper position 0. It stays null until the first
     * tap, which leaves every row unstyled and blocks submission.
     */
    private Integer mCheckedPosition;
    private QuestionBean mQuestionBean;
    private static final String CODE = "COURSE_PREFERENCE";
    private HeaderAndFooterWrapper<QuestionBean.AnswersBean> mHeaderAndFooterWrapper;

    @Override
    public void initData() {
        super.initData();
        // A cached question is bound at once; otherwise the list is built only after the network
        // result arrives.
        mQuestionBean = viewModel.getQuestionBean(CODE);
        if (mQuestionBean == null) {
            viewModel.getQuestionnaireFromNet();
            // 监听数据变化，绑定到View
            viewModel.state.questions.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    List<QuestionBean> questions = viewModel.state.questions.get();
                    mQuestionBean = viewModel.getQuestionBean(CODE, questions);
                    // If the fetched questions still lack this code, the screen closes rather than
                    // bind a null question.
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

    /**
     * Builds a multi-type adapter over the answers, wraps it so a header with the question
     * description comes first, and adds the single-choice click handling; mQuestionBean must
     * already be set.
     */
    private void bindDataAndView() {
        super.initData();
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BugFixedMultiItemTypeAdapter<QuestionBean.AnswersBean> answersBeanBugFixedMultiItemTypeAdapter = new BugFixedMultiItemTypeAdapter<>(this, mQuestionBean.answers);

        answersBeanBugFixedMultiItemTypeAdapter.addItemViewDelegate(new PowerItemDelegate());
        answersBeanBugFixedMultiItemTypeAdapter.addItemViewDelegate(new TeamItemDelegate());
        answersBeanBugFixedMultiItemTypeAdapter.addItemViewDelegate(new MindItemDelegate());

        // The RecyclerView gets the wrapper, so the positions seen by the click listener and
        // passed to notifyItemChanged count the header slot.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(answersBeanBugFixedMultiItemTypeAdapter);
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_course_preference, recyclerView, false);
        TextView tvTip = headerView.findViewById(R.id.tv_tip);
        tvTip.setText(mQuestionBean.desc);
        mHeaderAndFooterWrapper.addHeaderView(headerView);
        answersBeanBugFixedMultiItemTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Logger.v(TAG, "BugFixedMultiItemTypeAdapter onItemClick - position: %d", position);
                long currentTime = SystemClock.elapsedRealtime();
                // Taps that come within one second of the last accepted tap are dropped, and
                // mLastClickTime is left unchanged.
                if (Math.abs(currentTime - mLastClickTime) <= TIME_INTERVAL) {
                    return;
                }
                mLastClickTime = currentTime;


                // On the first selection only the newly checked row needs rebinding.
                if (mCheckedPosition == null) {
                    mCheckedPosition = position;
                    mHeaderAndFooterWrapper.notifyItemChanged(mCheckedPosition);
                } else {
                    // Tapping the checked row again changes nothing. Otherwise both the old and
                    // the new rows rebind. For example, moving from wrapper position 1 to 3
                    // refreshes rows 1 and 3, so the first plays its unchecked animation and the
                    // third its checked one.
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
        // Change animations are turned off so notifyItemChanged rebinds the row in place without a
        // cross-fade, leaving the Lottie animation as the only visible transition; the cast
        // assumes the default animator.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        recyclerView.setAdapter(mHeaderAndFooterWrapper);
        setHeaderTitle(mQuestionBean.title);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.submitButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // With no selection there is nothing to save, so an error toast is shown and
                // navigation stops.
                if (mCheckedPosition == null) {
                    ToastTipsView.showToastError("请选择课程偏好");
                    return;
                }

                List<AnswerBean> answers = new ArrayList<>();
                if (mCheckedPosition != null) {
                    // Subtracting one turns the wrapper position back into the answer index, so
                    // wrapper position 2 saves answers[1].
                    answers.add(new AnswerBean(mQuestionBean.answers.get(mCheckedPosition - 1)));
                }

                // The answer is stored under the question code before the next question screen
                // opens.
                PlanAnswerManager.getInstance().updateAnswer(CODE, answers);
                startActivity(new Intent(CoursePreferencePlan4Activity.this, TrainingFrequencyPlan5Activity.class));
            }
        });
    }

    /**
     * Splits the text with StringTruncator.breakLines using 19 and joins the pieces with newlines,
     * so the supplement appears as several lines in the animation's content text.
     */
    private String breakLines(String text) {
        return TextUtils.join("\n", StringTruncator.breakLines(text, 19));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_course_preference_plan4;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    /**
     * Shared binding for all three card layouts. It fills the Lottie text layers title1 and
     * content from the answer, then styles the card by comparing mCheckedPosition with the row.
     * Here position is the answer index, hence the +1 in the comparison: answer index 1 is checked
     * when mCheckedPosition is 2.
     */
    abstract class BaseItemDelegate implements ItemViewDelegate<QuestionBean.AnswersBean> {

        @Override
        public void convert(ViewHolder holder, QuestionBean.AnswersBean answersBean, int position) {
            Logger.v(TAG, "BaseItemViewDelegate convert - position: %d", position);
            Space space = holder.getView(R.id.space);
            DefaultFontLottieAnimationView lav_sports_style = holder.getView(R.id.lav_sports_style);
            ConstraintLayout cl_all = holder.getView(R.id.cl_all);

            lav_sports_style.setText("title1", answersBean.text);
            lav_sports_style.setText("content", breakLines(answersBean.supplement));

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cl_all.getLayoutParams();

            // Until something is selected, rows keep their layout defaults and no animation runs.
            if (mCheckedPosition != null) {
                boolean isChecked = (mCheckedPosition == position + 1);
                if (isChecked) {
                    // The checked card loses its bottom margin and shows its spacer.
                    layoutParams.bottomMargin = 0;
                    cl_all.setLayoutParams(layoutParams);
                    space.setVisibility(View.VISIBLE);
                    // Posted so frames 0 to 0.8 start from the view's message queue after the
                    // current bind finishes.
                    lav_sports_style.post(new Runnable() {
                        @Override
                        public void run() {
                            lav_sports_style.setMinAndMaxProgress(0f, 0.8f);
                            lav_sports_style.playAnimation();
                        }
                    });
                } else {
                    // Unchecked cards get a negative 16dp bottom margin so the next card overlaps
                    // them, hide the spacer, and play the remaining 0.8 to 1 range.
                    layoutParams.bottomMargin = -DisplayUtils.dp2px(AppContext.getContext(), 16);
                    cl_all.setLayoutParams(layoutParams);
                    space.setVisibility(View.GONE);
                    lav_sports_style.post(new Runnable() {
                        @Override
                        public void run() {
                            lav_sports_style.setMinAndMaxProgress(0.8f, 1f);
                            lav_sports_style.playAnimation();
                        }
                    });
                }
            }
        }
    }

    /**
     * The layout is chosen by answer index alone: index 0 uses the power card, 1 the team card,
     * and 2 and above the mind card; the item itself is never inspected.
     */
    class PowerItemDelegate extends BaseItemDelegate {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_course_lottie_power;
        }

        @Override
        public boolean isForViewType(QuestionBean.AnswersBean item, int position) {
            return position == 0;
        }
    }

    class TeamItemDelegate extends BaseItemDelegate {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_course_lottie_team;
        }

        @Override
        public boolean isForViewType(QuestionBean.AnswersBean item, int position) {
            return position == 1;
        }
    }

    class MindItemDelegate extends BaseItemDelegate {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_course_lottie_mind;
        }

        @Override
        public boolean isForViewType(QuestionBean.AnswersBean item, int position) {
            return position >= 2;
        }
    }

}
