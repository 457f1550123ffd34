/*
 * Converts between bytes and text over a 64-character alphabet in which '.' is 0, '/' is 1, digits
 * are 2 to 11, uppercase letters 12 to 37 and lowercase letters 38 to 63. encode packs each three
 * bytes into a 24-bit value, first byte highest, and to64 writes that value as four characters,
 * lowest six bits first. decode reverses this with from64 and writes each group's bytes back from
 * the last index down. A trailing pair of bytes becomes three characters and a single trailing
 * byte becomes two.
 */
package unnamed;

public class Base64Codec {
    private static final char[] BASE64_CHARS = "./0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".toCharArray();

    // Reads num characters as little-endian 6-bit groups; unknown characters count as 0.
    private static final long from64(byte[] data, int start, int num) {
        long ret = 0;
        int i = start;
        int shiftBy = 0;
        int remaining = num;
        while (remaining > 0) {
            remaining--;
            int next = i + 1;
            byte c = data[i];
            // Starts at 1 for '/' and 0 for anything else, so '.' and any unknown byte stay 0; the
            // range checks below override it, e.g. 'b' (98) gives 98 + 38 - 97 = 39.
            long sextet = c == 47 ? 1 : 0;
            if (c >= 48 && c <= 57) {
                sextet = (long) ((c + 2) - 48);
            }
            if (c >= 65 && c <= 90) {
                sextet = (long) ((c + 12) - 65);
            }
            if (c >= 97 && c <= 122) {
                sextet = (long) ((c + 38) - 97);
            }
            ret += sextet << shiftBy;
            shiftBy += 6;
            i = next;
        }
        return ret;
    }

    private static final String to64(long bits, int num) {
        StringBuffer sb = new StringBuffer(num);
        while (num > 0) {
            num--;
            // Example: bits 65 with num 2 gives 65 & 63 = 1, which is '/', then 65 >> 6 = 1, '/'
            // again, so the result is "//".
            sb.append(BASE64_CHARS[(int) (63 & bits)]);
            bits >>= 6;
        }
        return sb.toString();
    }

    public static byte[] decode(String code) {
        byte[] input = code.getBytes();
        int num = input.length;
        // Four characters yield three bytes, so 7 characters give 21 / 4 = 5 bytes: three from the
        // full group and two from the three-character tail; a lone leftover character adds no
        // byte.
        byte[] bytesOut = new byte[((num * 3) / 4)];
        int idx = 0;
        int oidx = 0;
        while (num >= 4) {
            long bits = from64(input, idx, 4);
            num -= 4;
            idx += 4;
            int i = 2;
            while (i >= 0) {
                bytesOut[oidx + i] = (byte) ((int) (255 & bits));
                bits >>= 8;
                i--;
            }
            oidx += 3;
        }
        if (num == 3) {
            long bits = from64(input, idx, 3);
            int i = 1;
            while (i >= 0) {
                bytesOut[oidx + i] = (byte) ((int) (255 & bits));
                bits >>= 8;
                i--;
            }
        }
        if (num == 2) {
            bytesOut[oidx] = (byte) ((int) (255 & from64(input, idx, 2)));
        }
        return bytesOut;
    }

    public static String encode(byte[] bytes) {
        int d = bytes.length;
        StringBuffer sb = new StringBuffer(((d + 2) / 3) * 4);
        int idx = 0;
        while (d >= 3) {
            // Example: bytes {0, 0, 1} give bits 1, which encodes as "/...", and decode turns that
            // back into {0, 0, 1}.
            sb.append(to64((long) ((bytes[idx] & 255) << 16) | (((long) (bytes[idx + 1] & 255)) << 8) | ((long) (bytes[idx + 2] & 255)), 4));
            idx += 3;
            d -= 3;
        }
        if (d == 2) {
            sb.append(to64((long) ((bytes[idx + 1] & 255) | ((bytes[idx] & 255) << 8)), 3));
        }
        if (d == 1) {
            sb.append(to64((long) (bytes[idx] & 255), 2));
        }
        return sb.toString();
    }
}
