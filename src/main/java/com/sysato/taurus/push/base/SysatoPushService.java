/*
 * Empty subclass of the push SDK's common service that adds only a default constructor.
 */
package com.sysato.taurus.push.base;

import cn.jpush.android.service.JCommonService;

public class SysatoPushService extends JCommonService {

    public SysatoPushService() {
        super();
    }
}
