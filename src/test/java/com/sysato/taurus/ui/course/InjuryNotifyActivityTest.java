package com.sysato.taurus.ui.course;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.InjuryReplace;
import com.sysato.taurus.entity.MovementReplace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The injury notice lists each injury with the movements it swaps; a locked progress hides the replacements. */
@RunWith(RobolectricTestRunner.class)
public class InjuryNotifyActivityTest {

    @Test
    public void listsInjuriesWithTheirSwappedMovements() {
        assertEquals(View.VISIBLE, replacementOfFirstMovement(false).getVisibility());
        TextView locked = replacementOfFirstMovement(true);
        assertEquals(View.GONE, locked.getVisibility());
    }

    private TextView replacementOfFirstMovement(boolean progressBlock) {
        MovementReplace squat = new MovementReplace();
        squat.movementName = "Squat";
        squat.replaceMovementName = "Glute bridge";
        InjuryReplace knee = new InjuryReplace();
        knee.injury = "Knee";
        knee.replaceMovements = new ArrayList<>();
        knee.replaceMovements.add(squat);
        ArrayList<InjuryReplace> replaces = new ArrayList<>();
        replaces.add(knee);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InjuryNotifyActivity.class)
                .putExtra("KeyExtras", replaces)
                .putExtra("type", "COURSE")
                .putExtra("KeyExtrasData", progressBlock);

        InjuryNotifyActivity activity = Robolectric.buildActivity(InjuryNotifyActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_injury_replace);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Knee", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        ViewGroup movements = row.findViewById(R.id.layout);
        assertEquals(1, movements.getChildCount());
        assertEquals("Squat", ((TextView) movements.getChildAt(0).findViewById(R.id.tv_movement_name)).getText().toString());
        assertEquals(progressBlock ? View.VISIBLE : View.GONE, activity.findViewById(R.id.tv_warning_action).getVisibility());
        return movements.getChildAt(0).findViewById(R.id.tv_movement_replace_name);
    }
}
