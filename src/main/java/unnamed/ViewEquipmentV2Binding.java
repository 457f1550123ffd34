package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.sysato.virgo.R;

/**
 * View binding for view_equipment_v2, which is merged into its parent: bind takes that parent.
 */
public final class ViewEquipmentV2Binding implements RootViewProvider {
    private final View rootView;
    public final LinearLayout llItems;
    public final TextView tvEmpty;
    public final TextView tvMore;

    private ViewEquipmentV2Binding(View rootView, LinearLayout llItems, TextView tvEmpty, TextView tvMore) {
        this.rootView = rootView;
        this.llItems = llItems;
        this.tvEmpty = tvEmpty;
        this.tvMore = tvMore;
    }

    public static ViewEquipmentV2Binding bind(View rootView) {
        int id = R.id.ll_items;
        LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
        if (llItems != null) {
            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty != null) {
                id = R.id.tv_more;
                TextView tvMore = ViewBindings.findChildViewById(rootView, id);
                if (tvMore != null) {
                    return new ViewEquipmentV2Binding(rootView, llItems, tvEmpty, tvMore);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
