/*
 * Connects to a device over TCP through the shared TcpClientManager and keeps that manager,
 * DeviceConnectHelper and DataSender in step with the connection. startConnect hands the device IP
 * to TcpClientManager and routes its callbacks back into this class's overrides; incoming data
 * goes to DataSender. The socket stored in TcpClientManager is set on success, compared against on
 * close, and cleared on an accepted close, on disconnect and on request failure.
 */
package unnamed;

import com.koushikdutta.async.AsyncSocket;
import com.sysato.taurus_common.socket.PingClientTest;
import com.sysato.taurus_common.socket.connect.ConnectConfig;

/**
 * Socket连接管理
 */
public class TcpSocketClient extends DeviceConnectManager<AsyncSocket> {

    @Override
    public void sendData(String json, SocketResponseListener requestCallBack) {
        // Every send is handed to the TcpClientManager singleton together with the caller's
        // callback.
        TcpClientManager.getInstance().sendData(json, requestCallBack);
    }

    @Override
    public void onRevData(String json) {
        DataSender.onRevData(json);
    }

    @Override
    public void startConnect(ConnectConfig connectConfig) {
        // Base-class handling runs first, then onConnectStart, then the actual connect, so the
        // start notice comes before any success or error callback.
        super.startConnect(connectConfig);

        onConnectStart();

        TcpClientManager.getInstance().startConnect(connectConfig.deviceIp, new TcpConnectCallback() {

            @Override
            public void onConnectSucc(AsyncSocket socket) {
                TcpSocketClient.this.onConnectSucc(socket);
            }

            // The callback's message is passed as the errorCode argument and a fixed text as
            // errorMsg; errorMsg is what requestCallBack.onError later receives.
            @Override
            public void onConnectError(String errorMsg) {
                //连接魔镜失败
                TcpSocketClient.this.onConnectError(errorMsg, "连接魔镜失败.");
            }

            // Treated the same as onRevData: the raw JSON goes straight to DataSender.
            @Override
            public void onRevData(AsyncSocket asyncSocket, String json) {
                // 收到了 服务器消息
                DataSender.onRevData(json);
            }

            @Override
            public void onClosed(AsyncSocket asyncSocket) {
                TcpSocketClient.this.onClosed(asyncSocket);
            }

            @Override
            public void onEnd(AsyncSocket asyncSocket) {
                // 不需要处理
            }

            @Override
            public void onServerStart() {
                // 不需要处理
            }

            @Override
            public void onServerStop() {
                // 不需要处理
            }
        });
    }

    /**
     * Shared cleanup for an accepted close: mark the device disconnected, drop queued requests,
     * disconnect DataSender, then clear the stored socket.
     */
    private static void resetSocket() {
        AppLogger.i("AsyncSocket resetSocket start");
        DeviceConnectHelper.getInstance().setConnected(false);
        DataSender.clearAllRequestTask();
        DataSender.disconnect();
        TcpClientManager.getInstance().setSocket(null);
    }

    @Override
    public void onClosed(AsyncSocket asyncSocket) {
        AppLogger.i("AsyncSocket onClosed start");
        // A null socket is ignored. A close from a socket other than the stored one is only
        // logged, so a late close from an earlier connection cannot reset a newer one. With no
        // stored socket, the state is reset anyway.
        if (null != asyncSocket) {
            AsyncSocket socket = TcpClientManager.getInstance().getAsyncSocket();
            LogReportBridge.log("onClosed AsyncSocket=" + asyncSocket.toString());
            if (null != socket) {
                LogReportBridge.log("onClosed AsyncSocket=" + socket.toString());
                if (socket == asyncSocket) {
                    resetSocket();
                } else {
                    // Socket不一致，此时不处理
                    LogReportBridge.log("onClosed AsyncSocket not equals error!");
                }
            } else {
                resetSocket();
            }
        }
    }

    @Override
    public void disconnect() {
        AppLogger.i("socket disconnect start");
        super.disconnect();

        // Only a live connection has a socket to close. close and end are both called and the
        // reference is dropped, while the flags below are reset in every case.
        if (TcpClientManager.getInstance().hasConnect()) {
            LogReportBridge.log("socket disconnect hasConnect");
            AsyncSocket socket = TcpClientManager.getInstance().getAsyncSocket();
            if (null != socket) {
                LogReportBridge.log("socket disconnect 开始主动关闭连接.  " + socket.toString());
                socket.close();
                socket.end();
                TcpClientManager.getInstance().setSocket(null);
            }
        }

        TcpClientManager.getInstance().setRequestConnectSucc(false);
        DeviceConnectHelper.getInstance().setConnected(false);
        ConnectSession.getInstance().stop();
        AppLogger.i("socket disconnect end");
    }

    @Override
    public boolean hasConnect() {
        return TcpClientManager.getInstance().hasConnect();
    }

    @Override
    public void onConnectError(String errorCode, final String errorMsg) {
        super.onConnectError(errorCode, errorMsg);

        //连接魔镜失败
        LogReportBridge.log("socket onConnectError ip=" + connectConfig.deviceIp + ",errorMsg=" + errorMsg + " ,errorCode=" + errorCode + " ,trigger=" + connectConfig.trigger);

        DeviceConnectHelper.getInstance().setConnected(false);

        DataSender.resetForceControl();//发生错误，重置强制控制状态

        // The request callback is notified on the UI thread and then cleared, so it is told about
        // this failure only once.
        ThreadUtils3.postToUiThread(new Runnable() {
            @Override
            public void run() {
                //连接魔镜失败
                SocketResponseListener requestCallBack = connectConfig.requestCallBack;
                if (null != requestCallBack) {
                    requestCallBack.onError(errorMsg, null);
                    connectConfig.requestCallBack = null;
                }
            }
        });
        // Pings the device IP with the trigger recorded in connectConfig after each connect error.
        PingClientTest.INSTANCE.ping(connectConfig.deviceIp, connectConfig.trigger);
    }

    /**
     * Closes a live socket like disconnect does, but without super.disconnect and without stopping
     * ConnectSession.
     */
    @Override
    public void onRequestConnectFail() {
        super.onRequestConnectFail();

        // Pending requests are dropped before the socket is closed.
        DataSender.clearAllRequestTask();

        if (TcpClientManager.getInstance().hasConnect()) {
            AppLogger.i("socket disconnect start");
            AsyncSocket socket = TcpClientManager.getInstance().getAsyncSocket();
            if (null != socket) {

                LogReportBridge.log("socket disconnect 开始主动关闭连接.  " + socket.toString());
                socket.close();
                socket.end();
                TcpClientManager.getInstance().setSocket(null);
            }
            AppLogger.i("socket disconnect end");
        }
        DeviceConnectHelper.getInstance().setConnected(false);
        // Cleared again here so the stored socket is null even when hasConnect was false.
        TcpClientManager.getInstance().setSocket(null);
        TcpClientManager.getInstance().setRequestConnectSucc(false);
        PingClientTest.INSTANCE.ping(connectConfig.deviceIp, connectConfig.trigger);
    }

    @Override
    public void onRequestConnectSucc(ConnectConfig connectConfig) {
        super.onRequestConnectSucc(connectConfig);
        // disconnect and onRequestConnectFail set this flag back to false.
        TcpClientManager.getInstance().setRequestConnectSucc(true);
    }

    @Override
    public void onConnectSucc(AsyncSocket socket) {
        // The socket is stored before super.onConnectSucc runs, so anything reading
        // TcpClientManager during that call gets this socket, and onClosed compares later closes
        // against it.
        TcpClientManager.getInstance().setSocket(socket);
        super.onConnectSucc(socket);
    }
}
