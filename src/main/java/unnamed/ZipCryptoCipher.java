/*
 * Keeps the three 32-bit keys of ZipCrypto encryption and produces its stream bytes. initKeys
 * resets the keys to fixed starting values and mixes in each password byte through updateKeys.
 * After that, decryptByte yields a byte from keys[2], and updateKeys advances all three keys by
 * one byte. updateKeys uses the table-driven CRC-32 in crc32, whose 256-entry table the static
 * block builds once.
 */
package unnamed;

/**
 * zipCrypto加解密
 */
public class ZipCryptoCipher
{
    // ============================================================
    // CRC TABLE
    // ============================================================

    private static final int[] crcTable = new int[256];

    // ============================================================
    // fields
    // ============================================================

    private final int[] keys = new int[3];

    // ============================================================
    // init
    // ============================================================

    static
    {
        for (int i = 0; i < 256; i++)
        {
            int r = i;
            for (int j = 0; j < 8; j++)
            {
                if ((r & 1) == 1)
                {
                    r = (r >>> 1) ^ 0xedb88320;
                } else
                {
                    r >>>= 1;
                }
            }
            crcTable[i] = r;
        }
    }

    // ============================================================
    // methods
    // ============================================================

    /**
     * 计算crc值，返回计算后的crc值
     *  @param oldCrc 原crc值
     *  @param charAt 要添加进行计算的字节
     */
    private int crc32(int oldCrc, byte charAt)
    {
        // Masking with 0xff keeps the index in 0..255 even for a negative byte: for (byte) 0x80
        // and a crc of 0, the index is 128.
        return (crcTable[(oldCrc ^ charAt) & 0xff] ^ (oldCrc >>> 8));
    }

    /**
     * 解密下一字节
     */
    public byte decryptByte()
    {
        // Reads the keys without changing them. For keys[2] = 0x100: t = 0x102 and t ^ 1 = 0x103.
        // Their product 0x10506 shifted right by 8 gives 0x105, and the byte cast keeps 0x05.
        final int t = keys[2] | 2;
        return (byte) ((t * (t ^ 1)) >>> 8);
    }

    /**
     * 初始化key
     */
    public void initKeys(char[] pwdChars, boolean allwaysUTF8)
    {
        keys[0] = 0x12345678;
        keys[1] = 0x23456789;
        keys[2] = 0x34567890;

        byte[] pwdBuff = CharArrayUtils.convertCharArrayToByteArray(pwdChars, allwaysUTF8);

        for (byte b : pwdBuff)
        {
            updateKeys((byte) (b & 0xff));
        }
    }

    /**
     * 更新key
     * @param charAt 参与更新的字节
     */
    public void updateKeys(byte charAt)
    {
        // Order matters: keys[1] uses the new keys[0] and keys[2] uses the new keys[1]. Overflow
        // in the int multiply wraps modulo 2^32.
        keys[0] = crc32(keys[0], charAt);
        keys[1] += keys[0] & 0xff;
        keys[1] = keys[1] * 134775813 + 1;
        keys[2] = crc32(keys[2], (byte) (keys[1] >> 24));
    }

}
