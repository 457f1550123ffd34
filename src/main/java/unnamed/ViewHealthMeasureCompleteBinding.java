/*
 * View binding for the health-measure completion layout. bind looks up six required child views by
 * id under a given root and wraps them, with that root, in a final object. inflate first inflates
 * the layout into a parent and then binds to that parent. Lookups run in a fixed order and stop at
 * the first missing view, so the error names only that id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysato.virgo.R;
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView;

import java.util.Objects;

public final class ViewHealthMeasureCompleteBinding implements ViewBinding {
    private final View rootView;
    public final ImageView ivComplete;
    public final ImageView ivDivide;
    public final ConstraintLayout llImg;
    public final FontDelegateLottieAnimationView lottieGoApp;
    public final TextView tvCourseName;
    public final TextView tvPrefix;

    @Override // unnamed.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    private ViewHealthMeasureCompleteBinding(View view, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout, FontDelegateLottieAnimationView fontDelegateLottieAnimationView, TextView textView, TextView textView2) {
        this.rootView = view;
        this.ivComplete = imageView;
        this.ivDivide = imageView2;
        this.llImg = constraintLayout;
        this.lottieGoApp = fontDelegateLottieAnimationView;
        this.tvCourseName = textView;
        this.tvPrefix = textView2;
    }

    public static ViewHealthMeasureCompleteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null parent throws a NullPointerException with message "parent" before anything is
        // inflated.
        Objects.requireNonNull(viewGroup, "parent");
        // With a non-null parent this call attaches the inflated views to viewGroup, so bind then
        // searches viewGroup itself, and viewGroup becomes rootView.
        layoutInflater.inflate(R.layout.view_health_measure_complete, viewGroup);
        return bind(viewGroup);
    }

    /**
     * The variable i always holds the id currently being looked up, so the exception after the
     * nested checks can name it. For example, if iv_divide is absent, i still equals
     * R.id.iv_divide when control falls through.
     */
    public static ViewHealthMeasureCompleteBinding bind(View view) {
        int i = R.id.iv_complete;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.iv_divide;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.ll_img;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout != null) {
                    i = R.id.lottie_go_app;
                    FontDelegateLottieAnimationView fontDelegateLottieAnimationView = (FontDelegateLottieAnimationView) ViewBindings.findChildViewById(view, i);
                    if (fontDelegateLottieAnimationView != null) {
                        i = R.id.tv_course_name;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = R.id.tv_prefix;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                // Reached only when all six lookups return non-null views.
                                return new ViewHealthMeasureCompleteBinding(view, imageView, imageView2, constraintLayout, fontDelegateLottieAnimationView, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
