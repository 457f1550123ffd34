/*
 * Empty Serializable base for every payload type; Directive uses it as the fallback body.
 */
package com.tencent.ai.tvs.core.data;

import java.io.Serializable;

public class MessageBody implements Serializable {
}
