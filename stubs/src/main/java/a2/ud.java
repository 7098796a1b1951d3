// Stand-in for the auth backend's reply callback: b on an error message, c on a result.
package a2;

public interface ud<T> {
    void b(String error);

    void c(T result);
}
