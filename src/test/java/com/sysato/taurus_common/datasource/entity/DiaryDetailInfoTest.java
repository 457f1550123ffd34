package com.sysato.taurus_common.datasource.entity;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** A diary with extension content survives Java serialization, as when passed in a bundle. */
public class DiaryDetailInfoTest {

    @Test
    public void aDiaryWithBizContentSerializes() throws Exception {
        DiaryDetailInfo diary = new Gson().fromJson(
                "{\"id\":\"d1\",\"bizType\":\"RECEIVED_MEDAL\",\"bizContent\":{\"medalId\":12345678901234567,\"name\":\"m\"}}",
                DiaryDetailInfo.class);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(diary);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            assertEquals(diary, in.readObject());
        }
    }
}
