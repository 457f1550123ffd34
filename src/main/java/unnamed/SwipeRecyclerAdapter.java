/*
 * A RecyclerView adapter base that forwards its swipe bookkeeping (open, close, mode and open-item
 * queries) to one itemManager built with this adapter. Subclasses supply view holder creation,
 * binding and a swipe layout resource id.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.swipe.Attributes;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public abstract class SwipeRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements SwipeItemManager, SwipeLayoutAdapter {
    /**
     * Constructed with this adapter as its argument; it is public and not final, so replacing it
     * changes where every forwarded call below goes.
     */
    public com.sysato.taurus.swipe.SwipeItemManagerImpl itemManager = new com.sysato.taurus.swipe.SwipeItemManagerImpl(this);

    @Override
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public abstract void onBindViewHolder(VH viewHolder, int position);

    @Override
    public abstract int getSwipeLayoutResourceId(int i);

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        this.itemManager.closeAllExcept(layout);
    }

    @Override
    public void closeAllItems() {
        this.itemManager.closeAllItems();
    }

    @Override
    public void closeItem(int position) {
        this.itemManager.closeItem(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return this.itemManager.getMode();
    }

    @Override
    public List<Integer> getOpenItems() {
        return this.itemManager.getOpenItems();
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return this.itemManager.getOpenLayouts();
    }

    @Override
    public boolean isOpen(int position) {
        return this.itemManager.isOpen(position);
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void notifyDatasetChanged() {
        // Bridges the interface's differently spelled notifyDatasetChanged to RecyclerView's
        // full-refresh notifyDataSetChanged, whose lint warning is suppressed.
        super.notifyDataSetChanged();
    }

    @Override
    public void openItem(int position) {
        this.itemManager.openItem(position);
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        this.itemManager.removeShownLayouts(layout);
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        this.itemManager.setMode(mode);
    }
}
