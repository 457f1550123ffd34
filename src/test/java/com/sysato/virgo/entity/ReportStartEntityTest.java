package com.sysato.virgo.entity;

import static org.junit.Assert.assertEquals;

import com.sysato.virgo.training.continuous.data.TimeNodeType;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;

public class ReportStartEntityTest {

    @Test
    public void anEntityWithPageTimesSurvivesSerialization() throws Exception {
        ReportStartEntity entity = new ReportStartEntity("record", "room", null, false, false, false, false,
                null, null, null, null, null, null, null,
                Collections.singletonList(new PageTimeConfig(TimeNodeType.START_COUNTDOWN, 3000L)), null, null);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(entity);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            assertEquals(entity, in.readObject());
        }
    }
}
