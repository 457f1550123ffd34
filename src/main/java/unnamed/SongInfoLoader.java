/*
 * Turns a JSON response into song info by issuing one SongInfoProtocol.getSongInfo request per
 * item and collecting the results by sequence index. generatorList tracks pending indexes and
 * loaded songs in two concurrent maps. Each finished request, failed or not, removes its index,
 * and the one that empties the pending map delivers the loaded songs in input order, leaving out
 * failures. generatorSingle forwards the outcome of a single request directly.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.SongInfoData.SongInfo;

public class SongInfoLoader {
    public static void generatorList(Context context, String responseBody, Callback2<List<SongInfo>> callback) {
        //key:成功的序列  v：歌曲信息
        ConcurrentHashMap<Integer, SongInfo> loadedSongs = new ConcurrentHashMap<>();
        //key:未加载的序列   v:公用对象
        ConcurrentHashMap<Integer, Object> pendingSeq = new ConcurrentHashMap<>();
        // A shared placeholder value for pendingSeq, needed because ConcurrentHashMap does not
        // accept null values.
        Object objLocker = new Object();

        SongInfoProtocol proto = new SongInfoProtocol();
        Gson gson = new Gson();
        try {
            final MixBeanResponse response = gson.fromJson(responseBody, MixBeanResponse.class);
            final List<MixBeanResponse.MixItem> waitList = response.getDataBeans();
            // An empty list succeeds at once with an empty result, since no listener would ever
            // fire to deliver one.
            if (waitList.isEmpty()) {
                callback.onSucceed(new ArrayList<>());
                return;
            }
            for (int i = 0; i < waitList.size(); i++) {
                // The index is registered before its request starts, so that request's own
                // completion finds and removes it.
                pendingSeq.put(i, objLocker);
                proto.getSongInfo(context, waitList.get(i).getMixId(), waitList.get(i).getHash(), i, new LoadListener() {
                    @Override
                    public void onLoadFailed(int seq, int code, String msg) {
                        notifyItemDone(seq);
                    }

                    @Override
                    public void onLoaded(int seq, SongInfo songInfo) {
                        loadedSongs.put(seq, songInfo);
                        notifyItemDone(seq);
                    }

                    //移除未加载的序列，当列表全加载时回调
                    void notifyItemDone(int seq) {
                        pendingSeq.remove(seq);
                        if (pendingSeq.size() == 0) {
                            List<SongInfo> songs = new ArrayList<>();
                            // Walking indexes 0 to n-1 keeps input order; with three items where
                            // item 1 failed, the result is song 0 then song 2.
                            for (int x = 0; x < waitList.size(); x++) {
                                if (loadedSongs.get(x) != null) {
                                    songs.add(loadedSongs.get(x));
                                }
                            }
                            callback.onSucceed(songs);
                        } else {
                            Log.d("TransformManager", "removeSeq: 还没加载完成");
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure, such as a malformed body, is reported with code -1 and the message
            // "unknown".
            callback.onFailed(-1, "unknown");
        }
    }

    public static void generatorSingle(Context context, String mixid, String hash, Callback2<SongInfo> callback2) {
        // With no callback there is nowhere to report a result, so no request is sent.
        if (callback2 == null) {
            return;
        }
        SongInfoProtocol proto = new SongInfoProtocol();
        // Seq 0 is passed because only one request is made and neither listener method uses the
        // index.
        proto.getSongInfo(context, mixid, hash, 0, new LoadListener() {
            @Override
            public void onLoadFailed(int seq, int code, String msg) {
                callback2.onFailed(code, msg);
            }

            @Override
            public void onLoaded(int seq, SongInfo songInfo) {
                callback2.onSucceed(songInfo);
            }
        });
    }

    public interface Callback2<T> {
        void onSucceed(T t);

        void onFailed(int code, String msg);
    }
}
