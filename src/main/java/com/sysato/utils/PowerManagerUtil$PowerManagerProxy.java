/*
 * An interface for user-activity and wake-up calls, marked @Keep so that code shrinking leaves it
 * in place.
 */
package com.sysato.utils;

import androidx.annotation.Keep;

@Keep
interface PowerManagerUtil$PowerManagerProxy {
    void userActivity(long eventTime, int event, int flags);

    void wakeUp(long time);
}
