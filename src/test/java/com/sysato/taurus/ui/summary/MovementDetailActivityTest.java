package com.sysato.taurus.ui.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.GroupMovementInfo;
import com.sysato.taurus.entity.StandMovementInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The movement detail screen lists one row per set of the movement it is given, weight and repeats for a counted movement. */
@RunWith(RobolectricTestRunner.class)
public class MovementDetailActivityTest {

    @Test
    public void listsEachSetOfACountedMovement() {
        StandMovementInfo movement = new StandMovementInfo();
        movement.movementName = "Squat";
        movement.movementType = "COUNT";
        movement.movementSetList = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            GroupMovementInfo set = new GroupMovementInfo();
            set.setName = "Set " + i;
            set.weight = 20 * i;
            set.repeats = 10;
            movement.movementSetList.add(set);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovementDetailActivity.class)
                .putExtra("KeyExtras", movement);

        MovementDetailActivity activity = Robolectric.buildActivity(MovementDetailActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView firstName = list.getChildAt(0).findViewById(R.id.tv_name);
        TextView firstResult = list.getChildAt(0).findViewById(R.id.tv_status);
        assertEquals("Set 1", firstName.getText().toString());
        assertEquals(activity.getString(R.string.weight_sum, 20.0, 10), firstResult.getText().toString());

        // Started without a movement, the screen closes.
        assertTrue(Robolectric.buildActivity(MovementDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MovementDetailActivity.class)).setup().get().isFinishing());
    }
}
