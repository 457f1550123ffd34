/*
 * Implements MusicPlayer as a singleton client of a remote music playback service reached through
 * a ProxyBridge. askAuthority stores the app credentials, runs installBaseCfg to build the proxy,
 * the Carrier cache and a handler on a background thread, then authorizes through
 * v2_check_authority; on success parseVerify stores the token and registerKgMusicEvent subscribes
 * to remote playback events. Every player command is a named action passed through executeAction,
 * which stamps version and verification codes and answers code 5 locally until events are
 * registered. Incoming events become listener callbacks, either at once or as debounced messages
 * on EngineHandler. Play requests that need a fresh token wait in pending lists until a refresh
 * reply posts MSG_END_REFRESH.
 */
package com.zaltatro.opensdk.kgmusicaidlcop;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaltatro.opensdk.kgmusicaidlcop.entity.Data;
import com.zaltatro.opensdk.kgmusicaidlcop.entity.MusicListBaseData;
import com.zaltatro.opensdk.kgmusicaidlcop.transmission.CoverAndTagV2Strategy;
import com.zaltatro.opensdk.kgmusicaidlcop.utils.PlayMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;

import kotlin.jvm.functions.Function1;
import unnamed.AppVersion;
import unnamed.AuthStore;
import unnamed.AuthorityCallback;
import unnamed.ClientInfo;
import unnamed.CommandService;
import unnamed.JsonUtils;
import unnamed.KGLog;
import unnamed.KGMapApi;
import unnamed.KgMusicParser;
import unnamed.MapEventListener;
import unnamed.MusicPlayer;
import unnamed.OpenPlatRouter;
import unnamed.Pair;
import unnamed.PlayInfoListener;
import unnamed.PlayerListener;
import unnamed.ProxyBridge;
import unnamed.ProxyFactory;
import unnamed.ProxyService;
import unnamed.ResultCallback;
import unnamed.SongFactory;
import unnamed.Utils;

/**
 * Obtained only through getInstance. Most synchronous commands return the remote reply's "code"
 * field, with -1 when no reply bundle is available.
 */
public class KGEngine extends BundleFactory implements MusicPlayer {
    /**
     * Created lazily by getIkgMapApiEventListener and then reused, so register and unregister
     * always pass the same listener object to the proxy.
     */
    MapEventListener ikgMapApiEventListener;
    /**
     * Set from the binder in onServiceConnected. verifyV2 does nothing while this is null, so
     * service-based authorization can only run after a connection.
     */
    private KGMapApi service;
    /**
     * True after onServiceConnected. Cleared by onServiceDisconnected, binderDied and release.
     * askAuthority uses it to choose between verifying again and binding.
     */
    private boolean bindOk = false;
    /**
     * authorized is set from the v2_check_authority reply (code 0). Both flags are volatile
     * because replies and events arrive on binder threads.
     */
    volatile private boolean authorized = false,
            pendingAuth = false;
    /**
     * Zero-length array used only as a monitor. It guards the proxy check in executeDetail, the
     * authority reply handling and the reset on disconnect.
     */
    private final Byte[] lock = new Byte[0];
    /**
     * verifyCode and linkCode are attached to every executeAction bundle. verifyCode comes from
     * the authority reply, and both are nulled on disconnect and on release.
     */
    private String openAppId, secretKey, verifyCode, linkCode;
    /**
     * Every action and event registration goes through this bridge. It is null until
     * installBaseCfg runs and is rebuilt there once it reports isReleased.
     */
    ProxyBridge proxy;
    private AuthorityCallback authorityCallback;
    /**
     * Each entry pairs a request type with the callback waiting for a token refresh.
     * installBaseCfg wraps both lists as synchronized lists. EngineHandler drains this one for
     * MSG_END_REFRESH arg1 1 and the play list for arg1 2.
     */
    private List<Pair<String, ResultCallback<MusicListBaseData>>> pendingMusicListCallbacks = new LinkedList<>();
    private List<Pair<String, ResultCallback<String>>> pendingPlayCallbacks = new LinkedList<>();
    private List<Data.Song> playQueue = new ArrayList<>();
    /**
     * Copy-on-write lists let listeners be added or removed while another thread, binder or
     * handler, iterates them to notify.
     */
    private final List<PlayerListener> playStateListeners = new CopyOnWriteArrayList<>();
    private final List<PlayInfoListener> playInfoListeners = new CopyOnWriteArrayList<>();
    /**
     * Built once by getEvents. It is the set of event names passed to the proxy on register and
     * unregister.
     */
    private List<String> events;
    Application application;
    /**
     * autoAuthority records the showDialog argument of askAuthority. With autoExecute true,
     * onServiceConnected starts verification by itself.
     */
    boolean autoAuthority = false,
            autoExecute = true;
    /**
     * songTime and curPlayTime are read from the remote in getPlayProgressInfo. MSG_PLAY then
     * advances curPlayTime by 1000 for each 1000 ms tick between refreshes.
     */
    private long songTime;
    private long curPlayTime;
    /**
     * Shared by all doSearch calls only for the cost log, so overlapping searches overwrite each
     * other's start time.
     */
    private long searchStartTime;
    private boolean liked;
    /**
     * Raw remote play state. isPlaying treats the value 5 as playing.
     */
    private int playState;
    /**
     * Replaced on every getCurrSong with a parsed song, or with an empty Song when the remote
     * sends no data. While it is still null, isPlaying reports false.
     */
    private Data.Song currSong;
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed engine.
     */
    private volatile static KGEngine instance;
    /**
     * Gates executeAction: until it is true, only the authority and link actions reach the proxy.
     */
    private boolean eventsRegistered;
    /**
     * Created in installBaseCfg on the token_refresh thread's looper. The notify*, sendPlayMsg and
     * refresh methods post through it, so installBaseCfg must have run first.
     */
    private Handler handler;
    /**
     * Shared across instances. release quits it, and a quit thread cannot be started again, so
     * installBaseCfg creates a new one when start fails.
     */
    private static HandlerThread tokenRefreshThread = new HandlerThread("token_refresh");
    /**
     * Sends cover lookups from getCurrSong to the same two listener lists the engine notifies.
     */
    private final ListenerDispatcher coverNotifier;
    /**
     * Token and play-command cache. installBaseCfg creates it once per initialization cycle.
     */
    Carrier carrier;
    boolean initialized;

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            KGLog.logD("KGEngine", "onServiceConnected:" + name + "\t ");
            // Wraps the raw binder as a KGMapApi and hands it to the proxy, which uses that
            // interface from then on.
            KGEngine.this.service = KGMapApi.Stub.asInterface(binder);
            if (proxy != null) {
                proxy.transObj(KGEngine.this.service);
            }
            bindOk = true; //成功
            try {
                // Links the death recipient so a dying remote process clears bindOk before any
                // disconnect callback. A RemoteException here, as when the binder is already dead,
                // is only logged.
                binder.linkToDeath(deathRecipient, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            KGLog.logD("KGEngine", "auto Execute: " + autoExecute);
            // Starts authorization as soon as the connection exists, so no second askAuthority
            // call is needed.
            if (autoExecute) {
                verify();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            KGLog.logD("KGEngine", "onServiceDisconnected: " + name);
            // Unbinds so a later askAuthority starts a fresh binding instead of waiting on this
            // connection.
            application.unbindService(this);
            // Resets under the lock so an authority reply arriving at the same time cannot leave
            // authorized or eventsRegistered half-updated.
            synchronized (lock) {
                bindOk = false;
                pendingAuth = false;
                linkCode = null;
                authorized = false;
                verifyCode = null;
                eventsRegistered = false;
                // Stops the one-second progress tick, because nothing can refresh progress without
                // a connection.
                handler.removeMessages(MSG_PLAY);
                // The proxy is released only when someone is listening. A released proxy makes the
                // next installBaseCfg create a new ProxyBridge.
                if (authorityCallback != null) {
                    proxy.release();
                    authorityCallback.onLostConn();
                }
            }
        }
    };

    /**
     * Single entry point for re-verification. It always uses the v2 authority flow.
     */
    void verify() {
        verifyV2();
    }

    /**
     * Only clears bindOk. The rest of the session state is reset when onServiceDisconnected runs.
     */
    private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            bindOk = false;
        }
    };
    /**
     * Gathers songs from successive API_EVENT_PLAY_LIST_CHANGED events until one reports
     * queue_over. It is then copied out to listeners and emptied.
     */
    List<Data.Song> pendingSongs = new ArrayList<>();

    /**
     * Keeps the Application and builds the cover dispatcher over the two listener lists, so all
     * three share one set of listeners.
     */
    private KGEngine(Application application) {
        this.application = application;
        coverNotifier = new ListenerDispatcher(playStateListeners, playInfoListeners);
    }

    /**
     * Double-checked lazy singleton. It stores the application context so the engine never holds
     * an activity. The cast requires getApplicationContext to return an Application.
     */
    protected static KGEngine getInstance(Context context) {
        if (instance == null) {
            synchronized (KGEngine.class) {
                if (instance == null) {
                    instance = new KGEngine((Application) context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Remote versionCode 5 or higher counts as always valid. Older versions ask the proxy to check
     * the cached token, so proxy and carrier must already exist.
     */
    private boolean checkTokenValid() {
        if (AppVersion.versionCode >= 5) {
            return true;
        }
        return proxy.checkTokenValid(carrier.getToken());
    }

    /**
     * Picks the "raw" payload from the cache. Types starting with "rank" use the key of the
     * valuesMap pair, and all other types use the othersMap command. If the entry is missing, the
     * resulting exception is caught and logged, and the callback receives nothing.
     */
    private void doPlay(String type, final ResultCallback<Integer> callback, int index) {
        Bundle bundle = createBundle();
        try {
            bundle.putString("raw", type.startsWith("rank") ? carrier.getValuesMap().get(type).key : carrier.othersMap.get(type));
            bundle.putInt("play_index", index);
            executeAction("v1_do_playlist", bundle, false, new CommandService.Stub() {
                @Override
                public void onResult(Bundle outData) throws RemoteException {
                    // Code 0 from v1_do_playlist is success. Any other code is passed to onFail
                    // unchanged.
                    int code = outData.getInt("code");
                    if (code == 0) {
                        callback.onSuccess(code);
                        KGLog.d("KGEngine", "执行播放成功");
                    } else {
                        callback.onFail(code);
                        KGLog.d("KGEngine", "执行播放失败：" + code);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronous v1_play. play() passes -1 as the index, and playIndex passes the caller's
     * position. The return is the reply code, or -1 when there is no reply.
     */
    private int doPlayAction(int index) {
        Bundle bundle = createBundle();
        bundle.putInt("play_index", index);
        return getErrorCode(executeAction("v1_play", bundle, true, null));
    }

    /**
     * Like doPlay, but "raw" is the caller's playlist JSON instead of a cached command. The
     * callback is reached asynchronously or through executeAction's local code 5 refusal.
     */
    private void doPlayForOpen(final String playList, final int index, final ResultCallback<Integer> callback) {
        KGLog.logD("KGEngine", "playSource info:" + playList);
        Bundle bundle = createBundle();
        try {
            bundle.putString("raw", playList);
            bundle.putInt("play_index", index);
            executeAction("v1_do_playlist", bundle, false, new CommandService.Stub() {
                @Override
                public void onResult(Bundle outData) throws RemoteException {
                    int code = outData.getInt("code");
                    if (code == 0) {
                        KGLog.d("KGEngine", "执行播放成功");
                        callback.onSuccess(code);
                    } else {
                        KGLog.d("KGEngine", "执行播放失败：" + code);
                        callback.onFail(code);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param sync 是否需要同步获取结果，否则需要传入callback,在回调中获取结果
     */
    private Bundle executeAction(String actionName, Bundle bundle, boolean sync, CommandService callback) {
        // Callers may pass null, and an empty bundle is used in its place.
        if (null == bundle) {
            bundle = new Bundle();
        }
        bundle.putInt("versionCode", AppVersion.versionCode);
        bundle.putString("verify_code", verifyCode);
        bundle.putString("link_code", linkCode);
        // No proxy means installBaseCfg has not run or the proxy was just released, and the action
        // is refused with code 5.
        if (proxy == null) {
            Bundle res = createBundle();
            res.putInt("code", 5);
            try {
                if (callback != null) callback.onResult(res);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return res;
        }
        // Before events are registered, only v2_check_authority and v1_link_acquire may pass. This
        // lets authorization run first. Every other action gets code 5 until registerKgMusicEvent
        // has set the flag.
        if (!(eventsRegistered || "v2_check_authority".equals(actionName) || "v1_link_acquire".equals(actionName))) {
            Bundle res = createBundle();
            res.putInt("code", 5);
            try {
                if (callback != null) callback.onResult(res);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return res;
        }
        // With sync true the proxy's reply bundle is the result. With sync false the result comes
        // through the callback.
        return proxy.executeComm(actionName, bundle, sync, callback);
    }

    /**
     * Resolves a request type in three ways. A cached command plays at once, or reports success
     * when play is false. Otherwise the command is fetched with a valid token, or queued until a
     * token refresh completes.
     */
    private void executeDetail(final String type, final ResultCallback<Integer> callback, final int index, final boolean play) {
        // The proxy check is made under the lock that the disconnect reset also takes. Without a
        // proxy the caller gets code 5.
        synchronized (lock) {
            if (proxy == null) {
                callback.onFail(5);
                return;
            }
        }
        // A type held in either Carrier map needs no fetch.
        if (carrier.isValid(type)) {
            if (play) {
                KGLog.d("KGEngine", "有缓存数据，直接去播");
                doPlay(type, callback, index);
            } else {
                callback.onSuccess(0);
            }
            return;
        }
        // Wraps the caller's callback so a successful fetch either plays the type or only reports
        // success, depending on play.
        ResultCallback<String> playCallback = new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (play) {
                    doPlay(type, callback, index);
                } else {
                    callback.onSuccess(0);
                }
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        };
        // With an expired token the request is queued and refreshExpiredToken(true, 2) is sent.
        // Its reply posts MSG_END_REFRESH with arg1 2, and EngineHandler then retries or fails
        // each queued play.
        if (checkTokenValid()) {
            KGLog.d("KGEngine", "token未过期，直接去拿数据播这个歌单");
            findStrategyPlay(type, playCallback);
        } else {
            KGLog.d("KGEngine", "token过期，先挂起，刷个新的token");
            Pair<String, ResultCallback<String>> pair = new Pair<>(type, playCallback);
            pendingPlayCallbacks.add(pair);
            refreshExpiredToken(true, 2);
        }
    }

    /**
     * Queries the remote synchronously and parses its "data" JSON into currSong. It also updates
     * liked and may start a cover lookup. The return is currSong, or null when there is no reply.
     */
    private Data.Song getCurrSong() {
        Bundle bundle = executeAction("v1_getCurrentSong", createBundle(), true, null);
        // A missing reply leaves currSong and liked untouched.
        if (bundle == null) {
            return null;
        }
        String songInfo = bundle.getString("data");
        liked = bundle.getBoolean("liked");
        Data.Song song;
        if (!TextUtils.isEmpty(songInfo)) {
            Gson gson = new Gson();
            song = gson.fromJson(songInfo, Data.Song.class);
            currSong = song;
            KGLog.d("KGEngine", "currSong: " + song.toString());
            // A song with no album, or an album with no cover URL, triggers a lookup keyed by the
            // song hash. The result reaches listeners later through coverNotifier.
            if (song.getAlbum() == null || (song.getAlbum() != null && song.getAlbum().getCoverUrl() == null))
                //如果没有专辑信息或者封面，获取专辑信息
                CoverAndTagV2Strategy.getKmrData("" + song.getHash(), carrier, application, new CoverAndTagV2Strategy.CoverCallback() {
                    @Override
                    public void onCoverGet(String jsonData) {
                        //通知监听封面更新
                        coverNotifier.notifyCover("" + song.getHash(), jsonData);
                    }

                    @Override
                    public void onFail(int code) {
                        KGLog.e("KGEngine", "get kmr info failed");
                    }
                });
        } else {  //未取得歌曲相关的信息
            // An empty string from the remote still replaces currSong, with an empty Song rather
            // than null.
            song = new Data.Song();
            currSong = song;
        }
        return currSong;
    }

    /**
     * -1 stands for both a missing reply and a reply with no "code" key.
     */
    private int getErrorCode(Bundle bundle) {
        return bundle == null ? -1 : bundle.getInt("code", -1);
    }

    /**
     * Maps remote mode values: 1 is SINGLE, 2 is RANDOM, and anything else, including 0 and
     * unknown values, is CYCLE.
     */
    private PlayMode getPlayModeMine(int currPlayMode) {
        PlayMode playMode = null;
        switch (currPlayMode) {
            case 1:
                playMode = PlayMode.SINGLE;
                break;
            case 2:
                playMode = PlayMode.RANDOM;
                break;
            default:
                playMode = PlayMode.CYCLE;
        }
        return playMode;
    }

    private boolean isResponseOk(Bundle bundle) {
        return getErrorCode(bundle) == 0;
    }

    /**
     * 更新播放状态以及当前播放时间和总时长
     *
     * @param bundle
     */
    private void getPlayProgressInfo(Bundle bundle) {
        if (bundle != null) {
            playState = bundle.getInt("playState");
        }
        // One bundle serves both queries. executeAction writes the same stamp keys into it each
        // time.
        Bundle tmp = createBundle();
        Bundle currTimeBundle = executeAction("v1_getCurrTime", tmp, true, null);
        if (currTimeBundle != null) {
            curPlayTime = currTimeBundle.getLong("currentTime");
        }

        Bundle totalTimeBundle = executeAction("v1_getTotalTime", tmp, true, null);
        if (totalTimeBundle != null) {
            songTime = totalTimeBundle.getLong("totalTime");
        }
        if (KGLog.debugEnabled) {
            KGLog.d("KGEngine", "mCurPlayTime: " + curPlayTime + ", mTotalPlayTime: " + songTime);
        }

    }

    /**
     * The first block runs once per initialization cycle and release resets the flag. The proxy
     * block runs whenever the proxy is missing or released, so one can be rebuilt after a
     * disconnect without re-initializing.
     */
    private void installBaseCfg() {
        if (!initialized) {
            AuthStore.getInstance(application).setOpenAppId(openAppId);
            AuthStore.getInstance(application).setSecretKey(secretKey);
            carrier = new Carrier();
            // Wrapped here, not at declaration, so the wrap happens once per cycle before any
            // token refresh can add entries.
            pendingMusicListCallbacks = Collections.synchronizedList(pendingMusicListCallbacks);
            pendingPlayCallbacks = Collections.synchronizedList(pendingPlayCallbacks);
            try {
                if (!tokenRefreshThread.isAlive()) {
                    tokenRefreshThread.start();
                }
                handler = new EngineHandler(tokenRefreshThread.getLooper());
            } catch (Exception e) {
                e.printStackTrace();
                tokenRefreshThread = new HandlerThread("token_refresh");
                tokenRefreshThread.start();
                handler = new EngineHandler(tokenRefreshThread.getLooper());
            }
            initialized = true;
        }
        // ProxyFactory chooses the transport. The new bridge is tested and then initialized with
        // the application, in that order.
        if (proxy == null || proxy.isReleased()) {
            ProxyService proxyService = ProxyFactory.selectProxy();
            proxy = new ProxyBridge(proxyService);

            proxy.test();
            proxy.init(application);
        }
    }

    /**
     * Sends a numeric block reason to play-info listeners: 32 for no Wi-Fi, 31 for Wi-Fi only and
     * 1003 for a playlist error, as mapped in the event listener.
     */
    private void notifyBlockedByOther(int i) {
        if (playInfoListeners.size() > 0) {
            for (PlayInfoListener listener : playInfoListeners) {
                listener.onBlockByOthersCodes(i);
            }
        }
    }

    /**
     * 缓冲结束
     */
    private void notifyBufferEnd() {
        if (playStateListeners.size() > 0) {
            for (PlayerListener musicPlayerListener : playStateListeners) {
                musicPlayerListener.onBufferingEnd();
            }
        }
    }

    /**
     * 正在缓冲中
     */
    private void notifyBufferStart() {
        if (playStateListeners.size() > 0) {
            for (PlayerListener musicPlayerListener : playStateListeners) {
                musicPlayerListener.onBufferingStart();
            }
        }
    }

    /**
     * 歌曲播放完成
     */
    private void notifyCompletion() {
        // Debounced: any completion still pending is dropped, and one MSG_COMPLETE fires 300 ms
        // later. Two completions 100 ms apart therefore give one onCompletion call.
        handler.removeMessages(MSG_COMPLETE);
        Message msg = Message.obtain();
        msg.what = MSG_COMPLETE;
        handler.sendMessageDelayed(msg, 300);
    }

    /**
     * 歌曲播放错误
     */
    private void notifyError() {
        if (playStateListeners.size() > 0) {
            for (PlayerListener musicPlayerListener : playStateListeners) {
                musicPlayerListener.onError(-1, "");
            }
        }
    }

    /**
     * Same debounced MSG_PLAY_STATE as notifyPlay. The handler decides between onPlay and onPause
     * from isPlaying when the message is delivered, not when the event arrived.
     */
    private void notifyPause() {
        handler.removeMessages(MSG_PLAY_STATE);
        Message msg = Message.obtain();
        msg.what = MSG_PLAY_STATE;
        handler.sendMessageDelayed(msg, 300);
    }

    private void notifyPlay() {
        handler.removeMessages(MSG_PLAY_STATE);
        Message msg = Message.obtain();
        msg.what = MSG_PLAY_STATE;
        handler.sendMessageDelayed(msg, 300);
    }

    /**
     * 播放模式变化
     */
    private void notifyPlayMode() {
        if (playStateListeners.size() > 0) {
            for (PlayerListener musicPlayerListener : playStateListeners) {
                musicPlayerListener.onPlayModeChange(getPlayMode());
            }
        }
    }

    /**
     * Percent is computed with long arithmetic. For example, current 30000 and total 120000 give
     * 25. A total of 0 reports 0 instead of dividing.
     */
    private void notifyPlayProgress() {
        if (playInfoListeners.size() > 0) {
            for (PlayInfoListener playInfoListener : playInfoListeners) {
                playInfoListener.onProgressUpdate(curPlayTime, songTime, songTime > 0 ? (int) ((curPlayTime * 100) / songTime) : 0);
            }
        }
    }

    /**
     * Always sends the state message, as the ignore flag is false.
     */
    private void notifyPlayState() {
        notifyPlayState(false);
    }

    /**
     * prepare完成，可以起播
     */
    private void notifyPrepared() {
        if (playStateListeners.size() > 0) {
            for (PlayerListener musicPlayerListener : playStateListeners) {
                musicPlayerListener.onPrepared();
            }
        }
    }

    /**
     * 拖动进度后缓冲完毕
     */
    private void notifySeekComplete() {
        if (playStateListeners.size() > 0) {
            for (PlayerListener musicPlayerListener : playStateListeners) {
                musicPlayerListener.onSeekComplete();
            }
        }
    }

    /**
     * Stores the open id and the token timing values from an authority or refresh reply in
     * AuthStore, and rewrites the app id and secret key. An empty short token is stored in the
     * carrier as "-".
     */
    private void parseVerify(Bundle bundleResult) {
        String openId = bundleResult.getString("openId");
        AuthStore.getInstance(application).setOpenId(openId);
        carrier.token = bundleResult.getString("ShortToken");
        if (TextUtils.isEmpty(carrier.token))
            carrier.token = "-";
        AuthStore.getInstance(application).setShortTokenOutTime(bundleResult.getLong("ShortTokenOut"));
        AuthStore.getInstance(application).setShortTokenLastTime(bundleResult.getLong("ShortTokenLAST"));
        AuthStore.getInstance(application).setNoTokenOut(bundleResult.getLong("noLoginOut"));
        AuthStore.getInstance(application).setNoTokenLast(bundleResult.getLong("noLoginLast"));
        AuthStore.getInstance(application).setOpenAppId(openAppId);
        AuthStore.getInstance(application).setSecretKey(secretKey);
    }

    /**
     * Passes proceedMsgId 0. Even when an end message is sent, arg1 stays 0, and EngineHandler
     * drains neither pending list for it.
     */
    private void refreshExpiredToken(boolean notifyAll) {
        refreshExpiredToken(notifyAll, 0);
    }

    /**
     * 注册 engine 监听酷狗的播放事件
     */
    private void registerKgMusicEvent() {
        if (proxy != null) {
            eventsRegistered = true;
            proxy.registerEventListener(getEvents(), getIkgMapApiEventListener());
        }
    }

    /**
     * 释放 engine 监听酷狗的播放事件
     */
    private void unRegisterKgMusicEvent() {
        if (proxy != null) {
            eventsRegistered = false;
            proxy.unregisterEventListener(getEvents(), getIkgMapApiEventListener());
        }
    }

    /**
     * Replaces any pending tick. A delay of 0 makes the handler report progress at once and keep
     * ticking while playing.
     */
    private void sendPlayMsg(long repeatDuration) {
        handler.removeMessages(MSG_PLAY);
        Message msg = Message.obtain();
        msg.what = MSG_PLAY;
        handler.sendMessageDelayed(msg, repeatDuration);
    }

    /**
     * Carries the refresh result in msg.obj and the pending-list selector in arg1. Only one end
     * message is pending at a time.
     */
    private void sendRefreshEndMsg(long repeatDuration, boolean succeed, int responseType) {
        handler.removeMessages(MSG_END_REFRESH);
        Message msg = Message.obtain();
        msg.what = MSG_END_REFRESH;
        msg.obj = succeed;
        if (responseType > 0)
            msg.arg1 = responseType;
        handler.sendMessageDelayed(msg, repeatDuration);

    }

    /**
     * Sends the credentials and package name to v2_check_authority. The reply handler updates the
     * authorization state under the lock and informs authorityCallback.
     */
    private void verifyV2() {
        if (service == null) {
            return;
        }
        KGLog.d("KGEngine", "execute verify");
        Bundle bundle = createBundle();
        bundle.putString("openAppId", openAppId);
        bundle.putString("secretKey", secretKey);
        bundle.putString("packageName", application.getPackageName());
        executeAction("v2_check_authority", bundle, false, new CommandService.Stub() {
            @Override
            public void onResult(Bundle bundle) throws RemoteException {
                synchronized (lock) {
                    int code = bundle.getInt("code");
                    KGLog.d("TAG", "execute succeed,code:" + code);
                    // Authorization is decided only by code 0. verifyCode is taken from every
                    // reply, including failures.
                    authorized = (code == 0);
                    verifyCode = bundle.getString("verify_code");
                    // Without an authorityCallback, authorized and verifyCode are still updated,
                    // but the token is not parsed and events are not registered.
                    if (authorityCallback != null) {
                        if (authorized) {
                            parseVerify(bundle);
                            // The check avoids registering twice when verification is repeated on
                            // an existing connection.
                            if (!eventsRegistered) registerKgMusicEvent();
                            authorityCallback.onSuccess(0);
                        } else {
                            authorityCallback.onFail(code);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void askAuthority(String appId, String secretKey, AuthorityCallback authorityCallback) {
        askAuthority(appId, secretKey, authorityCallback, true);
    }

    /**
     * 发起鉴权请求
     */
    public void askAuthority(String appId, String secretKey, final AuthorityCallback authorityCallback, boolean showDialog) {
        this.openAppId = appId;
        this.secretKey = secretKey;
        this.authorityCallback = authorityCallback;
        autoAuthority = showDialog;
        installBaseCfg();
        // When the proxy handles authorization itself, its result is passed on. After success,
        // events are registered once the caller's onSuccess returns, and a lost connection also
        // releases the proxy.
        if (proxy.isUseProxy()) {
            proxy.askAuthority(application, new AuthorityCallback() {
                @Override
                public void onFail(int code) {
                    authorityCallback.onFail(code);
                }

                @Override
                public void onLostConn() {
                    proxy.release();
                    authorityCallback.onLostConn();
                }

                @Override
                public void onRepeatInit() {
                    authorityCallback.onRepeatInit();
                }

                @Override
                public void onSuccess(int code) {
                    authorityCallback.onSuccess(code);
                    registerKgMusicEvent();
                }
            });
            return;
        }
        // On an existing binding, an unauthorized session verifies again, and an authorized one
        // reports onRepeatInit instead of re-verifying.
        if (bindOk) {
            if (!authorized) {
                verifyV2();
            } else {
                authorityCallback.onRepeatInit();
            }
            return;
        }
        // An unsupported package fails at once with 1000.
        if (Utils.isPackageSupport(application)) {
            boolean bindResult = bindKGApiService(true);
            KGLog.d("KGEngine", "BindResult:" + bindResult);
            // When binding reports failure, the remote app is opened and an AuthRetryTask is
            // posted 200 ms later on the handler thread.
            if (!bindResult) {
                openKGMusic();
                handler.postDelayed(new AuthRetryTask(true), 200);
            }
        } else {
            authorityCallback.onFail(1000);
        }
    }

    private boolean bindKGApiService(boolean addFlag) {
        return false;
    }

    private void openKGMusic() {
    }

    @Override
    public int collectMusic() {
        return -1;
    }

    @Override
    public boolean isCollection() {
        return false;
    }

    /**
     * Sends the playlist without a caller callback. The outcome, success or failure code, is only
     * logged.
     */
    public void doPlayList(final String playSourceInfo, final int index) {
        Bundle bundle = createBundle();
        try {
            bundle.putString("raw", playSourceInfo);
            bundle.putInt("play_index", index);

            executeAction("v1_do_playlist", bundle, false, new CommandService.Stub() {
                @Override
                public void onResult(Bundle outData) throws RemoteException {
                    int code = outData.getInt("code");
                    if (code == 0) {
                        KGLog.d("KGEngine", "执行播放成功");
                    } else {
                        KGLog.d("KGEngine", "执行播放失败：" + code);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a semantic search request. The callback gets 0 only when the reply JSON reports songs,
     * 15 when the search succeeded with no songs, and another code otherwise.
     */
    public void doSearch(String raw, String semanticslots, final ResultCallback<Integer> callback) {

        searchStartTime = System.currentTimeMillis();
        // The timestamp is sent in whole seconds, while searchStartTime stays in milliseconds for
        // the cost log.
        long time = System.currentTimeMillis() / 1000;
        String client = openAppId;
        String ver = String.valueOf(1);
        Bundle outBundle = createBundle();
        outBundle.putString("ver", ver);
        outBundle.putString("client", client);
        outBundle.putString("timestamp", String.valueOf(time));
        if (!TextUtils.isEmpty(raw)) {
            outBundle.putString("query", raw);
        }
        // Slots are sent only when non-empty and accepted by Utils.isValidate, and the query only
        // when non-empty.
        if (!TextUtils.isEmpty(semanticslots) && Utils.isValidate(semanticslots)) {
            outBundle.putString("semanticslots", semanticslots);
        }
        // One-element array so the anonymous callback can record that it ran, which the check
        // after the call relies on.
        final boolean[] answered = new boolean[1];
        Bundle data = executeAction("v1_SemanticSlots", outBundle, false, new CommandService.Stub() {
            @Override
            public void onResult(Bundle outData) throws RemoteException {
                answered[0] = true;
                long cost = System.currentTimeMillis() - searchStartTime;
                if (KGLog.debugEnabled) {
                    StringBuilder sb = new StringBuilder();
                    Iterator<String> iterator = outData.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        Object value = outData.get(key);
                        sb.append(key).append(":").append(value).append(", ");
                    }
                    KGLog.d("KGEngine", "cost: " + cost);
                    KGLog.d("KGEngine", "result: " + sb.toString());
                }
                int code = outData.getInt("code");
                String result = outData.getString("data", "");
                if (KGLog.debugEnabled) {
                    KGLog.d("KGEngine", "result: " + " code = " + code + ", data= " + result);
                }

                if (callback == null) {
                    return;
                }
                // A non-zero remote code or unparsable data gives -1. The reply
                // {"code":0,"status":1,"data":{"total":0}} gives 15, and a positive total with a
                // songList array gives 0.
                int resultCode = -1;
                if (code != 0) {
                    resultCode = -1;
                } else {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONObject jsonObjData = jsonObject.optJSONObject("data");
                            // A missing status defaults to 1 and counts as success, while a
                            // missing code defaults to -1 and fails.
                            if (jsonObject.optInt("code", -1) == 0 && jsonObject.optInt("status", 1) == 1 && jsonObjData != null) {
                                resultCode = (jsonObjData.optInt("total") > 0 && jsonObjData.optJSONArray("songList") != null) ? 0 : 15;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (resultCode == 0) {
                    callback.onSuccess(0);
                } else {
                    callback.onFail(resultCode);
                }
            }
        });
        // The returned bundle is reported only when no result reached onResult above, as when the
        // proxy is not bound; an action refused locally with code 5 has already answered there.
        int code = getErrorCode(data);
        if (callback != null && code != 0 && data != null && !answered[0]) {
            callback.onFail(code);
        }
    }

    public long getCurPlayTime() {
        return curPlayTime;
    }

    /**
     * Built once. The listener below also handles event names that are not in this list.
     */
    public List<String> getEvents() {
        if (null == events) {
            events = new ArrayList<String>();
            events.add("API_EVENT_PLAY_SERVICE_INITIALIZED");
            events.add("API_EVENT_PLAY_STATE_CHANGED");
            events.add("API_EVENT_PLAY_SONG_CHANGED");//播放的歌曲变化事件
            events.add("API_EVENT_PLAY_LIST_CHANGED");//播放list变化事件
            events.add("API_EVENT_MUSIC_BLOCKED_NO_WIFI");
            events.add("API_EVENT_MUSIC_BLOCKED_WIFI_ONLY");
        }
        return events;
    }

    /**
     * Each remote event name maps to one engine reaction. Names it does not handle are ignored.
     */
    public MapEventListener getIkgMapApiEventListener() {
        if (null == ikgMapApiEventListener) {
            ikgMapApiEventListener = new MapEventListener.Stub() {
                @Override
                public void onEvent(String eventType, Bundle outData) {
                    KGLog.d("zgf_zgf", "onEvent: " + eventType);
                    if ("API_EVENT_PLAY_SERVICE_INITIALIZED".equals(eventType)) {
                        // Refreshes currSong before reporting it, so onInitInfo gets the song as
                        // it is after initialization.
                        getCurrSong();
                        if (playInfoListeners.size() > 0) {
                            for (PlayInfoListener playInfoListener : playInfoListeners) {
                                playInfoListener.onInitInfo(currSong);
                            }
                        }
                    } else if ("API_EVENT_PLAY_STATE_CHANGED".equals(eventType)) {
                        getPlayProgressInfo(outData);

                        // An "ignore" flag makes notifyPlayState return at once, so neither the
                        // state message nor the progress tick is sent.
                        boolean isRemove = outData.getBoolean("ignore", false);

                        notifyPlayState(isRemove);
                    } else if ("API_EVENT_PLAY_SONG_CHANGED".equals(eventType)) {
                        syncSongInfo();
                    } else if ("API_EVENT_PLAY_MODE_CHANGED".equals(eventType)) {
                        notifyPlayMode();
                    } else if ("api_event_buffer_start".equals(eventType)) {
                        notifyBufferStart();
                    } else if ("api_event_buffer_end".equals(eventType)) {
                        notifyBufferEnd();
                    } else if ("api_event_no_play".equals(eventType)) {
                        // 无需处理
                    } else if ("api_event_play_error".equals(eventType)) {
                        notifyError();
                    } else if ("API_EVENT_SONG_PLAY_ERROR".equals(eventType)) {
                        notifyError(outData);
                    } else if ("api_event_prepared".equals(eventType)) {
                        notifyPrepared();
                    } else if ("api_event_seeking".equals(eventType)) {
                        // A seek refreshes the times first, so the restarted progress tick starts
                        // from the new position.
                        getPlayProgressInfo(outData);
                        notifySeekComplete();
                        notifyPlayState();
                    } else if ("api_play_on".equals(eventType)) {
                        notifyPlayState();
                        notifyPlay();
                    } else if ("api_pause".equals(eventType)) {
                        notifyPlayState();
                        notifyPause();
                    } else if ("api_event_completion".equals(eventType)) {
                        notifyCompletion();
                    } else if ("API_EVENT_COLLECTION_SUCCEED".equals(eventType) || "API_EVENT_COLLECTION_FAILED".equals(eventType)) {
                        syncSongInfo();
                    } else if ("API_EVENT_LOGIN_IN".equals(eventType)) {
                        // Login and logout refresh the token with no end message, because nothing
                        // is queued for them.
                        syncSongInfo();
                        refreshExpiredToken(false);
                    } else if ("API_EVENT_LOGIN_OUT".equals(eventType)) {
                        syncSongInfo();
                        refreshExpiredToken(false);
                    } else if ("API_EVENT_MUSIC_BLOCKED_NO_WIFI".equals(eventType)) {
                        notifyBlockedByOther(32);
                    } else if ("API_EVENT_MUSIC_BLOCKED_WIFI_ONLY".equals(eventType)) {
                        notifyBlockedByOther(31);
                    } else if ("API_EVENT_PLAY_LIST_ERROR".equals(eventType)) {
                        notifyBlockedByOther(1003);
                    } else if ("API_EVENT_PLAY_LIST_CHANGED".equals(eventType)) {
                        onPlayListChange(outData);
                    }
                }
            };
        }
        return ikgMapApiEventListener;
    }

    @Override
    public int getCurIndex() {
        // Returns playListIndex, default 0, only for reply code 0. Any failure or missing reply
        // gives -1.
        Bundle data = executeAction("v1_cur_index_queue", createBundle(), true, null);
        if (data != null) {
            int errorCode = data.getInt("code");
            return errorCode == 0 ? data.getInt("playListIndex", 0) : -1;
        }
        return -1;
    }

    @Override
    public Data.Song getCurMusic() {
        return getCurrSong();
    }

    @Override
    public PlayMode getPlayMode() {
        // A missing reply falls back to CYCLE, the same as an unknown mode value.
        Bundle data = executeAction("v1_query_play_mode", createBundle(), true, null);
        if (data != null) {
            return getPlayModeMine(data.getInt("playMode"));
        }
        return PlayMode.CYCLE;
    }

    @Override
    public long getSongTime() {
        return songTime;
    }

    @Override
    public float getVolume() {
        // Reads the volume from a synchronous reply and dereferences the result with no null
        // check, unlike the other queries.
        Bundle outBundle = createBundle();
        Bundle result = executeAction("v1_volume_current_value", outBundle, true, null);
        return result.getFloat("volume_result");
    }

    @Override
    public int init(String appId, String sec, Application application, ClientInfo caller) {
        openAppId = appId;
        secretKey = sec;
        if (null == caller || !caller.isValid())
            throw new IllegalStateException(" 请正确填写接入app的 包名 和 版本 信息。");

        KgMusicParser.lastHash = caller.getPkgName();
        KgMusicParser.lastPage = caller.getExt();
        if (null != caller.getLongitude() && null != caller.getLatitude()) {
            KgMusicParser.enabled = true;
            KgMusicParser.lastCid = "" + caller.getLongitude();
            KgMusicParser.lastTitle = "" + caller.getLatitude();
        } else {
            KgMusicParser.enabled = false;
        }
        KGLog.logD("KGEngine", "init succeed");
        return 0;
    }

    /**
     * app是否已经绑定成功
     */
    public boolean isBindOk() {
        return bindOk;
    }

    @Override
    public boolean isPlaying() {
        // Reports false until a song has been fetched, whatever the state value.
        if (currSong == null) return false;
        return playState == 5;
    }

    /**
     * 当前app是否支持播放
     */
    @Override
    public boolean isSupportPlay() {
        Bundle data = executeAction("v1_support_ok", createBundle(), true, null);
        return isResponseOk(data);
    }

    /**
     * 循环 播放模式
     */
    @Override
    public int loopPlayMode() {
        // The reply code is returned directly, or -1 without a reply.
        Bundle result = executeAction("v1_loop_play_mode", createBundle(), true, null);
        return result != null ? result.getInt("code") : -1;
    }

    /**
     * 下一首
     */
    @Override
    public int next() {
        Bundle bundle = executeAction("v1_next", createBundle(), true, null);
        return getErrorCode(bundle);
    }


    /**
     * Collects a playlist sent in chunks. For example, 50 songs with newQueue set and queue_over
     * false, then 30 with queue_over true, reach listeners once as 80 songs. queue_over defaults
     * to true, so a single unflagged event is delivered at once.
     */
    public void onPlayListChange(Bundle outData) {
        int code = outData.getInt("code", -1);
        int queuesize = outData.getInt("playListSize");
        int curIndex = outData.getInt("playListIndex");
        boolean in_one_shot = outData.getBoolean("queue_over", true);
        boolean newQueue = outData.getBoolean("newQueue", false);
        if (code == 0) {
            if (newQueue) {
                pendingSongs.clear();
                KGLog.d("KGEngine", "onPlayListChange: new Queue");
            }
            String data = outData.getString("data");
            if (!TextUtils.isEmpty(data)) {
                List<Data.Song> addMusicList = JsonUtils.getGson().fromJson(data, new TypeToken<List<Data.Song>>() {
                }.getType());
                KGLog.d("KGEngine", "onPlayListChange: add size:" + addMusicList.size());
                KGLog.d("KGEngine", "onPlayListChange: " + addMusicList.toString());
                pendingSongs.addAll(addMusicList);
            }

            if (in_one_shot) {
                // Listeners receive a copy, because the accumulator is cleared right after.
                doNotifyPlayList(new ArrayList<>(pendingSongs), curIndex);
                pendingSongs.clear();
                KGLog.d("KGEngine", "onPlayListChange: over");
            } else {
                KGLog.d("KGEngine", "onPlayListChange: not over");
            }
        } else {
            KGLog.d("KGEngine", "onPlayListChange: error" + code);
        }

    }

    private void doNotifyPlayList(List<Data.Song> data,int curIndex) {
        if (playInfoListeners.size() > 0) {
            for (PlayInfoListener playInfoListener : playInfoListeners) {
                playInfoListener.onPlayListChanged(data,curIndex);
            }
        }
    }

    /**
     * 暂停
     */
    @Override
    public int pause() {
        Bundle bundle = executeAction("v1_pause", createBundle(), true, null);
        return getErrorCode(bundle);
    }

    @Override
    public int play() {
        // -1 asks the remote to play without picking a new position.
        return doPlayAction(-1);
    }

    @Override
    public int playIndex(int index) {
        return doPlayAction(index);
    }

    @Override
    public void playList(List<? extends Data.Song> musicList, final int index, final Function1<? super Integer, Boolean> function1) {
        Gson gson = JsonUtils.getGson();
        doPlayForOpen(gson.toJson(musicList), index, new ResultCallback<Integer>() {
            @Override
            public void onFail(int errorCode) {
                function1.invoke(errorCode);
            }

            @Override
            public void onSuccess(Integer result) {
                function1.invoke(result);
            }
        });
    }

    /**
     * 播放一首歌
     *
     * @param songName
     * @param hash
     */
    @Override
    public void playSingSong(String songName, final String hash, final Function1<? super Integer, Boolean> function1) {
        KGLog.logD("KGEngine", "play sing song：" + songName + "\t hash" + hash);
        Gson gson = JsonUtils.getGson();

        // Builds a one-song list from the name and hash and plays it from position 0.
        Data.Song song = SongFactory.generateSong(songName, hash);

        List<Data.Song> musicList = new ArrayList<>();
        musicList.add(song);

        doPlayForOpen(gson.toJson(musicList), 0, new ResultCallback<Integer>() {
            @Override
            public void onFail(int errorCode) {
                function1.invoke(errorCode);
            }

            @Override
            public void onSuccess(Integer result) {
                function1.invoke(result);
            }
        });
    }

    @Override
    public int previous() {
        Bundle result = executeAction("v1_previous", createBundle(), true, null);
        return getErrorCode(result);
    }

    @Override
    public void queryCommonInfo(String hash, String cmd, int type, String tip_id, Callback<ResponseBody> callback) {
        OpenPlatRouter.route2OpenPlat(hash, cmd, type, tip_id, callback);
    }

    @Override
    public void registerPlayInfoListener(PlayInfoListener playInfoListener) {
        playInfoListeners.add(playInfoListener);
    }

    @Override
    public void registerPlayStateListener(PlayerListener playerListener) {
        playStateListeners.add(playerListener);
    }

    /**
     * Releases the proxy, clears caches and listeners and unregisters events, then drops queued
     * messages and quits the handler thread. It also resets the flags, so the next askAuthority
     * rebuilds the carrier, handler thread and proxy.
     */
    public void release() {
        if (proxy != null) proxy.release();
        authorityCallback = null;
        playQueue.clear();
        carrier.clear();
        coverNotifier.clear();
        playStateListeners.clear();
        playInfoListeners.clear();
        this.unRegisterKgMusicEvent();
        handler.removeCallbacksAndMessages(null);
        bindOk = false;
        pendingAuth = false;
        linkCode = null;
        authorized = false;
        verifyCode = null;
        eventsRegistered = false;
        autoAuthority = false;
        tokenRefreshThread.quit();
        initialized = false;
        autoExecute = true;
    }

    @Override
    public int seek(int percent) {
        Bundle bundle = createBundle();
        bundle.putInt("progress", (percent < 0 || percent > 100) ? 0 : percent);
        Bundle data = executeAction("v1_play_seek", bundle, true, null);
        return data != null ? data.getInt("code") : -1;
    }

    @Override
    public int seekIndex(long playIndex) {
        Bundle bundle = createBundle();
        // Sends an absolute target time to the same seek action. Negative values are sent as 0.
        bundle.putLong("target_time", playIndex < 0 ? 0 : playIndex);
        Bundle data = executeAction("v1_play_seek", bundle, true, null);
        return data != null ? data.getInt("code") : -1;
    }

    @Override
    public void search(String query, ResultCallback<Integer> callback) {

    }

    @Override
    public void setAllowPlayWhenLossFocus(boolean allowPlayWhenLossFocus) {
        Bundle bundle = createBundle();
        bundle.putBoolean("volume_value", allowPlayWhenLossFocus);
        executeAction("v1_allow_play_when_loss_focus", bundle, true, null);
    }

    /**
     * Replaces the callback that receives authority results and lost-connection notices.
     */
    public void setConnection(AuthorityCallback connection) {
        this.authorityCallback = connection;
    }

    public void setOpenAppId(String openAppId) {
        this.openAppId = openAppId;
    }

    @Override
    public int setPlayMode(int modeValue) {
        Bundle bundle = createBundle();
        bundle.putInt("target_mode", modeValue);
        Bundle result = executeAction("v1_set_play_mode", bundle, true, null);
        return result == null ? -1 : result.getInt("code");
    }

    @Override
    public void setRequestAudioFocus(boolean requestAudioFocus) {
        Bundle bundle = createBundle();
        bundle.putBoolean("request_focus", requestAudioFocus);
        executeAction("v1_request_audio_focus", bundle, true, null);
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    @Override
    public boolean setVolume(float f) {
        Bundle outBundle = createBundle();
        outBundle.putFloat("volume_value", f);
        Bundle result = executeAction("v1_volume_value", outBundle, true, null);
        return result.getBoolean("volume_result");
    }

    /**
     * 用于同步数据，并通知监听者
     */
    @Override
    public void syncPlayInfo() {
        Bundle bundle = executeAction("v1_sync_playing_info", createBundle(), true, null);
        if (bundle != null) {
            playState = bundle.getInt("playState");
        }
        syncSongInfo();
    }

    /**
     * Order matters: the song and times are fetched before listeners get onNewSongUpdate. The play
     * state goes out last, so the debounced state message uses fresh data.
     */
    public void syncSongInfo() {
        getCurMusic();
        syncLyric();
        getPlayProgressInfo(null);
        if (playInfoListeners.size() > 0) {
            for (PlayInfoListener playInfoListener : playInfoListeners) {
                playInfoListener.onNewSongUpdate(currSong);
            }
        }
        notifyPlayState();
    }

    private void syncLyric() {
    }

    @Override
    public void unRegisterPlayInfoListener(PlayInfoListener playInfoListener) {
        playInfoListeners.remove(playInfoListener);
    }

    @Override
    public void unRegisterPlayStateListener(PlayerListener playerListener) {
        playStateListeners.remove(playerListener);
    }

    /**
     * When sendDelay1S is true nothing happens. Otherwise the debounced 300 ms state message is
     * sent and the progress tick restarts at once.
     */
    private void notifyPlayState(boolean sendDelay1S) {
        if (sendDelay1S) return;
        handler.removeMessages(MSG_PLAY_STATE);
        Message msg = Message.obtain();
        msg.what = MSG_PLAY_STATE;
        handler.sendMessageDelayed(msg, 300);
        sendPlayMsg(0);
    }

    /**
     * A zero or missing code is ignored. Other codes reach listeners with the remote error text,
     * or an empty string.
     */
    private void notifyError(Bundle outData) {
        int code = outData.getInt("code", 0);
        String errorInfo = outData.getString("error", "");
        if (code == 0) {
            return;
        }
        if (playStateListeners.size() > 0) {
            for (PlayerListener musicPlayerListener : playStateListeners) {
                musicPlayerListener.onError(code, errorInfo);
            }
        }
    }

    /**
     * Distinct what values, so each removeMessages call clears only its own kind of message.
     */
    private static final int MSG_PLAY = 0x10001,
            MSG_END_REFRESH = 0x10002,
            MSG_PLAY_STATE = 0x10003,
            MSG_COMPLETE = 0x10004;

    /**
     * Posted by askAuthority after an open attempt. It holds an attempt counter and a retry flag
     * set from its constructor.
     */
    class AuthRetryTask implements Runnable {

        int attempts = 0;
        boolean retryAuthority = true;

        public AuthRetryTask(boolean retryWhenFailed) {
            this.retryAuthority = retryWhenFailed;
        }

        @Override
        public void run() {
        }
    }

    /**
     * Runs on the token_refresh thread, so every listener callback sent from here arrives on that
     * thread, not on the binder thread.
     */
    private class EngineHandler extends Handler {
        public EngineHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_END_REFRESH:
                    // arg1 selects the pending list, and 0 drains nothing.
                    int type = msg.arg1;
                    if (type == 2) {
                        // The predicate returns true for each non-null entry, so every queued
                        // request is retried once or failed with code 1, and then removed.
                        Utils.traverseAndRemove(pendingPlayCallbacks, (Pair<String, ResultCallback<String>> obj) -> {
                            if (obj != null) {
                                // Unboxes the refresh result that sendRefreshEndMsg stored as a
                                // Boolean.
                                if ((boolean) msg.obj) {
                                    findStrategyPlay(obj.key, obj.value);
                                } else {
                                    obj.value.onFail(1);
                                }
                                return true;
                            }
                            return false;
                        });
                    } else if (type == 1) {
                        Utils.traverseAndRemove(pendingMusicListCallbacks, (Pair<String, ResultCallback<MusicListBaseData>> obj) -> {
                            if (obj != null) {
                                if ((boolean) msg.obj) {
                                    findStrategyLoad(obj.key, obj.value);
                                } else {
                                    obj.value.onFail(1);
                                }
                                return true;
                            }
                            return false;
                        });
                    }
                    break;
                case MSG_PLAY_STATE:
                    // One state message leads to a call to onPlay or onPause for each listener,
                    // chosen from isPlaying when the message is handled.
                    if (playStateListeners.size() > 0) {
                        for (PlayerListener musicPlayerListener : playStateListeners) {
                            if (isPlaying()) {
                                musicPlayerListener.onPlay();
                            } else {
                                musicPlayerListener.onPause();
                            }
                        }
                    }
                    break;
                case MSG_PLAY:
                    // A local progress estimate: with curPlayTime 10000, listeners get 10000 and
                    // the value becomes 11000. The tick is scheduled again in 1000 ms only while
                    // playing, and not at all while songTime is 0.
                    if (songTime > 0) {
                        notifyPlayProgress();
                        curPlayTime += 1000;
                        if (isPlaying()) {
                            sendPlayMsg(1000);
                        }
                    }
                    break;
                case MSG_COMPLETE:
                    if (playStateListeners.size() > 0) {
                        for (PlayerListener musicPlayerListener : playStateListeners) {
                            musicPlayerListener.onCompletion();
                        }
                    }
                    break;
                default:
            }
        }
    }

    private void findStrategyLoad(String type, final ResultCallback<MusicListBaseData> callback) {
    }

    private boolean findStrategyPlay(String type, final ResultCallback<String> callback) {
        return false;
    }

    /**
     * On code 0 the new token is parsed into the carrier and AuthStore. When the first argument is
     * true, MSG_END_REFRESH is posted with the result and proceedMsgId. A local code 5 refusal
     * counts as failure, so pending requests fail with 1.
     */
    private void refreshExpiredToken(boolean dropLongToken, final int proceedMsgId) {
        Bundle bundle = createBundle();
        bundle.putString("openAppId", openAppId);
        bundle.putString("secretKey", secretKey);
        bundle.putString("packageName", application.getPackageName());
        executeAction("v1_refresh_token", bundle, false, new CommandService.Stub() {
            @Override
            public void onResult(Bundle bundle) throws RemoteException {
                boolean result = (bundle.getInt("code") == 0);
                KGLog.d("KGEngine", "刷新token结果： " + result);
                if (result) {
                    parseVerify(bundle);
                }
                if (dropLongToken) sendRefreshEndMsg(0, result, proceedMsgId);
            }
        });
    }

    /**
     * Session cache: the short token, up to six timestamped rank entries and one command per type
     * in othersMap.
     */
    public class Carrier {
        /**
         * Each value pairs the string doPlay sends as "raw" for rank types with a timestamp used
         * to choose which entry to evict.
         */
        final ConcurrentHashMap<String, Pair<String, Long>> valuesMap = new ConcurrentHashMap<String, Pair<String, Long>>() {
            @Override
            public Pair<String, Long> put(String key, Pair<String, Long> value) {
                try {
                    // Once the map holds 6 entries, the entry with the smallest timestamp is
                    // evicted before the new one goes in. For example, with times 10, 20, 30, 40,
                    // 50 and 60 stored, adding a seventh evicts the entry stamped 10. A put that
                    // replaces an existing key evicts nothing.
                    if (!containsKey(key) && valuesMap.size() >= 6) { //达到6个时移除最老的key
                        // Stays empty when no entry's time is below Long.MAX_VALUE, and then
                        // nothing is removed.
                        String removeKey = "";
                        long oldTime = Long.MAX_VALUE;
                        for (String k : this.keySet()) {
                            if (valuesMap.get(k).value < oldTime) {
                                oldTime = valuesMap.get(k).value;
                                removeKey = k;
                            }
                        }
                        if (!TextUtils.isEmpty(removeKey)) valuesMap.remove(removeKey);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return super.put(key, value);
            }
        };
        /**
         * Holds non-rank commands. The set* methods keep at most one key per prefix they handle.
         */
        final ConcurrentHashMap<String, String> othersMap;
        String token;

        public Carrier() {
            othersMap = new ConcurrentHashMap<>();
        }

        /**
         * Clears the token and rank entries only. othersMap keeps its commands.
         */
        void clear() {
            token = null;
            valuesMap.clear();
        }

        public ConcurrentHashMap<String, String> getOthersMap() {
            return othersMap;
        }

        public String getToken() {
            return token;
        }

        public ConcurrentHashMap<String, Pair<String, Long>> getValuesMap() {
            return valuesMap;
        }

        /**
         * True when either map holds the type, which lets executeDetail play without fetching.
         */
        public boolean isValid(String key) {
            return valuesMap.containsKey(key) || othersMap.containsKey(key);
        }

        /**
         * Replaces the first key starting with "collection" with the new entry. For example, with
         * "collection_a" stored, setLiked("collection_b", cmd) leaves only "collection_b". The
         * break stops after one removal.
         */
        public void setLiked(String type, String cmd) {
            for (String key : this.othersMap.keySet()) {
                if (key.startsWith("collection")) {
                    othersMap.remove(key);
                    break;
                }
            }
            othersMap.put(type, cmd);
        }

        /**
         * Same replacement rule for keys starting with "radio".
         */
        public void setRadio(String type, String cmd) {
            for (String key : this.othersMap.keySet()) {
                if (key.startsWith("radio")) {
                    othersMap.remove(key);
                    break;
                }
            }
            othersMap.put(type, cmd);
        }

        /**
         * Same replacement rule for keys starting with "songlist".
         */
        public void setSongList(String type, String cmd) {
            for (String key : this.othersMap.keySet()) {
                if (key.startsWith("songlist")) {
                    othersMap.remove(key);
                    break;
                }
            }
            othersMap.put(type, cmd);
        }
    }

}
