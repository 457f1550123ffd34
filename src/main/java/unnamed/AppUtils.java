/*
 * Static helpers that check network connectivity, parse integers with a zero fallback, and convert
 * between the SDK's song entity and the mix/song response types. song2Trans turns songs into a
 * MixBeanResponse of hash and mix-id items. wrapper2Song and wrappers2Song go the other way,
 * building songs from pairs whose second element carries the song details.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Pair;

import com.zaltatro.opensdk.kgmusicaidlcop.entity.Data;
import com.zaltatro.opensdk.miniPlayer.PlayerBackServices;

import java.util.ArrayList;
import java.util.List;

public class AppUtils {

    /**
     * 判断网络是否连接.
     *
     * @param context Context
     * @return true or false
     */
    public static boolean hasNetwork(Context context) {
        // A missing connectivity service and a missing active network both count as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo == null) {
            return false;
        }

        // Only a network reporting isConnected counts, so one that is still connecting returns
        // false.
        if (networkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    public static int parseInt(String value) {
        return parseInt(value, 10);
    }

    /**
     * Null, empty and unparsable text all return 0, so "0" and "abc" look the same to the caller.
     * For example, parseInt("ff", 16) gives 255, but parseInt("ff") prints a stack trace and gives
     * 0.
     */
    public static int parseInt(String value, int radix) {
        try {
            if (TextUtils.isEmpty(value)) {
                return 0;
            }
            return Integer.parseInt(value, radix);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * A null list still yields a response with an empty item list. Each song adds one item, in
     * order, holding its hash and using album_audio_id as the mix id.
     */
    public static MixBeanResponse song2Trans(List<Data.Song> songs) {
        MixBeanResponse mixBeanResponse = new MixBeanResponse();
        List<MixBeanResponse.MixItem> mixInfos = new ArrayList<>();
        if (songs != null) {
            for (int i = 0; i < songs.size(); i++) {
                MixBeanResponse.MixItem mixInfo = new MixBeanResponse.MixItem();
                mixInfo.setHash(songs.get(i).getHash());
                mixInfo.setMixId(songs.get(i).getAlbum_audio_id());
                mixInfos.add(mixInfo);
            }

        }
        mixBeanResponse.setDataBeans(mixInfos);
        return mixBeanResponse;
    }

    /**
     * Only pair.second is read. Its album and audio info must be non-null, because only the VIP
     * step below is guarded against exceptions.
     */
    public static Data.Song wrapper2Song(Pair<MixBeanResponse.MixItem, SongResponse.SongInfo> pair) {
        Data.Song song = new Data.Song();
        Data.Album album = new Data.Album();
        album.setName(pair.second.getAlbum_info().getAlbum_name());
        album.setCoverUrl(PlayerBackServices.changeImg(pair.second.getAlbum_info().getSizable_cover()));
        Data.Singer singer = new Data.Singer();
        singer.setName(pair.second.getAuthor_name());
        song.setAlbum(album);
        song.setSinger(singer);
        song.setHash(pair.second.getAudio_info().getHash());
        song.setName(pair.second.getSongname());
        song.setPrivilege(pair.second.getPrivilege());
        song.setClassType(pair.second.getClassType());
        song.setAlbum_audio_id(pair.second.getAlbum_audio_id());
        // The audio privilege arrives as a string; if parsing fails the trace is printed and the
        // song keeps its default VIP value.
        try {
            song.setVip(VipChecker.isVip(Integer.parseInt(pair.second.getAudio_info().getPrivilege())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return song;
    }


    /**
     * songInfos must be non-null; the output has one song per pair, in the same order.
     */
    public static List<Data.Song> wrappers2Song(List<Pair<MixBeanResponse.MixItem, SongResponse.SongInfo>> songInfos) {
        List<Data.Song> songs = new ArrayList<>();
        for (int i = 0; i < songInfos.size(); i++) {
            songs.add(wrapper2Song(songInfos.get(i)));
        }
        return songs;
    }
}
