/*
 * Keeps one EventLiveData<Boolean> per push category, namely follow, like, comment, subscribe and
 * practice, and drives them from the server. initData loads the user's notification configuration
 * and seeds each event from the item's closed flag. Each switch method reads its event's current
 * value and calls requestPush, which sends the inverted value through setPushConfig. In the
 * callback, sendEvent publishes the new value on success or republishes the old one on error, so
 * observers can set the switch back. Four of the switch methods also log a click through
 * BuriedPointTracker.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.sysato.taurus.entity.UserNotificationConfigInfo;
import com.sysato.taurus.ui.personal.SportNotifySettingActivity;
import com.sysato.taurus_base.base.BaseViewModel;

import java.util.List;

import okhttp3.ResponseBody;

public class NotificationSettingViewModel extends BaseViewModel {

    private final EventLiveData<Boolean> followEvent = new EventLiveData<>();
    private final EventLiveData<Boolean> thumbsUpEvent = new EventLiveData<>();
    private final EventLiveData<Boolean> commentTopicEvent = new EventLiveData<>();
    private final EventLiveData<Boolean> systemNotifyEvent = new EventLiveData<>();
    private final EventLiveData<Boolean> withPracticeEvent = new EventLiveData<>();

    /**
     * Bound command that logs a click through BuriedPointTracker and then opens
     * SportNotifySettingActivity.
     */
    public BindingCommand openNotificationAction = new BindingCommand(() -> {
        BuriedPointTracker.buriedPointV2("push_notification", "click", it -> {
            it.put("element_name", "virgo_course_alert_setting");
            return null;
        });
        startActivity(SportNotifySettingActivity.class);
    });

    public NotificationSettingViewModel(@NonNull Application application) {
        super(application);
    }

    public void initData() {
        TaurusRepository.getInstance().userNotificationConfigList(new ApiCallback<List<UserNotificationConfigInfo>>(this) {
            @Override
            public void onSuccess(List<UserNotificationConfigInfo> userNotificationConfigInfos) {
                super.onSuccess(userNotificationConfigInfos);
                // A null list leaves every event unset; the switch methods then treat an unset
                // value as true.
                if (userNotificationConfigInfos != null) {
                    for (UserNotificationConfigInfo item : userNotificationConfigInfos) {
                        // Only the first matching category applies per item; if two items share a
                        // category, the later one overwrites the earlier value.
                        if (item.isFollow()) {
                            followEvent.setValue(item.closed);
                        } else if (item.isLike()) {
                            thumbsUpEvent.setValue(item.closed);
                        } else if (item.isComment()) {
                            commentTopicEvent.setValue(item.closed);
                        } else if (item.isSubscribe()) {
                            systemNotifyEvent.setValue(item.closed);
                        } else if (item.isWithPractice()) {
                            withPracticeEvent.setValue(item.closed);
                        }
                    }
                }
            }
        });
    }

    public void openNotification() {
        // Delegates to NotificationNavigator with the application context rather than an activity.
        NotificationNavigator.INSTANCE.openNotification(getApplication());
    }

    /**
     * Sends !isOpen as the new setting. Example: a stored value of false gives isOpen false, so
     * true is sent; success then publishes true, while an error publishes false again.
     */
    public void requestPush(boolean isOpen, String pushType) {
        TaurusRepository.getInstance().setPushConfig(pushType, !isOpen, new ApiCallback<ResponseBody>() {
            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                sendEvent(pushType, isOpen);
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                super.onSuccess(responseBody);
                sendEvent(pushType, !isOpen);
            }
        });
    }

    /**
     * Maps the server pushType to its event; any other type is ignored, and a null pushType throws
     * NullPointerException from the string switch.
     */
    private void sendEvent(String pushType, boolean isOpen) {
        switch (pushType) {
            case "subscribe":
                systemNotifyEvent.setValue(isOpen);
                break;
            case "like":
                thumbsUpEvent.setValue(isOpen);
                break;
            case "addComment":
                commentTopicEvent.setValue(isOpen);
                break;
            case "followUser":
                followEvent.setValue(isOpen);
                break;
            case "followCourse":
                withPracticeEvent.setValue(isOpen);
                break;
        }
    }

    public void systemNotificationSwitch() {
        // An unset value counts as true, so toggling before initData has filled the event sends
        // false.
        boolean isOpen = (systemNotifyEvent.getValue() == null || systemNotifyEvent.getValue());
        String pushType = "subscribe";
        requestPush(isOpen, pushType);
        BuriedPointTracker.buriedPointV2("push_notification", "click", it -> {
            it.put("element_name", "subscribe_content_toggle");
            // toggle_state reflects the value before the request, not the one being sent.
            it.put("toggle_state", isOpen ? "on" : "off");
            return null;
        });
    }

    public void thumbsUpSwitch() {
        boolean isOpen = (thumbsUpEvent.getValue() == null || thumbsUpEvent.getValue());
        String pushType = "like";
        requestPush(isOpen, pushType);
        BuriedPointTracker.buriedPointV2("push_notification", "click", it -> {
            it.put("element_name", "thumbup_toggle");
            it.put("toggle_state", isOpen ? "on" : "off");
            return null;
        });
    }

    public void commentTopicSwitch() {
        boolean isOpen = (commentTopicEvent.getValue() == null || commentTopicEvent.getValue());
        String pushType = "addComment";
        requestPush(isOpen, pushType);
        BuriedPointTracker.buriedPointV2("push_notification", "click", it -> {
            it.put("element_name", "comment_topic_toggle");
            it.put("toggle_state", isOpen ? "on" : "off");
            return null;
        });
    }

    public void followPushSwitch() {
        boolean isOpen = (followEvent.getValue() == null || followEvent.getValue());
        String pushType = "followUser";
        requestPush(isOpen, pushType);
        BuriedPointTracker.buriedPointV2("push_notification", "click", it -> {
            it.put("element_name", "follow_toggle");
            it.put("toggle_state", isOpen ? "on" : "off");
            return null;
        });
    }

    /**
     * Same flow as the other switches, but no click is logged.
     */
    public void withPracticeSwitch() {
        boolean isOpen = withPracticeEvent.getValue() == null || withPracticeEvent.getValue();
        String pushType = "followCourse";
        requestPush(isOpen, pushType);
    }

    /**
     * Observers subscribe through these getters; the values come from initData and sendEvent.
     */
    public EventLiveData<Boolean> getFollowEvent() {
        return followEvent;
    }

    public EventLiveData<Boolean> getThumbsUpEvent() {
        return thumbsUpEvent;
    }

    public EventLiveData<Boolean> getCommentTopicEvent() {
        return commentTopicEvent;
    }

    public EventLiveData<Boolean> getSystemNotifyEvent() {
        return systemNotifyEvent;
    }

    public EventLiveData<Boolean> getWithPracticeEvent() {
        return withPracticeEvent;
    }
}
