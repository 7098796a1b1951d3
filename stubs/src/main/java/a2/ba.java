// Stand-in for the e-mail credential sign-in request; a credential marked for linking carries its ID token.
package a2;

public class ba extends me {
    public ba(t3.f_2 credential) {
        super(credential.d, credential.e_3, false);
        d = credential.h ? credential.g : null;
    }
}
