/*
 * Binds the views of the mobile_view_magic_group_body layout into typed fields. bind looks up five
 * required children in a fixed order and throws a NullPointerException naming the first missing
 * resource ID. The three body_* frames are looked up with findViewById in the constructor and stay
 * null when absent. inflate adds the layout to the parent and binds the parent itself, so the
 * parent becomes the root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import com.sysato.virgo.R;
import com.sysato.virgo.training.widget.UserBodyView;
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView;

import java.util.Objects;

public final class MagicGroupBodyBinding implements ViewBinding {
    private final View rootView;
    public final FrameLayout flVsUser;
    public final FontDelegateLottieAnimationView lvBodyBg;
    public final FontDelegateLottieAnimationView lvScoreIncreased;
    public final UserBodyView viewBody;
    public final ViewSwitcher vsUser;
    public final FrameLayout bodyContent;
    public final FrameLayout bodyFrame;
    public final FrameLayout bodyScale;

    private MagicGroupBodyBinding(View view, FrameLayout frameLayout, FontDelegateLottieAnimationView fontDelegateLottieAnimationView, FontDelegateLottieAnimationView fontDelegateLottieAnimationView2, UserBodyView userBodyView, ViewSwitcher viewSwitcher) {
        this.rootView = view;
        this.flVsUser = frameLayout;
        this.lvBodyBg = fontDelegateLottieAnimationView;
        this.lvScoreIncreased = fontDelegateLottieAnimationView2;
        this.viewBody = userBodyView;
        this.vsUser = viewSwitcher;
        // Unlike the five required views, these lookups are not checked, so a layout without them
        // leaves the fields null and callers must check them.
        this.bodyContent = view.findViewById(R.id.body_content);
        this.bodyFrame = view.findViewById(R.id.body_frame);
        this.bodyScale = view.findViewById(R.id.body_scale);
    }

    public static MagicGroupBodyBinding bind(View view) {
        // i is reassigned before each lookup, so on failure it holds the ID that was not found;
        // e.g. if view_body is missing, the exception message names view_body.
        int i = R.id.fl_vs_user;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.lv_body_bg;
            FontDelegateLottieAnimationView fontDelegateLottieAnimationView = (FontDelegateLottieAnimationView) ViewBindings.findChildViewById(view, i);
            if (fontDelegateLottieAnimationView != null) {
                i = R.id.lvScoreIncreased;
                FontDelegateLottieAnimationView fontDelegateLottieAnimationView2 = (FontDelegateLottieAnimationView) ViewBindings.findChildViewById(view, i);
                if (fontDelegateLottieAnimationView2 != null) {
                    i = R.id.view_body;
                    UserBodyView userBodyView = (UserBodyView) ViewBindings.findChildViewById(view, i);
                    if (userBodyView != null) {
                        i = R.id.vs_user;
                        ViewSwitcher viewSwitcher = (ViewSwitcher) ViewBindings.findChildViewById(view, i);
                        if (viewSwitcher != null) {
                            return new MagicGroupBodyBinding(view, frameLayout, fontDelegateLottieAnimationView, fontDelegateLottieAnimationView2, userBodyView, viewSwitcher);
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested null checks failed; getResourceName turns the ID
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static MagicGroupBodyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A parent is required because the layout is inflated straight into it; a null parent
        // fails here with the message parent.
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.mobile_view_magic_group_body, viewGroup);
        // Binding the parent rather than a separately inflated view makes getRoot return the
        // parent, which also holds any other children it already had.
        return bind(viewGroup);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
