/*
 * Views a run of fixed-size elements inside a ByteBuffer: init reads the element count and records
 * where the elements begin and their stride, and elementOffset turns an index into a byte
 * position.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ByteBufferTable {

    protected ByteBuffer buffer;
    private int offset;
    private int count;
    private int stride;

    /**
     * For example, offset 16 and stride 8 put index 2 at byte 32.
     */
    protected int elementOffset(int index) {
        return offset + index * stride;
    }

    protected void init(int offsetBase, int stride, ByteBuffer buffer) {
        this.buffer = buffer;
        if (buffer != null) {
            this.offset = offsetBase;
            // The element count is stored in the int just before the data
            int vectorNumElems = buffer.getInt(offsetBase - 4);
            this.count = vectorNumElems;
            this.stride = stride;
        } else {
            this.offset = 0;
            this.count = 0;
            this.stride = 0;
        }
    }

    public int length() {
        return count;
    }

    /**
     * A null buffer zeroes offset, count and stride, so length then returns 0.
     */
    public void reset() {
        init(0, 0, null);
    }
}
