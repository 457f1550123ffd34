/*
 * Offers a builder through newBuilder with public fields for names, start time, feedback, label,
 * description and count; the builder's build returns a new GroupInfoSet, which declares no fields.
 */
package unnamed;

import java.util.List;

public final class GroupInfoSet {

    public static Builder newBuilder() {
        return new Builder();
    }

    static public class Builder {
        public String name;
        public String subName;
        public int startTime;
        public String feedbackDegree;
        public String label;
        public String description;
        public int count;

        public void addAllGroupInfos(List<MovementRecord> childList) {
        }

        public GroupInfoSet build() {
            return new GroupInfoSet();
        }
    }
}
