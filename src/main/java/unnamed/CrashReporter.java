/*
 * Builds reporter instances that each carry a tag string, given directly or copied from a static
 * buffer that collects every tag passed to appendTag. The buffer is shared across all instances,
 * so create() reflects appends made through any instance before the call.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public class CrashReporter {


    private static ReportLogger logger = new ReportLogger();

    /**
     * Grows without limit and is never cleared, so every appendTag call on any instance lengthens
     * it.
     */
    private static StringBuilder sharedBuffer = new StringBuilder();

    private static HashMap<String, Boolean> flagCache = new HashMap<>();

    private boolean enabled = true;

    private String tag = null;

    /**
     * Private, so instances come only from createFrom or create.
     */
    private CrashReporter(String tag) {
        this.tag = tag;
    }

    public static void init(Context context) {
    }

    public static void configure(String tag, boolean enabled) {
    }

    public static CrashReporter createFrom(String tag) {
        return new CrashReporter(tag);
    }


    /**
     * 以此前追加过的全部标签创建实例
     */
    public static CrashReporter create() {
        return new CrashReporter(CrashReporter.sharedBuffer.toString());
    }

    public void logEvent(String category, String action, String label, int value) {
    }

    public void logEventWithCount(String category, String action, String label, int value, int count) {
    }

    /**
     * 设置当前标签，并将其追加到共享的标签记录中
     *
     * @param tag
     */
    public void appendTag(String tag) {
        this.tag = tag;
        // Each tag gets a leading separator: appendTag("a") then appendTag("b") leaves the buffer
        // as "&&a&&b", and a later create() uses that whole string as its tag.
        CrashReporter.sharedBuffer.append("&&" + tag);
    }

    public void setPageName(String pageName) {
    }
}
