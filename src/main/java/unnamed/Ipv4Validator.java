package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks dotted IPv4 addresses and cuts them to their leading octets.
 */
public final class Ipv4Validator {

    private static final Pattern EMBEDDED_ADDRESS =
            Pattern.compile("(?<![0-9])[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}(?![0-9])");

    private Ipv4Validator() {
    }

    /** True for four dot-separated decimal octets of 0..255 each. */
    public static boolean isValidInet4Address(String address) {
        return parseOctets(address) != null;
    }

    /**
     * The first {@code count} octets of the first IPv4 address in the text, joined with dots
     * ("10.2" for "10.2.3.4" and 2, also for a key such as "host10.2.3.4end"), or null when the
     * text holds no IPv4 address.
     */
    public static String getInet4AddressSubOctets(String text, int count) {
        if (text == null) {
            return null;
        }
        Matcher matcher = EMBEDDED_ADDRESS.matcher(text);
        while (matcher.find()) {
            String[] octets = parseOctets(matcher.group());
            if (octets == null) {
                continue;
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < Math.min(count, octets.length); i++) {
                if (i > 0) {
                    sb.append('.');
                }
                sb.append(octets[i]);
            }
            return sb.toString();
        }
        return null;
    }

    private static String[] parseOctets(String address) {
        if (address == null) {
            return null;
        }
        String[] octets = address.trim().split("\\.", -1);
        if (octets.length != 4) {
            return null;
        }
        for (String octet : octets) {
            if (octet.isEmpty() || octet.length() > 3) {
                return null;
            }
            for (int i = 0; i < octet.length(); i++) {
                if (!Character.isDigit(octet.charAt(i))) {
                    return null;
                }
            }
            if (Integer.parseInt(octet) > 255) {
                return null;
            }
        }
        return octets;
    }
}
