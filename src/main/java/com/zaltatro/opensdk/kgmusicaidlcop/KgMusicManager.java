/*
 * Holds one process-wide music API object and passes nearly every call straight to a KGEngine.
 * getInstance builds the manager lazily with double-checked locking on a volatile static field,
 * and the constructor fetches the engine from KGEngine.getInstance. Every sub-API getter returns
 * this same object, so all the sub-APIs share one engine and its state. setLogEnable and the
 * sub-API getters do not touch the engine; each other method forwards its arguments and returns
 * the engine's result unchanged.
 */
package com.zaltatro.opensdk.kgmusicaidlcop;

import android.app.Application;
import android.content.Context;

import com.zaltatro.opensdk.kgmusicaidlcop.entity.Data;
import com.zaltatro.opensdk.kgmusicaidlcop.utils.PlayMode;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Callback;

import unnamed.SearchListener;
import unnamed.AuthorityCallback;
import unnamed.OpenDataApi;
import unnamed.MusicApi;
import unnamed.AccountApi;
import unnamed.ResultFunction;
import unnamed.ApiCollection;
import unnamed.SearchApi;
import unnamed.PlayControlApi;
import unnamed.PlayInfoApi;
import unnamed.PlayInfoListener;
import unnamed.PlayStateListener;
import unnamed.InfoFlowApi;
import unnamed.VolumeControlApi;
import unnamed.LogSwitch;
import unnamed.InitConfig;

public class KgMusicManager implements ApiCollection, MusicApi {

    /**
     * Set once in the constructor and read by every forwarding method; it is never reassigned.
     */
    private KGEngine engine;

    /**
     * volatile lets a thread that sees a non-null value on the unlocked check also see a fully
     * constructed manager.
     */
    private static volatile KgMusicManager instance;

    /**
     * The returned object is typed as MusicApi. The context is read only on the call that creates
     * the instance; later calls ignore it and return the same manager.
     */
    public static MusicApi getInstance(Context context) {
        // This unlocked first check keeps calls after creation from taking the class lock.
        if (instance == null) {
            synchronized (KgMusicManager.class) {
                // This second check, made under the lock, stops two threads that both passed the
                // first check from each creating a manager.
                if (instance == null) {
                    // The cast assumes that getApplicationContext returns the Application object.
                    // If it returns some other Context, this line throws ClassCastException.
                    instance = new KgMusicManager((Application) context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Calling this constructor directly gives a manager that is not stored in instance, so
     * getInstance will not return it.
     */
    public KgMusicManager(Application application) {
        this.engine = KGEngine.getInstance(application);
    }

    @Override
    public int init(String appid, String clientId, Application application, InitConfig cachePathConfig) {
        // The int status code comes from the engine unchanged.
        return engine.init(appid, clientId, application, cachePathConfig);
    }

    @Override
    public void setLogEnable(boolean isDebug) {
        // Writes a static flag, so it applies to everything that reads LogSwitch.enabled, not just
        // to this manager or its engine.
        LogSwitch.enabled = isDebug;
    }

    @Override
    public void release() {
        engine.release();
    }

    @Override
    public int playIndex(int index) {
        return engine.playIndex(index);
    }

    @Override
    public void playSingSong(String hash, String albumAudioId, ResultFunction<? super Integer,Boolean> callback) {
        engine.playSingSong(hash, albumAudioId, callback);
    }

    @Override
    public void playList(List<? extends Data.Song> songs, int index, ResultFunction<? super Integer,Boolean> callback) {
        engine.playList(songs, index, callback);
    }

    @Override
    public PlayControlApi getPlayControlApi() {
        // Returns this manager, which implements each sub-API itself.
        return this;
    }

    /**
     * Like the other sub-API getters, this returns the shared manager itself, not a separate
     * object.
     */
    @Override
    public SearchApi getSearchApi() {
        return this;
    }

    @Override
    public InfoFlowApi getInfoFlowApi() {
        return this;
    }

    @Override
    public VolumeControlApi getVolumeControlApi() {
        return this;
    }

    @Override
    public AccountApi getAccountApi() {
        return this;
    }

    @Override
    public PlayInfoApi getPlayInfoApi() {
        return this;
    }

    @Override
    public OpenDataApi getOpenDataApi() {
        return this;
    }

    @Override
    public int pause() {
        return engine.pause();
    }

    @Override
    public int play() {
        return engine.play();
    }

    @Override
    public int collectMusic() {
        return engine.collectMusic();
    }

    @Override
    public boolean isCollection() {
        return engine.isCollection();
    }

    @Override
    public int next() {
        return engine.next();
    }

    /**
     * Takes a long, unlike seek, which takes an int count of milliseconds.
     */
    @Override
    public int seekIndex(long index) {
        return engine.seekIndex(index);
    }

    @Override
    public int previous() {
        return engine.previous();
    }

    /**
     * By its parameter name, the argument is a position in milliseconds; the engine interprets it.
     */
    @Override
    public int seek(int millsSeconds) {
        return engine.seek(millsSeconds);
    }

    @Override
    public void setAllowPlayWhenLossFocus(boolean allowPlayWhenLossFocus) {
        engine.setAllowPlayWhenLossFocus(allowPlayWhenLossFocus);
    }

    @Override
    public void setRequestAudioFocus(boolean isRequestAudioFocus) {
        engine.setRequestAudioFocus(isRequestAudioFocus);
    }

    @Override
    public int loopPlayMode() {
        return engine.loopPlayMode();
    }

    @Override
    public int setPlayMode(int playMode) {
        return engine.setPlayMode(playMode);
    }

    @Override
    public PlayMode getPlayMode() {
        return engine.getPlayMode();
    }

    @Override
    public boolean isPlaying() {
        return engine.isPlaying();
    }

    @Override
    public boolean isSupportPlay() {
        return engine.isSupportPlay();
    }

    @Override
    public Data.Song getCurMusic() {
        return engine.getCurMusic();
    }

    @Override
    public int getCurIndex() {
        return engine.getCurIndex();
    }

    @Override
    public long getSongTime() {
        return engine.getSongTime();
    }

    @Override
    public void askAuthority(String appId, String callPackageName, AuthorityCallback callback) {
        engine.askAuthority(appId, callPackageName, callback);
    }

    @Override
    public void search(String keyword, SearchListener<Integer> listener) {
        engine.search(keyword, listener);
    }

    @Override
    public void syncPlayInfo() {
        engine.syncPlayInfo();
    }

    /**
     * Listeners go into the engine. Pass the same instance to unRegisterPlayStateListener to
     * remove it.
     */
    @Override
    public void registerPlayStateListener(PlayStateListener listener) {
        engine.registerPlayStateListener(listener);
    }

    @Override
    public void unRegisterPlayStateListener(PlayStateListener listener) {
        engine.unRegisterPlayStateListener(listener);
    }

    @Override
    public void registerPlayInfoListener(PlayInfoListener listener) {
        engine.registerPlayInfoListener(listener);
    }

    @Override
    public void unRegisterPlayInfoListener(PlayInfoListener listener) {
        engine.unRegisterPlayInfoListener(listener);
    }

    @Override
    public float getVolume() {
        return engine.getVolume();
    }

    @Override
    public boolean setVolume(float value) {
        return engine.setVolume(value);
    }

    /**
     * The result comes through the Retrofit callback's onResponse or onFailure, not through a
     * return value.
     */
    @Override
    public void queryCommonInfo(String appId, String openId, int commonType, String commonId, Callback<ResponseBody> callback) {
        engine.queryCommonInfo(appId, openId, commonType, commonId, callback);
    }

}
