/*
 * Defines a playback service: the current song and its duration, whether the song is already a
 * favourite, collecting it, and registration of play-info listeners.
 */
package unnamed;

import com.zaltatro.opensdk.kgmusicaidlcop.entity.Data;

/**
 * 播放服务
 */
public interface MusicPlayerService {

    /**
     * 获得当前歌曲
     */
    Data.Song getCurMusic();

    /**
     * 获得时长
     */
    long getSongTime();

    /**
     * 是否已经收藏歌曲
     */
    boolean isCollection();

    /**
     * 收藏歌曲
     */
    int collectMusic();

    /**
     * Pair with unRegisterPlayInfoListener, passing the same listener instance.
     */
    void registerPlayInfoListener(PlayInfoListener listener);

    void unRegisterPlayInfoListener(PlayInfoListener listener);
}
