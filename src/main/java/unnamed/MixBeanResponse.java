/*
 * Plain holder for a list of items, each pairing a hash with a mix id, with a null-aware equality
 * check between items.
 */
package unnamed;

import java.util.List;

public class MixBeanResponse {

    public static class MixItem {

        String hash;

        String mixId;

        public String getHash() {
            return hash;
        }

        public String getMixId() {
            return mixId;
        }

        /**
         * Returns true only when hash and mixId are non-null on both items and both pairs match.
         * Two items whose hashes are both null still compare false.
         */
        public boolean same(MixItem item) {
            if (item == null) {
                return false;
            }
            if (item.hash == null || item.mixId == null) {
                return false;
            }
            if (mixId == null || hash == null) {
                return false;
            }
            return item.mixId.equals(mixId) && item.hash.equals(hash);
        }

        public void setHash(String hash) {
            this.hash = hash;
        }

        public void setMixId(String mixId) {
            this.mixId = mixId;
        }
    }

    /**
     * Null until setDataBeans runs; the list is stored and returned as given.
     */
    List<MixItem> dataBeans;

    public List<MixItem> getDataBeans() {
        return dataBeans;
    }

    public void setDataBeans(List<MixItem> dataBeans) {
        this.dataBeans = dataBeans;
    }
}
