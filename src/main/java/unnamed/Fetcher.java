package unnamed;

import java.io.IOException;

/**
 * 网络加载器，提交请求返回结果
 */
public interface Fetcher {
    /**
     * 同步请求网络，返回结果
     *
     * @param url 地址
     * @return 请求结果
     */
    FetchResponse fetchSync(String url) throws IOException;
}
