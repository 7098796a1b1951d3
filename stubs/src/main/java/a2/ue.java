// Stand-in for the backend's account info; i tells whether the account is new.
package a2;

public final class ue {
    public String a; // local id
    public String b; // e-mail
    public String c; // display name
    public String d; // photo URL
    public String e; // phone number
    public boolean f; // e-mail verified
    public Boolean i;
}
