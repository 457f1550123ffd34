package com.sysato.taurus.ui.main.datasource.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** A record with its subscription detail survives Java serialization, as when passed between screens. */
public class RecordTest {

    @Test
    public void aRecordWithSubscribeDetailSerializes() throws Exception {
        Record record = new Record(1, null, null, "plan", 3, new SubscribeDetail(true, 5, null),
                null, null, 0L, false);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(record);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            assertEquals(record, in.readObject());
        }
    }
}
