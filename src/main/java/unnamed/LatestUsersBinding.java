/*
 * Abstract data-binding class for the item_playground_rob_mirror layout. It gives typed access to
 * an OutCircleView, an ImageView, a SafeLottieAnimationView and two text views, plus a
 * TrainingStageShow.LatestUsers item variable. The static inflate overloads create the layout and
 * the bind overloads wrap an existing view. The short forms forward DataBindingUtil's default
 * component, and each result is cast to this type. The item sits in a protected field that the
 * subclass implementing setItem can fill, and getItem reads it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.TrainingStageShow;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.OutCircleView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class LatestUsersBinding extends ViewDataBinding
{
    @NonNull
    public final  OutCircleView circleView;
    @NonNull
    public final  ImageView imageView;
    @NonNull
    public final  SafeLottieAnimationView lottieView;
    @NonNull
    public final  TextView textView;
    @NonNull
    public final  TaurusTextView taurusTextView;
    /**
     * Null while no item has been stored.
     */
    @Nullable
    protected  TrainingStageShow.LatestUsers item;

    public static LatestUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LatestUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        // root provides layout parameters, and the view joins root only if attachToRoot is true.
        return (LatestUsersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_playground_rob_mirror, root, attachToRoot, component);
    }

    public static LatestUsersBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LatestUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
    {
        // No parent is given, so the view is returned detached.
        return (LatestUsersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_playground_rob_mirror, null, false, component);
    }

    public static LatestUsersBinding bind(@NonNull View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(@Nullable TrainingStageShow.LatestUsers vm);

    @Deprecated
    public static LatestUsersBinding bind(@NonNull View view, @Nullable Object component)
    {
        // Attaches to a view already inflated from this layout rather than inflating again.
        return (LatestUsersBinding) ViewDataBinding.bind(component, view, R.layout.item_playground_rob_mirror);
    }

    @Nullable
    public TrainingStageShow.LatestUsers getItem()
    {
        return this.item;
    }

    protected LatestUsersBinding(Object _bindingComponent, View _root, int _localFieldCount, OutCircleView circleView, ImageView imageView, SafeLottieAnimationView lottieView, TextView textView, TaurusTextView taurusTextView)
    {
        // Base setup runs first, then each view reference is kept in its final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.circleView = circleView;
        this.imageView = imageView;
        this.lottieView = lottieView;
        this.textView = textView;
        this.taurusTextView = taurusTextView;
    }
}
