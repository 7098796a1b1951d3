// Stand-in for the backend's account info; i tells whether the account is new.
package a2;

public final class ue {
    public String a; // local id
    public Boolean i;
}
