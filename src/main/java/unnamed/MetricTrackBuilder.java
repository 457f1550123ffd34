/*
 * Collects diagnostic data for one monitored operation and sends it as a single metric event.
 * Callers add progress steps, exceptions, extra notes, key/value pairs, a result and an optional
 * data object. uploadTrackInfo folds the three lists into newline-joined strings in trackMap, adds
 * the result, and reports everything through MetricReporter under the given module name. State is
 * kept between uploads until reset is called, so reusing an instance without reset sends the
 * earlier entries again.
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 监控打点数据类
 */
public class MetricTrackBuilder<T> {

    private T trackData;
    /**
     * Marked transient so serializers that honour the modifier leave it out. When true, progress
     * and exception lines are prefixed with a timestamp.
     */
    private transient boolean timePrintEnabled = true;
    private final List<String> progressList = new ArrayList<>();
    private final List<String> exceptionList = new ArrayList<>();
    private final List<String> extraList = new ArrayList<>();
    /**
     * Default outcome sent with every upload unless setResult overrides it; reset restores it.
     */
    private String result = "success";
    private final Map<String, String> trackMap = new ArrayMap<>();

    public MetricTrackBuilder() {
        this(null);
    }

    /**
     * Shared by all instances. It produces a millisecond timestamp followed by a space, so the tag
     * text follows directly after it.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS ", Locale.CHINA);

    /**
     * Each entry is preceded by a newline, so ["a", "b"] becomes "\na\nb" with a leading newline,
     * and an empty list gives "".
     */
    private String convertList(List<String> stringList) {
        StringBuilder sb = new StringBuilder();
        for (String current : stringList) {
            sb.append("\n").append(current);
        }
        return sb.toString();
    }

    private String formatStackTrace(Throwable throwable) {
        try {
            StringWriter result = new StringWriter();
            PrintWriter printWriter = new PrintWriter(result);
            throwable.printStackTrace(printWriter);
            return result.toString();
        } catch (Exception exception) {
            // If printing the stack trace fails, this fallback still keeps the exception's class
            // and message.
            return throwable.toString();
        }
    }

    private String generateTimeTag(String tag) {
        return dateFormat.format(System.currentTimeMillis()) + tag;
    }

    public void enableTimePrint(boolean timePrintEnabled) {
        this.timePrintEnabled = timePrintEnabled;
    }

    /**
     * 重置数据
     */
    public void reset() {
        trackData = null;
        progressList.clear();
        exceptionList.clear();
        trackMap.clear();
        extraList.clear();
        result = "success";
    }

    /**
     * 添加扩展字段，字段名统一为 extra
     *
     * @param extra 扩展字段
     */
    public void setExtra(String extra) {
        extraList.add(extra);
    }

    /**
     * 设置打点结果
     *
     * @param result 打点结果值，默认 success
     */
    public void setResult(String result) {
        this.result = result;
    }

    /**
     * 设置打点数据
     *
     * @param trackData 打点的数据正文（可以把整个 Model 类扔进来）
     */
    public void setTrackData(T trackData) {
        this.trackData = trackData;
    }

    public void track(String key, String value){
        trackMap.put(key, value);
    }

    /**
     * 打点异常情况
     *
     * @param e 异常对象
     */
    public void trackException(Throwable e) {
        trackException(formatStackTrace(e));
    }

    public void trackException(String error) {
        if (timePrintEnabled) {
            exceptionList.add(generateTimeTag(error));
        } else {
            exceptionList.add(error);
        }
    }

    public void trackException(String errorMsgPrefix, Throwable e) {
        // Writes straight into trackMap rather than exceptionList, so these entries are never
        // time-tagged. Prefix "login" with an IOException gives login_errorCode = IOException and
        // login_errorMsg = the stack trace. A second call with the same prefix overwrites both
        // keys.
        trackMap.put(errorMsgPrefix + "_" + "errorCode", e.getClass().getSimpleName());
        trackMap.put(errorMsgPrefix + "_" + "errorMsg", formatStackTrace(e));
    }

    /**
     * 打点过程
     *
     * @param progress 过程描述
     */
    public void trackProgress(String progress) {
        if (timePrintEnabled) {
            progressList.add(generateTimeTag(progress));
        } else {
            progressList.add(progress);
        }
    }

    /**
     * 上传模块数据
     *
     * @param moduleName 模块名称
     */
    public void uploadTrackInfo(String moduleName) {
        uploadTrackInfo(moduleName, null);
    }

    /**
     * 上传模块数据
     *
     * @param moduleName 模块名称
     * @param additional 附加信息
     */
    public void uploadTrackInfo(String moduleName, String additional) {
        if (trackData != null) {
            // Stored as JSON under origin_data. The lists below are added only when non-empty, so
            // their keys are otherwise absent.
            trackMap.put("origin_data", JsonUtils.toJson2(trackData));
        }

        if (!CollectionUtils.isEmpty(progressList)) {
            trackMap.put("progress", convertList(progressList));
        }

        if (!CollectionUtils.isEmpty(exceptionList)) {
            trackMap.put("exception", convertList(exceptionList));
        }

        if (!CollectionUtils.isEmpty(extraList)) {
            trackMap.put("extra", convertList(extraList));
        }

        // If nothing was tracked, no event is sent, even when setResult was called, because result
        // is added only after this check.
        if (trackMap.size() == 0) {
            return;
        }

        trackMap.put("result", result);
        MetricReporter.newMetricEvent(moduleName, additional)
                .put(trackMap)
                .report();
    }

    /**
     * Stores the initial data object; the no-argument constructor passes null.
     */
    public MetricTrackBuilder(T trackData) {
        this.trackData = trackData;
    }
}
