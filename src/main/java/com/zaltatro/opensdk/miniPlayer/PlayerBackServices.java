/*
 * Runs a bound Android service that keeps a play queue, drives a CachedMediaPlayer through it and
 * sends named events with Bundle payloads to registered PlayerEventListener objects. playAll
 * parses a JSON song list into queue entries whose song info starts empty. startPlayback plays
 * from that cached info, or first loads it through SongInfoLoader and stores it back into the
 * entry. PlayOrder supplies positions for next, previous and the play mode, and doPlayTarget
 * commits the new index before the player is reset and prepared. onPrepared starts playback when
 * playWhenReady is set, and each player callback becomes an API_EVENT_PLAY_STATE_CHANGED event.
 * onCreate must run first, since it creates the queue, player, listener list and PlayOrder.
 */
package com.zaltatro.opensdk.miniPlayer;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaltatro.opensdk.kgmusicaidlcop.entity.Data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.CachedMediaPlayer;
import unnamed.SongInfoLoader;
import unnamed.SongResponse;
import unnamed.KGPlayer;
import unnamed.MixBeanResponse;
import unnamed.PlayOrder;
import unnamed.PlayerEventListener;
import unnamed.PlayerUtils;
import unnamed.PlayerApi;
import unnamed.NetworkManager;
import unnamed.PlayerLog;
import unnamed.PlayWrapper;

public class PlayerBackServices extends Service implements PlayerApi {
    /**
     * Returned from onBind so that clients in the same process can reach the service object
     * directly through getService.
     */
    class LocalBinder extends Binder {
        PlayerBackServices getService() {
            return PlayerBackServices.this;
        }
    }

    // reasons passed to updateState()
    private static final int BUFFER_UPDATE = 1;
    private static final int COMPLETION = 2;
    private static final int ERROR = 3;
    private static final int INFO_UPDATE = 4;
    private static final int PREPARED = 5;
    private static final int SEEK_UPDATE = 6;
    /**
     * Along with BUFFER_UPDATE, the two PLAY_BY codes make updateState mark the event with
     * ignore=true.
     */
    private static final int PLAY = 7;
    private static final int PLAY_BY_NEXT = 8;
    private static final int PLAY_BY_PREVIOUS = 9;
    private static final int PAUSE = 10;

    private final Binder binder = new LocalBinder();
    /**
     * Each wrapper pairs the queue item (first) with its loaded song info (second). The info stays
     * null until SongInfoLoader fills it from its callback, and onCreate makes the list
     * synchronized.
     */
    private List<PlayWrapper<MixBeanResponse.MixItem, SongResponse.SongInfo>> playQueue;
    private List<PlayerEventListener> listeners;
    /**
     * -1 means no queue has been started yet, which makes playAt reset PlayOrder instead of only
     * querying it.
     */
    private int index = -1; //index of song in playing
    /**
     * Set by onPrepared and cleared by onError and reset. While it is false, play returns -1
     * without touching the player.
     */
    private boolean prepared = false;
    private boolean autoStart = false;
    /**
     * Reduced modulo 3 by setPlayMode and loopPlayMode and passed to PlayOrder.change2Mode. A
     * PlayOrder rebuilt in playAll takes the current value.
     */
    private int playMode = 0;
    PlayOrder playOrder;
    /**
     * Read by onPrepared to decide whether to start playback. reset clears it and doPlayTarget
     * assigns it afterwards, so that order matters.
     */
    private boolean playWhenReady = false;
    CachedMediaPlayer player;
    /**
     * Turns CachedMediaPlayer callbacks into service state and events; attached to the player in
     * onCreate.
     */
    private final KGPlayer.Listener playerListener = new KGPlayer.Listener() {

        // These three fields throttle the error that onCompletion reports when there is no
        // network. onError raises errorPending, and errorReported with lastErrorTime suppress a
        // repeat within 500 ms.
        private long lastErrorTime;
        private boolean errorPending;
        private boolean errorReported = false;

        @Override
        public void onBufferingUpdate(KGPlayer player, int percent) {
            PlayerLog.d("PlayerBackServices","onBufferingUpdate: ");
            updateState(BUFFER_UPDATE);
        }

        @Override
        public void onCompletion(KGPlayer player) {
            PlayerLog.d("PlayerBackServices","onCompletion: ");
            updateState(COMPLETION);
            //切歌时网络异常,会有播放结束回调
            if (playOrder.isSinglePlayMode()) {
                notifyEvents("api_event_completion",getCurSong());
            } else {
                if (PlayerUtils.hasNetwork(PlayerBackServices.this)) {
                    notifyEvents("api_event_completion", getCurSong());
                } else {
                    // Reached only outside single mode with no network. If onError came first, a
                    // SONG_PLAY_ERROR with code 2 is sent in place of a completion event. Example:
                    // with the last report at t=1000 ms, a pending error completing at t=1300 ms
                    // is dropped because 300 <= 500, and errorPending stays set for the next
                    // completion.
                    if (errorPending){
                        long current = System.currentTimeMillis();
                        if(errorReported){
                            if(current - lastErrorTime<=500L){
                                return;
                            }
                        }else{
                            errorReported = false;
                        }
                        errorPending = false;
                        Bundle b = new Bundle();
                        b.putInt("code", 2);
                        notifyEvents("API_EVENT_SONG_PLAY_ERROR", b);
                        errorReported = true;
                        lastErrorTime = current;
                    }
                }
            }
        }

        @Override
        public void onError(KGPlayer player, int what, int extra) {
            errorPending = true;
            PlayerLog.d("PlayerBackServices","onError: "+what+"\t"+extra);
            prepared = false;
            updateState(ERROR);
        }

        @Override
        public void onInfo(KGPlayer player, int what, int extra) {
            PlayerLog.d("PlayerBackServices","onInfo: ");
            updateState(INFO_UPDATE);
        }

        @Override
        public void onPrepared(KGPlayer player) {
            PlayerLog.d("PlayerBackServices","onPrepared: ");
            prepared = true;
            // refreshCurrentSong runs before play so that curSong and totalTime describe the newly
            // prepared entry when listeners react to the state change.
            if(playWhenReady){
                refreshCurrentSong();
                play();

            }
            updateState(PREPARED);
        }

        @Override
        public void onSeekComplete(KGPlayer player) {
            PlayerLog.d("PlayerBackServices","onSeekComplete: ");
            updateState(SEEK_UPDATE);
        }
    };
    long totalTime;
    long curTime; //current progress of playing

    Data.Song curSong;

    @Override
    public IBinder onBind(Intent intent) {
        PlayerLog.d("PlayerBackServices",PlayerBackServices.class.getName()+" onBind");
        return binder;
    }

    @Override
    public void unregister(List<String> paths, PlayerEventListener listener) {
        // The paths list is not consulted; removal drops the listener from every event.
        listeners.remove(listener);
    }

    @Override
    public void register(List<String> paths, PlayerEventListener listener) {
        // Listeners are stored without their paths, so each one later receives every event
        // notifyEvents sends. A listener already present is neither added twice nor sent the
        // initialization event again.
        if (listeners.contains(listener)) return;
        //注册时补发一次服务初始化事件
        if (paths.contains("API_EVENT_PLAY_SERVICE_INITIALIZED")) listener.onEvent("API_EVENT_PLAY_SERVICE_INITIALIZED", null);
        listeners.add(listener);
    }

    @Override
    public Bundle getCurTotalTime() {
        Bundle bundle = new Bundle();
        bundle.putLong("totalTime", totalTime);
        return bundle;
    }

    @Override
    public Bundle getCurTime() {
        Bundle bundle = new Bundle();
        // Reads the live progress from the player on every call and keeps it in curTime.
        curTime = player.getProgress();
        bundle.putLong("currentTime",curTime);
        return bundle;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public boolean isCollected() {
        return false;
    }

    /**
     * Replaces every {size} token with 480 and turns null into an empty string. Example:
     * "a/{size}/b.jpg" becomes "a/480/b.jpg".
     */
    public static String changeImg(String url) {
        if (url == null) {
            return "";
        }
        return url.replace("{size}", "480");
    }

    /**
     * Calls listeners synchronously, in registration order, on the caller's thread. The ArrayList
     * is iterated directly, so listeners must not register or unregister from inside onEvent.
     */
    private void notifyEvents(String eventName, Bundle extra) {
        for (PlayerEventListener  listener : listeners) {
            listener.onEvent(eventName, extra);
        }
    }

    @Override
    public int previous() {
        // An empty queue gives -1. Otherwise 0 only means the move has started: the state event
        // goes out before the new song is loaded or prepared.
        if (playQueue.size() == 0) return -1;
        playByDirection(true,false);
        updateState(PLAY_BY_PREVIOUS);
        return 0;
    }

    @Override
    public int add2Queue() {
        return 0;
    }

    @Override
    public int next() {
        if (playQueue.size() == 0) return -1;
        playByDirection(true,true);
        updateState(PLAY_BY_NEXT);
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public int removeFromQueue() {
        return 0;
    }

    @Override
    public int clearQueue() {
        return 0;
    }

    @Override
    public Bundle supportPlay() {
        return getOKBundle();
    }

    @Override
    public Bundle getPlayState() {
        Bundle b = new Bundle();
        b.putInt("playState",player.getState());
        return b;
    }

    /**
     * Treats position as a percentage of totalTime. Example: totalTime 200000 ms and position 25
     * seek to 50000 ms.
     */
    @Override
    public int seek(int position) {
        //目前进度-毫秒值
        player.seekTo((int) totalTime *position/100);
        return 0;
    }

    @Override
    public int playIndex(int index) {
        // Pauses first, then playAt jumps to the position; an out-of-range index falls back to
        // position 0.
        pause();
        playAt(true,index);
        return 0;
    }

    @Override
    public void setAllowPlayWhenLossFocus(boolean allow) {
        player.setAllowPlayWhenLossFocus(allow);
    }

    @Override
    public boolean isAllowPlayWhenLossFocus() {
        return player.isAllowPlayWhenLossFocus();
    }

    @Override
    public void setRequestAudioFocus(boolean requestAudioFocus) {
        player.setRequestAudioFocus(requestAudioFocus);
    }

    @Override
    public int playAll(String songs) {
        pause();
        // Clearing index forces playAt to reset PlayOrder for the new list, which then starts at
        // position 0.
        index = -1;
        return playAll(songs, 0);
    }

    private Bundle getOKBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("code", 0);
        return bundle;
    }

    @Override
    public int playAll(String playList, int index) {
        try {
            // The JSON is read as a list of Data.Song and converted by PlayerUtils.song2Trans into
            // queue items. A parse error is caught below, leaves the old queue in place and still
            // returns 0, and an empty list also changes nothing.
            List<MixBeanResponse.MixItem> mixItems = PlayerUtils.song2Trans(
                    new Gson().fromJson(playList, new TypeToken<List<Data.Song>>() {
                    }.getType())
            ).getDataBeans();

            if (!mixItems.isEmpty()) {
                playQueue.clear();
                for (int i = 0; i < mixItems.size(); i++) {
                    playQueue.add(new PlayWrapper<>(mixItems.get(i), null));
                }
                // PlayOrder is rebuilt for the new queue size and the current playMode before
                // playAt reads it.
                playOrder = new PlayOrder(playQueue.size()).change2Mode(playMode);
                playAt(true, index);

                //发送playAll广播播放全部
                Bundle b = getOKBundle();
                b.putInt("playListSize", playQueue.size());
                // This is the field, not the argument. It shows the new position only once playAt
                // or doPlayTarget has set it, and doPlayTarget may run later, after an
                // asynchronous load.
                b.putInt("playListIndex", this.index);
                notifyEvents("API_EVENT_PLAY_LIST_CHANGED", b);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    void playAt(boolean playWhenReady, int pos) {
        // Example: with a queue of 5, pos 7 or -1 becomes 0.
        if (pos < 0 || pos >= playQueue.size()) pos = 0;
        if (playQueue.size() > 0){
            // With index -1, PlayOrder is reset, index is set at once and the current index is
            // played. Otherwise PlayOrder is only queried for the position, and index is left for
            // doPlayTarget to set.
            if (index == -1){
                //初始化播放器,第一次playAll时初始化播放队列和当前播放下标
                if (pos == 0) {
                    index = playOrder.reset2First();
                } else {
                    index = playOrder.reset2TargetIndex(pos);
                }
                playByDirection(playWhenReady,null);
            }else{
                //发生在播放器不重置,只是播放指定位置的歌
                startPlayback(playWhenReady, null, pos == 0 ? playOrder.justGet2First() : playOrder.justGet2TargetIndex(pos));
            }
        }
    }

    @Override
    public int sekk(long time) {
        player.seekTo((int) time);
        return 0;
    }

    @Override
    public Bundle getCurQueue() {
        Bundle bundle = new Bundle();
        List<Data.Song> data = new ArrayList<>();
        for (int i = 0; i < playQueue.size(); i++) {
            // Entries whose song info has not loaded still add a Data.Song, so the JSON list keeps
            // one element per queue position.
            if (playQueue.get(i).second == null){
                Data.Song song = new Data.Song();
                song.setName("未知歌曲");
                data.add(song);
                Data.Singer singer = new Data.Singer();
                singer.setName("未知歌手");
                song.setSinger(singer);
                Data.Album album = new Data.Album();
                album.setName("未知专辑");
                album.setCoverUrl("xxx");
                song.setAlbum(album);
            }else{
                data.add(PlayerUtils.wrapper2Song(playQueue.get(i)));
            }
        }
        bundle.putBoolean("queue_over",true);
        bundle.putString("data", NetworkManager.getGson().toJson(data));
        bundle.putInt("code", 0);
        return bundle;
    }

    /**
     * play() and pause() use mode 1, which leaves the player's outer-play flag alone; mode 2 sets
     * or clears it.
     */
    @Override
    public int play() {
        return play(1);
    }

    @Override
    public int pause() {
        return pause(1);
    }

    @Override
    public Bundle getCurSong() {
        Bundle b = new Bundle();
        // Until refreshCurrentSong has set curSong, the Bundle comes back without a data key.
        if (curSong!= null){
            String song = NetworkManager.getGson().toJson(curSong);
            if (!TextUtils.isEmpty(song)) {
                b.putString("data", song);
            }
        }
        return b;
    }

    @Override
    public void setDataSource(String media, SongResponse.SongInfo.Climax e) {
        player.setDataSource(media,e);
    }

    @Override
    public int reset() {
        // With prepared cleared, play returns -1 until the next onPrepared.
        prepared = false;
        playWhenReady = false;
        return player.reset();
    }

    @Override
    public int stop() {
        return player.stop();
    }

    @Override
    public boolean setVolume(float v) {
        return player.setVolume(v);
    }

    @Override
    public Bundle setPlayMode(int mode) {
        playMode = mode;
        // Example: mode 4 stores 1. PlayOrder is switched in place, and the event carries no
        // payload; the value is read back through getPlayMode.
        playMode = mode % 3;
        playOrder.change2Mode(playMode);
        notifyEvents("API_EVENT_PLAY_MODE_CHANGED", null);
        return getOKBundle();
    }

    @Override
    public Bundle loopPlayMode() {

        // Cycles 0 to 1 to 2 and back to 0.
        playMode += 1;
        playMode = playMode % 3;

        playOrder.change2Mode(playMode);

        notifyEvents("API_EVENT_PLAY_MODE_CHANGED", null);

        return getOKBundle();
    }

    @Override
    public float getVolume() {
        return player.getVolume();
    }

    @Override
    public Bundle getPlayMode() {
        Bundle b = getOKBundle();
        b.putInt("playMode", playMode);
        return b;
    }

    /**
     * The state argument only decides the ignore flag. The Bundle carries the player's own
     * getState value, not the reason code.
     */
    private void updateState(int state){
        PlayerLog.d("PlayerBackServices","updateState: "+state);
        Bundle b = new Bundle();
        b.putInt("playState",player.getState());
        if(state == BUFFER_UPDATE || state == PLAY_BY_NEXT || state == PLAY_BY_PREVIOUS){
            b.putBoolean("ignore",true);
        }
        notifyEvents("API_EVENT_PLAY_STATE_CHANGED",b);
    }

    //1.尝试播放缓冲池中的数据
    //2.缓冲池中没有,从网络获取
    //4.成员变量index将会在doPlayTarget()中赋值
    void startPlayback(final boolean playWhenReady, final Boolean toNext, final int newIndex) {
            // When toNext is given, playPos comes from PlayOrder peeks, and the order moves only
            // later in doPlayTarget. When toNext is null, a newIndex of -1 means the current
            // index.
            try {
                final int currentIndex = index;
                int targetIndex = newIndex != -1 ? newIndex : currentIndex;

                //有方向时只预取上一首/下一首的位置,不移动播放顺序
                final int playPos = toNext != null ? (toNext ? playOrder.justGetNextPos() : playOrder.justGetPrePos()) : targetIndex;

                // An index past the queue end throws IndexOutOfBoundsException, which is caught
                // and logged, so nothing plays and no event is sent.
                SongResponse.SongInfo song = playQueue.get(playPos).second;

                //从本地缓存播放歌曲
                if (song != null) {
                    PlayerLog.d("PlayerBackServices", "get cache for play");
                    // doPlayTarget afterwards resets the player and prepares this same entry again
                    // once index equals playPos.
                    setDataSource(song.getUrl(), song.getClimax());
                    player.prepareAsync();
                    //重置回调歌曲
                    doPlayTarget(playWhenReady, playPos, toNext, newIndex);
                //从网络获取歌曲
                } else {
                    PlayerLog.d("PlayerBackServices", "get net for play");

                    final MixBeanResponse.MixItem originInfo = playQueue.get(playPos).first;
                    // The load is asynchronous. startPlayback returns before it finishes, and
                    // index stays unchanged until onSucceed reaches doPlayTarget.
                    SongInfoLoader.generatorSingle(this, originInfo.getMixId(), originInfo.getHash(),
                            new SongInfoLoader.Callback2<SongResponse.SongInfo>() {
                                @Override
                                public void onSucceed(SongResponse.SongInfo songInfo) {
                                    // Guards against a queue that became shorter while the load
                                    // was pending.
                                    if (playPos >= playQueue.size()) return;
                                    MixBeanResponse.MixItem target = playQueue.get(playPos).first;
                                    // The queue may have been replaced while the request was
                                    // pending. The fetched info is cached and played only if the
                                    // same item is still at that position.
                                    if (target.same(originInfo)) {
                                        PlayerLog.d("PlayerBackServices", "loaded:" + originInfo.getHash());
                                        //重置回调歌曲的缓存
                                        playQueue.get(playPos).second = songInfo;
                                        doPlayTarget(playWhenReady, playPos, toNext, newIndex);
                                    }
                                    // Otherwise the result belongs to a replaced queue and is dropped.
                                }

                                @Override
                                public void onFailed(int code, String desc) {
                                    Bundle bundle = new Bundle();
                                    // For code 201 only the code is sent; any other failure also
                                    // carries the loader's description under error.
                                    if (code == 201) {
                                        bundle.putInt("code", 201);
                                    } else {
                                        bundle.putInt("code", code);
                                        bundle.putString("error", desc);
                                    }
                                    notifyEvents("API_EVENT_SONG_PLAY_ERROR", bundle);
                                }
                            });
                }
            }catch (IndexOutOfBoundsException e){
                PlayerLog.d("PlayerBackServices","add error");
                e.printStackTrace();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

    //立即调用刷新播放歌曲提供对象刷新
    private void doPlayTarget(boolean target, int newIndex, Boolean toNext,int need) {
        // With a direction, getNext or getPrevious moves PlayOrder and sets index. Without one,
        // need of -1 keeps the current index, and any other value resets PlayOrder to newIndex.
        // Playback restarts only when newIndex equals the resulting index. Example: if the peek
        // gave 3 and getNext returns 3, the player is reset and prepares entry 3.
        if(toNext==null){
            PlayerLog.d("PlayerBackServices","load succeed");
            if(need !=-1) {
                if (newIndex == 0) {
                    index = playOrder.reset2First();
                } else {
                    index = playOrder.reset2TargetIndex(newIndex);
                }
            }
        }else {
            if (toNext) {
                index = playOrder.getNext();
            } else {
                index = playOrder.getPrevious();
            }
        }
        if (newIndex == index) {
            // reset clears playWhenReady, so target is assigned after it for onPrepared to read.
            reset();
            playWhenReady = target;

            SongResponse.SongInfo target_song = playQueue.get(newIndex).second;
            setDataSource(target_song.getUrl(), target_song.getClimax());
            player.prepareAsync();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PlayerLog.d("PlayerBackServices",PlayerBackServices.class.getName()+" created");
        // The listener is attached before anything plays, and PlayOrder starts with size 0 until
        // playAll rebuilds it.
        playQueue = Collections.synchronizedList(new ArrayList<PlayWrapper<MixBeanResponse.MixItem,SongResponse.SongInfo>>());
        player = new CachedMediaPlayer(this);
        player.setIKGPlayerListener(playerListener);
        listeners = new ArrayList<>();
        playMode = 0;
        playOrder = new PlayOrder(0).change2Mode(playMode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PlayerLog.d("PlayerBackServices",PlayerBackServices.class.getName()+" destroyed");

        // Only the player is released; the listener list and the queue keep their contents.
        player.releasePlayer();
    }

    @Override
    public int play(int mode) {
        // Mode 2 sets the outer-play flag before the prepared check, so the flag changes even when
        // -1 is returned.
        if (mode == 2) {
            player.setInOuterPlay(true);
        }
        if (prepared) {
            int res = player.play();
            updateState(PLAY);
            return res;
        }
        return -1;
    }

    @Override
    public int pause(int mode) {
        if (mode == 2) {
            player.setInOuterPlay(false);
        }
        // When the player is not playing, pause returns -1 and sends no event.
        if (player.isPlaying()) {
            int res = player.pause();
            updateState(PAUSE);
            return res;
        }
        return -1;
    }

    void playByDirection(boolean playWhenReady, final Boolean toNext){
        // A newIndex of -1 tells startPlayback to use the current index or the given direction in
        // place of a fixed position.
        int newIndex = -1;
        startPlayback(playWhenReady, toNext, newIndex);
    }

    /**
     * Called from onPrepared, and it reads the entry at index, so index must already point at the
     * prepared song. If that entry's info is still null, curSong and totalTime keep their old
     * values and no event is sent. A timelength that fails to parse keeps the previous totalTime.
     */
    void refreshCurrentSong(){
        PlayWrapper<MixBeanResponse.MixItem, SongResponse.SongInfo> playWrapper = playQueue.get(index);
        if (playWrapper.second != null) {
            curSong = PlayerUtils.wrapper2Song(playWrapper);
            try {
                totalTime = Long.parseLong(playWrapper.second.getAudio_info().getTimelength());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (listeners.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("data", NetworkManager.getGson().toJson(curSong));
                notifyEvents("API_EVENT_PLAY_SONG_CHANGED", bundle);
            }
        }
    }
}
