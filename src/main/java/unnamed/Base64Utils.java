/*
 * Converts between byte arrays and Base64 text using the standard alphabet with '=' padding. A
 * static initializer fills two lookup tables before either method runs: encodeTable turns a 6-bit
 * value into its character, and reverseTable turns an ASCII character back into its value or -1.
 * encode writes four characters for every three bytes and pads the last group. decode strips
 * whitespace, reads four characters per group and checks padding only in the final group. Both
 * return null for null input, and decode also returns null for malformed text.
 */
package unnamed;

public final class Base64Utils {

    private static final char[] encodeTable;

    /**
     * Covers ASCII only, so callers must check c < 128 before indexing; characters outside the
     * alphabet, including '=', stay -1.
     */
    private static final byte[] reverseTable;

    /**
     * Encodes the given bytes as Base64, using '{@code =}' as padding at the end.
     * Returns null for null input.
     */
    public static String encode(byte[] data) {
        if (data == null)
            return null;
        // Counted in bits so that len % 24 gives the size of the final partial group: 0, 8 or 16.
        // For 4 bytes, len = 32, mod = 8 and n rounds up to 2 groups, giving 8 output characters.
        int len = data.length * 8;
        if (len == 0)
            return "";
        int mod = len % 24;
        int n = len / 24;
        if (mod != 0)
            n++;
        char[] out = new char[n * 4];
        n = 0;
        int index = 0;
        int outIndex = 0;
        // Java bytes are signed, so >> copies the sign bit; the XOR clears those copied bits and
        // the byte cast drops the rest, which makes it act as an unsigned shift. For "Man" (77,
        // 97, 110): d6 = 19 'T', (1<<4)|6 = 22 'W', (1<<2)|1 = 5 'F', and 110 & 0x3f = 46 'u',
        // giving "TWFu".
        for (; n < len / 24; n++) {
            byte d1 = data[index++];
            byte d2 = data[index++];
            byte d3 = data[index++];
            byte d4 = (byte) (d2 & 0xf);
            byte d5 = (byte) (d1 & 0x3);
            byte d6 = (byte) ((d1 >> 2) ^ ((d1 & 0x80) != 0 ? 0xc0 : 0));
            byte d7 = (byte) ((d2 >> 4) ^ ((d2 & 0x80) != 0 ? 0xf0 : 0));
            byte d8 = (byte) ((d3 >> 6) ^ ((d3 & 0x80) != 0 ? 0xfc : 0));
            out[outIndex++] = encodeTable[(int) d6];
            out[outIndex++] = encodeTable[(int) ((d5 << 4) | d7)];
            out[outIndex++] = encodeTable[(int) ((d4 << 2) | d8)];
            out[outIndex++] = encodeTable[(int) (d3 & 0x3f)];
        }
        // One byte left: its top six bits and its low two bits shifted up make two characters,
        // then two pads. A lone 77 gives 19 'T' and 16 'Q', so "TQ==".
        if (mod == 8) {
            byte data1 = data[index];
            byte data2 = (byte) (data1 & 0x3);
            byte d = (byte) ((data1 >> 2) ^ ((data1 & 0x80) != 0 ? 0xc0 : 0));
            out[outIndex++] = encodeTable[(int) d];
            out[outIndex++] = encodeTable[(int) (data2 << 4)];
            out[outIndex++] = '=';
            out[outIndex++] = '=';
        } else if (mod == 16) {
            byte data1 = data[index++];
            byte data2 = data[index];

            byte data3 = (byte) (data2 & 0xf);
            byte data4 = (byte) (data1 & 0x3);
            byte data5 = (byte) ((data1 >> 2) ^ ((data1 & 0x80) != 0 ? 0xc0 : 0));
            byte data6 = (byte) ((data2 >> 4) ^ ((data2 & 0x80) != 0 ? 0xf0 : 0));
            out[outIndex++] = encodeTable[(int) data5];
            out[outIndex++] = encodeTable[(int) (data4 << 4 | data6)];
            out[outIndex++] = encodeTable[(int) (data3 << 2)];
            out[outIndex++] = '=';
        }
        return new String(out);
    }

    static {
        reverseTable = new byte[128];
        encodeTable = new char[64];

        int i;
        int j;
        // Every ASCII slot starts at -1 so isValidChar rejects anything not assigned below.
        for (i = 0; i < 128; i++)
            reverseTable[i] = -1;

        for (i = 65; i <= 90; i++)
            Base64Utils.reverseTable[i] = (byte) (i - 65);

        for (i = 97; i <= 122; i++)
            reverseTable[i] = (byte) (i - 97 + 26);

        for (i = 48; i <= 57; i++)
            reverseTable[i] = (byte) (i - 48 + 52);

        reverseTable['+'] = 62;
        reverseTable['/'] = 63;

        for (i = 0; i <= 25; i++)
            encodeTable[i] = (char) ('A' + i);

        for (i = 26, j = 0; i <= 51; i++, j++)
            encodeTable[i] = (char) ('a' + j);

        for (i = 52, j = 0; i <= 61; i++, j++)
            encodeTable[i] = (char) ('0' + j);

        encodeTable[62] = '+';
        encodeTable[63] = '/';

    }

    private static boolean isValidChar(char c) {
        return c < 128 && Base64Utils.reverseTable[c] != -1;
    }

    /**
     * Decodes a Base64 string, ignoring whitespace. Returns null if the input is malformed.
     */
    public static byte[] decode(String s) {
        if (s == null)
            return null;
        int len;
        int n;
        byte[] result = null;
        char[] chars = s.toCharArray();
        // Whitespace is compacted out in place, so only chars[0..len) is read afterwards.
        len = Base64Utils.removeWhitespace(chars);
        // "TQ=" has length 3 and returns null; only whole four-character groups are accepted.
        if (len % 4 != 0)
            return null;

        n = len / 4;
        if (n == 0)
            return new byte[0];

        // Sized as if every group were full; the padding branches copy into a shorter array.
        byte[] decodedData = new byte[n * 3];
        n = 0;
        int i = 0;
        int j = 0;
        // Every group except the last must hold four alphabet characters, so a '=' here returns
        // null. Because >> binds tighter than &, b3 >> 2 & 0xf means (b3 >> 2) & 0xf.
        while (n < len / 4 - 1) {
            char c1 = chars[i++];
            if (!Base64Utils.isValidChar(c1))
                return null;

            char c2 = chars[i++];
            if (!Base64Utils.isValidChar(c2))
                return null;

            char c3 = chars[i++];
            if (!Base64Utils.isValidChar(c3))
                return null;

            char c4 = chars[i++];
            if (!Base64Utils.isValidChar(c4))
                return null;

            byte b1 = Base64Utils.reverseTable[c1];
            byte b2 = Base64Utils.reverseTable[c2];
            byte b3 = Base64Utils.reverseTable[c3];
            byte b4 = Base64Utils.reverseTable[c4];
            decodedData[j++] = (byte) (b1 << 2 | b2 >> 4);
            decodedData[j++] = (byte) ((b2 & 0xf) << 4 | b3 >> 2 & 0xf);
            decodedData[j++] = (byte) (b3 << 6 | b4);
            n++;
        }
        char c1 = chars[i++];
        if (!Base64Utils.isValidChar(c1))
            return null;

        char c2 = chars[i++];
        if (!Base64Utils.isValidChar(c2))
            return null;

        byte b1 = Base64Utils.reverseTable[c1];
        byte b2 = Base64Utils.reverseTable[c2];
        char c3 = chars[i++];
        char c4 = chars[i++];
        if (Base64Utils.isValidChar(c3) && Base64Utils.isValidChar(c4)) {
            byte b3 = Base64Utils.reverseTable[c3];
            byte b4 = Base64Utils.reverseTable[c4];
            decodedData[j++] = (byte) (b1 << 2 | b2 >> 4);
            decodedData[j++] = (byte) ((b2 & 0xf) << 4 | b3 >> 2 & 0xf);
            decodedData[j++] = (byte) (b3 << 6 | b4);
            return decodedData;
        }
        // "==" means one byte, so the unused low four bits of b2 must be zero. For "TQ==", b1 = 19
        // and b2 = 16 give 76 | 1 = 77. After the loop, j equals n * 3, the first free slot in
        // tmp.
        if (Base64Utils.isPadding(c3) && Base64Utils.isPadding(c4)) {
            if ((b2 & 0xf) != 0)
                return null;

            byte[] tmp = new byte[n * 3 + 1];
            System.arraycopy(decodedData, 0, tmp, 0, n * 3);
            tmp[j] = (byte) (b1 << 2 | b2 >> 4);
            decodedData = tmp;
            return decodedData;
        } else if (Base64Utils.isValidChar(c3) && Base64Utils.isPadding(c4)) {
            byte b3 = Base64Utils.reverseTable[c3];
            if ((b3 & 0x3) != 0)
                return null;

            byte[] tmp = new byte[n * 3 + 2];
            System.arraycopy(decodedData, 0, tmp, 0, n * 3);
            tmp[j++] = (byte) (b1 << 2 | b2 >> 4);
            tmp[j] = (byte) ((b2 & 0xf) << 4 | b3 >> 2 & 0xf);
            decodedData = tmp;
            result = decodedData;
        }
        // Still null if the final group mixes padding any other way, such as '=' followed by an
        // alphabet character.
        return result;
    }

    private static int removeWhitespace(char[] data) {
        if (data == null)
            return 0;
        int newSize = 0;
        int len = data.length;
        for (int i = 0; i < len; i++) {
            if (!Base64Utils.isWhitespace(data[i]))
                data[newSize++] = data[i];
        }
        return newSize;
    }

    private static boolean isWhitespace(char c) {
        // Only these four characters are removed; others such as form feed stay in the text and
        // make decode return null.
        return (c == ' ' || c == '\r' || c == '\n' || c == '\t');
    }

    private static boolean isPadding(char c) {
        return c == '=';
    }
}
