/*
 * Identifies an authenticated user by uid, with EMPTY (null uid) standing for no signed-in user,
 * and gives value equality on uid.
 */
package app.tokens;

public final class User {
    public final String uid;
    public static final User EMPTY = new User(null);

    public User(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("User");
        sb.append("(uid:").append(uid).append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || User.class != other.getClass()) {
            return false;
        }

        User that = (User) other;
        // Null-safe comparison, so two users with null uid are equal, including EMPTY with any new
        // User(null).
        if (uid != null ? !uid.equals(that.uid) : that.uid != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A null uid hashes to 0, which matches equals treating all null-uid users as equal.
        return uid != null ? uid.hashCode() : 0;
    }
}
