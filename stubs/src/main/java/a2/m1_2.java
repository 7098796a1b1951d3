// Stand-in for the Play services RemoteCall: runs a request on the client, answering through the source.
package a2;

public interface m1_2 {
    void g(Object client, Object taskSource);
}
