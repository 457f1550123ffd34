/*
 * View-binding holder for a layout with a HandsUpLottieView and a title TextView, keeping those
 * two views and the root. bind finds both children by ID and throws if either is missing. inflate
 * inflates the layout into a required parent and binds to that parent.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysato.virgo.R;
import com.sysato.virgo.widgets.complete.HandsUpLottieView;

import java.util.Objects;

public final class ViewHandsUpBinding implements RootViewProvider {
    public final HandsUpLottieView handsUpLottieView;
    private final View rootView;
    public final TextView titleView;

    private ViewHandsUpBinding(View rootView, HandsUpLottieView handsUpLottieView, TextView titleView) {
        this.rootView = rootView;
        this.handsUpLottieView = handsUpLottieView;
        this.titleView = titleView;
    }

    public static ViewHandsUpBinding bind(View rootView) {
        // i always holds the ID being looked up, so the exception names the first child that was
        // not found.
        int i = R.id.lottie_hands_up;
        HandsUpLottieView handsUpLottieView = (HandsUpLottieView) ViewBindings.findChildViewById(rootView, i);
        if (handsUpLottieView != null) {
            i = R.id.tv_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                return new ViewHandsUpBinding(rootView, handsUpLottieView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static ViewHandsUpBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Attaches the layout to parent, so the binding's root, and what getRoot returns, is
        // parent itself rather than a new child view.
        inflater.inflate(R.layout.view_hand_up2, parent);
        return bind(parent);
    }

    @Override // unnamed.RootViewProvider
    public View getRoot() {
        return this.rootView;
    }
}
