package com.sysato.virgo.ai.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AiPoseDetectConfigTest {

    @Test
    public void aConfigSurvivesSerialization() throws Exception {
        AiPoseDetectConfig config = AiPoseDetectConfig.Companion.newInstance();
        config.getKeyFrameCommonParam();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(config);
        }
        AiPoseDetectConfig copy;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            copy = (AiPoseDetectConfig) in.readObject();
        }
        assertEquals(config.getMeta(), copy.getMeta());
        assertEquals(config.getKeyFrameCommonParam().meta, copy.getKeyFrameCommonParam().meta);
        assertEquals(config.getKeyFrameConfigs(), copy.getKeyFrameConfigs());
    }
}
