/*
 * Shows one single-choice question, found by the TRAINING_FREQUENCY code, as a list of Lottie
 * answer rows under a header that holds the question's description and supplement. The question
 * comes from the view model's cache. If it is not cached, a network load is started and its result
 * arrives through an observable callback before the list is built. Tapping a row records the
 * answer and replays the animations of the newly and previously checked rows, and a saved answer
 * is restored half a second after binding. The next button stores the answer, submits all plan
 * answers and opens the assessment course screen on success.
 */
package com.sysato.taurus.ui.planindividuation.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.planindividuation.AssessmentCourseActivity;
import com.sysato.taurus.ui.planindividuation.PlanAnswerManager;
import com.sysato.taurus.ui.planindividuation.entity.AnswerBean;
import com.sysato.taurus.ui.planindividuation.entity.QuestionBean;
import com.sysato.taurus.ui.planindividuation.viewmodel.QuestionnaireViewModel;
import com.sysato.taurus_base.widget.DefaultFontLottieAnimationView;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.SpaceItemDecoration;
import com.sysato.taurus.widget.ToastTipsView;
import com.sysato.utils.Logger;

import java.util.Collections;
import java.util.List;

import unnamed.ActivityTrainingFrequencyBinding;
import com.zhy.adapter.recyclerview.CommonAdapter;
import unnamed.DisplayUtils;
import unnamed.ApiCallback;
import unnamed.ThreadUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

public class TrainingFrequencyPlan5Activity extends DarkStyleBaseActivity<ActivityTrainingFrequencyBinding, QuestionnaireViewModel> {


    private static final String TAG = TrainingFrequencyPlan5Activity.class.getSimpleName();

    /**
     * Question code used both to look up the question and as the key under which the chosen answer
     * is stored.
     */
    private static final String CODE = "TRAINING_FREQUENCY";

    private QuestionBean mQuestionBean ;
    private HeaderAndFooterWrapper<QuestionBean.AnswersBean> mHeaderAndFooterWrapper;
    /**
     * Checked row as a position in the header wrapper, so the first answer is 1. It is null until
     * something is chosen, which also keeps convert from animating any row.
     */
    private Integer mCheckedPosition;
    /**
     * Answer behind the checked row; the next button refuses to submit while it is null.
     */
    private QuestionBean.AnswersBean mAnswer;



    @Override
    public void initData() {
        super.initData();
        mQuestionBean = viewModel.getQuestionBean(CODE);
        // With no cached question, the list is built only once the questions property changes. If
        // the loaded list still lacks this code, the screen closes.
        if (null == mQuestionBean){
            viewModel.getQuestionnaireFromNet();
            viewModel.state.questions.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    List<QuestionBean> questionBeans = viewModel.state.questions.get();
                    mQuestionBean = viewModel.getQuestionBean(CODE,questionBeans);
                    if(null == mQuestionBean){
                        finish();
                        return ;
                    }
                    bindDataAndView();
                }
            });
        }else{
            bindDataAndView();
        }

    }

    private  void  bindDataAndView(){
        final RecyclerView rv_select = binding.rvSelect;
        rv_select.setLayoutManager(new LinearLayoutManager(this));
        rv_select.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dp2px(this, 10)));
        // Binds each answer into a Lottie row, writing its text into the layer keyed content3.
        // Here pos is compared with mCheckedPosition, which counts the header.
        final  CommonAdapter<QuestionBean.AnswersBean> answerAdapter = new CommonAdapter<QuestionBean.AnswersBean>(TrainingFrequencyPlan5Activity.this, R.layout.item_training_frequency_lottie, mQuestionBean.answers) {
            @Override
            protected void convert(ViewHolder holder, QuestionBean.AnswersBean answersBean, int pos) {
                Logger.v(TAG, "CommonAdapter convert - position: %d",pos);
                final DefaultFontLottieAnimationView lottieView = holder.getView(R.id.lav_sports_style);
                lottieView.setText("content3", answersBean.text);
                if (null != mCheckedPosition) {
                    final boolean isChecked = mCheckedPosition == pos;
                    // Posted so the progress range and playback are applied after the view is laid
                    // out. The checked row plays 0 to 0.8 and every other row plays 0.8 to 1.
                    lottieView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isChecked) {
                                lottieView.setMinAndMaxProgress(0f, 0.8f);
                            } else {
                                lottieView.setMinAndMaxProgress(0.8f, 1f);
                            }
                            lottieView.playAnimation();
                        }
                    });
                }
            }
        };


        // Wraps the answer adapter so a header holding the question's description and supplement
        // sits above the answers at position 0.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(answerAdapter);
        final View header = LayoutInflater.from(this).inflate(R.layout.header_training_frequency, rv_select, false);
        TextView tv_title = header.findViewById(R.id.tv_title);
        TextView tv_sub_title = header.findViewById(R.id.tv_sub_title);
        tv_title.setText(mQuestionBean.desc);
        tv_sub_title.setText(mQuestionBean.supplement);
        mHeaderAndFooterWrapper.addHeaderView(header);


        answerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int pos) {
                Logger.v(TAG, "CommonAdapter onItemClick - position: %d",pos);
                // the header occupies position 0
                mAnswer = mQuestionBean.answers.get(pos - 1);
                // There are three cases: a first pick rebinds only the new row, tapping the
                // checked row again does nothing, and switching rebinds both the old and the new
                // row so each replays its animation. Example: with row 2 checked, tapping row 4
                // refreshes 2 and then 4.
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
        // Change animations are turned off so notifyItemChanged rebinds the row in place instead
        // of cross-fading, which lets the Lottie playback show.
        RecyclerView.ItemAnimator animator = rv_select.getItemAnimator();
        if(animator!=null){
            ((SimpleItemAnimator)animator).setSupportsChangeAnimations(false);
        }
        rv_select.setHasFixedSize(true);
        rv_select.setAdapter(mHeaderAndFooterWrapper);
        setHeaderTitle(mQuestionBean.title);
        // Runs after the adapter is attached, because the restore notifies the wrapper.
        showLastSelect();
    }

    private void showLastSelect() {
        // Waits 500 ms on the UI thread before restoring the saved choice.
        ThreadUtils.postToUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // This is the index of the first stored answer for this question within answers.
                // Only a non-null index inside the list is used, and it is shifted by one for the
                // header. Example: stored index 2 checks wrapper row 3 and sets mAnswer to
                // answers.get(2).
                Integer answerCodeFirst = PlanAnswerManager.getInstance().getAnswerCodeFirst(mQuestionBean.code, mQuestionBean.answers);
                if (answerCodeFirst != null && answerCodeFirst>= 0 && answerCodeFirst < mQuestionBean.answers.size()){
                    mCheckedPosition = answerCodeFirst+1;
                    mAnswer = mQuestionBean.answers.get(answerCodeFirst);
                    mHeaderAndFooterWrapper.notifyItemChanged(mCheckedPosition );
                }
            }
        },500);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_training_frequency;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.btnNext.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Without a selection, an error toast is shown and nothing is sent.
                if (null == mAnswer) {
                    ToastTipsView.showToastError("请选择训练频率");
                } else {
                    // Replaces this question's stored answer with the single chosen one, then
                    // submits the whole answer set with the true flag. The course screen opens
                    // only in onSuccess.
                    PlanAnswerManager.getInstance().updateAnswer(CODE, Collections.singletonList(new AnswerBean(mAnswer)));
                    viewModel.submitAnswer(true, PlanAnswerManager.getInstance().getAnswers(), new ApiCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            super.onSuccess(data);
                            startActivity(AssessmentCourseActivity.class);
                        }
                    });
                }
            }
        });
    }
}
