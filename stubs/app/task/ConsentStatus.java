// Stand-in for Firebase Analytics: one consent value.
package app.task;

public enum ConsentStatus {
    UNINITIALIZED, GRANTED, DENIED;

    public static ConsentStatus of(Boolean granted) {
        return granted == null ? UNINITIALIZED : granted ? GRANTED : DENIED;
    }

    /** Reads "granted" / "denied" as a consent bundle holds them. */
    public static ConsentStatus parse(String value) {
        return "granted".equals(value) ? GRANTED : "denied".equals(value) ? DENIED : UNINITIALIZED;
    }
}
