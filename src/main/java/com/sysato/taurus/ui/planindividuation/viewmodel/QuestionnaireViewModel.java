/*
 * Loads the plan questionnaire from the server and caches its question list and the user's prior
 * answers in MMKV under per-user keys. It also publishes the questions through QuestionnaireState
 * for data binding. getSportsStyleFromNet does the same and also finds which SPORT_STYLE option
 * the user chose before, exposing it as selectedAnswer. Lookup by question code reads the cached
 * JSON back without a network call, so it only finds data after a successful fetch has written the
 * cache. Answers are submitted by passing them straight to DataManager.
 */
package com.sysato.taurus.ui.planindividuation.viewmodel;

import unnamed.JsonParserHolder;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.mvvm.base.ViewModelOwner;
import com.sysato.taurus.data.DataManager;
import com.sysato.taurus.ui.planindividuation.entity.AnswerBean;
import com.sysato.taurus.ui.planindividuation.entity.AnswersBeanX;
import com.sysato.taurus.ui.planindividuation.entity.PlanQuestionnaireBean;
import com.sysato.taurus.ui.planindividuation.entity.QuestionBean;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.List;

import unnamed.ApiCallback;
import unnamed.CacheKeys;
import unnamed.CollectionUtils;
import unnamed.JsonUtils;

/**
 * plan questionnaire
 */

public class QuestionnaireViewModel extends BaseViewModel {

    /**
     * Shared with subclasses such as the basic info view model; the view binds to these
     * observables.
     */
    public QuestionnaireState state = new QuestionnaireState();

    public QuestionnaireViewModel(@NonNull Application application) {
        super(application);
    }

    public QuestionnaireViewModel(Application application, ViewModelOwner viewModelOwner) {
        super(application, viewModelOwner);
    }

    public static class QuestionnaireState {

        /**
         * all questionnaire questions
         */
        public ObservableField<List<QuestionBean>> questions = new ObservableField<>();
        /**
         * The SPORT_STYLE option the user chose earlier; it stays unset when no match is found.
         */
        public ObservableField<QuestionBean.AnswersBean> selectedAnswer = new ObservableField<>();
    }

    /**
     * network get
     */
    public void getQuestionnaireFromNet() {
        DataManager.getInstance().getQuestionnaire(new ApiCallback<PlanQuestionnaireBean>(this) {
            @Override
            public void onSuccess(PlanQuestionnaireBean bean) {
                // A null response is ignored, leaving both cache and state unchanged.
                if (null == bean) return;
                // Questions and answers are stored as JSON strings. getQuestionBeansFromCache
                // reads the question entry back under the same user-scoped key.
                MMKV.defaultMMKV().encode(CacheKeys.buildWithUser("questionnaire_question_"), JsonParserHolder.getParser().toJson(bean.questionnaire.questions));
                MMKV.defaultMMKV().encode(CacheKeys.buildWithUser("questionnaire_answer_"), JsonParserHolder.getParser().toJson(bean.questionAnswers));
                state.questions.set(bean.questionnaire.questions);
            }
        });
    }

    /**
     * get sport style
     */
    public void getSportsStyleFromNet() {
        DataManager.getInstance().getQuestionnaire(new ApiCallback<PlanQuestionnaireBean>(this) {
            @Override
            public void onSuccess(PlanQuestionnaireBean bean) {
                if (null == bean) return;
                MMKV.defaultMMKV().encode(CacheKeys.buildWithUser("questionnaire_question_"), JsonParserHolder.getParser().toJson(bean.questionnaire.questions));
                MMKV.defaultMMKV().encode(CacheKeys.buildWithUser("questionnaire_answer_"), JsonParserHolder.getParser().toJson(bean.questionAnswers));
                state.questions.set(bean.questionnaire.questions);
                // Runs after the questions are published, so the list is already present when
                // selectedAnswer is set.
                parseSportsStyleAnswer(bean);
            }
        });
    }

    /**
     * Parse sports style
     *
     * @param bean bean
     */
    private void parseSportsStyleAnswer(PlanQuestionnaireBean bean) {
        // Takes the user's SPORT_STYLE answer code, then walks the questionnaire to the
        // SPORT_STYLE question and picks the option with the same code, ignoring case; for
        // example, an answer code "run" matches an option coded "RUN". Any of these ends the
        // search with nothing selected: a null entry, an empty answer list or a questionnaire with
        // no questions.
        for (AnswersBeanX questionAnswers : bean.questionAnswers) {
            if (null == questionAnswers) return;
            if (!"SPORT_STYLE".equalsIgnoreCase(questionAnswers.questionCode)) continue;
            if (CollectionUtils.isEmpty(questionAnswers.answers)) return;
            AnswerBean answerBean = questionAnswers.answers.get(0);
            if (null == answerBean) return;
            String selectedCode = answerBean.code;
            if (null == bean.questionnaire || CollectionUtils.isEmpty(bean.questionnaire.questions))
                break;
            for (QuestionBean questionBean : bean.questionnaire.questions) {
                if (null == questionBean) return;
                if (!"SPORT_STYLE".equalsIgnoreCase(questionBean.code)) continue;
                for (QuestionBean.AnswersBean answersBean : questionBean.answers) {
                    if (selectedCode.equalsIgnoreCase(answersBean.code)) {
                        state.selectedAnswer.set(answersBean);
                        return;
                    }
                }
            }
        }
    }

    /**
     * get question list from cache
     *
     * @return question list
     */
    @SuppressWarnings("unchecked")
    public List<QuestionBean> getQuestionBeansFromCache() {
        // Returns null when nothing is cached under this user's key, for example before any fetch
        // has succeeded.
        String str = MMKV.defaultMMKV().decodeString(CacheKeys.buildWithUser("questionnaire_question_"));
        if (TextUtils.isEmpty(str)) return null;
        return JsonParserHolder.getParser().fromJson(str, new TypeToken<List<QuestionBean>>() {
        }.getType());
    }

    /**
     * get questionBean by code from cache
     *
     * @param code question code
     * @return questionBean
     */
    public QuestionBean getQuestionBean(String code) {
        // Reads and parses the cached list again on every call.
        return getQuestionBean(code, getQuestionBeansFromCache());
    }

    /**
     * get questionBean by code from list
     *
     * @param code          question code
     * @param questionBeans source question list
     * @return questionBean
     */
    public QuestionBean getQuestionBean(String code, List<QuestionBean> questionBeans) {
        // An empty code or an empty or null list gives null. The scan is linear and the first
        // case-insensitive code match wins. A null element stops the scan and returns null, even
        // if a later element would match.
        if (TextUtils.isEmpty(code) || CollectionUtils.isEmpty(questionBeans)) return null;
        for (QuestionBean bean : questionBeans) {
            if (null == bean) return null;
            if (bean.code.equalsIgnoreCase(code)) return bean;
        }
        return null;
    }

    /**
     * @param skip     Whether to skip
     * @param list     answer list
     * @param callback ApiCallback
     */
    public void submitAnswer(boolean skip, List<AnswersBeanX> list, ApiCallback callback) {
        // The callback is passed through unchanged, so the caller handles success and errors.
        DataManager.getInstance().submitAnswer(skip, list, callback);
    }
}
