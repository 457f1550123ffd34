/*
 * Message body holding two lists of alert info, one for all alerts and one for active alerts.
 */
package com.tencent.ai.tvs.capability.alerts.data;

import com.tencent.ai.tvs.core.data.MessageBody;
import com.tencent.ai.tvs.tvsinterface.AlertBaseInfo;

import java.util.List;

/**
 * TVS端闹钟状态报文封装
 */
public class AlertsStateMessageBody extends MessageBody {
    public List<AlertBaseInfo> allAlerts;
    public List<AlertBaseInfo> activeAlerts;

    /**
     * Both lists are stored by reference, unchecked, so either may be null.
     */
    public AlertsStateMessageBody(List<AlertBaseInfo> allAlerts, List<AlertBaseInfo> activeAlerts) {
        this.allAlerts = allAlerts;
        this.activeAlerts = activeAlerts;
    }
}
