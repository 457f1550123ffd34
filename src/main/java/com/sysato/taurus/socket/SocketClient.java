package com.sysato.taurus.socket;

import com.sysato.taurus_common.socket.bean.ConnectInfo;

import unnamed.ConnectInfoProvider;
import unnamed.DataSender;

/**
 * The screens' name for the mirror link: the requests go through DataSender, whose static
 * methods this class inherits, and the connect info comes from ConnectInfoProvider.
 */
public class SocketClient extends DataSender {
    public static ConnectInfo getConnectInfo(boolean reconnect) {
        return ConnectInfoProvider.getConnectInfo(reconnect);
    }
}
