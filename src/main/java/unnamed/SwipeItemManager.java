package unnamed;

import com.sysato.taurus.swipe.Attributes;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

/**
 * Items are addressed both by adapter position and by SwipeLayout. getMode and setMode select the
 * Attributes.Mode in use.
 */
public interface SwipeItemManager {

    void openItem(int position);

    void closeItem(int position);

    void closeAllExcept(SwipeLayout layout);

    void closeAllItems();

    List<Integer> getOpenItems();

    List<SwipeLayout> getOpenLayouts();

    void removeShownLayouts(SwipeLayout layout);

    boolean isOpen(int position);

    Attributes.Mode getMode();

    void setMode(Attributes.Mode mode);
}
