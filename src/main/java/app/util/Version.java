/*
 * Holds a major.minor.patch version with each part in 0 to 255, packed into one int so that
 * ordering, equality and hashing compare a single number.
 */
package app.util;

public final class Version implements Comparable {
    public static final Version CURRENT = new Version(1, 5, 31);
    public final int major;
    public final int minor;
    public final int packed;
    public final int patch;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        // each component has to fit into one byte
        if (major < 0 || 255 < major || minor < 0 || 255 < minor || patch < 0 || 255 < patch) {
            throw new IllegalArgumentException(
                    "Version components are out of range: " + major + "." + minor + "." + patch);
        }
        // Each part gets its own byte: 1.5.31 gives 65536 + 1280 + 31 = 66847.
        this.packed = (major << 16) + (minor << 8) + patch;
    }

    @Override
    public int compareTo(Object object) {
        // Passing anything other than a Version throws ClassCastException.
        Version other = (Version) object;
        // Packed values lie between 0 and 16777215, so the difference cannot overflow an int and
        // its sign gives the order.
        return this.packed - other.packed;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        Version version = object instanceof Version ? (Version) object : null;
        if (version != null) {
            return this.packed == version.packed;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.packed;
    }

    @Override
    public String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }
}
