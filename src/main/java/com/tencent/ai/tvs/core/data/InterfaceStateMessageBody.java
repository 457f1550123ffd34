/*
 * A message body that carries only a version string.
 */
package com.tencent.ai.tvs.core.data;

public class InterfaceStateMessageBody extends MessageBody {
    public String version;
}
