/*
 * Binds a layout whose root is a LinearLayout holding one CommonBottomDialogTitle, with no bound
 * variables. The public constructor has mapBindings fill a two-slot array, with slot 0 as the root
 * and slot 1 as the view with id common_bottom_title. The private constructor hands those views to
 * the superclass and schedules a first pass. A single dirty flag carries the state: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

public class BottomDialogTitleBinding extends ComponentBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// The value 1 is the array index that the private constructor reads back as objects[1].
		sViewsWithIds.put(R.id.common_bottom_title, 1);
	}

	private final LinearLayout rootLayout;

	private long mDirtyFlags = -1L;

	public BottomDialogTitleBinding(DataBindingComponent bindingComponent,
			View result) {
		this(bindingComponent, result, ViewDataBinding.mapBindings(bindingComponent, result,
				2, sIncludes, sViewsWithIds));
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		return true;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0L;
		}
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	private BottomDialogTitleBinding(DataBindingComponent bindingComponent,
																	 View result,
																	 Object[] objects) {
		super(bindingComponent, result, 0, (CommonBottomDialogTitle) objects[1]);
		this.rootLayout = (LinearLayout) objects[0];
		this.rootLayout.setTag((Object) null);
		setRootTag(result);
		invalidateAll();
	}
}
