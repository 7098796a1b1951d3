// Stand-in for Firebase's InternalTokenResult (the listeners are told of a change; none reads the token).
package l4;

public final class a_2 {
}
