package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.sysato.urlcommand.command.FailureCommand;
import com.sysato.urlcommand.command.UrlCommand;

public class UrlCommandParser {
    /**
     * 解析url指令
     *
     * @param url URL地址
     * @return 解析出的指令
     */
    public static FailureCommand dismantlingUrl(String url) {
        FailureCommand urlCommand = new FailureCommand();
        try {
            String action;
            String data;
            int schemeIndex = UrlCommand.PRIORITY;
            // The search starts at the index UrlCommand.PRIORITY, so the first '/' at or after it
            // splits action from data; if that point reads "open/a/b", the action is "open" and
            // the data is "a/b".
            int tagIndex = url.indexOf('/', schemeIndex);
            if (tagIndex > 0) {
                action = url.substring(schemeIndex, tagIndex);
                data = url.substring(tagIndex + 1);
            } else {
                // With no further slash, the rest is the action and the data is empty.
                action = url.substring(schemeIndex);
                data = "";
            }
            urlCommand.setAction(action);
            urlCommand.setData(data);
        } catch (Exception e) {
            // A null url or a start index past the end throws here, and the command comes back
            // with neither action nor data set.
            Log.e("UrlCommandUtils", "error parseUrl: " + url, e);
        }
        return urlCommand;
    }

    public static String generateUrlCommand(String action, String content) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("sysato://")
            .append(action)
            .append("/")
            .append(content);
        return new String(buffer);
    }

    public static boolean isCommandUrlFormat(String URL) {
        return URL != null && URL.startsWith("sysato://");
    }

    public static boolean validateUri(String uri) {
        boolean result = false;
        if (!TextUtils.isEmpty(uri) && isCommandUrlFormat(uri)) {
            String url = Uri.parse(uri).getPath();
            if (!TextUtils.isEmpty(url) && !"/".equals(url)) {
                //返回true
                result = true;
            }
        }
        return result;
    }

}
