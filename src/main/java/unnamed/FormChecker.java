package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands-up output of one camera frame: one entry per person seen.
 */
public class FormChecker {
    public List<HandsUpInfo> handsUpInfos = new ArrayList<>();

    public List<HandsUpInfo> getResult() {
        return handsUpInfos;
    }

    public List<HandsUpInfo> getEntries() {
        return handsUpInfos;
    }
}
