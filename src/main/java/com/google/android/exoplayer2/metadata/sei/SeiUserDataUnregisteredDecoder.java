/*
 * Decodes a metadata buffer into one SeiUserDataUnregistered entry that holds the buffer's
 * null-terminated string. It keeps the last string it decoded, so a repeat of that same string, or
 * a buffer with no readable string, yields null and only changes are reported.
 */
package com.google.android.exoplayer2.metadata.sei;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataDecoder;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.nio.ByteBuffer;

public class SeiUserDataUnregisteredDecoder implements MetadataDecoder {
    private String lastUserData;

    @Override
    public Metadata decode(MetadataInputBuffer inputBuffer) {
        // The string is read from index 0 of the backing array up to the buffer's limit, whatever
        // the buffer's position is.
        ByteBuffer buffer = Assertions.checkNotNull(inputBuffer.data);
        byte[] array = buffer.array();
        int len = buffer.limit();
        String str = new ParsableByteArray(array, len).readNullTerminatedString();
        // lastUserData lives across calls, so identical payloads in a row produce metadata only
        // the first time.
        if (str == null || str.equals(this.lastUserData)) {
            return null;
        }
        this.lastUserData = str;
        return new Metadata(new SeiUserDataUnregistered(str));
    }
}
