/*
 * Message body that reports whether display is enabled, together with a version string, both fixed
 * by the constructor.
 */
package com.tencent.ai.tvs.capability.userinterface.data;

import com.tencent.ai.tvs.core.data.MessageBody;

public class ShowStateMessageBody extends MessageBody {

    public boolean isEnabled;
    public String version;

    public ShowStateMessageBody(boolean isEnabled, String version) {
        this.isEnabled = isEnabled;
        this.version = version;
    }
}
