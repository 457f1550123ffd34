/*
 * Backs a privacy settings screen with data-bound switch values, click listeners, and commands
 * that open rule pages. A tap reads the switch's current value and works out the requested state.
 * That state goes to the server through CommonRepository or TaurusRepository. On success the
 * result is written into the UserSettingsStore singleton, and initData then reloads every field
 * from that store. Most toggles also send an analytics event saying whether the switch ended on or
 * off. Until initData first runs every field is null: the Boolean handlers read null as off, while
 * the Pair handlers read it as on.
 */
package unnamed;

import android.app.Application;
import android.util.Pair;
import android.view.View;

import androidx.databinding.ObservableField;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.router.TaurusRouter;
import com.sysato.taurus_common.websupport.H5Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each privacy toggle follows one pattern. The click handler reads the current switch value, sends
 * the flipped value to the server, and on success stores it in UserSettingsStore. Either way it
 * then calls initData so the UI shows what UserSettingsStore now holds.
 */
public class PrivacySettingViewModel extends BaseViewModel {

    /**
     * The private switch fields are exposed through the get...Event getters below, while the
     * public ones are bound directly.
     */
    private final ObservableField<Boolean> sensorSwitch = new ObservableField<>();
    public final ObservableField<View.OnClickListener> sensorClick = new ObservableField<>();
    private final ObservableField<Boolean> poseDataSwitch = new ObservableField<>();
    public final ObservableField<View.OnClickListener> poseDataClick = new ObservableField<>();
    private final ObservableField<Boolean> imageSwitch = new ObservableField<>();
    public final ObservableField<View.OnClickListener> imageClick = new ObservableField<>();
    /**
     * initData fills this pair as (enableShadowMode, enableShadowUser), and shadowClick reads only
     * the first element.
     */
    private final ObservableField<Pair<Boolean, Boolean>> shadowEvent = new ObservableField<>();
    public final ObservableField<View.OnClickListener> shadowClick = new ObservableField<>();

    /**
     * initData fills this pair as (enableShadowMode, enableShareMineTrain), and
     * shareTrainDataClick reads only the second element.
     */
    private final ObservableField<Pair<Boolean, Boolean>> shareTrainDataEvent = new ObservableField<>();
    public final ObservableField<View.OnClickListener> shareTrainDataClick = new ObservableField<>();

    /**
     * Toggled through handleSwitch under the key "shadowMode", which track reports as
     * "activity_degree".
     */
    public final ObservableField<Boolean> shadowModeSwitch = new ObservableField<>();
    public final ObservableField<View.OnClickListener> shadowModeClick = new ObservableField<>();

    public final ObservableField<Boolean> heartRateSwitch = new ObservableField<>();
    public final ObservableField<View.OnClickListener> heartRateClick = new ObservableField<>();

    /**
     * Shows the inverse of the stored "anonymousMode" setting, so true here means that setting is
     * false.
     */
    public final ObservableField<Boolean> rankInfoSwitch = new ObservableField<>();
    public final ObservableField<View.OnClickListener> rankInfoClick = new ObservableField<>();

    public final ObservableField<Boolean> aiMappingSwitch = new ObservableField<>();
    public final ObservableField<View.OnClickListener> aiMappingClick = new ObservableField<>();

    /**
     * Uses the key "shareAiForMultiplayer", which has no case in track, so toggling it sends no
     * analytics event.
     */
    public final ObservableField<Boolean> multiplayerAiSwitch = new ObservableField<>();
    public final ObservableField<View.OnClickListener> multiplayerAiClick = new ObservableField<>();

    //体测模式卡片
    public final ObservableField<Boolean> bodySurveySwitch = new ObservableField<>();
    public final ObservableField<View.OnClickListener> bodySurveyClick = new ObservableField<>();

    /**
     * The first four commands open web pages whose URLs come from the environment config, and
     * evaluationRuleCommand goes through the router instead.
     */
    public BindingCommand voiceGuideCommand;
    public BindingCommand sensorRuleCommand;
    public BindingCommand poseRuleCommand;
    public BindingCommand imageAnalysisCommand;
    public BindingCommand evaluationRuleCommand;

    /**
     * These two switches are sent as the fields "searchByNickname" and "searchByPhoneNumber".
     */
    public final ObservableField<Boolean> nickNameSwitch = new ObservableField<>();
    public final ObservableField<View.OnClickListener> nickNameClick = new ObservableField<>();

    public final ObservableField<Boolean> phoneNumSwitch = new ObservableField<>();
    public final ObservableField<View.OnClickListener> phoneNumClick = new ObservableField<>();

    /**
     * Only wires listeners and commands; no request is made and no switch gets a value until
     * initData runs.
     */
    public PrivacySettingViewModel(Application application) {
        super(application);
        voiceGuideCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                H5Utils.startUrl(getApplication(), AppConfigHolder.Instance.getInstance().getEnv().getVoiceGuideRule(), "", null, null);
                // Of the rule commands, only this one records an analytics event, with element
                // name permission_detail.
                BuriedPointTracker.buriedPointV2("privacy_setting", "click", map -> {
                            map.put("element_name", "permission_detail");
                            return null;
                        }
                );
            }
        });

        sensorRuleCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                H5Utils.startUrl(getApplication(), AppConfigHolder.Instance.getInstance().getEnv().getSensorRule(), "", null, null);
            }
        });
        poseRuleCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                H5Utils.startUrl(getApplication(), AppConfigHolder.Instance.getInstance().getEnv().getPoseRuleH5(), "", null, null);
            }
        });
        imageAnalysisCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                H5Utils.startUrl(getApplication(), AppConfigHolder.Instance.getInstance().getEnv().getImageAnalysisH5(), "", null, null);
            }
        });

        evaluationRuleCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                // Unlike the other rule commands, this one passes the configured value to the
                // router rather than to H5Utils.startUrl.
                TaurusRouter.Companion.open(getApplication(), AppConfigHolder.Instance.getInstance().getEnv().getEvaluationRule());
            }
        });

        nickNameClick.set(view -> {
            // 昵称搜索
            switchNickName();
        });

        phoneNumClick.set(view -> {
            switchPhoneNum();
        });


        sensorClick.set(view -> {
            // 体感权限
            if (Boolean.TRUE.equals(sensorSwitch.get())) {
                // Turning the sensor off asks for confirmation and turning it on does not. Cancel
                // calls initData so the switch is redrawn from the stored value instead of staying
                // where the tap left it.
                new CommonDialog.CommonDialogBuilder(view.getContext())
                        .setTitle(R.string.permission_disable_sensor_title)
                        .setContent(R.string.permission_disable_sensor_desc)
                        .setNegativeButton(R.string.common_cancel, dialog -> initData())
                        .setPositiveButton(R.string.common_confirm, dialog -> switchSensor())
                        .show();
            } else {
                switchSensor();
            }
        });


        poseDataClick.set(view -> {
            // 姿态识别
            switchSkeleton();
        });


        imageClick.set(view -> {
            // 画面分析
            switchImageAnalysis();
        });


        shadowClick.set(view -> {
            // 协作模式
            Pair<Boolean, Boolean> pairValue = getShadowEvent().get();
            // A null pair counts as on, so the request asks for off. Example: the pair (true,
            // false) gives shadow = true, which calls switchShadowMode(false).
            boolean shadow = pairValue == null || pairValue.first;
            switchShadowMode(!shadow);
        });


        shareTrainDataClick.set(view -> {
            // 分享训练数据
            Pair<Boolean, Boolean> pair = getShareMineTrainDataEvent().get();
            // A null pair counts as on, so the request asks for off. Example: the pair (true,
            // false) gives value = false, which requests true.
            boolean value = pair == null || pair.second;
            switchShareTrainData(!value);
        });

        shadowModeClick.set(view -> {
            // 运动强度
            handleSwitch(shadowModeSwitch, "shadowMode");
        });

        rankInfoClick.set(view -> {
            handleRankInfoSwitch();
        });

        bodySurveyClick.set(view -> {
            // 分享体测数据
            switchBodySurvey();
        });


        aiMappingClick.set(view -> {
            // 共享姿态数据
            handleSwitch(aiMappingSwitch, "shareAIMapping");
        });

        multiplayerAiClick.set(view -> {
            // 共享多人运动姿态数据
            handleSwitch(multiplayerAiSwitch, "shareAiForMultiplayer");
        });

        heartRateClick.set(view -> {
            // 心率分析
            handleSwitch(heartRateSwitch, "shareHeartRate");
        });
    }

    /**
     * Sends the switch's current value unflipped and stores it as "anonymousMode". Because the
     * switch shows the inverse of that key, the display still flips. Example: the switch shows
     * true (anonymousMode false), true is sent and stored, and initData then shows false.
     */
    private void handleRankInfoSwitch() {
        Boolean currentValue = rankInfoSwitch.get();
        // A null switch is treated as false, so that is the value sent and stored.
        boolean rankInfo = currentValue == null ? false : currentValue;
        boolean enable = rankInfo;
        CommonRepository.INSTANCE.updateUserSettingToUC(rankInfo, new ApiCallback<Void>(this) {
            @Override
            public void onSuccess(Void unused) {
                super.onSuccess(unused);
                UserSettingsStore.getInstance().setSettingInfo("anonymousMode", enable);
                initData();
                // The event carries the stored anonymousMode value, which is the opposite of what
                // the switch now shows.
                track(enable, "anonymousMode");
            }

            @Override
            public void onError(String errno, String errmsg) {
                super.onError(errno, errmsg);
                initData();
                // On error anonymousMode is unchanged and equals !enable, so the event again
                // reports the stored value.
                track(!enable, "anonymousMode");
            }
        });
    }

    /**
     * This toggle is shared by every switch whose UserSettingsStore key and server field name are
     * the same string. The key is also what track() matches on.
     */
    private void handleSwitch(ObservableField<Boolean> field, String key) {
        Boolean currentValue = field.get();
        // Null reads as off, so a tap before initData requests true.
        boolean oldValue = currentValue == null ? false : currentValue;
        ArrayList<HashMap<?, ?>> list = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        // The request body is a one-element list holding {field: key, value: !oldValue}. Example:
        // key "shareHeartRate" with oldValue true sends {field: "shareHeartRate", value: false}.
        map.put("field", key);
        map.put("value", !oldValue);
        list.add(map);
        CommonRepository.INSTANCE.updateTrainInfo(list, new ApiCallback<Void>(this) {
            @Override
            public void onSuccess(Void unused) {
                // The result is stored under the same key string that was sent as the field, and
                // initData reads it back from there.
                UserSettingsStore.getInstance().setSettingInfo(key, !oldValue);
                initData();
                track(!oldValue, key);
            }

            @Override
            public void onError(String errno, String errmsg) {
                super.onError(errno, errmsg);
                initData();
                // The event reports oldValue, the state the switch falls back to after initData
                // reloads the unchanged store.
                track(oldValue, key);
            }
        });
    }


    /**
     * Despite its name, this getter returns the pose-data switch.
     */
    public ObservableField<Boolean> getCheckedEvent() {
        return poseDataSwitch;
    }

    public ObservableField<Boolean> getImageCheckedEvent() {
        return imageSwitch;
    }

    public ObservableField<Boolean> getSensorEvent() {
        return sensorSwitch;
    }

    public ObservableField<Pair<Boolean, Boolean>> getShadowEvent() {
        return shadowEvent;
    }

    public ObservableField<Pair<Boolean, Boolean>> getShareMineTrainDataEvent() {
        return shareTrainDataEvent;
    }


    /**
     * This reloads every switch from UserSettingsStore. The success and error callbacks call it,
     * so the UI always ends up matching the local cache.
     */
    public void initData() {
        UserSettingsStore labSetting = UserSettingsStore.getInstance();
        sensorSwitch.set(labSetting.getUseTransducer());
        poseDataSwitch.set(labSetting.getEnablePushPoseData());
        imageSwitch.set(labSetting.getEnableImage());
        // The first element of both pairs comes from the same getEnableShadowMode value.
        shadowEvent.set(new Pair<>(labSetting.getEnableShadowMode(), labSetting.getEnableShadowUser()));
        shareTrainDataEvent.set(new Pair<>(labSetting.getEnableShadowMode(), labSetting.getEnableShareMineTrain()));
        bodySurveySwitch.set(labSetting.getBodySurveying());

        nickNameSwitch.set(labSetting.getNickNameSwitch());
        phoneNumSwitch.set(labSetting.getPhoneSwitch());
        // holder 改变
        sensorSwitch.notifyChange();
        poseDataSwitch.notifyChange();
        imageSwitch.notifyChange();
        shadowEvent.notifyChange();
        shareTrainDataEvent.notifyChange();

        nickNameSwitch.notifyChange();
        phoneNumSwitch.notifyChange();
        // 体测模式卡片
        bodySurveySwitch.notifyChange();
        // 协作模式
        boolean shadowMode = labSetting.getSettingInfo("shadowMode");
        shadowModeSwitch.set(shadowMode);
        // 心率分析
        boolean shareHeartRate = labSetting.getSettingInfo("shareHeartRate");
        heartRateSwitch.set(shareHeartRate);
        // 排行不匿名
        boolean anonymousMode = labSetting.getSettingInfo("anonymousMode");
        // Inverted, so the rank switch reads as on when anonymous mode is off.
        rankInfoSwitch.set(!anonymousMode);
        //共享姿态数据
        boolean shareAIMapping = labSetting.getSettingInfo("shareAIMapping");
        aiMappingSwitch.set(shareAIMapping);
        // Every generic switch gets an explicit notifyChange, so a switch flipped by a tap goes back
        // even when the stored value is unchanged.
        shadowModeSwitch.notifyChange();
        heartRateSwitch.notifyChange();
        rankInfoSwitch.notifyChange();
        aiMappingSwitch.notifyChange();
        //共享多人运动姿态数据
        boolean shareaiformultiplayer = labSetting.getSettingInfo("shareAiForMultiplayer");
        // Set and notified separately after the other generic switches, with the same forced
        // rebind.
        multiplayerAiSwitch.set(shareaiformultiplayer);
        multiplayerAiSwitch.notifyChange();
    }

    /**
     * Reads the gray-user flag from the current user's personal info held by UserManager.
     */
    public boolean isGrayUser() {
        boolean isGrayUser = UserManager.getInstance().getPersonalInfo().isGrayUser;
        return isGrayUser;
    }

    /**
     * The image-analysis option is tied to the internal-user flag of the current personal info.
     */
    public boolean isShowImageAnalysis() {
        boolean isInternalUser = UserManager.getInstance().getPersonalInfo().isInternalUser;
        return isInternalUser;
    }

    /**
     * Takes an explicit target value instead of flipping a switch, and sends it as the field
     * "priVoiceControl".
     */
    public void setVoiceGuide(boolean enable) {
        ArrayList<HashMap<?, ?>> list = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("field", "priVoiceControl");
        map.put("value", enable);
        list.add(map);
        CommonRepository.INSTANCE.updateTrainInfo(list, new ApiCallback<Void>(this) {
            @Override
            public void onSuccess(Void unused) {
                UserSettingsStore.getInstance().setPriVoiceControl(enable);
                initData();
            }

            @Override
            public void onError(String errno, String errmsg) {
                super.onError(errno, errmsg);
                // On failure the cache is set to the opposite of the request. Example:
                // setVoiceGuide(true) fails and stores false.
                UserSettingsStore.getInstance().setPriVoiceControl(!enable);
                initData();
            }
        });
    }

    /**
     * Sends the flipped image switch as "workoutImageGather". On error the store is left alone, so
     * initData restores the old state.
     */
    public void switchImageAnalysis() {
        Boolean currentValue = imageSwitch.get();
        boolean oldValue = currentValue == null ? false : currentValue;
        ArrayList<HashMap<?, ?>> list = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("field", "workoutImageGather");
        map.put("value", !oldValue);
        list.add(map);
        CommonRepository.INSTANCE.updateTrainInfo(list, new ApiCallback<Void>(this) {
            @Override
            public void onSuccess(Void unused) {
                UserSettingsStore.getInstance().setEnableImage(!oldValue);
                initData();
            }

            @Override
            public void onError(String errno, String errmsg) {
                super.onError(errno, errmsg);
                initData();
            }
        });
    }

    /**
     * Passes a null userValue, which requestShadowModify takes to mean the collaboration-mode
     * toggle.
     */
    public void switchShadowMode(Boolean value) {
        requestShadowModify(value, null);
    }

    /**
     * Despite sharing a pair with shadow mode, this goes through updateTrainInfo instead of the
     * shadow-modify endpoint.
     */
    public void switchShareTrainData(Boolean value) {
        requestShareTrainModify(value);
    }

    /**
     * Sends the flipped pose switch as "pushPoseData".
     */
    public void switchSkeleton() {
        Boolean currentValue = poseDataSwitch.get();
        boolean oldValue = currentValue == null ? false : currentValue;
        ArrayList<HashMap<?, ?>> list = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("field", "pushPoseData");
        map.put("value", !oldValue);
        list.add(map);
        CommonRepository.INSTANCE.updateTrainInfo(list, new ApiCallback<Void>(this) {
            @Override
            public void onSuccess(Void unused) {
                UserSettingsStore.getInstance().setPushPoseData(!oldValue);
                initData();
                BuriedPointTracker.buriedPoint("privacy_setting", "click", map1 -> {
                    map1.put("element_name", "posture_analysis_toggle");
                    // Success reports the new state: oldValue false gives "on".
                    map1.put("toggle_state", !oldValue ? "on" : "off");
                    return null;
                });
            }

            @Override
            public void onError(String errno, String errmsg) {
                super.onError(errno, errmsg);
                initData();
                BuriedPointTracker.buriedPoint("privacy_setting", "click", map1 -> {
                    map1.put("element_name", "posture_analysis_toggle");
                    // Error reports the unchanged old state, which the switch returns to.
                    map1.put("toggle_state", oldValue ? "on" : "off");
                    return null;
                });
            }
        });
    }

    //分享体测数据
    private void switchBodySurvey() {
        // Sends the flipped body-survey switch as "bodySurveying" and stores it only on success.
        // There is no analytics event.
        Boolean currentValue = bodySurveySwitch.get();
        boolean oldValue = currentValue == null ? false : currentValue;
        ArrayList<HashMap<?, ?>> list = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("field", "bodySurveying");
        map.put("value", !oldValue);
        list.add(map);
        CommonRepository.INSTANCE.updateTrainInfo(list, new ApiCallback<Void>(this) {
            @Override
            public void onSuccess(Void unused) {
                UserSettingsStore.getInstance().setBodySurveying(!oldValue);
                initData();
            }

            @Override
            public void onError(String errno, String errmsg) {
                super.onError(errno, errmsg);
                initData();
            }
        });
    }

    //昵称搜索方式
    private void switchNickName() {
        // Same flow as the body-survey toggle, using the field "searchByNickname" and
        // setNickNameSwitch.
        Boolean currentValue = nickNameSwitch.get();
        boolean oldValue = currentValue == null ? false : currentValue;

        ArrayList<HashMap<?, ?>> list = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("field", "searchByNickname");
        map.put("value", !oldValue);
        list.add(map);
        CommonRepository.INSTANCE.updateTrainInfo(list, new ApiCallback<Void>(this) {
            @Override
            public void onSuccess(Void unused) {
                UserSettingsStore.getInstance().setNickNameSwitch(!oldValue);
                initData();
            }

            @Override
            public void onError(String errno, String errmsg) {
                super.onError(errno, errmsg);
                initData();
            }
        });
    }

    //手机号码搜索
    private void switchPhoneNum() {
        // Same flow again, using the field "searchByPhoneNumber" and setPhoneNumSwitch.
        Boolean currentValue = phoneNumSwitch.get();
        boolean oldValue = currentValue == null ? false : currentValue;

        ArrayList<HashMap<?, ?>> list = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("field", "searchByPhoneNumber");
        map.put("value", !oldValue);
        list.add(map);
        CommonRepository.INSTANCE.updateTrainInfo(list, new ApiCallback<Void>(this) {
            @Override
            public void onSuccess(Void unused) {
                UserSettingsStore.getInstance().setPhoneNumSwitch(!oldValue);
                initData();
            }

            @Override
            public void onError(String errno, String errmsg) {
                super.onError(errno, errmsg);
                initData();
            }
        });
    }

    /**
     * Reached directly when turning the sensor on, and through the confirmation dialog when
     * turning it off.
     */
    private void switchSensor() {
        Boolean currentValue = sensorSwitch.get();
        boolean oldValue = currentValue == null ? false : currentValue;
        ArrayList<HashMap<?, ?>> list = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        // The sensor switch is sent under the field "allowUseTransducer", and success writes it
        // through setAllowUseTransducer.
        map.put("field", "allowUseTransducer");
        map.put("value", !oldValue);
        list.add(map);
        CommonRepository.INSTANCE.updateTrainInfo(list, new ApiCallback<Void>(this) {
            @Override
            public void onSuccess(Void unused) {
                UserSettingsStore.getInstance().setAllowUseTransducer(!oldValue);
                initData();
                // The toast depends on direction: oldValue true means the sensor was just turned
                // off and shows transducer_bady_has_mod, otherwise transducer_good_has_mod.
                if (oldValue) {
                    ToastUtils.showToast(R.string.transducer_bady_has_mod);
                } else {
                    ToastUtils.showToast(R.string.transducer_good_has_mod);
                }
                BuriedPointTracker.buriedPoint("privacy_setting", "click", map1 -> {
                    map1.put("element_name", "sensor_enable");
                    map1.put("toggle_state", !oldValue ? "on" : "off");
                    return null;
                });
            }

            @Override
            public void onError(String errno, String errmsg) {
                super.onError(errno, errmsg);
                initData();
                BuriedPointTracker.buriedPoint("privacy_setting", "click", map1 -> {
                    map1.put("element_name", "sensor_enable");
                    // The failure event reports oldValue, the state the switch keeps after the
                    // reload.
                    map1.put("toggle_state", oldValue ? "on" : "off");
                    return null;
                });
            }
        });
    }

    private void track(boolean enable, String key) {
        String elementName = null;

        // Only three keys have an element name. For any other key, such as "shareAIMapping" or
        // "shareAiForMultiplayer", elementName stays null.
        switch (key) {
            case "anonymousMode":
                elementName = "rank_information";
                break;
            case "shareHeartRate":
                elementName = "heart_rate";
                break;
            case "shadowMode":
                elementName = "activity_degree";
                break;
            default:
                break;
        }
        if (StringUtils2.isEmpty(elementName)) return;
        // Copied into an effectively final local so the lambda below can capture it.
        String finalElementName = elementName;
        BuriedPointTracker.buriedPointV2("privacy_setting", "click", map -> {
            map.put("element_name", finalElementName);
            map.put("toggle_state", enable ? "on" : "off");
            return null;
        });
    }

    /**
     * userValue picks the event: null means the collaboration-mode toggle reported from value, and
     * non-null means the share-training toggle reported from userValue.
     */
    private void requestShadowModify(Boolean value, Boolean userValue) {
        TaurusRepository.getInstance().shadowModify(value, userValue, new ApiCallback<Void>(this) {
            @Override
            public void onSuccess(Void unused) {
                // Both values go to UserSettingsStore unchanged, including a null userValue.
                UserSettingsStore.getInstance().setShadowModify(value, userValue);
                initData();
                // In the code shown, only switchShadowMode calls this method, and it always passes
                // null, so this branch takes the coop_mode_toggle path.
                if (userValue == null) {
                    BuriedPointTracker.buriedPoint("privacy_setting", "click",
                            map -> {
                                map.put("element_name", "coop_mode_toggle");
                                map.put("toggle_state", value ? "on" : "off");
                                return null;
                            });
                } else {
                    BuriedPointTracker.buriedPoint("privacy_setting", "click",
                            map -> {
                                map.put("element_name", "share_training_data_toggle");
                                map.put("toggle_state", userValue ? "on" : "off");
                                return null;
                            });
                }
            }

            @Override
            public void onError(String errno, String errmsg) {
                super.onError(errno, errmsg);
                initData();
                if (userValue == null) {
                    BuriedPointTracker.buriedPoint("privacy_setting", "click",
                            map -> {
                                map.put("element_name", "coop_mode_toggle");
                                // On error the event is the inverse of the requested value, i.e.
                                // the state that stays in place. Example: requesting true and
                                // failing reports "off".
                                map.put("toggle_state", value ? "off" : "on");
                                return null;
                            });
                } else {
                    BuriedPointTracker.buriedPoint("privacy_setting", "click",
                            map -> {
                                map.put("element_name", "share_training_data_toggle");
                                map.put("toggle_state", userValue ? "off" : "on");
                                return null;
                            });
                }
            }
        });
    }

    /**
     * 是否公开训练数据
     */
    private void requestShareTrainModify(Boolean value) {
        // Sends the requested value as the field "othersViewMyTrainingRecords".
        ArrayList<HashMap<?, ?>> list = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("field", "othersViewMyTrainingRecords");
        map.put("value", value);
        list.add(map);
        CommonRepository.INSTANCE.updateTrainInfo(list, new ApiCallback<Void>(this) {
            @Override
            public void onSuccess(Void unused) {
                UserSettingsStore.getInstance().setShareMineTrain(value);
                initData();
            }

            @Override
            public void onError(String errno, String errmsg) {
                super.onError(errno, errmsg);
                // On failure the cache gets the opposite of the request, so a failed request for
                // true leaves the share switch off after initData.
                UserSettingsStore.getInstance().setShareMineTrain(!value);
                initData();
            }
        });
    }

}
