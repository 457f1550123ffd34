/*
 * Called by a MediaEncoder once its encoder resources have been released.
 */
package com.hpplay.component.screencapture.encode;

public interface OnReleaseCompletionListener {

    //编码器资源回收完成
     void onCompletion();
}
