package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_dev_fast_course, written as the data-binding compiler writes it: the room, content
 * and classroom inputs and the start button of the quick course page.
 */
public class ActivityDevFastCourseBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_room_id, 1);
        sViewsWithIds.put(R.id.et_content_id, 2);
        sViewsWithIds.put(R.id.et_classroom_code, 3);
        sViewsWithIds.put(R.id.route_btn, 4);
    }

    @NonNull
    public final android.widget.EditText etRoomId;

    @NonNull
    public final android.widget.EditText etContentId;

    @NonNull
    public final android.widget.EditText etClassroomCode;

    @NonNull
    public final android.widget.Button routeBtn;

    private long mDirtyFlags = -1;

    public ActivityDevFastCourseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityDevFastCourseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.etRoomId = (android.widget.EditText) bindings[1];
        this.etContentId = (android.widget.EditText) bindings[2];
        this.etClassroomCode = (android.widget.EditText) bindings[3];
        this.routeBtn = (android.widget.Button) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
