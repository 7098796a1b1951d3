// Stand-in for App Check's AppCheckTokenListener (internal interop).
package s3;

public interface a_2 {
}
