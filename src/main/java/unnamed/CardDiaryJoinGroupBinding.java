package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysato.taurus_common.datasource.entity.DiaryJoinGroupInfo;

/**
 * Binding for layout card_diary_join_gourp, written as the data-binding compiler writes it: the
 * level badge is bound by id, the avatar and intro views by tag from the info variable.
 */
public class CardDiaryJoinGroupBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLevelBadge, 3);
    }

    @NonNull
    public final ImageView ivLevelBadge;
    @NonNull
    private final ImageView avatarImage;
    @NonNull
    private final TextView introText;

    @Nullable
    protected DiaryJoinGroupInfo mInfo;

    private long mDirtyFlags = -1;

    public CardDiaryJoinGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CardDiaryJoinGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.introText = (TextView) bindings[2];
        this.introText.setTag(null);
        this.ivLevelBadge = (ImageView) bindings[3];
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
        if (BR.info == variableId) {
            setInfo((DiaryJoinGroupInfo) variable);
            return true;
        }
        return false;
    }

    public void setInfo(@Nullable DiaryJoinGroupInfo info) {
        this.mInfo = info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Nullable
    public DiaryJoinGroupInfo getInfo() {
        return mInfo;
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
        DiaryJoinGroupInfo info = mInfo;
        String avatarUrl = null;
        String intro = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (info != null) {
                avatarUrl = info.getAvatarUrl();
                intro = info.getIntro();
            }
            ImageBindingAdapter.showImgUrl(this.avatarImage, avatarUrl, 0, 0, 0.0F, true, null);
            TextViewBindingAdapter.setText(this.introText, intro);
        }
    }
}
