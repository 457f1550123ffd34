/*
 * Static helpers for a music feature: JSON-object validation, an installed-package version check
 * against a minimum, a filter-and-remove pass over callback pairs, splitting an "artist - title"
 * file name, a time-window test and an image-size placeholder swap.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Pair;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MusicUtils {

    /**
     * Returns true only when the text parses as a JSON object; arrays, primitives and unparsable
     * text all give false.
     */
    public static boolean isValidate(final String ss) {
        final JsonParser parser = new JsonParser();
        try {
            final JsonElement element = parser.parse(ss);
            if (Objects.isNull(element)) {
                return false;
            }
            if (!element.isJsonObject()) {
                return false;
            }
            return true;
        } catch (final Exception e) {
            return false;
        }
    }

    public static int getKgMusicVersion(final Context context) {
        try {
            final PackageManager pm = context.getPackageManager();
            // When the package is not installed, Integer.MIN_VALUE is returned, which is below any
            // minimum, so isPackageSupport then gives false.
            final int versionCode = pm.getPackageInfo("com.zaltatro.android", 0).versionCode;
            return versionCode;
        } catch (final PackageManager.NameNotFoundException e) {
            return Integer.MIN_VALUE;
        }
    }

    public static boolean isPackageSupport(final Context context) {
        int version = getKgMusicVersion(context);
        int minRequire = getMinVersionCode(BoolConstants.FIVE);
        return version >= minRequire;
    }

    // 所有版本在这里限制就可以了
    static int getMinVersionCode(final int pageType) {
        // Page types 5 and above need version code 10809; lower types need 10540.
        if (pageType >= 5) {
            return 10809;
        } else {
            return 10540;
        }
    }


    public static <T> void traverseAndRemove(final List<Pair<String, ResultCallback<T>>> result, final ItemFilter<T> itemFilter) {
        // Matches are collected first and removed afterwards, so the list is not changed while it
        // is being walked.
        final List<Pair<String, ResultCallback<T>>> switchResult = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            if (itemFilter.execute(result.get(i))) {
                switchResult.add(result.get(i));
            }
        }
        // removeAll drops every element equal to a matched one, so duplicate pairs all go.
        result.removeAll(switchResult);
    }


    /**
     * 处理歌曲name 一般是 歌手 - 歌曲名字  中间部分
     * 同时有可能包含 仅包含 歌手 或者 歌曲名字 的
     * dispose song display name
     */
    public static String[] disposeSongDisplayName(final String songDisplayName) {
        String spliteTag = " - ";
        // Example: "Artist - Song.mp3" finds " - " at 6, so the title starts at 9 and ends before
        // the "." at 13, giving "Artist" and "Song".
        int index = songDisplayName.indexOf(spliteTag);
        int notContainSpace = index + 3;
        // Without " - ", a bare "-" is tried, and the title then starts one character after it.
        if (index == -1) {
            spliteTag = "-";
            index = songDisplayName.indexOf(spliteTag);
            notContainSpace = index + 1;
        }
        String singerName;
        String songName;
        // 去除类型以及后缀
        int lastMoreIndex = songDisplayName.lastIndexOf("."); // .flac .apx .mp3
        // A missing separator (-1) or one at position 0 returns both parts as null.
        if (index > 0) {
            singerName = songDisplayName.substring(0, index).trim();
            // The extension is cut only when the last "." comes after the separator; otherwise the
            // title runs to the end.
            songName = lastMoreIndex > index ? songDisplayName.substring(notContainSpace, lastMoreIndex).trim()
                    : songDisplayName.substring(notContainSpace, songDisplayName.length()).trim();
        } else {
            singerName = null;
            songName = null;
        }
        return new String[]{singerName, songName};
    }

    public static boolean judgeTimeValid(final long dafEndTime, final long currentTime, final long timeGap) {
        // True when fewer than timeGap milliseconds remain before the end time; a negative gap is
        // treated as 0.
        return dafEndTime - currentTime < (timeGap < 0 ? 0 : timeGap);
    }


    public static String changeImg(final String source) {
        // Replaces every "{size}" placeholder in the URL with 480.
        return source.replace("{size}", "480");
    }

    public interface ItemFilter<T> {
        public boolean execute(Pair<String, ResultCallback<T>> item);
    }

}
