package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A period with its adaptation sets and event streams.
 */
public class Period {

    /**
     * The identifier for the period.
     */
    public final String periodId;

    /**
     * The start time of the period in microseconds.
     */
    public final long startUs;

    /**
     * The adaptation sets belonging to the period.
     */
    public final List<SectionConfig> adaptationSets;

    /**
     * The event streams belonging to the period.
     */
    public final List<EventStream> eventStreams;

    /**
     * May be null. The shorter constructors always pass null.
     */
    public final StringTriple drmInit;

    /**
     * @param id The identifier for the period.
     * @param startUs The start of the period in microseconds.
     * @param adaptationSets The adaptation sets belonging to the period.
     */
    public Period(String id, long startUs, List<SectionConfig> adaptationSets) {
        // No event streams and no drmInit.
        this(id, startUs, adaptationSets, Collections.emptyList(), null);
    }

    /**
     * @param id The identifier for the period.
     * @param startUs The start of the period in microseconds.
     * @param adaptationSets The adaptation sets belonging to the period.
     * @param eventStreams The event streams belonging to the period.
     */
    public Period(String id, long startUs, List<SectionConfig> adaptationSets, List<EventStream> eventStreams) {
        this(id, startUs, adaptationSets, eventStreams, null);
    }

    /**
     * @param id The identifier for the period.
     * @param startUs The start of the period in microseconds.
     * @param adaptationSets The adaptation sets belonging to the period.
     * @param eventStreams The event streams belonging to the period.
     * @param drmInit May be null.
     */
    public Period(
            String id,
            long startUs,
            List<SectionConfig> adaptationSets,
            List<EventStream> eventStreams,
            StringTriple drmInit) {
        this.periodId = id;
        this.startUs = startUs;
        // Read-only views over the given lists, not copies. Later changes to the caller's lists
        // still show through. A null list throws here.
        this.adaptationSets = Collections.unmodifiableList(adaptationSets);
        this.eventStreams = Collections.unmodifiableList(eventStreams);
        this.drmInit = drmInit;
    }

    /**
     * Returns the index of the first adaptation set of the given type within the period.
     *
     * @param trackType The type of the adaptation set.
     * @return The index of the adaptation set, or -1 if no adaptation set of
     *     the given type exists.
     */
    public int getAdaptationSetIndex(int trackType) {
        int adaptationSetCount = adaptationSets.size();
        for (int i = 0; i < adaptationSetCount; i++) {
            // Compares each set's count field with trackType and returns the first match, so
            // earlier sets win.
            if (adaptationSets.get(i).count == trackType) {
                return i;
            }
        }
        return -1;
    }

}
