package com.sysato.virgo.widgets;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import com.sysato.virgo.entity.Equipment;
import com.sysato.virgo.entity.ImmediateTraining;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import unnamed.AppContext;

/** A chip reused for equipment without an icon no longer shows the icon of the equipment before it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScheduleEquipLayoutTest {

    @Test
    public void reusedChipDropsTheOldIcon() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.init(activity.getApplication());
        File icon = new File(activity.getCacheDir(), "mat.png");
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(icon)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ScheduleEquipLayout layout = new ScheduleEquipLayout(activity);
        activity.setContentView(layout);

        layout.show(training(Collections.singletonList(new Equipment("Mat", icon.getPath()))));
        TextView chip = (TextView) layout.getChildAt(0);
        for (int i = 0; i < 100 && chip.getCompoundDrawables()[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(chip.getCompoundDrawables()[0]);

        layout.show(training(Collections.singletonList(new Equipment("Bands", null))));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(chip.getCompoundDrawables()[0]);
    }

    private static ImmediateTraining training(List<Equipment> equipments) {
        return new ImmediateTraining(null, null, null, null, Collections.emptyList(), null, 0, 0, 0, false, null, null,
                Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), equipments, null, null, null,
                null, null, null, null);
    }
}
