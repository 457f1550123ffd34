package unnamed;

import com.alibaba.sdk.android.httpdns.RequestIpType;

/**
 * 根据 HTTPDNS 服务返回的 TTL（记录的有效时间），应用可以选择是否要修改这一时间。
 */
public interface DnsCacheConfig {

    /**
     * 返回要使用的缓存时间
     */
    int changeCacheTtl(String hostName, RequestIpType ipType, int defaultTtl);

}
