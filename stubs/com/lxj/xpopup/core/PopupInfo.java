// Stand-in for XPopup (com.lxj.xpopup), which Maven Central does not serve: the settings a popup is shown with.
package com.lxj.xpopup.core;

import android.graphics.PointF;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public PopupType popupType;
    public View atView;
    public PointF touchPoint;
    public int offsetX;
    public int offsetY;
    public boolean isCenterHorizontal;
    public Boolean hasShadowBg = true;
    public Boolean hasStatusBarShadow = false;
    public Boolean dismissOnTouchOutside = true;
    public Boolean dismissOnBackPressed = true;
    public Boolean autoDismiss = true;
    public boolean isDestroyOnDismiss;
    public boolean enableDrag = true;
    public Boolean isMoveUpToKeyboard = true;
    public boolean autoFocusEditText = true;
    public PopupPosition popupPosition;
    public PopupAnimation popupAnimation;
    public int animationDuration = 300;
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
    public int popupHeight;
    public XPopupCallback xPopupCallback;

    public View getAtView() {
        return atView;
    }
}
