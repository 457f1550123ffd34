/*
 * Shows the training-goal question as a list of expandable answer rows, records the chosen goal
 * with its fat-loss mode or muscle areas, and moves on to the course-preference screen. The three
 * questions come from the view model, or from a network fetch when they are not cached yet. Once
 * they are available, bindDataAndView builds the list and showLastSelect restores saved answers.
 * Row clicks and the panels' own controls write the shared mChecked* fields. Each delegate's
 * convert reads those fields to expand or collapse its row, and the next button reads them to save
 * the answers.
 */
package com.sysato.taurus.ui.planindividuation.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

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
import com.sysato.taurus.widget.SpaceItemDecoration;
import com.sysato.taurus.widget.ToastTipsView;
import com.sysato.taurus.widget.adapter.BugFixedMultiItemTypeAdapter;
import unnamed.AppContext;
import com.sysato.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ActivityTargetPlan3Binding;
import unnamed.CollectionUtils;
import unnamed.DisplayUtils;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import unnamed.ThreadUtils;

/**
 * 描述：选择训练目标
 */
public class TargetPlan3Activity extends DarkStyleBaseActivity<ActivityTargetPlan3Binding, QuestionnaireViewModel> {

    private static final String TAG = "TargetPlan3Activity";

    /**
     * Minimum gap, in milliseconds, between two accepted row clicks.
     */
    private static final long TIME_INTERVAL = 1000;
    /**
     * Passed as the placeholder argument with the answer text to every Lottie view in the list.
     */
    private static final String LOTTIE_TEXT_PLACE_HOLDER = "舒压放松";

    /**
     * Elapsed-realtime stamp of the last accepted row click. It starts at 0, so the first click
     * passes the gap check.
     */
    private long mLastClickTime = 0;

    /**
     * Kept so that clicks and the restore step can rebind single rows. Its positions include the
     * header at index 0.
     */
    private HeaderAndFooterWrapper<QuestionBean.AnswersBean> mHeaderAndFooterWrapper;

    /**
     * The training-goal question. Its answers are the list rows, and its desc and title fill the
     * header and page title.
     */
    private QuestionBean mQuestionTarget;

    /**
     * Sub-questions shown inside the first two rows. The fat-loss panel shows three of its answers
     * and the muscle panel shows four.
     */
    private QuestionBean mDefattingRatio;
    private QuestionBean mBuildMuscles;

    /**
     * Wrapper position of the chosen row, which is the answer index plus one for the header. It
     * stays null until a row is clicked or restored, and while it is null no delegate animates.
     */
    private Integer mCheckedPosition;
    /**
     * Index into mDefattingRatio.answers chosen in the fat-loss panel, from 0 to 2. It is cleared
     * when the user switches to a different goal row.
     */
    private Integer mCheckedPositionReduce;
    /**
     * Two slots for chosen muscle indices, each from 0 to 3 into mBuildMuscles.answers. Either
     * slot may be null on its own.
     */
    private Integer mCheckedPositionMuscle;
    private Integer mCheckedPositionMuscle2;

    /**
     * The training-goal answer the next button saves. It is set on every accepted click and on
     * restore.
     */
    private QuestionBean.AnswersBean mAnswer;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_target_plan3;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        super.initData();
        // The view model's cached questions are looked up by code first. Only a missing training
        // goal triggers a fetch, so the two sub-questions may still be null here.
        mQuestionTarget = viewModel.getQuestionBean("TRAINING_GOAL");

        mDefattingRatio = viewModel.getQuestionBean("REDUCE_FAT_GOAL");
        mBuildMuscles = viewModel.getQuestionBean("GAIN_MUSCLES_GOAL");

        // The fetch result arrives through the questions observable. This callback repeats the
        // lookup against the fetched list, then binds.
        if (mQuestionTarget == null) {
            viewModel.getQuestionnaireFromNet();

            ((QuestionnaireViewModel) viewModel).state.questions.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    List<QuestionBean> questionBeanList = ((QuestionnaireViewModel) viewModel).state.questions.get();

                    // A null list or a fetched list without the training goal closes the screen,
                    // because nothing can be shown.
                    if (questionBeanList == null) {
                        finish();
                        return;
                    }

                    mQuestionTarget = ((QuestionnaireViewModel) viewModel)
                            .getQuestionBean("TRAINING_GOAL", questionBeanList);

                    mDefattingRatio = ((QuestionnaireViewModel) viewModel)
                            .getQuestionBean("REDUCE_FAT_GOAL", questionBeanList);
                    mBuildMuscles = ((QuestionnaireViewModel) viewModel)
                            .getQuestionBean("GAIN_MUSCLES_GOAL", questionBeanList);

                    if (mQuestionTarget == null) {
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
     * Builds the list in this order: layout and spacing, the adapter with four position-based
     * delegates, the header wrapper, the click handling, the item animator, and then the adapter
     * is attached. Restoring saved answers comes last, because it notifies rows of this wrapper.
     */
    private void bindDataAndView() {
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dp2px(this, 10)));
        // The delegates pick their layout by answer index: 0 is the fat-loss panel, 1 is the
        // muscle panel, 2 is the relax animation, and 3 or higher is the strong animation.
        BugFixedMultiItemTypeAdapter<QuestionBean.AnswersBean> answersBeanBugFixedMultiItemTypeAdapter
                = new BugFixedMultiItemTypeAdapter<>(this, mQuestionTarget.answers);
        answersBeanBugFixedMultiItemTypeAdapter.addItemViewDelegate(new SlimItemDelegate(mDefattingRatio));
        answersBeanBugFixedMultiItemTypeAdapter.addItemViewDelegate(new MuscleItemDelegate(mBuildMuscles));
        answersBeanBugFixedMultiItemTypeAdapter.addItemViewDelegate(new LottieRelaxItemDelegate());
        answersBeanBugFixedMultiItemTypeAdapter.addItemViewDelegate(new LottieStrongItemDelegate());
        // The header row shows the question's desc and shifts every answer row down by one in the
        // wrapper.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(answersBeanBugFixedMultiItemTypeAdapter);

        View view = LayoutInflater.from(this).inflate(R.layout.header_target, recyclerView,
                false);
        ((TextView) view.findViewById(R.id.tv_tip)).setText(mQuestionTarget.desc);
        mHeaderAndFooterWrapper.addHeaderView(view);

        // The position is used as a wrapper position: the answer is read at position - 1, and the
        // same value is stored and notified on the wrapper.
        answersBeanBugFixedMultiItemTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                Logger.v(TAG, "onItemClick - position: %d", position);
                long now = SystemClock.elapsedRealtime();
                long intervalActivityTime = now - mLastClickTime;

                // Example: clicks at 5000 ms and 5800 ms are 800 ms apart, so the second is
                // dropped. A click at 6100 ms is 1100 ms after 5000 and is accepted. The timestamp
                // only moves on accepted clicks.
                if (Math.abs(intervalActivityTime) <= TIME_INTERVAL) {
                    return;
                }

                mLastClickTime = now;

                // mAnswer is updated before the same-row check, so re-clicking the chosen row
                // leaves it unchanged.
                mAnswer = mQuestionTarget.answers.get(position - 1);

                // 防止是 null
                if (mCheckedPosition == null) {
                    // On the first choice only the new row is rebound, so it expands. Other rows
                    // have never been bound with a selection and need no collapse.
                    mCheckedPosition = position;
                    mHeaderAndFooterWrapper.notifyItemChanged(mCheckedPosition);
                    return;
                }

                if (mCheckedPosition == position) {
                    return;
                }

                // Switching goals drops the fat-loss and muscle sub-choices, so the next button
                // cannot save a stale choice from the other panel.
                final int oldPosition = mCheckedPosition;
                mCheckedPosition = position;
                mCheckedPositionReduce = null;
                mCheckedPositionMuscle = null;
                mCheckedPositionMuscle2 = null;

                // The old row is rebound at once and collapses. The new row expands after 400 ms,
                // which equals the collapse chain in animatePanel: 150 + 100 + 150 ms.
                ThreadUtils.postToUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHeaderAndFooterWrapper.notifyItemChanged(mCheckedPosition);
                    }
                }, 400);
                mHeaderAndFooterWrapper.notifyItemChanged(oldPosition);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });

        // All item-animator durations are zeroed and change animations are turned off. This way
        // notifyItemChanged rebinds the row in place without a cross-fade, and the only visible
        // motion is what convert starts. The cast assumes the list uses a SimpleItemAnimator.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setAddDuration(0);
            itemAnimator.setChangeDuration(0);
            itemAnimator.setMoveDuration(0);
            itemAnimator.setRemoveDuration(0);
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        recyclerView.setAdapter(mHeaderAndFooterWrapper);

        setHeaderTitle(mQuestionTarget.title);

        showLastSelect();
    }

    /**
     * 展示之前选中的答案
     */
    private void showLastSelect() {
        // Runs 500 ms after binding. It reads saved answers from PlanAnswerManager and selects the
        // matching row as if it had been clicked.
        ThreadUtils.postToUiThreadDelayed(new Runnable() {
            @Override
            public void run() {

                // The saved goal is used as an index into the answers. A null or out-of-range
                // value leaves the list unselected.
                Integer selectPosition = PlanAnswerManager.getInstance()
                        .getAnswerCodeFirst(mQuestionTarget.code, mQuestionTarget.answers);
                if (selectPosition == null || selectPosition < 0 || selectPosition >= mQuestionTarget.answers.size()) {
                    return;
                }

                // 展示前面选中的问题
                // 选中快速减脂，展开快速减脂内容
                if (selectPosition == 0) {
                    // The saved fat-loss mode is restored only when the saved goal is the first
                    // answer, and only if it fits the sub-question's answer list.
                    Integer reduceFatGoal = PlanAnswerManager.getInstance()
                            .getAnswerCodeFirst(mDefattingRatio.code, mDefattingRatio.answers);
                    if (reduceFatGoal != null && reduceFatGoal >= 0 && reduceFatGoal < mDefattingRatio.answers.size()) {
                        mCheckedPositionReduce = reduceFatGoal;
                    }
                }

                // 选中增加肌肉，展开选中的肌肉训练
                if (selectPosition == 1) {
                    // For the second answer, the first two saved muscle indices fill the two slots
                    // and any further ones are ignored.
                    List<Integer> muscles = PlanAnswerManager.getInstance()
                            .getAnswerCode(mBuildMuscles.code, mBuildMuscles.answers);
                    if (!CollectionUtils.isEmpty(muscles)) {
                        mCheckedPositionMuscle = muscles.get(0);
                        if (muscles.size() > 1) {
                            mCheckedPositionMuscle2 = muscles.get(1);
                        }
                    }
                }

                // 防止是 null
                if (mCheckedPosition == null) {
                    // Example: a saved index of 1 gives wrapper position 2, which is the muscle
                    // row, and that row expands.
                    mCheckedPosition = selectPosition + 1;
                    mAnswer = mQuestionTarget.answers.get(selectPosition);
                    mHeaderAndFooterWrapper.notifyItemChanged(mCheckedPosition);
                } else if (selectPosition + 1 != mCheckedPosition) {
                    // A row the user picked within the 500 ms delay is collapsed, and the saved
                    // one expands instead. When the saved row is already chosen, no row is
                    // rebound.
                    mHeaderAndFooterWrapper.notifyItemChanged(mCheckedPosition);
                    mCheckedPosition = selectPosition + 1;
                    mAnswer = mQuestionTarget.answers.get(selectPosition);
                    mHeaderAndFooterWrapper.notifyItemChanged(mCheckedPosition);
                }
            }
        }, 500);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Validates the answers in a set order: goal chosen, then the sub-answer that goal needs.
        // Sub-answers are saved first, then the goal, then the next screen opens. Any failed check
        // shows a toast and saves nothing further.
        binding.nextButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // No goal has been chosen by click or restore, so the button only shows an error.
                if (mAnswer == null) {
                    ToastTipsView.showToastError("请选择训练目标");
                    return;
                }
                // The answer code, not the row position, decides whether a fat-loss mode is
                // required.
                if ("A".equalsIgnoreCase(mAnswer.code)) {
                    // 判断有没有选择减脂模式
                    if (mCheckedPositionReduce == null) {
                        ToastTipsView.showToastError("请选择减脂模式");
                        return;
                    } else {
                        List<QuestionBean.AnswersBean> answers = mDefattingRatio.answers;
                        if (mCheckedPositionReduce >= 0 && mCheckedPositionReduce < answers.size()) {
                            PlanAnswerManager.getInstance().updateAnswer("REDUCE_FAT_GOAL",
                                    Collections.singletonList(new AnswerBean(answers.get(mCheckedPositionReduce))));
                        }
                    }
                }
                // A goal with code B needs at least one muscle slot filled. Either slot alone is
                // enough, because unchecking can leave only the second slot set.
                if ("B".equalsIgnoreCase(mAnswer.code)) {
                    // 增加肌肉，判断有没有选择肌肉训练
                    if (mCheckedPositionMuscle == null && mCheckedPositionMuscle2 == null) {
                        ToastTipsView.showToastError("请选择 1-2 个偏好训练部位");
                        return;
                    } else {
                        // The saved list keeps slot order, first slot then second, and holds one
                        // or two answers.
                        List<QuestionBean.AnswersBean> answers = mBuildMuscles.answers;
                        List<AnswerBean> answerBeanList = new ArrayList<>();
                        if (mCheckedPositionMuscle != null) {
                            answerBeanList.add(new AnswerBean(answers.get(mCheckedPositionMuscle)));
                        }
                        if (mCheckedPositionMuscle2 != null) {
                            answerBeanList.add(new AnswerBean(answers.get(mCheckedPositionMuscle2)));
                        }
                        if (!CollectionUtils.isEmpty(answerBeanList)) {
                            PlanAnswerManager.getInstance().updateAnswer("GAIN_MUSCLES_GOAL",
                                    answerBeanList);
                        }
                    }
                }

                // The goal is saved after its sub-answer, so a failed sub-answer check never
                // stores a goal without its detail.
                PlanAnswerManager.getInstance().updateAnswer("TRAINING_GOAL",
                        Collections.singletonList(new AnswerBean(mAnswer)));

                startActivity(new Intent(TargetPlan3Activity.this, CoursePreferencePlan4Activity.class));
            }
        });
    }

    /**
     * Binds the first answer row, which expands to a panel of three fat-loss modes. Tapping a mode
     * writes mCheckedPositionReduce and repaints the three icons and subtitles.
     */
    class SlimItemDelegate implements ItemViewDelegate<QuestionBean.AnswersBean> {

        private QuestionBean questionBean;
        private int collapsedHeight;
        private int expandedHeight;

        public SlimItemDelegate(QuestionBean questionBean) {
            this.questionBean = questionBean;
            // Heights are converted once to pixels: 48 dp collapsed and 275 dp expanded, the range
            // animatePanel moves the row between.
            collapsedHeight = DisplayUtils.dp2px(AppContext.getContext(), 48);
            expandedHeight = DisplayUtils.dp2px(AppContext.getContext(), 275);
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_target_slim;
        }

        @Override
        public boolean isForViewType(QuestionBean.AnswersBean item, int position) {
            // The position is the answer index, so this layout is only for the first answer.
            return position == 0;
        }

        @Override
        public void convert(ViewHolder holder, QuestionBean.AnswersBean answersBean, final int position) {
            Logger.v(TAG, "SlimItemViewDelegate convert - position: %d", position);

            // Every rebind replays the expand or collapse animation. A row rebound while
            // unselected runs the collapse chain again.
            if (mCheckedPosition != null) {
                boolean selected = mCheckedPosition == position + 1;

                if (selected) {
                    animatePanel(holder, R.id.cl_expanded, collapsedHeight, expandedHeight, 325, true);
                } else {
                    animatePanel(holder, R.id.cl_expanded, collapsedHeight, expandedHeight, 325, false);
                }
            }

            DefaultFontLottieAnimationView animationView = (DefaultFontLottieAnimationView) holder.getView(R.id.lav_sports_style);
            animationView.setText(LOTTIE_TEXT_PLACE_HOLDER, answersBean.text);

            if (questionBean != null) {
                holder.setText(R.id.tv_title, questionBean.title);
                // 三个快速减脂
                if (!CollectionUtils.isEmpty(questionBean.answers) && questionBean.answers.size() > 2) {
                    // The three option rows are filled only when the sub-question has at least
                    // three answers. Otherwise the layout's own text stays.
                    holder.setText(R.id.tv_title_first, questionBean.answers.get(0).text);
                    holder.setText(R.id.tv_subtitle_first, questionBean.answers.get(0).supplement);
                    holder.setText(R.id.tv_title_second, questionBean.answers.get(1).text);
                    holder.setText(R.id.tv_subtitle_second, questionBean.answers.get(1).supplement);
                    holder.setText(R.id.tv_title_third, questionBean.answers.get(2).text);
                    holder.setText(R.id.tv_subtitle_third, questionBean.answers.get(2).supplement);
                }
            }

            // The highlight is redrawn from mCheckedPositionReduce on every bind, so a restored or
            // cleared mode shows correctly after a rebind.
            showSelected(holder);

            // The three option rows map to indices 0, 1 and 2 of the fat-loss answers.
            holder.setOnClickListener(R.id.rl_first, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchSelected(holder, 0);
                }
            });
            holder.setOnClickListener(R.id.rl_second, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchSelected(holder, 1);
                }
            });
            holder.setOnClickListener(R.id.rl_third, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchSelected(holder, 2);
                }
            });
        }

        /**
         * Tapping the mode that is already chosen does nothing. Otherwise the choice is stored and
         * only this holder is repainted, with no list notify.
         */
        private void switchSelected(ViewHolder holder, Integer selectIndex) {
            if (mCheckedPositionReduce != null && mCheckedPositionReduce.equals(selectIndex)) {
                return;
            }
            mCheckedPositionReduce = selectIndex;
            showSelected(holder);
        }

        /**
         * All three options are reset to their plain icon and grey subtitle, then the chosen index
         * gets the selected icon and dark subtitle. A null index leaves all three plain.
         */
        private void showSelected(ViewHolder holder) {
            holder.setImageResource(R.id.iv_icon_first, R.mipmap.icon_fast);
            holder.setImageResource(R.id.iv_icon_second, R.mipmap.icon_slow_fast);
            holder.setImageResource(R.id.iv_icon_third, R.mipmap.icon_slow);
            holder.setTextColor(R.id.tv_subtitle_first, getResources().getColor(R.color.fc_999999));
            holder.setTextColor(R.id.tv_subtitle_second, getResources().getColor(R.color.fc_999999));
            holder.setTextColor(R.id.tv_subtitle_third, getResources().getColor(R.color.fc_999999));

            if (mCheckedPositionReduce != null) {
                if (mCheckedPositionReduce.equals(0)) {
                    holder.setTextColor(R.id.tv_subtitle_first, getResources().getColor(R.color.fc_333333));
                    holder.setImageResource(R.id.iv_icon_first, R.mipmap.icon_fast_selected);
                } else if (mCheckedPositionReduce.equals(1)) {
                    holder.setTextColor(R.id.tv_subtitle_second, getResources().getColor(R.color.fc_333333));
                    holder.setImageResource(R.id.iv_icon_second, R.mipmap.icon_slow_fast_selected);
                } else if (mCheckedPositionReduce.equals(2)) {
                    holder.setTextColor(R.id.tv_subtitle_third, getResources().getColor(R.color.fc_333333));
                    holder.setImageResource(R.id.iv_icon_third, R.mipmap.icon_slow_selected);
                }
            }
        }
    }

    /**
     * Binds the second answer row, which expands to four muscle check boxes. At most two indices
     * are kept in the two muscle slots, and the oldest is dropped when a third box is checked.
     */
    class MuscleItemDelegate implements ItemViewDelegate<QuestionBean.AnswersBean> {

        private QuestionBean questionBean;
        private int collapsedHeight;
        private int expandedHeight;

        public MuscleItemDelegate(QuestionBean questionBean) {
            this.questionBean = questionBean;
            collapsedHeight = DisplayUtils.dp2px(AppContext.getContext(), 48);
            expandedHeight = DisplayUtils.dp2px(AppContext.getContext(), 166);
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_target_muscle;
        }

        @Override
        public boolean isForViewType(QuestionBean.AnswersBean item, int position) {
            // The position is the answer index, so this layout is only for the second answer.
            return position == 1;
        }

        @Override
        public void convert(ViewHolder holder, QuestionBean.AnswersBean answersBean, final int position) {
            Logger.v(TAG, "MuscleItemViewDelegate convert - position: %d", position);

            if (mCheckedPosition != null) {
                boolean selected = mCheckedPosition == position + 1;

                if (selected) {
                    animatePanel(holder, R.id.cl_expanded, collapsedHeight, expandedHeight, 325, true);
                } else {
                    animatePanel(holder, R.id.cl_expanded, collapsedHeight, expandedHeight, 325, false);
                }
            }

            DefaultFontLottieAnimationView animationView = (DefaultFontLottieAnimationView) holder.getView(R.id.lav_sports_style);
            animationView.setText(LOTTIE_TEXT_PLACE_HOLDER, answersBean.text);

            // The check-box fields are reassigned on every bind. Only one row uses this delegate,
            // so they point at that row's boxes.
            muscleCheckBox1 = (CheckBox) holder.getView(R.id.rb_muscle_1);
            muscleCheckBox2 = (CheckBox) holder.getView(R.id.rb_muscle_2);
            muscleCheckBox3 = (CheckBox) holder.getView(R.id.rb_muscle_3);
            muscleCheckBox4 = (CheckBox) holder.getView(R.id.rb_muscle_4);

            if (questionBean != null) {
                holder.setText(R.id.tv_title, questionBean.title);
                if (!CollectionUtils.isEmpty(questionBean.answers) && questionBean.answers.size() > 3) {
                    holder.setText(R.id.rb_muscle_1, questionBean.answers.get(0).text);
                    holder.setText(R.id.rb_muscle_2, questionBean.answers.get(1).text);
                    holder.setText(R.id.rb_muscle_3, questionBean.answers.get(2).text);
                    holder.setText(R.id.rb_muscle_4, questionBean.answers.get(3).text);
                }
            }

            // All four boxes share one listener, which works out the index from the clicked view's
            // id.
            muscleCheckBox1.setOnClickListener(muscleClickListener);
            muscleCheckBox2.setOnClickListener(muscleClickListener);
            muscleCheckBox3.setOnClickListener(muscleClickListener);
            muscleCheckBox4.setOnClickListener(muscleClickListener);

            showSelected();
        }

        /**
         * Boxes of the most recently bound muscle row, used by the listener and showSelected.
         */
        private CheckBox muscleCheckBox1;
        private CheckBox muscleCheckBox2;
        private CheckBox muscleCheckBox3;
        private CheckBox muscleCheckBox4;

        /**
         * Each click runs after the box has toggled its own checked state, so isChecked tells
         * whether the box was just checked or unchecked.
         */
        private View.OnClickListener muscleClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer index = null;

                switch (v.getId()) {
                    case R.id.rb_muscle_1:
                        index = 0;
                        break;
                    case R.id.rb_muscle_2:
                        index = 1;
                        break;
                    case R.id.rb_muscle_3:
                        index = 2;
                        break;
                    case R.id.rb_muscle_4:
                        index = 3;
                        break;
                }

                if (index != null) {
                    if (v instanceof CheckBox) {
                        if (((CheckBox) v).isChecked()) {
                            // A newly checked box fills the first empty slot, trying the first
                            // slot before the second.
                            if (mCheckedPositionMuscle == null) {
                                mCheckedPositionMuscle = index;
                            } else {
                                if (mCheckedPositionMuscle2 == null) {
                                    mCheckedPositionMuscle2 = index;
                                } else {
                                    // With both slots full, the oldest is dropped. Example: slots
                                    // hold 0 and 2 and box 4 is checked, so the slots become 2 and
                                    // 3, and showSelected unchecks box 1.
                                    mCheckedPositionMuscle = mCheckedPositionMuscle2;
                                    mCheckedPositionMuscle2 = index;
                                    showSelected();
                                }
                            }
                        } else {
                            // Unchecking clears whichever slot holds that index. The other slot is
                            // not moved up, so the first slot can be null while the second is set.
                            if (mCheckedPositionMuscle != null && mCheckedPositionMuscle.equals(index)) {
                                mCheckedPositionMuscle = null;
                            }
                            if (mCheckedPositionMuscle2 != null && mCheckedPositionMuscle2.equals(index)) {
                                mCheckedPositionMuscle2 = null;
                            }
                        }
                    }
                }
            }
        };

        /**
         * All four boxes are unchecked and then only the stored slots are re-checked, so the boxes
         * always match the two slots.
         */
        private void showSelected() {
            muscleCheckBox1.setChecked(false);
            muscleCheckBox2.setChecked(false);
            muscleCheckBox3.setChecked(false);
            muscleCheckBox4.setChecked(false);

            setSelect(mCheckedPositionMuscle);
            setSelect(mCheckedPositionMuscle2);
        }

        /**
         * Only indices 0 to 3 map to a box. Null or any other value checks nothing.
         */
        private void setSelect(Integer index) {
            if (index == null) {
                return;
            }
            if (index.equals(0)) {
                muscleCheckBox1.setChecked(true);
            } else if (index.equals(1)) {
                muscleCheckBox2.setChecked(true);
            } else if (index.equals(2)) {
                muscleCheckBox3.setChecked(true);
            } else if (index.equals(3)) {
                muscleCheckBox4.setChecked(true);
            }
        }
    }

    /**
     * Shared bind for the rows that only play a Lottie animation. The selected row plays its first
     * 80 percent and an unselected row plays the rest, so rebinding the old row after a switch
     * finishes its animation.
     */
    abstract class BaseLottieItemDelegate implements ItemViewDelegate<QuestionBean.AnswersBean> {

        @Override
        public void convert(ViewHolder holder, QuestionBean.AnswersBean answersBean, final int position) {
            Logger.v(TAG, "BaseItemViewDelegate convert - position: %d", position);

            final DefaultFontLottieAnimationView lottieView = (DefaultFontLottieAnimationView) holder.getView(R.id.lav_sports_style);
            lottieView.setText(LOTTIE_TEXT_PLACE_HOLDER, answersBean.text);

            // Nothing plays until some row is chosen. After that every rebind of these rows starts
            // one of the two segments.
            if (mCheckedPosition != null) {
                final boolean selected = mCheckedPosition == position + 1;

                // Progress bounds and playback are posted to the view's queue and run after this
                // bind returns.
                lottieView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (selected) {
                            // 播放前 4/5
                            lottieView.setMinAndMaxProgress(0.0f, 0.8f);
                        } else {
                            // 播放剩余部分
                            lottieView.setMinAndMaxProgress(0.8f, 1.0f);
                        }
                        lottieView.playAnimation();
                    }
                });
            }
        }
    }

    /**
     * 舒缓放松
     */
    class LottieRelaxItemDelegate extends BaseLottieItemDelegate {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_target_lottie_relax;
        }

        /**
         * The position is the answer index, so this layout is only for the third answer.
         */
        @Override
        public boolean isForViewType(QuestionBean.AnswersBean item, int position) {
            return position == 2;
        }
    }

    class LottieStrongItemDelegate extends BaseLottieItemDelegate {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_target_lottie_strong;
        }

        @Override
        public boolean isForViewType(QuestionBean.AnswersBean item, int position) {
            // Every answer from the fourth onward shares this layout.
            return position >= 3;
        }
    }

    /**
     * Expands or collapses one row in a fixed chain. Expanding grows cl_all over 200 ms, then
     * fades in fl_bg_expanded over 100 ms, then shows the panel with id and fades in its
     * background over 200 ms, for 500 ms in total. Collapsing runs the same steps backward: 150
     * ms, then 100 ms, then 150 ms, for 400 ms in total.
     */
    private void animatePanel(final ViewHolder holder, int id,
                              final int collapsedHeight, final int expandedHeight, long duration, boolean expand) {

        // Alpha goes from 0 to 255 when expanding and from 255 to 0 when collapsing. The same pair
        // drives both background fades.
        final int[] alphaArray;
        if (expand) {
            alphaArray = new int[] { 0, 0xff };
        } else {
            alphaArray = new int[] { 0xff, 0 };
        }

        // The fade changes the background drawable's alpha, not the view's own alpha.
        final View view = holder.getView(id);
        final Drawable drawable = view.getBackground();
        final ObjectAnimator bgAnimator = ObjectAnimator
                .ofPropertyValuesHolder(drawable, PropertyValuesHolder.ofInt("alpha", alphaArray));
        bgAnimator.setTarget(drawable);

        if (expand) {
            bgAnimator.setDuration(200);
        } else {
            bgAnimator.setDuration(150);
        }

        final View view1 = holder.getView(R.id.fl_bg_expanded);
        final Drawable drawable1 = view1.getBackground();
        final ObjectAnimator animator1 = ObjectAnimator
                .ofPropertyValuesHolder(drawable1, PropertyValuesHolder.ofInt("alpha", alphaArray));
        animator1.setTarget(drawable1);
        animator1.setDuration(100);

        final View clAll = holder.getView(R.id.cl_all);

        // The height animator runs a progress value from 0 to 1 to expand, or from 1 to 0 to
        // collapse. setExpandProgress maps it to pixels.
        ValueAnimator heightAnimator = null;

        if (expand) {
            heightAnimator = ValueAnimator.ofFloat(0, 1);
        } else {
            heightAnimator = ValueAnimator.ofFloat(1, 0);
        }

        final ValueAnimator animator = heightAnimator;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                setExpandProgress(clAll, collapsedHeight, expandedHeight, (Float) valueAnimator.getAnimatedValue());
            }
        });
        if (expand) {
            animator.setDuration(200);
        } else {
            animator.setDuration(150);
        }

        // When expanding, the height grows first, so the faded-in parts appear only after the row
        // has room for them.
        if (expand) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view1.setVisibility(View.VISIBLE);
                    animator1.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            view.setVisibility(View.VISIBLE);
                            bgAnimator.start();
                        }
                    });
                    animator1.start();
                }
            });
            animator.start();
        } else {
            // When collapsing, both parts fade and become GONE before the height shrinks, so
            // nothing is drawn outside the shrinking row.
            bgAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setVisibility(View.GONE);
                    animator1.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            view1.setVisibility(View.GONE);
                            animator.start();
                        }
                    });
                    animator1.start();
                }
            });
            bgAnimator.start();
        }
    }

    /**
     * Sets the row's layout height and requests a layout, because changing the LayoutParams alone
     * does not resize the view.
     */
    private void setExpandProgress(View view, int collapsedHeight, int expandedHeight, float progress) {
        // The height is a linear blend of the two heights, cut down to whole pixels. Example at a
        // density of 2: 96 px collapsed and 550 px expanded at progress 0.5 give 96 + 454 × 0.5 =
        // 323 px.
        int scrollViewHeight = (int) (collapsedHeight + (expandedHeight - collapsedHeight) * progress);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = scrollViewHeight;
        view.requestLayout();
    }
}
