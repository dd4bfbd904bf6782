/*
 * Represents the fixed version 1.9.10 as one integer code, one byte per component, so comparison,
 * equality and hashing all work on that code.
 */
package app.version;

import kotlin.ranges.IntRange;

public final class Version
        implements Comparable {

    public final int code;

    public Version() {
        // Each component must fit in 0..255 so it cannot spill into the next byte of the code.
        if (!new IntRange(0, 255).contains(1) || !new IntRange(0, 255).contains(9) || !new IntRange(0, 255).contains(10)) {
            throw new IllegalArgumentException(("Version components are out of range: " + 1 + '.' + 9 + '.' + 10).toString());
        }
        // For 1.9.10: 1*65536 + 9*256 + 10 = 65536 + 2304 + 10 = 67850.
        this.code = ((65536 * 1) + (256 * 9) + 10);
    }

    @Override
    public int compareTo(Object other) {
        Version that = (Version) other;
        return this.code - that.code;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Object other = null;
        if (obj instanceof Version) {
            other = obj;
        }
        Version that = (Version) other;
        return that != null && this.code == that.code;
    }

    public int hashCode() {
        return this.code;
    }

    public String toString() {
        return String.valueOf(1) +
                '.' +
                9 +
                '.' +
                10;
    }

    public static final Version CURRENT = new Version();
}
