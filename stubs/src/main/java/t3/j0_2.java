// Stand-in for Firebase Auth's default OAuth credential.
package t3;

public class j0_2 {
}
