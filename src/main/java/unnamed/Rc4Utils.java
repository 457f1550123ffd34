/*
 * Applies an RC4-style stream cipher in place. initState runs the key schedule, turning the key
 * string into a 256-entry permutation. applyKeystream steps that permutation to produce keystream
 * bytes and XORs them into the data. decrypt builds fresh state from a fixed key on every call, so
 * the same call also encrypts.
 */
package unnamed;

public class Rc4Utils {
    private static Rc4State initState(String profile){
        if (null == profile) {
            return null;
        }
        Rc4State ctx = new Rc4State();
        int i, j = 0, k;
        for (i = 0; i < 256; i++) {
            ctx.s[i] = i;
        }
        i = 0;
        j = 0;
        // k walks the key cyclically, wrapping to 0 after its last character; an empty key makes
        // charAt throw, which is caught and yields null.
        for (k = 0; i < 256; i++) {
            try {
                j = (profile.charAt(k) + ctx.s[i] + j) % 256;
                int temp; //交换s[i]和s[j]
                temp = ctx.s[i];
                ctx.s[i] = ctx.s[j];
                ctx.s[j] = temp;
                k++;
                k %= profile.length();
            }catch (Exception e){
                return null;
            }
        }
        return ctx;
    }
    private static class Rc4State{
        public int i, j;
        public int[] s = new int[256];
    }
    private static byte[] applyKeystream(byte[] data, Rc4State ctx){
        if (null == data || null == ctx) {
            return null;
        }
        int i = ctx.i;
        int j = ctx.j;
        int t, k1;
        int temp; //交换s[i]和s[j]
        for (k1 = 0; k1 < data.length; k1++) {
            i++;
            i %= 256;
            j = (ctx.s[i] + j) % 256;
            temp = ctx.s[i];
            ctx.s[i] = ctx.s[j];
            ctx.s[j] = temp;
            t = (ctx.s[i] + ctx.s[j]) % 256;
            //加密
            data[k1] = (byte) (ctx.s[t] ^ data[k1]);
        }
        // Saving i and j lets a later call on the same state continue the keystream instead of
        // restarting it.
        ctx.i = i;
        ctx.j = j;
        return data;
    }
    public static byte[] decrypt(byte[] data){
        if (null == data) {
            return null;
        }
        String profile = "YOUR_RC4_KEY";
        Rc4State ctx = initState(profile);
        if (null == ctx) {
            return null;
        }
        return applyKeystream(data, ctx);
    }
}
