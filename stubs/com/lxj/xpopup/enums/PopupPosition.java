// Stand-in for XPopup (com.lxj.xpopup), which Maven Central does not serve: where an attached popup opens.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
