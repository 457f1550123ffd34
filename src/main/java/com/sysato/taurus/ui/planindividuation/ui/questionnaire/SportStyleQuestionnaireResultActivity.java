/*
 * Shows the sport style answer passed in by startActivity, with an optional title, over a
 * background chosen by the answer's code. The answer travels as a serializable intent extra, and
 * without it the screen closes at once. The next button posts a PlanEvent, closes this screen and
 * opens the target plan screen.
 */
package com.sysato.taurus.ui.planindividuation.ui.questionnaire;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.planindividuation.entity.PlanEvent;
import com.sysato.taurus.ui.planindividuation.entity.QuestionBean;
import com.sysato.taurus.ui.planindividuation.ui.DarkStyleBaseActivity;
import com.sysato.taurus.ui.planindividuation.ui.TargetPlan3Activity;
import com.sysato.taurus.ui.planindividuation.viewmodel.QuestionnaireViewModel;
import com.sysato.taurus.widget.SafeClickListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivitySportsStyleQuestionnaireResultBinding;

public class SportStyleQuestionnaireResultActivity extends DarkStyleBaseActivity<ActivitySportsStyleQuestionnaireResultBinding, QuestionnaireViewModel> {

    private static final String EXTRA_DATA = "EXTRA_DATA";
    private static final String EXTRA_TITLE = "EXTRA_TITLE";

    /**
     * Builds the intent that carries the answer and title under the two extra keys read back in
     * initData.
     */
    public static void startActivity(Activity activity, QuestionBean.AnswersBean answersBean, String title) {
        Intent intent = new Intent(activity, SportStyleQuestionnaireResultActivity.class);
        intent.putExtra(EXTRA_DATA, answersBean);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();

        Intent intent = getIntent();
        if (null != intent) {
            QuestionBean.AnswersBean answersBean = (QuestionBean.AnswersBean) intent.getSerializableExtra(EXTRA_DATA);
            String title = intent.getStringExtra(EXTRA_TITLE);
            // A missing answer ends the screen before any binding or listener is set up.
            if (null == answersBean) {
                finish();
                return;
            }
            // An empty or null title keeps whatever header title the base activity already set.
            if (!TextUtils.isEmpty(title)){
                setHeaderTitle(title);
            }
            binding.setAnswersBean(answersBean);

            // Codes A, B and C each select a background image. Any other code leaves the layout's
            // own background, since the loop stops only on an equal key.
            final Map<String, Integer> bgMap = new HashMap<>();
            bgMap.put("A", R.mipmap.result_tuozhan);
            bgMap.put("B", R.mipmap.result_chuantong);
            bgMap.put("C", R.mipmap.result_hunhe);
            for (Map.Entry<String, Integer> entry : bgMap.entrySet()) {
                if (entry.getKey().equals(answersBean.code)) {
                    binding.layoutResult.setBackgroundResource(entry.getValue());
                    break;
                }
            }

            binding.btnNext.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick() {
                    // The event is posted before this screen finishes and the target plan screen
                    // starts.
                    EventBus.getDefault().post(new PlanEvent());
                    finish();
                    startActivity(new Intent(SportStyleQuestionnaireResultActivity.this, TargetPlan3Activity.class));
                }
            });
        }
    }



    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sports_style_questionnaire_result;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
