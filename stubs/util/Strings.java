// Stand-in for the datatransport runtime's string helper.
package util;

public final class Strings {
    public static String appendToString(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
