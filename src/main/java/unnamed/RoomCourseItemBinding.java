package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysato.taurus.entity.RoomRecord;
import com.sysato.taurus.entity.RoomResultInfo;

/**
 * Binding for layouts item_room_course_puncher and item_room_course_fitness (the course card at the top of a room's
 * result list, see RoomItemMapper), written as the data-binding compiler writes it: the room's name and its
 * encouragement from the result's room record.
 */
public class RoomCourseItemBinding extends ViewDataBinding {

    @NonNull
    private final TextView roomName;
    @NonNull
    private final TextView encourageText;
    @Nullable
    protected CourseItemModel mViewModel;

    private long mDirtyFlags = -1;

    public RoomCourseItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private RoomCourseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.roomName = (TextView) bindings[1];
        this.encourageText = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        roomName.setTag(null);
        encourageText.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((CourseItemModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable CourseItemModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
        CourseItemModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            RoomResultInfo info = viewModel == null ? null : viewModel.getRoomResultInfo();
            RoomRecord record = info == null ? null : info.getRoomRecord();
            TextViewBindingAdapter.setText(roomName, record == null ? null : record.getRoomName());
            TextViewBindingAdapter.setText(encourageText, record == null ? null : record.getEncourageText());
        }
    }
}
