/*
 * Binds a GeneraItemModel to a course-summary card by giving its GeneraModule's image URL and
 * subtitle to an image and a text view, its target command to the root click handler, and the same
 * module to an included general-summary layout. Setters and invalidateAll set dirty bits under a
 * lock and request a rebind, and executeBindings later applies them. The binding counts as pending
 * while either its own flags or the included layout's bindings are pending.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysato.taurus.entity.GeneraModule;
import com.sysato.taurus.ui.summary.model.item.GeneraItemModel;

public class LayoutCourseSummaryGeneralCBindingImpl extends AbstractGeneraItemBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags;
	private final GeneraSummaryInclude includedLayout;
	private final ConstraintLayout rootLayout;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(4);
		// the root layout includes the general summary layout at binding index 3
		sIncludes.setIncludes(0, new String[]{"layout_course_summary_general"}, new int[]{3}, new int[]{R.layout.layout_course_summary_general});
		sViewsWithIds = null;
	}

	public LayoutCourseSummaryGeneralCBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	/**
	 * A pending included layout counts too, so a caller waiting here also waits for the nested
	 * binding.
	 */
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}
		return this.includedLayout.hasPendingBindings();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// The flags are copied and cleared in one locked step, so a setter that runs during the
		// pass sets a fresh bit and triggers another rebind.
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		GeneraItemModel itemModel = this.mItemModel;
		String imageUrl = null;
		GeneraModule genera = null;
		String itemContent = null;
		BindingCommand targetCommand = null;
		// Bit 1 comes from setItemModel and bit 2 from invalidateAll. A null model or null genera
		// leaves every value null, and those nulls are still pushed to the views, which clears
		// them.
		if ((dirtyFlags & 3L) != 0L) {
			if (itemModel != null) {
				genera = itemModel.getGenera();
				targetCommand = itemModel.getTargetCommand();
			}

			if (genera != null) {
				imageUrl = genera.getImageUrl();
				itemContent = genera.getSubtitleContent();
			}
		}

		if ((dirtyFlags & 3L) != 0L) {
			ImageLoader.showImgUrl(this.imageView, imageUrl, 0, 0, 2.0F, false, null);
			this.includedLayout.setGeneral(genera);
			BindingAdapters.onClickCommand(this.rootLayout, targetCommand, false);
			TextViewBindingAdapter.setText(this.titleView, itemContent);
		}

		// This runs on every pass, so the included layout applies its own pending bindings even
		// when this binding had no dirty bits.
		ViewDataBinding.executeBindingsOn(this.includedLayout);
	}

	public void invalidateAll() {
		synchronized(this) {
			// The assignment overwrites the flags instead of ORing, so the -1 from the constructor
			// becomes the single full-invalidation bit.
			this.mDirtyFlags = 2L;
		}

		this.includedLayout.invalidateAll();
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so every change notification is ignored.
		switch(localFieldId) {
		case 0:
		default:
			return false;
		}
	}

	public void setItemModel(GeneraItemModel itemModel) {
		this.mItemModel = itemModel;
		synchronized(this) {
			this.mDirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(BR.itemModel);
		super.requestRebind();
	}

	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.includedLayout.setLifecycleOwner(lifecycleOwner);
	}

	public boolean setVariable(int variableId, Object value) {
		boolean variableSet = true;
		if (BR.itemModel == variableId) {
			this.setItemModel((GeneraItemModel)value);
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	private LayoutCourseSummaryGeneralCBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Binding indices are 0 for the root layout, 1 for the image, 2 for the title text and 3
		// for the included layout. The 0 argument means no observed local fields.
		super(bindingComponent, root, 0, (ImageView)bindings[1], (TextView)bindings[2]);
		this.mDirtyFlags = -1L;
		this.imageView.setTag((Object)null);
		this.includedLayout = (GeneraSummaryInclude)bindings[3];
		this.setContainedBinding(this.includedLayout);
		this.rootLayout = (ConstraintLayout)bindings[0];
		this.rootLayout.setTag((Object)null);
		this.titleView.setTag((Object)null);
		this.setRootTag(root);
		this.invalidateAll();
	}
}
