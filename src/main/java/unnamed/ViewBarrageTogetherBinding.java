package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sysato.virgo.R;

/**
 * View binding of view_barrage_together: the barrage area of a together class.
 */
public final class ViewBarrageTogetherBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View container;

    private ViewBarrageTogetherBinding(@NonNull View rootView, @NonNull View container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * A missing view throws with its id's name.
     */
    @NonNull
    public static ViewBarrageTogetherBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            View container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            return new ViewBarrageTogetherBinding(rootView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
