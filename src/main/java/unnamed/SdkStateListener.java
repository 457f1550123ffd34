/*
 * Callbacks for SDK start, stop and close, each reporting the device type.
 */
package unnamed;

/**
 * @类名: SdkStateListener
 * @说明: 用来监听sdk状态的回调
 * 
 */
public interface SdkStateListener {
	void onSdkStart(int deviceType, int connectionType, int sdkUserNum);

	void onSdkStop(int deviceType, int connectionType, int sdkUserNum,
                   long devciceConnectTime);

	void onSdkClosed(int deviceType);
}
