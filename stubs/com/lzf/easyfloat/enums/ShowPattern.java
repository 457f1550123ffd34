// Stand-in for EasyFloat (com.lzf.easyfloat), which Maven Central does not serve: on which pages a floating window
// shows.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME
}
