/*
 * Immutable settings for the event store: storage size cap, load batch size, critical-section
 * timeout, cleanup age and a per-row blob limit. Equality, hash and text form all cover the same
 * five fields. DEFAULT gives the standard values.
 */
package eventstore;

import util.Strings;

/**
 * Configuration of the event store.
 */
public final class EventStoreConfig {
    /**
     * The other defaults: batches of 200, a 10000 ms critical-section timeout and at most 80 *
     * 1024 = 81920 bytes of blob per row.
     */
    public static final EventStoreConfig DEFAULT =
            new EventStoreConfig(
                    10485760L /* 10MiB */,
                    200,
                    10000,
                    604800000L /* 7days */,
                    80 * 1024);

    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    /**
     * No checks are made, so zero or negative values are stored as given.
     */
    public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs,
                            long eventCleanUpAge, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EventStoreConfig) {
            EventStoreConfig other = (EventStoreConfig) o;
            // Two configs built from the same five values compare equal. A different object, or
            // null, is never equal.
            return maxStorageSizeInBytes == other.maxStorageSizeInBytes
                    && loadBatchSize == other.loadBatchSize
                    && criticalSectionEnterTimeoutMs == other.criticalSectionEnterTimeoutMs
                    && eventCleanUpAge == other.eventCleanUpAge
                    && maxBlobByteSizePerRow == other.maxBlobByteSizePerRow;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long size = maxStorageSizeInBytes;
        // The long field folds into an int by XORing its high and low 32-bit halves. Each step
        // multiplies by 1000003 and XORs in the next field. Equal configs therefore get equal
        // hashes, as equals requires.
        int h = ((((int) (size ^ size >>> 32) ^ 0xf4243) * 1000003 ^ loadBatchSize) * 1000003
                ^ criticalSectionEnterTimeoutMs) * 1000003;
        long age = eventCleanUpAge;
        return (h ^ (int) (age >>> 32 ^ age)) * 1000003 ^ maxBlobByteSizePerRow;
    }

    @Override
    public final String toString() {
        // Fields appear in declaration order and the text ends with a closing brace.
        return Strings.appendToString(new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=").append(maxStorageSizeInBytes)
                .append(", loadBatchSize=").append(loadBatchSize)
                .append(", criticalSectionEnterTimeoutMs=").append(criticalSectionEnterTimeoutMs)
                .append(", eventCleanUpAge=").append(eventCleanUpAge)
                .append(", maxBlobByteSizePerRow="), maxBlobByteSizePerRow, "}");
    }
}
