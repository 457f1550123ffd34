/*
 * Declares the data-binding class for the follow_fan_protect_notice layout. Its only state here is
 * the FollowFanProtectEntity that a subclass stores through setFollowFanProtectEntity. Each bind
 * and inflate overload reaches ViewDataBinding with this layout id and casts the result. The
 * shorter overloads supply DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.FollowFanProtectEntity;

public abstract class FollowFanProtectBinding extends ViewDataBinding {

	/**
	 * Returned by getFollowFanProtectEntity. This class never assigns it, so only the subclass
	 * setter fills it.
	 */
	protected FollowFanProtectEntity followFanProtectEntity;
	
	protected FollowFanProtectBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}
	
	public static FollowFanProtectBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	public static FollowFanProtectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	public FollowFanProtectEntity getFollowFanProtectEntity() {
		return this.followFanProtectEntity;
	}
	
	@Deprecated
	public static FollowFanProtectBinding bind(View view, Object component) {
		// The cast holds only if the binding generated for this layout extends this class.
		return (FollowFanProtectBinding)ViewDataBinding.bind(component, view, R.layout.follow_fan_protect_notice);
	}
	
	@Deprecated
	public static FollowFanProtectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return (FollowFanProtectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.follow_fan_protect_notice, root, attachToRoot, component);
	}
	
	public static FollowFanProtectBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FollowFanProtectBinding inflate(LayoutInflater inflater, Object component) {
		// Inflates with no parent and attachToRoot false, so the caller must attach the root
		// itself.
		return (FollowFanProtectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.follow_fan_protect_notice, (ViewGroup)null, false, component);
	}
	
	public abstract void setFollowFanProtectEntity(FollowFanProtectEntity followFanProtectEntity);
}
