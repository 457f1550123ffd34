/*
 * Formats an event as one comma-separated line: a millisecond timestamp, app id, event type, page,
 * source and three parameters. The timestamp is taken in toString, not in the constructor, so each
 * call stamps the time of that call.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class LogLine {
    private String appId, eventType, page, source;
    private String param1, param2, param3;
    
    public LogLine(String appId, String eventType, String page, String source, String param1, String param2, String param3) {
        this.appId = appId;
        this.eventType = eventType;
        this.page = page;
        this.source = source;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
    }
    
    @Override
    public final String toString() {
        String date = "";
        // The pattern gives 17 digits with no separators, so the timestamp never adds a comma of
        // its own.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        date = dateFormat.format(Calendar.getInstance().getTime());

        StringBuffer logLineBuffer = new StringBuffer(date)
                .append("," + appId)
                .append("," + eventType)
                .append("," + page)
                .append("," + source);

        // Non-empty parameters of 20 characters or more are cut to their first 20; a 25-character
        // value keeps characters 0 to 19, while one of exactly 20 is kept whole.
        if(StringUtils4.isEmpty(param1)) {
            logLineBuffer.append("," + param1);
        } else {
            logLineBuffer.append("," + (param1.length() >= 20 ? param1.substring(0, 20) : param1));
        }

        if(StringUtils4.isEmpty(param2)) {
            logLineBuffer.append("," + param2);
        } else {
            logLineBuffer.append("," + (param2.length() >= 20 ? param2.substring(0, 20) : param2));
        }

        if(StringUtils4.isEmpty(param3)) {
            logLineBuffer.append("," + param3);
        } else {
            logLineBuffer.append("," + (param3.length() >= 20 ? param3.substring(0, 20) : param3));
        }

        return logLineBuffer.toString();
    }
}
