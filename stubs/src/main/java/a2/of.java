// Stand-in for the backend's set-account-info request; fields left null stay as they are.
package a2;

public final class of {
    public String a; // ID token
    public String b; // e-mail
    public String c; // password
    public String d; // display name
    public String e; // photo URL
    public String f; // phone verification id (its number is linked)
    public String i; // the SMS code of that verification
    public boolean g; // delete the account
}
