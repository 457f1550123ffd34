package com.sysato.taurus.ui.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** The share background picker: below its album/camera header, a tap on a preset tile returns that drawable and closes. */
@RunWith(RobolectricTestRunner.class)
public class ChooseShareBackgroundActivityTest {

    @Test
    public void tappingAPresetReturnsItsDrawable() {
        ChooseShareBackgroundActivity activity = Robolectric.buildActivity(ChooseShareBackgroundActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // 12 presets after the header row.
        assertEquals(13, grid.getAdapter().getItemCount());

        // The tiles take a click only a second after the clock's start (SafeClickListener).
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView.ViewHolder second = grid.findViewHolderForAdapterPosition(2);
        second.itemView.findViewById(R.id.iv_image).performClick();

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(R.mipmap.share_bg_2, result.getIntExtra(ChooseShareBackgroundActivity.EXTRA_SELECTED_RESOURCE_ID, -1));
        assertTrue(activity.isFinishing());
    }
}
