// Stand-in for Firebase's component Provider.
package k4;

public interface b_2<T> {
    T get();
}
