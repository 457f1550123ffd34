package com.sysato.taurus.ui.planindividuation;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.sysato.taurus.ui.planindividuation.entity.AnswerBean;
import com.sysato.taurus.ui.planindividuation.entity.AnswersBeanX;
import com.sysato.taurus.ui.planindividuation.entity.QuestionBean;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import unnamed.CacheKeys;
import unnamed.JsonParserHolder;

/**
 * The answers given so far in the plan questionnaire, one entry a question code. They start from
 * the answers the questionnaire request cached for the signed-in account and are held in memory
 * until clearMemoryCache (sign-out).
 */
public class PlanAnswerManager {

    private static final PlanAnswerManager INSTANCE = new PlanAnswerManager(true);

    private final boolean startFromCache;
    private List<AnswersBeanX> answers;

    protected PlanAnswerManager(boolean startFromCache) {
        this.startFromCache = startFromCache;
    }

    public static PlanAnswerManager getInstance() {
        return INSTANCE;
    }

    public synchronized List<AnswersBeanX> getAnswers() {
        if (answers == null) {
            answers = new ArrayList<>();
            if (startFromCache) {
                String cached = MMKV.defaultMMKV().decodeString(CacheKeys.buildWithUser("questionnaire_answer_"));
                if (!TextUtils.isEmpty(cached)) {
                    List<AnswersBeanX> saved = JsonParserHolder.getParser().fromJson(cached,
                            new TypeToken<List<AnswersBeanX>>() {
                            }.getType());
                    if (saved != null) {
                        answers.addAll(saved);
                    }
                }
            }
        }
        return answers;
    }

    /** Replaces the answer to the question code. */
    public synchronized void updateAnswer(String code, List<AnswerBean> answerBeans) {
        List<AnswersBeanX> all = getAnswers();
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) != null && TextUtils.equals(code, all.get(i).questionCode)) {
                all.set(i, new AnswersBeanX(code, answerBeans));
                return;
            }
        }
        all.add(new AnswersBeanX(code, answerBeans));
    }

    /** Positions in options of the codes answered to the question code, in answer order. */
    public synchronized List<Integer> getAnswerCode(String code, List<QuestionBean.AnswersBean> options) {
        List<Integer> positions = new ArrayList<>();
        if (options == null) {
            return positions;
        }
        for (AnswersBeanX answer : getAnswers()) {
            if (answer == null || !TextUtils.equals(code, answer.questionCode) || answer.answers == null) {
                continue;
            }
            for (AnswerBean given : answer.answers) {
                for (int i = 0; i < options.size(); i++) {
                    if (given != null && options.get(i) != null && TextUtils.equals(given.code, options.get(i).code)) {
                        positions.add(i);
                    }
                }
            }
        }
        return positions;
    }

    /** Position in options of the first code answered to the question code, or null. */
    public Integer getAnswerCodeFirst(String code, List<QuestionBean.AnswersBean> options) {
        List<Integer> positions = getAnswerCode(code, options);
        return positions.isEmpty() ? null : positions.get(0);
    }

    public synchronized void clearMemoryCache() {
        answers = null;
    }
}
