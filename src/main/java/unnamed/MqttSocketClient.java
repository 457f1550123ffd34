package unnamed;

import com.sysato.taurus_common.mqtt.CallBack;
import com.sysato.taurus_common.mqtt.MqttServerManager;
import com.sysato.taurus_common.mqtt.entity.IotConfig;
import com.sysato.taurus_common.socket.connect.ConnectConfig;

/**
 * The mirror link over MQTT (client type 2), the counterpart of the TCP TcpSocketClient:
 * MqttServerManager connects to the broker, says HI to the device and carries the requests; the
 * device's ACK makes the link usable and its messages go to DataSender.
 */
public class MqttSocketClient extends DeviceConnectManager<String> {

    private static MqttServerManager server() {
        return MqttServerManager.Companion.getInstance();
    }

    @Override
    public void sendData(String json, SocketResponseListener requestCallBack) {
        server().sendData(json, requestCallBack);
    }

    @Override
    public void sendData(String destApp, String json, SocketResponseListener requestCallBack) {
        server().sendData(destApp, json, requestCallBack);
    }

    @Override
    public void onRevData(String json) {
        DataSender.onRevData(json);
    }

    @Override
    public void startConnect(ConnectConfig connectConfig) {
        super.startConnect(connectConfig);

        onConnectStart();

        server().setConnectIsTimeOut(false);
        server().startConnect(connectConfig.sn, connectConfig.sessionId, new CallBack() {
            @Override
            public void onConnectMqttSuccess(IotConfig iotConfig) {
                // Subscribed to the app's topic: greet the device, whose ACK brings onConnectSucc.
                server().sendConnectMsg();
            }

            @Override
            public void onConnectStart() {
                // 不需要处理
            }

            @Override
            public void onRevData(String app, String data) {
                DataSender.onRevData(data);
            }

            @Override
            public void onConnectSucc(String sessionId) {
                MqttSocketClient.this.onConnectSucc(sessionId);
            }

            @Override
            public void onConnectError(String errorMessage) {
                MqttSocketClient.this.onConnectError(errorMessage, "连接魔镜失败.");
            }

            @Override
            public void onClosed() {
                MqttSocketClient.this.onClosed(null);
            }
        });
    }

    /**
     * The device let the session go (FIN, RESET, NOTFOUND) or the broker link was lost: the
     * connection is marked down and the waiting requests fail.
     */
    @Override
    public void onClosed(String sessionId) {
        AppLog.i("mqtt onClosed");
        server().stopHeartMsgTask("onClosed");
        server().setRequestConnectSucc(false);
        DeviceConnectHelper.getInstance().setConnected(false);
        DataSender.clearAllRequestTask();
    }

    @Override
    public void disconnect() {
        AppLog.i("mqtt disconnect start");
        super.disconnect();
        if (server().hasConnect()) {
            server().sendFinishMsg();
        }
        server().stopHeartMsgTask("disconnect");
        server().disconnect("disconnect");
        DeviceConnectHelper.getInstance().setConnected(false);
        AppLog.i("mqtt disconnect end");
    }

    @Override
    public boolean hasConnect() {
        return server().hasConnect();
    }

    /**
     * As for the TCP link: the waiting request gets the error once, on the UI thread.
     */
    @Override
    public void onConnectError(String errorCode, final String errorMsg) {
        super.onConnectError(errorCode, errorMsg);
        LogReportBridge.log("mqtt onConnectError sn=" + connectConfig.sn + ",errorMsg=" + errorMsg + " ,errorCode=" + errorCode + " ,trigger=" + connectConfig.trigger);

        DeviceConnectHelper.getInstance().setConnected(false);

        DataSender.resetForceControl();

        ThreadUtils3.postToUiThread(new Runnable() {
            @Override
            public void run() {
                SocketResponseListener requestCallBack = connectConfig.requestCallBack;
                if (null != requestCallBack) {
                    requestCallBack.onError(errorMsg, null);
                    connectConfig.requestCallBack = null;
                }
            }
        });
    }

    @Override
    public void onRequestConnectFail() {
        super.onRequestConnectFail();
        DataSender.clearAllRequestTask();
        server().stopHeartMsgTask("onRequestConnectFail");
        server().disconnect("onRequestConnectFail");
        DeviceConnectHelper.getInstance().setConnected(false);
    }

    @Override
    public void onRequestConnectSucc(ConnectConfig connectConfig) {
        super.onRequestConnectSucc(connectConfig);
        server().setRequestConnectSucc(true);
    }
}
