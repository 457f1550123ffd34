/*
 * A serializable holder for authorization response data, a client id and two device serial fields.
 */
package com.sysato.taurus.ui.device.qqmusic;

import java.io.Serializable;

public class QQMusicAutoUpdate implements Serializable {

    public String authRespInfo;

    public String clientId;

    public String dsn;

    public String deviceSn;

}
