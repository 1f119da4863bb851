// Stand-in for the broker's sign-in service, which is not rebuilt here: it holds who is signed in.
// Nobody is signed in at start; the start command and the tests sign in a user or a visitor.
package standin;

import unnamed.UserInfo;

public class SignIn
{
    public static boolean signedIn;
    /** null for a visitor */
    public static UserInfo user;

    public static void user(String level, String assets)
    {
        signedIn = true;
        user = new UserInfo(level, assets);
    }

    public static void visitor()
    {
        signedIn = true;
        user = null;
    }

    public static void out()
    {
        signedIn = false;
        user = null;
    }
}
