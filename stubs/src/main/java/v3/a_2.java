// Stand-in for Firebase Auth's IdTokenListener (internal interop).
package v3;

public interface a_2 {
    void a(l4.a_2 tokenResult);
}
