/*
 * Implements every XPopupCallback method as a no-op, so a subclass can override only the popup
 * events it needs.
 */
package unnamed;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class EmptyPopupListener implements XPopupCallback {
    @Override
    public void beforeDismiss(BasePopupView basePopupView) {
    }

    @Override
    public void beforeShow(BasePopupView basePopupView) {
    }

    @Override
    public boolean onBackPressed(BasePopupView basePopupView) {
        return false;
    }

    @Override
    public void onCreated(BasePopupView basePopupView) {
    }

    @Override
    public void onDismiss(BasePopupView basePopupView) {
    }

    @Override
    public void onDrag(BasePopupView basePopupView, int i, float f, boolean z) {
    }

    @Override
    public void onKeyBoardStateChanged(BasePopupView basePopupView, int i) {
    }

    @Override
    public void onShow(BasePopupView basePopupView) {
    }
}
