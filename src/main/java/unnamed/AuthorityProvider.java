package unnamed;

import android.app.Application;

/**
 * Description: 鉴权接口
 */
public interface AuthorityProvider {

    /**
     * 使用APPID和APPKEY做认证
     */
    int init(String appid, String appKey, Application context, ClientInfo clientInfo);

    /**
     * 请求认证
     *
     * @param token    :App侧的鉴权标识
     * @param appToken :App侧鉴权签名的标识
     */
    void askAuthority(String token, String appToken, AuthorityCallback authorityCallback);
}
