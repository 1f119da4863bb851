/*
 * One test that works as a driver rather than a check. It signs in as -Duser says, opens -Dpage
 * with a value built from -Dparam if one is given, and runs each -Dsteps step with a settle after
 * it. It then draws the activity and any open dialogs into target/screen.png and prints the shown
 * texts, the latest toast and BrokerServer.applications.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.SignIn;

/**
 * The start command (README): the app at its launcher activity, or at -Dpage with -Dparam, signed
 * in as -Duser (level:assets or visitor), then the steps of -Dsteps (';' between): a shown text to
 * tap, hint=text to type, pick:text in a drop-down, fix:lat,lng for a location fix, or back. Saves
 * target/screen.png and prints the texts shown.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppCase
{
    @Test
    public void start() throws Exception
    {
        String user = System.getProperty("user", "");
        // A value like 3:80000 splits at ':' into level 3 and assets 80000; any other value,
        // including none, leaves the user signed out.
        if (user.equals("visitor"))
        {
            SignIn.visitor();
        }
        else if (user.contains(":"))
        {
            SignIn.user(user.split(":")[0], user.split(":")[1]);
        }
        String page = System.getProperty("page", "");
        if (!page.isEmpty())
        {
            open(Integer.parseInt(page), param(Integer.parseInt(page), System.getProperty("param", "")));
        }
        settle();
        // An unset property splits into one empty string, which the check below skips.
        for (String step : System.getProperty("steps", "").split(";"))
        {
            if (!step.isEmpty())
            {
                System.out.println("> " + step);
                step(step);
                settle();
            }
        }
        save();
        System.out.println("shown: " + shown());
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("server holds applications: " + standin.BrokerServer.applications);
    }

    /** The content a caller of the larger app hands a page. */
    private static Object param(int page, String p)
    {
        if (p.isEmpty())
        {
            return null;
        }
        // Picks the value type passed for each page: an Integer for 2802, a FundInfo status for
        // 5030, a ProductItem list for 5040, a path appended to broker.url for 5050, and the raw
        // text for any other page.
        switch (page)
        {
            case 2802:
                return Integer.valueOf(p);
            case 5030:
                return new FundInfo(p);
            case 5040:
                // TYPE:title:stars:rating:remark items, ';' between
                List<ProductItem> items = new ArrayList<ProductItem>();
                for (String item : p.split(";"))
                {
                    // Four extra colons and limit -1 give at least five fields and keep the empty
                    // ones: INFO:Fund becomes INFO, Fund and empties, so stars are 0, rating is
                    // "0" and the remark is empty.
                    String[] f = (item + "::::").split(":", -1);
                    items.add(new ProductItem(ItemType.valueOf(f[0]), f[1],
                            f[2].isEmpty() ? 0 : Integer.parseInt(f[2]), f[3].isEmpty() ? "0" : f[3], f[4]));
                }
                return items;
            case 5050:
                return System.getProperty("broker.url") + p;
            default:
                return p;
        }
    }

    private void step(String step)
    {
        // back first closes the topmost open dialog and reaches the activity only when no dialog
        // is open.
        if (step.equals("back") && !dialogs().isEmpty())
        {
            dialogs().get(0).onBackPressed();
        }
        else if (step.equals("back"))
        {
            activity.onBackPressed();
        }
        else if (step.startsWith("fix:"))
        {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(Double.parseDouble(step.substring(4).split(",")[0]));
            fix.setLongitude(Double.parseDouble(step.substring(4).split(",")[1]));
            // fix:30,104 gives latitude 30 and longitude 104, and the shadow LocationManager
            // delivers that fix to its registered listeners.
            shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        }
        else if (step.startsWith("pick:"))
        {
            pick(activity.getWindow().getDecorView(), step.substring(5));
        }
        else if (step.contains("="))
        {
            typeInto(activity.getWindow().getDecorView(), step.split("=", 2)[0], step.split("=", 2)[1]);
        }
        else
        {
            tap(step);
        }
    }

    private static void pick(View v, String text)
    {
        if (v instanceof Spinner)
        {
            Spinner spinner = (Spinner) v;
            for (int i = 0; i < spinner.getCount(); i++)
            {
                // Checks the texts of each drop-down row; when several rows match, the last one
                // stays selected.
                if (texts(spinner.getAdapter().getDropDownView(i, null, spinner)).contains(text))
                {
                    spinner.setSelection(i);
                }
            }
        }
        // Recursion reaches every spinner on screen, so each one with a matching row changes.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++)
        {
            pick(((android.view.ViewGroup) v).getChildAt(i), text);
        }
    }

    private static void typeInto(View v, String hint, String text)
    {
        // A step name=x sets x into every text view, at any depth, whose hint is exactly name.
        if (v instanceof TextView && hint.equals(String.valueOf(((TextView) v).getHint())))
        {
            ((TextView) v).setText(text);
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++)
        {
            typeInto(((android.view.ViewGroup) v).getChildAt(i), hint, text);
        }
    }

    /** Lets the background work finish, and moves on to an activity that it started. */
    private void settle() throws Exception
    {
        // The condition never holds, so this waits the full ten seconds, moves to any activity
        // that was started, then waits again for that activity's work.
        waitUntil(() -> false);
        Intent other = follow();
        if (other != null)
        {
            System.out.println("started: " + other);
        }
        waitUntil(() -> false);
    }

    private void save() throws Exception
    {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and NATIVE graphics mode makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        for (Dialog d : dialogs())
        {
            View top = d.getWindow().getDecorView();
            canvas.save();
            // Centres each dialog's window over the activity, where a dialog window appears on
            // screen.
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png"))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
