package com.sysato.taurus.ui.ble.accessory.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.ble.accessory.BodyFatScaleViewModel;
import com.sysato.taurus_common.datasource.entity.BodyFatScaleDevice;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Choosing a scale: the found scales are listed, confirm opens once one is clicked and hands it to the shared view model. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChooseBodyFatScaleFragmentTest {
    @Test
    public void clickedScaleIsConfirmedForUse() {
        MMKV.initialize(RuntimeEnvironment.getApplication(), MMKVLogLevel.LevelError);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BodyFatScaleViewModel model = ViewModelProviders.of(activity).get(BodyFatScaleViewModel.class);
        model.setDeviceMode(1);
        BodyFatScaleDevice scale = new BodyFatScaleDevice("Scale A", "AA:BB:CC:DD:EE:FF");
        model.onDeviceFound(Collections.singletonList(scale));

        ChooseBodyFatScaleFragment fragment = new ChooseBodyFatScaleFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View root = fragment.requireView();
        View confirm = root.findViewById(R.id.btn_confirm);
        assertFalse(confirm.isEnabled());

        RecyclerView list = root.findViewById(R.id.rv_device);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getChildCount());
        // Clicks count only a second after the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list.getChildAt(0).findViewById(R.id.tv_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirm.isEnabled());

        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(scale, model.getDeviceToUseData().getValue());
    }

    @Test
    public void onlyTheLastClickedScaleStaysHighlighted() {
        MMKV.initialize(RuntimeEnvironment.getApplication(), MMKVLogLevel.LevelError);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BodyFatScaleViewModel model = ViewModelProviders.of(activity).get(BodyFatScaleViewModel.class);
        model.onDeviceFound(Arrays.asList(new BodyFatScaleDevice("Scale A", "AA:BB:CC:DD:EE:FF"),
                new BodyFatScaleDevice("Scale B", "AA:BB:CC:DD:EE:00")));
        ChooseBodyFatScaleFragment fragment = new ChooseBodyFatScaleFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_device);
        for (int row = 0; row < 2; row++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            list.getChildAt(row).findViewById(R.id.tv_name).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertFalse(list.getChildAt(0).findViewById(R.id.tv_name).isSelected());
        assertTrue(list.getChildAt(1).findViewById(R.id.tv_name).isSelected());
    }
}
