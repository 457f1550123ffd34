// Stand-in for XPopup (com.lxj.xpopup), which Maven Central does not serve: the show/dismiss animation styles.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateFromLeft, TranslateFromRight, TranslateFromTop, TranslateFromBottom
}
