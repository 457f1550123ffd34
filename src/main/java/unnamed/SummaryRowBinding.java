package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.summary.CourseSectionItemViewModel;
import com.sysato.taurus.ui.summary.MovementItemViewModel;
import com.sysato.taurus.ui.summary.MovementRecordItemViewModel;

/**
 * Binding for the rows of the training summary's lists (layouts item_couse_team_movement,
 * item_couse_team_movement_no_ai, item_couse_interactive_section, item_couse_interactive_movement,
 * item_stand_segment_free and item_movement_record), written as the data-binding compiler writes it: each row shows
 * its item's (variable 1) name and result; a course section row shows its score or, where the layout holds
 * section_duration, its trained time.
 */
public class SummaryRowBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.section_name, 1);
        sViewsWithIds.put(R.id.movement_name, 1);
        sViewsWithIds.put(R.id.section_score, 2);
        sViewsWithIds.put(R.id.section_duration, 2);
        sViewsWithIds.put(R.id.movement_result, 2);
    }

    @NonNull
    public final android.widget.TextView name;

    @NonNull
    public final android.widget.TextView result;

    private long mDirtyFlags = -1;

    @Nullable
    private Object mItem;

    public SummaryRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SummaryRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.name = (android.widget.TextView) bindings[1];
        this.result = (android.widget.TextView) bindings[2];
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 1) {
            mItem = variable;
            invalidateAll();
            return true;
        }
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
        Object item = mItem;
        if (item instanceof CourseSectionItemViewModel) {
            CourseSectionItemViewModel section = (CourseSectionItemViewModel) item;
            this.name.setText(section.getName());
            this.result.setText(result.getId() == R.id.section_score ? section.getScore() : section.getDuration());
        } else if (item instanceof MovementItemViewModel) {
            MovementItemViewModel movement = (MovementItemViewModel) item;
            this.name.setText(movement.getName());
            this.result.setText(movement.getResult());
        } else if (item instanceof MovementRecordItemViewModel) {
            MovementRecordItemViewModel record = (MovementRecordItemViewModel) item;
            this.name.setText(record.getName());
            this.result.setText(record.getResult());
        }
    }
}
