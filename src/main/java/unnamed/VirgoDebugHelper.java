/*
 * Debug and test helpers gated by build flags and system properties. Loading the class registers a
 * crash-test broadcast receiver in test builds. checkTestApk fetches the test build's output
 * metadata at most every ten minutes, and the response handler sets testApkNewer when the matching
 * entry was built more than two days after this build. The remaining methods read flags or system
 * properties on each call.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.text.TextUtils;

import com.sysato.networklib.config.HostConfig;
import com.sysato.networklib.interceptor.LogInterceptor;
import com.sysato.utils.GlobalEnvSwitcher;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/** VirgoApp 测试和调试相关的方法 */
public final class VirgoDebugHelper {
    private static final String debugCrashAction = AppContext.getContext().getPackageName() + ".debug.crash";
    public static boolean testApkNewer = false;
    /**
     * Mapped by constant name, so a name with no HostConfig.Env match throws during class
     * initialization.
     */
    public static HostConfig.Env env = HostConfig.Env.valueOf(GlobalEnvSwitcher.getEnv().name());

    static {
        // Runs after the fields above are set, so debugCrashAction is ready for the filter.
        listenDebugCrash();
    }

    static void onTestApkResponse(String responseBody) throws Exception {
        handleCheckTestApkResponse(responseBody);
    }

    /**
     * Elapsed-realtime of the last started check; the failure callback resets it to 0 so the next
     * call retries at once.
     */
    private static long lastTestApkCheckTime = 0;

    public static void checkTestApk() {
        // Throttle: 10 * 60 * 1000 = 600,000 ms. With the start value 0, a call in the first ten
        // minutes after boot also returns early.
        if (!BuildUtils.INSTANCE.getForTest() || SystemClock.elapsedRealtime() - lastTestApkCheckTime < 10 * 60 * 1000) {
            return;
        }

        // Stamped before the request is sent, so calls made while it is in flight are throttled
        // too.
        lastTestApkCheckTime = SystemClock.elapsedRealtime();

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new LogInterceptor(true, false))
                .readTimeout(5, TimeUnit.SECONDS)
                .connectTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .build();
        client.newCall(new Request.Builder().url("http://apk-android.example/Virgo/test/output-metadata.json").get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                lastTestApkCheckTime = 0;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Parsing errors, such as a missing elements array or a bad time text, are
                    // caught and printed, leaving testApkNewer unchanged.
                    VirgoDebugHelper.onTestApkResponse(response.body().string());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static long getAiSimulatorAffectInterval() {
        final String AI_SIMULATOR_AFFECT_INTERVAL = "com.sysato.virgo.simulator.ai.affect_interval";
        // The property value is parsed as a long with 3000 passed as the fallback.
        return NumberParser.parseLong(SystemPropertyUtils.getSystemProperty(AppContext.getContext(), AI_SIMULATOR_AFFECT_INTERVAL, null), 3000);
    }

    /** @param responseBody test 环境的 output-metadata.json 内容 */
    private static void handleCheckTestApkResponse(String responseBody) throws Exception {
        JSONObject rootObject = new JSONObject(responseBody);
        JSONArray configArray = rootObject.getJSONArray("elements");
        for (int i = 0; i < configArray.length(); i++) {
            JSONObject item = configArray.getJSONObject(i);
            String outputFile = item.getString("outputFile");
            // Only the first entry whose outputFile starts with VirgoAPK_ is examined; every path
            // after this check ends the loop.
            if (!outputFile.startsWith("VirgoAPK_")) continue;
            if (BuildUtils.INSTANCE.getVersionCode() != item.getInt("versionCode")) break; // 如果 versionCode 不同，不处理

            String[] segments = outputFile.split("_");
            String timeText = segments[segments.length - 1].replace(".apk", ""); // 文件名末段的构建时间 yyyyMMdd-HHmmss
            SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.ENGLISH);
            // The format parses in the device's default time zone. Two days is 172,800,000 ms; a
            // 49-hour gap, 176,400,000 ms, sets testApkNewer true, while an equal or smaller gap
            // sets it false.
            long time = fmt.parse(timeText).getTime();
            testApkNewer = time - BuildUtils.INSTANCE.getBuildTime() > 2 * 24 * 60 * 60 * 1000; // 超过两天使用新版本
            break;
        }
    }

    /** 是否打开 AI 模拟器 */
    public static boolean isAiSimulatorEnable() {
        return BuildUtils.INSTANCE.getForTest() && "1".equals(SystemPropertyUtils.getSystemProperty(AppContext.getContext(), "com.sysato.virgo.simulator.ai", null));
    }

    public static boolean isProd() {
        // A null env counts as production.
        return env == null || env == HostConfig.Env.PROD;
    }

    private static void listenDebugCrash() {
        if (!BuildUtils.INSTANCE.getForTest()) {
            return;
        }
        AppContext.getContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                RuntimeException exception = new RuntimeException("测试崩溃");
                // With no type extra the exception is thrown inside onReceive, on the thread
                // delivering the broadcast; with any non-empty type it is thrown from a task run
                // by AsyncTaskUtils.
                if (TextUtils.isEmpty(intent.getStringExtra("type"))) {
                    throw exception;
                } else {
                    AsyncTaskUtils.executeRunnableAsync(() -> {
                        throw exception;
                    });
                }
            }
        }, new IntentFilter(debugCrashAction));
    }

    /** 是否显示播放控制 */
    public static boolean showPlaybackControl() {
        // Gated by isDebug rather than the test flag used elsewhere, and the property must equal
        // "1".
        return BuildUtils.INSTANCE.isDebug() && "1".equals(SystemPropertyUtils.getSystemProperty(AppContext.getContext(), "com.sysato.virgo.showPlaybackControl", null));
    }
}
