/*
 * Runs the system ping binary and parses its text output. ping(cmd) executes a command string and
 * collects its standard output. parsePingResult fills a PingResult by applying separate regexes
 * for the header host, ttl, summary statistics and the rtt line; each leaves its fields null when
 * its line is missing. getFirstRouter sends one packet with ttl 1 and takes the address from the
 * Time to live exceeded reply, while getGateway parses route lookup output instead.
 * getOutNetworkIP fetches a URL body as a single string.
 */
package unnamed;

import com.sysato.utils.Logger;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PingUtil {

    /**
     * Captures the dotted address inside the first parentheses of the header line, after the PING
     * word and the host name.
     */
    private static final Pattern PING_HEADER_PATTERN = Pattern.compile("PING[^(]*\\(([\\d.]+)\\)");

    /**
     * Only the first ttl= match is used, so ttl reflects the first reply line.
     */
    private static final Pattern TTL_PATTERN = Pattern.compile("ttl=(\\d+)");

    /**
     * Matches only the reply to sequence 1, which is the single probe that getFirstRouter sends.
     */
    private static final Pattern TRACEROUTE_PATTERN = Pattern.compile("From ([^:]*): icmp_seq=1 Time to live exceeded");

    private static final String PING = "/system/bin/ping";

    private static final Pattern RTT_PATTERN = Pattern.compile(
            "rtt min/avg/max/mdev = (\\d+(?:\\.\\d+)?)/(\\d+(?:\\.\\d+)?)/(\\d+(?:\\.\\d+)?)/(\\d+(?:\\.\\d+)?) ms");

    /**
     * Needs the summary in exactly this wording and order; any other layout leaves transmitted,
     * packetReceived, packetLoss and time null.
     */
    private static final Pattern STATS_PATTERN = Pattern.compile(
            "(\\d+) packets transmitted," +
                    " (\\d+) received," +
                    " (\\d+)% packet loss," +
                    " time (\\d+)ms");


    /**
     * Every field keeps the raw text captured by its pattern and stays null when that pattern did
     * not match.
     */
    public static final class PingResult {
        public String host;
        public String transmitted;
        public String packetReceived;
        public String packetLoss;
        public String minRTT;
        public String avgRTT;
        public String maxRTT;
        public String mdevRTT;
        public String ttl;
        public String time;

        /**
         * avg is the average RTT truncated toward zero, or -1 when avgRTT is null or unparsable;
         * for example, 3 sent, 3 received and avg 12.7 produce host/3/3/12.
         */
        public String toOneLine() {
            int avg = -1;
            try {
                avg = (int) Float.parseFloat(avgRTT);
            } catch (Exception e) {
            }
            String s = filterIpAddress(host) + "/"
                    + transmitted + "/"
                    + packetReceived + "/"
                    + avg;
            // A line without parentheses passes through unchanged, and a null host appears as the
            // text null.
            return filterIpAddress(s);
        }

        private String filterIpAddress(String s) {
            if (s == null) {
                return null;
            }
            // The lookbehind keeps the bracket out of the match, so text like name (x) returns x;
            // the pattern is compiled again on every call.
            Pattern p = Pattern.compile("(?<=\\()[^)]+");
            Matcher m = p.matcher(s);
            if (m.find()) {
                return m.group();
            }
            return s;
        }

        @Override
        public String toString() {
            return "PingInfo{" +
                    "host='" + host + '\'' +
                    ", transmitted='" + transmitted + '\'' +
                    ", packetReceived='" + packetReceived + '\'' +
                    ", packetLoss='" + packetLoss + '\'' +
                    ", minRTT='" + minRTT + '\'' +
                    ", avgRTT='" + avgRTT + '\'' +
                    ", maxRTT='" + maxRTT + '\'' +
                    ", mdevRTT='" + mdevRTT + '\'' +
                    ", ttl='" + ttl + '\'' +
                    ", time='" + time + '\'' +
                    '}';
        }


    }


    private static void getPacket(PingResult info, String str) {
        Matcher m = PING_HEADER_PATTERN.matcher(str);
        if (m.find()) {
            info.host = m.group(1);
        }
        m = TTL_PATTERN.matcher(str);
        if (m.find()) {
            info.ttl = m.group(1);
        }
    }

    private static void getStatistics(PingResult info, String str) {
        if (str != null) {
            Matcher m = STATS_PATTERN.matcher(str);
            if (m.find()) {
                info.transmitted = m.group(1);
                info.packetReceived = m.group(2);
                info.packetLoss = m.group(3);
                info.time = m.group(4);
            }
        }
    }

    private static void getRTT(PingResult info, String str) {
        if (str != null) {
            final String[] rtt = parseRtt(str);
            if (rtt != null) {
                info.minRTT = rtt[0];
                info.avgRTT = rtt[1];
                info.maxRTT = rtt[2];
                info.mdevRTT = rtt[3];
            }
        }
    }

    private static String[] parseRtt(String src) {
        Matcher m = RTT_PATTERN.matcher(src);
        if (m.find()) {
            return new String[]{m.group(1), m.group(2), m.group(3), m.group(4)};
        }
        return null;
    }

    /**
     * Returns null only for null or empty input; otherwise it returns an object, possibly with
     * every field null. The three helpers each scan the whole text, so their order does not
     * matter.
     */
    public static PingResult parsePingResult(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        PingResult ret = new PingResult();
        getPacket(ret, str);
        getStatistics(ret, str);
        getRTT(ret, str);
        return ret;
    }

    /**
     * Runtime.exec splits cmd on whitespace and runs no shell, so quotes and pipes are not
     * interpreted. Reading blocks until ping closes its output, and stderr is not read. Lines are
     * joined back with newlines, and the result is null for a null command or on IOException.
     */
    public static String ping(String cmd) {
        if (cmd == null) {
            return null;
        }
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(cmd);
            InputStream input = process.getInputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(input));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
            in.close();
            input.close();
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (process != null) {
                // The child process is destroyed in finally, so it ends even when reading fails.
                process.destroy();
            }
        }
    }

    /**
     * 返回域名或Ip的网关和路由器IP
     *
     * @param host 域名或Ip
     * @return null表示无可用路由器
     */
    public static String getFirstRouter(String host) {
        // One probe with a 2 second deadline and ttl 1 makes the first hop answer Time to live
        // exceeded; an empty host gives a null command, which makes ping and parseRouterIp return
        // null.
        return parseRouterIp(ping(createSimplePingCommand(1, 2, 1, host)));
    }

    /**
     * 返回域名或Ip的网关和路由器IP
     *
     * @param host 域名或Ip
     * @return null表示无可用网关
     */
    public static String getGateway(String host) {
        return parseGatewayIp(host, ShellExecutor.execCommand("ip route get " + host, false));
    }

    /**
     * Returns the body with its line breaks removed. The connect timeout is 3 s and the read
     * timeout 5 s, and the result is null on a non-200 status or any exception.
     */
    public static String getOutNetworkIP(String url) {
        InputStream in = null;
        StringBuilder sb = new StringBuilder();
        try {
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.setUseCaches(false);
            urlConnection.setRequestMethod("GET");
            urlConnection.setConnectTimeout(3000);
            urlConnection.setReadTimeout(5000);
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                in = urlConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                return sb.toString();
            } else {
                Logger.e("PingUtil", "Failed to get out net ip: " + urlConnection.getResponseCode());
                return null;
            }
        } catch (Exception e) {
            Logger.e("PingUtil", "Failed to get out net ip: " + e);
        } finally {
            IoUtils.closeQuietly(in);
        }
        return null;
    }

    static String parseRouterIp(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        String tmpRouter = null;
        Matcher m = TRACEROUTE_PATTERN.matcher(str);
        if (m.find()) {
            tmpRouter = m.group(1);
        }
        // The captured sender must be a valid IPv4 address, so a host name in the From field
        // yields null.
        return Ipv4Validator.isValidInet4Address(tmpRouter) ? tmpRouter : null;
    }

    public static String parseGatewayIp(String host, ShellExecutor.CommandResult r) {
        // Expects output beginning with host via gateway; splitting on single spaces puts the
        // gateway at index 2. A route without via, a non-zero exit code or a null output all yield
        // null.
        if (r.exitCode == 0 && r.output != null && r.output.startsWith(host + " via ")) {
            String[] ips = r.output.split(" ");
            if (ips.length < 3) {
                return null;
            }
            return Ipv4Validator.isValidInet4Address(ips[2]) ? ips[2] : null;
        } else {
            return null;
        }
    }

    /**
     * This form returns null only for a null host; the ttl form below also rejects an empty host.
     * -c sets the packet count and -w the deadline in seconds.
     */
    public static String createSimplePingCommand(int count, int timeoutSeconds, String host) {
        if (host == null) return null;
        return PING + " -c " + count + " -w " + timeoutSeconds + " " + host;
    }

    public static String createSimplePingCommand(int count, int deadLine, int ttl, String host) {
        if (TextUtils.isEmpty(host)) return null;
        return PING + " -c " + count + " -w " + deadLine + " -t " + ttl + " " + host;
    }

    /**
     * Null when the host is null, the command fails, or the output is empty.
     */
    public static PingResult ping(int count, int timeoutSeconds, String host) {
        return parsePingResult(ping(createSimplePingCommand(count, timeoutSeconds, host)));
    }
}
