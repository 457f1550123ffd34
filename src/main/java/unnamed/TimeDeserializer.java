/*
 * Reads a java.sql.Time from the fastjson parser. When the current token is 16, it walks a fixed
 * token sequence, 4, then 2, then 13, and uses the long read at token 2 as milliseconds; any other
 * token in that sequence throws JSONException. Otherwise it parses one value and converts it by
 * its runtime type, whether null, Time, BigDecimal, another Number or a String.
 */
package unnamed;

import com.alibaba.fastjson.JSONException;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.sql.Time;

public class TimeDeserializer implements ObjectReader {
    /**
     * The class has no fields, so this one shared instance can serve every call.
     */
    public static final TimeDeserializer INSTANCE = new TimeDeserializer();

    @Override
    public <T> T deserialze(DefaultJsonParser parser, Type type, Object fieldName) {
        JSONLexer lexer = parser.lexer;
        if(lexer.token() == 16) {
            lexer.nextToken(4);
            if(lexer.token() != 4) {
                throw new JSONException("syntax error");
            } else {
                lexer.nextTokenWithColon(2);
                if(lexer.token() != 2) {
                    throw new JSONException("syntax error");
                } else {
                    // The long read at this point becomes the Time's millisecond value, and the 13
                    // token must follow it.
                    long time = lexer.longValue();
                    lexer.nextToken(13);
                    if(lexer.token() != 13) {
                        throw new JSONException("syntax error");
                    } else {
                        // Advances past the closing token before returning, so the caller resumes
                        // at the next token.
                        lexer.nextToken(16);
                        return (T) new Time(time);
                    }
                }
            }
        } else {
            Object val = parser.parse();
            if(val == null) {
                // A JSON null yields null rather than an exception.
                return null;
            } else if(val instanceof Time) {
                return (T) val;
            } else if(val instanceof BigDecimal) {
                return (T) new Time(TypeUtils.longValue((BigDecimal) val));
            } else if(val instanceof Number) {
                return (T) new Time(((Number) val).longValue());
            } else if(!(val instanceof String)) {
                // Values such as booleans, lists or maps cannot become a Time.
                throw new JSONException("parse error");
            } else {
                String str = (String) val;
                if(str.length() == 0) {
                    // An empty string is treated like JSON null.
                    return null;
                } else {
                    long longValue;
                    DateStringScanner dateScanner = new DateStringScanner(str);
                    if(dateScanner.scanISO8601DateIfMatch()) {
                        // A string that the scanner accepts as an ISO 8601 date is converted
                        // through its calendar's millisecond time.
                        longValue = dateScanner.getCalendar().getTimeInMillis();
                    } else {
                        boolean isDigit = true;

                        // Looks for any char outside 48 to 57, the ASCII digits. For example,
                        // "1500" stays all-digit and becomes new Time(1500), while "10:30:00"
                        // fails at ':' and goes to Time.valueOf.
                        for(int buf = 0; buf < str.length(); ++buf) {
                            char i = str.charAt(buf);
                            if(i < 48 || i > 57) {
                                isDigit = false;
                                break;
                            }
                        }

                        if(!isDigit) {
                            dateScanner.close();
                            // Time.valueOf accepts only the hh:mm:ss form and throws
                            // IllegalArgumentException for anything else; the scanner is closed
                            // before that call, so this path also releases it.
                            Time parsedTime = Time.valueOf(str);
                            return (T) parsedTime;
                        }

                        // Long.parseLong throws NumberFormatException for a digit string beyond
                        // the long range.
                        longValue = Long.parseLong(str);
                    }

                    dateScanner.close();
                    return (T) new Time(longValue);
                }
            }
        }
    }

    @Override
    public int getFastMatchToken() {
        // The token code this reader reports to the parser as its fast-match token.
        return 2;
    }
}
