/*
 * Handles the "onboarding" socket action by reading a "command" from the request's JSON content.
 * "start" loads configs from VirgoRepository, builds a one-segment CourseInfo from the
 * "guidanceVideo" entry and opens course training on the main thread. "stop" stops the training
 * held by BaseTrainingViewModel.mainInstance. Errors found at once are returned directly from
 * handleAction. Otherwise the same BaseRes is filled in by a later callback and sent with
 * ConnectionManager.sendData.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.R;
import com.sysato.virgo.connection.Request;
import com.sysato.virgo.entity.Config;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.entity.CourseRanking;
import com.sysato.virgo.entity.Video;
import com.sysato.virgo.training.model.PlaybackData;
import com.sysato.virgo.training2.BaseTrainingViewModel;
import com.sysato.virgo.utils.BusinessException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OnboardingAction extends ActionRequestHandler {

    public OnboardingAction() {
        super("onboarding", true);
    }

    @Override
    public BaseRes handleAction(ClientSocket connection, Request request) {
        BaseRes response = new BaseRes(request);
        String command;
        try {
            // Content that is not a JSON object, or that lacks a string "command", throws
            // JSONException. That ends the request with status "Error" and the exception's
            // message.
            JSONObject content = new JSONObject(request.content);
            command = content.getString("command");
        } catch (JSONException e) {
            e.printStackTrace();
            response.status = "Error";
            response.errorMsg = e.getLocalizedMessage();
            return response;
        }
        // Set before branching so the stop path's success reply carries "SUCC". Every error path
        // overwrites it.
        response.status = "SUCC";

        // An unknown command is answered at once with an error, since no callback would send a
        // response for it.
        if ("start".equals(command)) {
            // The response and connection are captured by the observer, so the reply goes out only
            // when one of these callbacks runs.
            VirgoRepository.getInstance().getConfigs(new ApiObserver<List<Config>>() {
                @Override
                public void onError(String errorCode, String errorMsg) {
                    super.onError(errorCode, errorMsg);
                    response.status = "Error";
                    response.errorCode = errorCode;
                    response.errorMsg = errorMsg;
                    ConnectionManager.sendData(connection, response);
                }

                @Override
                public void onSuccess(List<Config> configs) {
                    super.onSuccess(configs);
                    onConfigResponse(configs, response, connection);
                }
            });
        } else if ("stop".equals(command)) {
            // A null static instance means no training is running, so there is nothing to stop and
            // the error is returned synchronously.
            BaseTrainingViewModel viewModel = BaseTrainingViewModel.mainInstance;
            if (viewModel == null) {
                response.status = "Error";
                response.errorMsg = "当前未在播放新手视频";
                return response;
            }
            viewModel.stopTrain("userStop", true, new DataResultCallback<Map<String, Object>>() {
                @Override
                public void onError(String error, String msg) {
                    response.status = "Error";
                    response.errorCode = error;
                    response.errorMsg = msg;
                    ConnectionManager.sendData(connection, response);
                }

                @Override
                public void onSuccess(Map<String, Object> result) {
                    // The result map from stopTrain is serialized as the reply content, and the
                    // status stays "SUCC".
                    response.content = JsonUtils.toJson(result);
                    ConnectionManager.sendData(connection, response);
                }
            });
        } else {
            response.status = "Error";
            response.errorCode = "VA_000000";
            response.errorMsg = AppContext.getContext().getString(R.string.command_unknown);
            return response;
        }
        return null;
    }

    @SuppressLint("CheckResult")
    private void onConfigResponse(List<Config> configs, BaseRes response, ClientSocket connection) {
        Observable.create(new ObservableOnSubscribe<CourseInfo>() {
            @Override
            public void subscribe(ObservableEmitter<CourseInfo> emitter) {
                Config wanted = null;
                // Takes the first config whose key is "guidanceVideo". Later entries with the same
                // key are ignored.
                for (Config config : configs) {
                    if ("guidanceVideo".equals(config.key)) {
                        wanted = config;
                        break;
                    }
                }
                if (wanted == null) {
                    emitter.onError(new BusinessException(null, "no video"));
                } else {
                    try {
                        emitter.onNext(createOnBoardingCourseInfo(wanted));
                    } catch (Exception e) {
                        // Parsing failures from createOnBoardingCourseInfo are wrapped so onError
                        // can copy a message. The error code is null here and in the "no video"
                        // case.
                        emitter.onError(new BusinessException(null, e.getLocalizedMessage()));
                    }
                }
            }
        })
                .flatMap(new Function<CourseInfo, Observable<CourseInfo>>() {
                    @Override
                    public Observable<CourseInfo> apply(CourseInfo courseInfo) {
                        // Re-emits the same CourseInfo unchanged. Neither this inner source nor
                        // the outer one calls onComplete, so the empty onComplete below is never
                        // reached through them.
                        return Observable.create(new ObservableOnSubscribe<CourseInfo>() {
                            @Override
                            public void subscribe(ObservableEmitter<CourseInfo> emitter) {
                                emitter.onNext(courseInfo);
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CourseInfo>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        response.status = "Error";
                        // A BusinessException supplies both code and message. Any other throwable
                        // supplies only its localized message.
                        if (e instanceof BusinessException) {
                            BusinessException de = (BusinessException) e;
                            response.errorCode = de.errorCode;
                            response.errorMsg = de.errorMsg;
                        } else {
                            response.errorMsg = e.getLocalizedMessage();
                        }
                        ConnectionManager.sendData(connection, response);
                    }

                    @Override
                    public void onNext(CourseInfo courseInfo) {
                        // The training source comes from the current user's userAgent. The
                        // response is sent as "SUCC" only when Navigator runs the Runnable passed
                        // to enterCourseTrain.
                        PlaybackData playbackData = new PlaybackData(TrainingFromKt.toTrainingFrom(UserInfoRepository.getInstance().getUserInfo().userAgent));
                        playbackData.action = OnboardingAction.this.getAction();
                        playbackData.startDirectly = true;
                        Navigator.enterCourseTrain(playbackData, courseInfo, new CourseRanking(), new Runnable() {
                            @Override
                            public void run() {
                                response.status = "SUCC";
                                ConnectionManager.sendData(connection, response);
                            }
                        });
                    }
                });
    }

    private CourseInfo createOnBoardingCourseInfo(Config config) throws JSONException {
        // config.value must be a JSON object with a long "duration" and a string "url". A missing
        // or mistyped key throws JSONException, which the caller turns into an error reply.
        JSONObject jo = new JSONObject(config.value);
        CourseInfo courseInfo = new CourseInfo("ON_BOARDING");
        courseInfo.name = AppContext.getContext().getString(R.string.on_boarding_welcome);
        courseInfo.duration = jo.getLong("duration");
        courseInfo.video = new Video();
        courseInfo.video.setUrl(jo.getString("url"));

        // A single segment covers the whole video. For example, duration 120000 gives one segment
        // with start 0 and duration 120000, named with the welcome string.
        courseInfo.segments = new ArrayList<>();
        CourseInfo.Segment segment = new CourseInfo.Segment();
        segment.name = courseInfo.name;
        segment.start = 0L;
        segment.duration = courseInfo.duration;
        courseInfo.segments.add(segment);
        return courseInfo;
    }
}
