/*
 * Typed data-binding holder for the layout_room_result_head layout, exposing the avatar image,
 * name text and ring views as final fields along with a CourseItemModel variable. The static bind
 * and inflate overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads. Those call ViewDataBinding.bind or inflateInternal with the layout id and
 * cast the result to this type. setItemModel is abstract, so a concrete subclass decides how the
 * model is stored and applied to the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.OutCircleView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class AvatarItemBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final TaurusTextView nameText;
    public final OutCircleView ringView;
    /**
     * Java's default leaves this null until a subclass stores a model in it; getItemModel returns
     * whatever the field holds at that moment.
     */
    protected CourseItemModel itemModel;
    protected AvatarItemBinding(Object bindingComponent,
                                View view,
                                int localFieldCount,
                                ImageView avatarImage,
                                TaurusTextView nameText,
                                OutCircleView ringView) {
        super(bindingComponent, view, localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.ringView = ringView;
    }

    public static AvatarItemBinding bind(View view) {
        return AvatarItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToParent is false, the viewGroup only supplies layout parameters for the root and
     * the returned view is not added to it.
     */
    public static AvatarItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return AvatarItemBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public CourseItemModel getItemModel() {
        return this.itemModel;
    }

    @Deprecated
    public static AvatarItemBinding bind(View view, Object bindingComponent) {
        return (AvatarItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_room_result_head);
    }

    @Deprecated
    public static AvatarItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (AvatarItemBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_room_result_head, viewGroup, attachToParent, bindingComponent);
    }

    public static AvatarItemBinding inflate(LayoutInflater layoutInflater) {
        return AvatarItemBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AvatarItemBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (AvatarItemBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_room_result_head, null, false, bindingComponent);
    }

    public abstract void setItemModel(CourseItemModel itemModel);
}
