// Stand-in for XPopup (com.lxj.xpopup), which Maven Central does not serve: the kinds of popup.
package com.lxj.xpopup.enums;

public enum PopupType {
    Center, Bottom, AttachView, ImageViewer, Position
}
