/*
 * Process-wide singleton that fronts a screen-casting client created at init. It forwards play,
 * pause, start, seek and reverse commands to that client and skips them when no client exists.
 * pushUrl casts a local file as a push stream, records the generated url id per session and keeps
 * the original parameter so that resumePendingPlay can later dispatch it with pushType 2. release
 * clears the singleton and the url map before releasing the client.
 */
package unnamed;

import android.content.Context;

import com.hpplay.sdk.source.bean.OutParameter;
import com.hpplay.sdk.source.business.BusinessEntity;
import com.hpplay.sdk.source.log.SourceLog;
import com.hpplay.sdk.source.utils.CreateUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述 投屏相关管理类
 * 1：初始化
 * 2: 推流控制，逆向指令控制
 * 3: 文件拉流控制
 */
public class DaManager implements DaClient {
    private static final String TAG = "DaManager";
    private DaClient daClient;
    /**
     * Maps a session to the push url id that pushUrl created for it.
     */
    private Map<String, String> urlIdMap = new HashMap<>();
    /**
     * Original parameter from the latest pushUrl; resumePendingPlay uses it once and then clears
     * it.
     */
    private OutParameter mPendingParameter;

    private DaManager() {
    }
    public static DaManager getInstance() {
        synchronized (DaManager.class) {
            synchronized (DaManager.class) {
                if (instance == null) {
                    instance = new DaManager();
                }
                return instance;
            }
        }
    }

    private static DaManager instance;

    /**
     * 初始化SDK
     */
    @Override
    public void init(Context context) {
        // When the loader returns null, the forwarding methods skip their call and play reports
        // false to its callback.
        daClient = DaClientLoader.createDaClient(context);
        if (daClient == null) {
            SourceLog.w(TAG, "init error");
            return;
        }
        daClient.init(context);
    }

    public void resumePendingPlay(Context context) {
        if (mPendingParameter != null) {
            mPendingParameter.pushType = 2;
            BusinessEntity.getInstance().dispatchPlay(context, mPendingParameter);
            mPendingParameter = null;
        }
    }

    /**
     * 销毁投屏连接，结束推流
     */
    @Override
    public void release() {
        // With the static instance cleared, the next getInstance call builds a new manager that
        // has no client until init runs again.
        instance = null;
        urlIdMap.clear();
        if (daClient != null) daClient.release();
    }

    /**
     * 继续推流
     */
    @Override
    public void start() {
        if (daClient != null) daClient.start();
    }

    /**
     * 暂停推流
     */
    @Override
    public void pause() {
        if (daClient != null) daClient.pause();
    }

    /**
     * 播放
     *
     * @param outParameter 推流用的参数
     * @param callback     播放回调
     */
    @Override
    public void play(OutParameter outParameter, DaResultCallback callback) {
        pause();
        if (daClient != null) {
            daClient.play(outParameter, callback);
        } else {
            if (callback != null) callback.onDaResult(false, null);
        }
    }

    /**
     * 投屏本地链接内容
     *
     * @param localPath  本地推流文件
     */
    public void pushUrl(Context context, OutParameter outParameter, String localPath) {
        mPendingParameter = outParameter;
        // Only the clone gets the local path, so the kept pending parameter keeps its own url.
        OutParameter pushOutParameter = outParameter.clone();
        pushOutParameter.setUrl(localPath);
        String url = CreateUtil.createPushUri(pushOutParameter.getPlayUrl());
        pushOutParameter.urlID = url;
        pushOutParameter.pushType = 1;
        urlIdMap.put(outParameter.session, url);
        BusinessEntity.getInstance().dispatchPlay(context, pushOutParameter);
    }

    /**
     * The key is a session id, as stored by pushUrl.
     */
    public String getUrlId(String url) {
        return urlIdMap.get(url);
    }

    /**
     * 发送逆向命令
     */
    @Override
    public void sendParameter(OutParameter out) {
        if (daClient != null) daClient.sendParameter(out);
    }

    /**
     * 发送投屏进度
     */
    @Override
    public void seekTo(OutParameter out, long position) {
        if (daClient != null) daClient.seekTo(out, position);
    }
}
