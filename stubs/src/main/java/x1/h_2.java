// Stand-in for the SMS retriever API client, whose start call is the key handle's kind 5.
package x1;

public class h_2 {
}
