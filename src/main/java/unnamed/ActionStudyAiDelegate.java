/*
 * Turns per-frame action-engine results into pose-by-pose feedback for a study session. The caller
 * picks a pose with switchPose, which sets currentPoseIndex and currentPose. Each
 * onActionStudyResult then compares the engine's sequence position, shifted by sequenceOffset,
 * with that index. Depending on which is ahead, it either advances the controller past poses it
 * has already left, reports which key-feedback rules the current frame meets, or reports the
 * engine's position as passed once per selected pose. Matched rules are smoothed over a 20-frame
 * window in feedbackHistory, which is guarded by lock and cleared on every pose change, pause or
 * ambiguous result.
 */
package unnamed;

import com.sysato.virgo.entity.ActionStudyBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dortenia.gpadc.ssddemo.AiController;
import com.dortenia.gpadc.ssddemo.PoseWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ActionStudyAiDelegate implements AiDelegate {

    private AiController aiController;
    private StudyCallback callback;
    /**
     * Stays null if the constructor's JSON parse fails; switchPose then returns null for every
     * index.
     */
    private ActionStudyBean actionStudyBean = null;
    private String actionJsonStr = null;
    /**
     * One list of matched rules per frame, at most 20 entries, created on the first smoothFbResult
     * call; every access is under lock.
     */
    private List<List<ActionStudyBean.LearnModeCfgBean.PosesBean.KeyFeedbackBean>> feedbackHistory;

    private ActionStudyBean.LearnModeCfgBean.PosesBean currentPose;
    private boolean paused = false;
    /**
     * -1 until switchPose or after reset, so no engine sequence matches it.
     */
    private int currentPoseIndex = -1;
    private boolean isPoseAutoPause = false;
    private final Object lock = new Object();
    /**
     * Either 0 or 1, added to the engine's sequence id to get the pose index compared with
     * currentPoseIndex.
     */
    private int sequenceOffset = 0;
    /**
     * Remembers the last pose for which the engine-ahead pass was reported, so that report is sent
     * only once per pose.
     */
    private int lastReportedIndex = 0;

    public ActionStudyAiDelegate(String actionJsonStr, AiController aiController) {
        this.actionJsonStr = actionJsonStr;
        this.aiController = aiController;
        Gson gson = new Gson();
        try {
            // On JsonSyntaxException the stack trace is printed and actionStudyBean stays null.
            actionStudyBean = gson.fromJson(actionJsonStr, ActionStudyBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getName() {
        return "ActionStudyAiDelegate";
    }

    /**
     * Requires switchPose to have set currentPose. A rule passes when every one of its fd_ids is
     * among the values of flagged holders, so a rule with no ids always passes. inAction is true
     * only when the smoothed list has as many rules as the pose defines. For example, with 3 rules
     * all matching for 20 frames in a row, the smoothed list holds 3 and inAction is true.
     */
    private void changeCurrentFeedbackViewStatus(int index, int length, CountState countState) {
        ArrayList<ValueHolder> feedbacks = countState.feedbacks;
        // Returning here also skips the history, so frames with no count or no feedback list do
        // not count toward the 20-frame window.
        if (countState.count == 0 || feedbacks == null) {
            return;
        }

        List<Object> feedbackIds = new ArrayList<>();
        for (ValueHolder holder : feedbacks) {
            if (holder.flag) {
                feedbackIds.add(holder.value);
            }
        }

        List<ActionStudyBean.LearnModeCfgBean.PosesBean.KeyFeedbackBean> action_start_rules = new ArrayList<>();
        List<ActionStudyBean.LearnModeCfgBean.PosesBean.KeyFeedbackBean> key_feedback = currentPose.getKey_feedback();
        for (int j = 0; j < key_feedback.size(); j++) {
            ActionStudyBean.LearnModeCfgBean.PosesBean.KeyFeedbackBean keyFeedbackBean = key_feedback.get(j);
            List<Integer> fd_ids = keyFeedbackBean.getFd_ids();
            boolean pass = true;
            for (Integer id : fd_ids) {
                // feedbackIds holds the raw holder values, so contains relies on equals: an id
                // matches only if a value equals that Integer.
                boolean contains = feedbackIds.contains(id);
                if (!contains) {
                    pass = false;
                    break;
                }
            }
            if (pass) {
                action_start_rules.add(keyFeedbackBean);
            }
        }

        action_start_rules = smoothFbResult(action_start_rules);
        if (callback != null) {
            callback.onPassRule(index, length, action_start_rules.size() == key_feedback.size(), action_start_rules);
        }

    }

    private void onAICountingSelf(CountState countState, int count, int sequence_id, int sequence_len) {
        AppLog.i("AiActionStudyController", "[onAICountingSelf] count:" + count + ", sequence_id:" + sequence_id + ",sequence_len:" + sequence_len + ", currentPoseIndex:" + currentPoseIndex);
        // An engine id of -1 with no count maps to pose 0 through offset 1. The first counted
        // frame at sequence 0 drops the offset back to 0.
        if (sequence_id == -1 && count == 0) {
            sequenceOffset = 1;
        } else if (count > 0 && sequence_id == 0) {
            sequenceOffset = 0;
        }
        // When the selected pose is ahead of the engine, the controller is stepped forward once
        // per pose of the gap. For example, index 3 against an effective 1 gives two poseCheckNext
        // calls. Pausing first makes results that arrive meanwhile get dropped by
        // onActionStudyResult.
        if (currentPoseIndex > (sequence_id + sequenceOffset)) {
            pauseCheck("overTime");
            for (int i = 0; i < (currentPoseIndex - (sequence_id + sequenceOffset)); i++) {
                poseCheckOvertime();
            }
            resumeCheck("overTime");
        } else if (currentPoseIndex == (sequence_id + sequenceOffset)) {
            changeCurrentFeedbackViewStatus((sequence_id + sequenceOffset), sequence_len, countState);
        } else if(lastReportedIndex != currentPoseIndex) {
            lastReportedIndex = currentPoseIndex;
            if (callback != null) {
                callback.onPassRule((sequence_id + sequenceOffset), sequence_len, true, null);
            }
        }

    }

    @Override
    public void onActionStudyResult(ActionEngineInfo aiEngineResult) {
        // Clearing the history here makes smoothing start over once results resume.
        if (aiEngineResult == null || paused) {
            AppLog.i("AiActionStudyController", "onActionStudyResult, aiEngineResult:" + aiEngineResult + ",isPauseCheck:" + paused);
            synchronized (lock) {
                if (null != feedbackHistory) {
                    feedbackHistory.clear();
                }
            }
            return;
        }

        CountState countState = aiEngineResult.countState;
        final int count = aiEngineResult.count;
        final int sequence_id = aiEngineResult.sequenceId;
        final int sequence_len = aiEngineResult.sequenceLength;

        // Two or more counts in one frame are reported as index -1, not in action, and the history
        // is cleared.
        if (countState.count >= 2) {
            if (callback != null) {
                callback.onPassRule(-1, -1, false, null);
            }
            synchronized (lock) {
                if (null != feedbackHistory) {
                    feedbackHistory.clear();
                }
            }
            return;
        }
        onAICountingSelf(countState, count, sequence_id, sequence_len);


    }

    /**
     * Asks the controller to move to the next pose, tagging the request with a reason string.
     */
    private boolean poseCheckOvertime() {
        return aiController.poseCheckNext("poseCheckOvertime");
    }

    public void setAiController(AiController aiController) {
        this.aiController = aiController;
    }

    @Override
    public void onAiResult(AlgorithmState state) {
        if (callback != null) {
            callback.onAiResult(state);
        }
    }

    /**
     * Offset 1 maps the engine's initial -1 to pose 0. Resetting both indices to -1 keeps a
     * following switchPose(0) from being ignored as the current pose.
     */
    public void reset(boolean isPoseAutoPause) {
        sequenceOffset = 1;
        lastReportedIndex = -1;
        this.currentPoseIndex = -1;
        this.isPoseAutoPause = isPoseAutoPause;
        synchronized (lock) {
            if (null != feedbackHistory) feedbackHistory.clear();
        }
        aiController.reset();
    }

    public void setActionStudyBean(ActionStudyBean actionStudyBean) {
        this.actionStudyBean = actionStudyBean;
    }

    public void setStudyCallback(StudyCallback callback) {
        this.callback = callback;
    }

    public void setActionJsonStr(String actionJsonStr) {
        this.actionJsonStr = actionJsonStr;
    }

    @Override
    public PoseWrapper.FitnessType getFitnessType() {
        return PoseWrapper.FitnessType.ACTION_ENGINE;
    }

    @Override
    public PoseWrapper.AiType getAiType() {
        return PoseWrapper.AiType.STUDY;
    }

    @Override
    public boolean getIsPoseAutoPause() {
        return isPoseAutoPause;
    }

    @Override
    public String getActionEngineConfig() {
        return actionJsonStr;
    }

    /**
     * The paused flag follows the controller: a refused pause leaves it unchanged, and resumeCheck
     * works the same way.
     */
    public boolean pauseCheck(String reason) {
        boolean success = aiController.pauseCheck(reason);
        if (success) {
            paused = true;
        }
        return success;
    }

    public boolean resumeCheck(String reason) {
        boolean success = aiController.resumeCheck(reason);
        if (success) {
            paused = false;
        }
        return success;
    }

    /**
     * Returns null when the index is already current, and in that case nothing changes. It also
     * returns null when the config is missing. For an out-of-range index it returns null only
     * after currentPoseIndex has been set and the history cleared, so currentPose keeps the
     * previous pose. For example, with 4 poses, switchPose(5) leaves the index at 5. With check
     * true, the controller is advanced before the switch.
     */
    public ActionStudyBean.LearnModeCfgBean.PosesBean switchPose(int index, boolean check) {
        if (currentPoseIndex == index) {
            AppLog.i("AiActionStudyController", "switchPose, mCurrentPoseIndex == index, index:" + index);
            return null;
        }
        if (actionStudyBean == null || actionStudyBean.getLearn_mode_cfg() == null) {
            AppLog.i("AiActionStudyController", "switchPose, mActionStudyBean maybe null");
            return null;
        }
        if (check) {
            poseCheckOvertime();
        }
        this.currentPoseIndex = index;

        synchronized (lock) {
            if (null != feedbackHistory) feedbackHistory.clear();
        }

        int poses = actionStudyBean.getLearn_mode_cfg().getPoses().size();
        if (currentPoseIndex < 0 || currentPoseIndex >= poses) {
            AppLog.i("AiActionStudyController", "switchPose, mCurrentPoseIndex:" + currentPoseIndex + ", pose size:" + poses);
            return null;
        }
        currentPose = actionStudyBean.getLearn_mode_cfg().getPoses().get(currentPoseIndex);
        return currentPose;
    }


    /**
     * The very first call returns its input unsmoothed, because clearing later empties the list
     * but never nulls it. After that, fewer than 20 stored frames give an empty result.
     */
    private List<ActionStudyBean.LearnModeCfgBean.PosesBean.KeyFeedbackBean> smoothFbResult(List<ActionStudyBean.LearnModeCfgBean.PosesBean.KeyFeedbackBean> action_start_rules) {
        synchronized (lock) {
            if (null == feedbackHistory) {
                feedbackHistory = new ArrayList<>();
                feedbackHistory.add(action_start_rules);
                return action_start_rules;
            }
            feedbackHistory.add(action_start_rules);
            List<ActionStudyBean.LearnModeCfgBean.PosesBean.KeyFeedbackBean> result = new ArrayList<>();
            if (feedbackHistory.size() < 20) {
                return result;
            }

            // Past 20 entries the oldest is dropped, so the window is always the current frame
            // plus 19 earlier ones.
            if (feedbackHistory.size() > 20) {
                feedbackHistory.remove(0);
            }
            HashMap<String, ActionStudyBean.LearnModeCfgBean.PosesBean.KeyFeedbackBean> temp = new HashMap<>();
            HashMap<String, Integer> countMap = new HashMap<>();
            for (ActionStudyBean.LearnModeCfgBean.PosesBean.KeyFeedbackBean bean : action_start_rules) {
                // Rules are matched across frames by the text of their first two position values
                // joined together.
                String key = String.valueOf(bean.getPosition().get(0)) + String.valueOf(bean.getPosition().get(1));
                temp.put(key, bean);
                countMap.put(key, 0);
            }

            // The last entry is the current frame itself, so only the 19 earlier frames are
            // counted.
            for (int i = 0; i < feedbackHistory.size() - 1; i++) {
                List<ActionStudyBean.LearnModeCfgBean.PosesBean.KeyFeedbackBean> his = feedbackHistory.get(i);
                for (ActionStudyBean.LearnModeCfgBean.PosesBean.KeyFeedbackBean bean : his) {
                    String key = String.valueOf(bean.getPosition().get(0)) + String.valueOf(bean.getPosition().get(1));
                    if (countMap.get(key) == null) continue;
                    countMap.put(key, countMap.get(key) + 1);
                }
            }

            Set<String> keys = countMap.keySet();
            for (String key : keys) {
                int count = countMap.get(key);
                // A rule survives only if its key was seen in each of the 19 earlier frames.
                if (count == 19) {
                    if (temp.get(key) != null) {
                        result.add(temp.get(key));
                    }
                }
            }

            return result;
        }
    }

    /**
     * onPassRule gets a pose index, or -1 for a multi-count frame, and a null list when no
     * per-rule result applies. onAiResult defaults to doing nothing.
     */
    public interface StudyCallback {
        void onPassRule(int sequence_id, int sequence_len, boolean inAction, List<ActionStudyBean.LearnModeCfgBean.PosesBean.KeyFeedbackBean> feedbackItems);

        default void onAiResult(AlgorithmState result) {
        }
    }
}
