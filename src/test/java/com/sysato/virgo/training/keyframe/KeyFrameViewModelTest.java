package com.sysato.virgo.training.keyframe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.training.model.stats.TrainingStats;
import com.sysato.virgo.training2.TrainingViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The key-frame model's collectors run from its creation: the combo it counts reaches the training stats. */
@RunWith(RobolectricTestRunner.class)
public class KeyFrameViewModelTest {

    @Test
    public void comboReachesTrainingStats() {
        TrainingViewModel training = new TrainingViewModel();
        training.trainingStats = new TrainingStats(new CourseInfo());
        KeyFrameViewModel keyFrame = new KeyFrameViewModel(null, training);
        shadowOf(Looper.getMainLooper()).idle();

        keyFrame.getCombo().set(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, training.trainingStats.combo.get());
    }
}
