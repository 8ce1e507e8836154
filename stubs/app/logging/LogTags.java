// Stand-in for the datatransport runtime's logging: its log tags.
package app.logging;

public final class LogTags {
    public static String tagFor(String name) {
        return "TRuntime." + name;
    }
}
