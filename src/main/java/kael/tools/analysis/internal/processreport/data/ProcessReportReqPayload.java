/*
 * Serializable container pairing session fields with a list of ProcessReportReqEpic entries.
 */
package kael.tools.analysis.internal.processreport.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProcessReportReqPayload implements Serializable {
    public String businessName;
    public String sessionId;
    public String sessionDelta;

    /**
     * Starts as an empty list, so epics can be added without a null check.
     */
    public List<ProcessReportReqEpic> epics = new ArrayList<>();
}
