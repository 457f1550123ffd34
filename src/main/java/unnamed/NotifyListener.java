/*
 * Receives notified characteristic values by UUIDs and the enable result code.
 */
package unnamed;

import java.util.UUID;

/**
 * 启用notify或indicate的响应的监听
 *
 */
public interface NotifyListener extends ResponseListener {
    void onNotify(UUID service, UUID characteristic, byte[] value);

    @Override
    void onResponse(int code);
}
