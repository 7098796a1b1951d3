// Stand-in for Firestore's internal Document: a path and its field values.
package e4;

import java.util.Map;

public final class d_2 {
    public final String path;
    public final Map<String, Object> data;

    public d_2(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    public String id() {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
