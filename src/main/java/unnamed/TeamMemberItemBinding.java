/*
 * Binds one TrainingTeam.Member to a list-item layout. setItem stores the member and marks it
 * dirty, and executeBindings later copies its avatar, name, score, like count, rank tag and
 * position into the views. The dirty bits are shared state guarded by synchronized(this): setters
 * and change callbacks set them and request a rebind, and executeBindings takes and clears them in
 * one step. The member is observed in slot 0, so a whole-object change notice also leads to a
 * rebind.
 */
package unnamed;

import androidx.databinding.adapters.ViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.TrainingTeam;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.TaurusTextView;

import java.util.List;

public class TeamMemberItemBinding extends TeamMemberBinding {
	
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds;
	private final ConstraintLayout rootLayout;
	// bit 0: item changed, bit 1: invalidate all; higher bits select branches while binding
	private long dirtyFlags = -1L;
	
	static {
		SparseIntArray ids = new SparseIntArray();
		viewsWithIds = ids;
		ids.put(R.id.v_rank_view_holder, 7);
		viewsWithIds.put(2131365043, 8);
		viewsWithIds.put(R.id.tv_result_tip, 9);
		viewsWithIds.put(R.id.lottie_anim, 10);
	}
	
	public TeamMemberItemBinding(DataBindingComponent bindingComponent, View root) {
		// Collects 11 views into an array whose indexes the private constructor reads.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
	}
	
	private boolean onChangeItem(TrainingTeam.Member item, int fieldId) {
		// Only field id 0, the whole-object notice, marks the item dirty. Other ids return false
		// and cause no rebind.
		if (fieldId != 0) {
			return false;
		} else {
			synchronized (this) {
				this.dirtyFlags |= 1L;
				return true;
			}
		}
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		String likeCount = null;
		String avatarUrl = null;
		String score = null;
		String userName = null;
		Drawable rankTag = null;
		int statusViewVisible = 0;
		boolean isRankTagEmpty = false;
		boolean isCoach = false;
		synchronized (this) {
			// Taking and clearing the flags in one locked step means a change arriving mid-bind
			// sets fresh bits for the next pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		
		TrainingTeam.Member item = this.mItem;
		long _dirtyFlags = dirtyFlags & 3L;
		if (_dirtyFlags != 0L) {
			List<String> roles = null;
			long likeCount2 = 0L;
			// With a null item every value keeps its default, so likeCount becomes "0" and the
			// status view is hidden.
			if (item != null) {
				roles = item.getRoles();
				avatarUrl = item.getAvatarUrl();
				score = item.getScore();
				rankTag = item.getRankTag();
				userName = item.getUsername();
				likeCount2 = item.getLikeCount();
			}
			
			isCoach = RoleUtils.isCoachRole(roles);
			isRankTagEmpty = rankTag == null;
			likeCount = String.valueOf(likeCount2);
			boolean hasLikeCount = likeCount2 > 0L;
			// Bit 8 or 4 records coach or not, bit 128 or 64 an empty or present rank tag, and bit
			// 32 or 16 likes above zero or not. The later steps test bits 8 and 128.
			if (_dirtyFlags != 0L) {
				if (isCoach) {
					dirtyFlags |= 8;
				} else {
					dirtyFlags |= 4;
				}
			}
			if ((dirtyFlags & 3L) != 0L) {
				if (isRankTagEmpty) {
					dirtyFlags |= 128;
				} else {
					dirtyFlags |= 64;
				}
			}
			if ((dirtyFlags & 3L) != 0L) {
				if (hasLikeCount) {
					dirtyFlags |= 32;
				} else {
					dirtyFlags |= 16;
				}
			}
			
			statusViewVisible = hasLikeCount ? View.VISIBLE : View.GONE;
		}
		
		boolean badgeVisible = false;
		if ((dirtyFlags & 8) != 0L) {
			boolean anonymous = false;
			if (item != null) {
				anonymous = item.getAnonymous();
			}
			
			badgeVisible = !anonymous;
		}
		
		String positionInArea = null;
		// The position is read only when the rank tag is null. The title therefore shows either
		// the rank-tag background or the position text.
		if ((dirtyFlags & 128) != 0L && item != null) {
			positionInArea = item.getPosition();
		}
		
		long v = dirtyFlags & 3L;
		int badgeVisibility = 0;
		if (v != 0L) {
			// The badge shows only for a coach who is not anonymous. For example, a non-anonymous
			// coach with no rank tag, position "3" and 5 likes gets a visible badge, title "3" and
			// a visible status "5".
			if (!isCoach) {
				badgeVisible = false;
			}
			if (!isRankTagEmpty) {
				positionInArea = null;
			}
			
			if (v != 0L) {
				if (badgeVisible) {
					dirtyFlags |= 512;
				} else {
					dirtyFlags |= 256;
				}
			}
			
			badgeVisibility = badgeVisible ? View.VISIBLE : View.GONE;
		} else {
			positionInArea = null;
		}
		
		if ((dirtyFlags & 3L) != 0L) {
			ImageLoader.showImgUrl(this.ivAvatars, avatarUrl, R.mipmap.ic_user_default,
					R.mipmap.ic_user_default, 0.0F, true, null);
			
			badge.setVisibility(badgeVisibility);
			
			ViewBindingAdapter.setBackground(this.titleView, rankTag);
			TextViewBindingAdapter.setText(titleView, positionInArea);
			TextViewBindingAdapter.setText(infoView, score);
			TextViewBindingAdapter.setText(statusView, likeCount);
			
			statusView.setVisibility(statusViewVisible);
			TextViewBindingAdapter.setText(tvUsername, userName);
		}
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, replacing any pending bits with the invalidate-all bit,
			// which executeBindings treats like bit 0.
			this.dirtyFlags = 2L;
		}
		
		requestRebind();
	}
	
	@Override
	protected boolean onFieldChange(int index, Object item, int fieldId) {
		if (index != 0) {
			return false;
		} else {
			return onChangeItem((TrainingTeam.Member)item, fieldId);
		}
	}
	
	@Override
	public void setItem(TrainingTeam.Member item) {
		// Registers the new member in observation slot 0, replacing any previous one, so its
		// change notices reach onFieldChange.
		updateRegistration(0, item);
		this.mItem = item;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		
		notifyPropertyChanged(BR.item);
		super.requestRebind();
	}
	
	@Override
	public boolean setVariable(int variableId, Object value) {
		boolean handled = true;
		if (BR.item == variableId) {
			this.setItem((TrainingTeam.Member)value);
		} else {
			handled = false;
		}
		
		return handled;
	}
	
	private TeamMemberItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The bindings indexes decide which view becomes which field, and slot 0 is the root
		// ConstraintLayout. Tags are cleared after mapping, and invalidateAll at the end makes the
		// first pass bind every view.
		super(bindingComponent, root, 1, (ImageView)bindings[2], (ImageView)bindings[3], (SafeLottieAnimationView)bindings[10], (TextView)bindings[8], (TaurusTextView)bindings[1], (TextView)bindings[9], (TaurusTextView)bindings[5], (TextView)bindings[6], (TextView)bindings[4], (View)bindings[7]);
		this.ivAvatars.setTag((Object)null);
		this.badge.setTag((Object)null);
		ConstraintLayout layout = (ConstraintLayout)bindings[0];
		this.rootLayout = layout;
		layout.setTag((Object)null);
		this.titleView.setTag((Object)null);
		this.infoView.setTag((Object)null);
		this.statusView.setTag((Object)null);
		this.tvUsername.setTag((Object)null);
		this.setRootTag(root);
		this.invalidateAll();
	}
	
}
