package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.personal.message.fragment.MessageViewModel;

public class MessageFragmentBinding extends BaseBinding2  {

    /**
     * Null because the layout declares no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slot indexes; indexes start at 1, so slot 0 is left for the root
     * view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_setting, 1);
        sViewsWithIds.put(R.id.tv_title_info, 2);
        sViewsWithIds.put(R.id.tv_start_now, 3);
        sViewsWithIds.put(R.id.rl_bottom, 4);
        sViewsWithIds.put(R.id.tv_left, 5);
        sViewsWithIds.put(R.id.tv_right, 6);
        sViewsWithIds.put(R.id.tv_bottom, 7);
        sViewsWithIds.put(R.id.workout_contents, 8);
        sViewsWithIds.put(R.id.reloadingUI, 9);
        sViewsWithIds.put(R.id.rvEchart, 10);
    }
    @NonNull
    private final ConstraintLayoutHolder mboundView0Holder = null;
}
