package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysato.taurus.entity.Performance;

/**
 * Binding for layout item_tab_course_performance (a round on a room result's course tab), written as the
 * data-binding compiler writes it: the round's course, its score and its rank.
 */
public class ItemTabCoursePerformanceBinding extends ViewDataBinding {

    @NonNull
    private final TextView contentName;
    @NonNull
    private final TextView score;
    @NonNull
    private final TextView rank;

    private long mDirtyFlags = -1;

    @Nullable
    private Performance mItem;

    public ItemTabCoursePerformanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemTabCoursePerformanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentName = (TextView) bindings[1];
        this.score = (TextView) bindings[2];
        this.rank = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        contentName.setTag(null);
        score.setTag(null);
        rank.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((Performance) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable Performance item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Nullable
    public Performance getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Performance item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(contentName, item == null ? null : item.getContentName());
            TextViewBindingAdapter.setText(score, item == null ? null : item.myScore());
            TextViewBindingAdapter.setText(rank, item == null ? null : item.myRank());
        }
    }
}
