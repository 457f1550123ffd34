/*
 * Turns a JSON string into a SongResponse. It reads the top-level status and error fields first;
 * if a "data" object is present, it builds a SongInfo from that object's scalar fields plus audio,
 * album, climax and author parts made by the private helpers. Missing keys never fail, because
 * optString gives an empty string and optInt gives 0. A null or empty input, or text the
 * JSONObject constructor rejects, gives null instead of a wrapper.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KgMusicParser {

    public static String lastCid;
    public static String lastPage;
    public static String lastTitle;
    public static String lastHash;
    public static boolean enabled;

    /**
     * Returns a wrapper whose data is set only when a "data" object exists; for example
     * {"status":1} yields status 1, error_code 0, errcode 0, error "" and no data set.
     */
    public static SongResponse getKgMusicWrapper(String data) {
        SongResponse kgMusicWrapper = null;

        // The wrapper is created before parsing and is discarded if parsing fails.
        if (!TextUtils.isEmpty(data)) {
            try {
                kgMusicWrapper = new SongResponse();

                // Throws JSONException for malformed text or for a top-level value that is not an
                // object, and the catch below turns that into a null result.
                JSONObject job = new JSONObject(data);

                kgMusicWrapper.setStatus(job.optInt("status"));
                kgMusicWrapper.setError_code(job.optInt("error_code"));
                kgMusicWrapper.setErrcode(job.optInt("errcode"));
                kgMusicWrapper.setError(job.optString("error"));

                // The SongInfo is created even when "data" is missing, but it is attached to the
                // wrapper only inside the branch below.
                SongResponse.SongInfo s = new SongResponse.SongInfo();
                JSONObject data1 = job.optJSONObject("data");
                // optJSONObject returns null both when the key is absent and when its value is not
                // an object, such as a string or an array.
                if (data1 != null) {
                    s.setBpm(data1.optString("bpm"));
                    s.setPublish_date(data1.optString("publish_date"));
                    s.setExtname(data1.optString("extname"));
                    s.setAudio_id(data1.optString("audio_id"));
                    s.setIs_publish(data1.optString("is_publish"));
                    s.setIs_search(data1.optString("is_search"));
                    s.setIs_original(data1.optString("is_original"));
                    s.setBpm_desc(data1.optString("bpm_desc"));
                    s.setRemark(data1.optString("remark"));
                    s.setOri_audio_name(data1.optString("ori_audio_name"));
                    s.setLanguage(data1.optString("language"));
                    s.setVersion(data1.optString("version"));
                    s.setSongname(data1.optString("songname"));
                    s.setOfficial_songname(data1.optString("official_songname"));
                    s.setAlbum_audio_id(data1.optString("album_audio_id"));
                    s.setBpm_type(data1.optString("bpm_type"));
                    s.setSuffix_audio_name(data1.optString("suffix_audio_name"));
                    s.setMixsong_type(data1.optString("mixsong_type"));
                    s.setAuthor_name(data1.optString("author_name"));
                    s.setPrivilegeType(data1.optInt("privilegeType"));
                    s.setUrl(data1.optString("url"));
                    s.setPrivilege(data1.optInt("privilege"));
                    s.setClassType(data1.optInt("classType"));

                    // Each helper returns a non-null part that keeps its defaults when its key is
                    // missing, so a present "data" object always gets all four parts set.
                    s.setAudio_info(optAudioInfo(data1));
                    s.setAlbum_info(optAlbumInfoBean(data1));
                    s.setClimax(optClimaxBean(data1));
                    s.setAuthors(optAuthorsBeans(data1));
                    kgMusicWrapper.setData(s);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Drops the partly filled wrapper so callers get null rather than a half-parsed
                // response.
                kgMusicWrapper = null;
            }
        }

        return kgMusicWrapper;
    }

    /**
     * Always returns a new AudioInfo, whose fields keep their defaults when "audio_info" is absent
     * or not an object. Every field except pay_type is read with optString, so a numeric JSON
     * value arrives as text; for example 320 becomes "320".
     */
    private static SongResponse.SongInfo.AudioInfo optAudioInfo(JSONObject data1) {
        SongResponse.SongInfo.AudioInfo audioInfo = new SongResponse.SongInfo.AudioInfo();
        JSONObject audio_info = data1.optJSONObject("audio_info");
        if (audio_info != null) {
            audioInfo.setBitrate_super(audio_info.optString("bitrate_super"));
            audioInfo.setFilesize_320(audio_info.optString("filesize_320"));
            audioInfo.setHash_128(audio_info.optString("hash_128"));
            audioInfo.setPrivilege_high(audio_info.optString("privilege_high"));
            audioInfo.setFilesize(audio_info.optString("filesize"));
            audioInfo.setBitrate(audio_info.optString("bitrate"));
            audioInfo.setTimelength_flac(audio_info.optString("timelength_flac"));
            audioInfo.setHash_320(audio_info.optString("hash_320"));
            audioInfo.setHash_super(audio_info.optString("hash_super"));
            audioInfo.setHash_high(audio_info.optString("hash_high"));
            audioInfo.setBitrate_high(audio_info.optString("bitrate_high"));
            audioInfo.setPay_type(audio_info.optInt("pay_type"));
            audioInfo.setFilesize_high(audio_info.optString("filesize_high"));
            audioInfo.setFilesize_flac(audio_info.optString("filesize_flac"));
            audioInfo.setTimelength_super(audio_info.optString("timelength_super"));
            audioInfo.setPrivilege_128(audio_info.optString("privilege_128"));
            audioInfo.setBitrate_flac(audio_info.optString("bitrate_flac"));
            audioInfo.setTimelength_320(audio_info.optString("timelength_320"));
            audioInfo.setTimelength_high(audio_info.optString("timelength_high"));
            audioInfo.setPrivilege_320(audio_info.optString("privilege_320"));
            audioInfo.setHash(audio_info.optString("hash"));
            audioInfo.setAudio_id(audio_info.optString("audio_id"));
            audioInfo.setFilesize_128(audio_info.optString("filesize_128"));
            audioInfo.setIs_file_head_320(audio_info.optString("is_file_head_320"));
            audioInfo.setExtname(audio_info.optString("extname"));
            audioInfo.setPrivilege_super(audio_info.optString("privilege_super"));
            audioInfo.setPrivilege(audio_info.optString("privilege"));
            audioInfo.setExtname_super(audio_info.optString("extname_super"));
            audioInfo.setFilesize_super(audio_info.optString("filesize_super"));
            audioInfo.setPrivilege_flac(audio_info.optString("privilege_flac"));
            audioInfo.setHash_flac(audio_info.optString("hash_flac"));
            audioInfo.setTimelength_128(audio_info.optString("timelength_128"));
            audioInfo.setType(audio_info.optString("type"));
            audioInfo.setIs_file_head(audio_info.optString("is_file_head"));
            audioInfo.setTimelength(audio_info.optString("timelength"));
        }
        return audioInfo;
    }

    /**
     * Follows the same pattern for the "album_info" object: a new AlbumInfo is always returned,
     * and its five fields are read as strings.
     */
    private static SongResponse.SongInfo.AlbumInfo optAlbumInfoBean(JSONObject data1) {
        SongResponse.SongInfo.AlbumInfo albumInfo = new SongResponse.SongInfo.AlbumInfo();
        JSONObject album_info = data1.optJSONObject("album_info");
        if (album_info != null) {
            albumInfo.setAlbum_name(album_info.optString("album_name"));
            albumInfo.setPublish_date(album_info.optString("publish_date"));
            albumInfo.setAlbum_id(album_info.optString("album_id"));
            albumInfo.setIs_publish(album_info.optString("is_publish"));
            albumInfo.setSizable_cover(album_info.optString("sizable_cover"));
        }
        return albumInfo;
    }

    /**
     * Reads the time and identity fields of the "climax" object as strings; an absent or
     * non-object value leaves the returned Climax with its defaults.
     */
    private static SongResponse.SongInfo.Climax optClimaxBean(JSONObject data1) {
        SongResponse.SongInfo.Climax climax = new SongResponse.SongInfo.Climax();
        JSONObject obj = data1.optJSONObject("climax");
        if (obj != null) {
            climax.setStart_time(obj.optString("start_time"));
            climax.setEnd_time(obj.optString("end_time"));
            climax.setTimelength(obj.optString("timelength"));
            climax.setAuthor_name(obj.optString("author_name"));
            climax.setHash(obj.optString("hash"));
            climax.setAudio_id(obj.optString("audio_id"));
            climax.setAudio_name(obj.optString("audio_name"));
        }
        return climax;
    }

    /**
     * Returns an empty list, never null, when "authors" is missing or not an array; otherwise it
     * adds one Author for each object entry, in array order.
     */
    private static ArrayList<SongResponse.SongInfo.Author> optAuthorsBeans(JSONObject data1) throws JSONException {
        ArrayList<SongResponse.SongInfo.Author> authorsBeans = new ArrayList<>();
        JSONArray list = data1.optJSONArray("authors");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                // Non-object and JSON null entries yield null here and are skipped.
                JSONObject next = list.optJSONObject(i);
                if (next != null) {
                    SongResponse.SongInfo.Author authorsBean = new SongResponse.SongInfo.Author();
                    authorsBean.setAuthor_id(next.optString("author_id"));
                    authorsBean.setSizable_avatar(next.optString("sizable_avatar"));
                    authorsBean.setIs_publish(next.optString("is_publish"));
                    authorsBean.setAuthor_name(next.optString("author_name"));

                    authorsBeans.add(authorsBean);
                }
            }
        }
        // The list length can be smaller than the JSON array length because skipped entries add
        // nothing.
        return authorsBeans;
    }
}
