/*
 * Base for the Robolectric tests: before each test it starts BrokerServer unless -Dserver=off,
 * registers the PhoneContacts provider, signs out and launches MainActivity. The helpers act as a
 * user would: open navigates like a caller of the page, idle and waitUntil run queued main-looper
 * work, follow moves to a newly started activity, and shown, find and tap look only at visible
 * views, with dialogs on top first.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.BrokerServer;
import standin.PhoneContacts;
import standin.SignIn;

/** The app started at its launcher activity, with the stand-ins of stubs/ up, as a user drives it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase
{
    protected Activity activity;

    @Before
    public void startApp() throws Exception
    {
        if (!"off".equals(System.getProperty("server")))
        {
            BrokerServer.start();
        }
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        // Every test therefore starts signed out; AppStart signs in after this step when asked to.
        SignIn.out();
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /** Opens a page as a caller of the larger app does. */
    protected View open(int page, Object param)
    {
        PageAction action = new PageAction(0, page);
        // A null param leaves the action without a RuntimeParam, so MainActivity skips
        // parseRuntimeParam.
        action.setParam(param == null ? null : new RuntimeParam(0, param));
        PageNavigator.navigate(action);
        idle();
        return page();
    }

    protected View page()
    {
        // The content frame holds just the view that MainActivity last passed to setContentView.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    protected static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitUntil(BooleanSupplier done) throws InterruptedException
    {
        // Tries at most 1000 times, sleeping 10 ms and idling each round, so it returns without
        // failing after about ten seconds and leaves the caller's assertion to report the state;
        // waitUntil(() -> false) is therefore a fixed ten-second wait.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++)
        {
            Thread.sleep(10);
            idle();
        }
    }

    /** Moves on to an activity of this app that the last step started; returns another intent. */
    protected Intent follow() throws Exception
    {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // An implicit intent, one with no component, is handed back for the caller to inspect
        // instead of being launched.
        if (next == null || next.getComponent() == null)
        {
            return next;
        }
        // Builds the named activity with the same intent, takes it through setup to resumed, and
        // makes it the activity that every helper reads.
        activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        return null;
    }

    protected static List<Dialog> dialogs()
    {
        List<Dialog> showing = new ArrayList<Dialog>();
        for (Dialog d : ShadowDialog.getShownDialogs())
        {
            if (d.isShowing())
            {
                // Inserting at 0 reverses the shown order, so the most recent dialog, the topmost
                // one, comes first.
                showing.add(0, d);
            }
        }
        return showing;
    }

    /** The texts that the views show, in order. */
    protected static List<String> texts(View v)
    {
        List<String> all = new ArrayList<String>();
        // A hidden view adds nothing, and a hidden group skips its children too.
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView && ((TextView) v).length() > 0)
        {
            all.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
        {
            if (v.getVisibility() == View.VISIBLE)
            {
                all.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return all;
    }

    /** What the screen shows: the dialogs on top first. */
    protected List<String> shown()
    {
        List<String> all = new ArrayList<String>();
        for (Dialog d : dialogs())
        {
            all.addAll(texts(d.getWindow().getDecorView()));
        }
        all.addAll(texts(activity.getWindow().getDecorView()));
        return all;
    }

    private static View find(View v, String text)
    {
        if (v.getVisibility() != View.VISIBLE)
        {
            return null;
        }
        // The whole text must match exactly, and the depth-first search stops at the first hit.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
        {
            return v;
        }
        View found = null;
        for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
        {
            found = find(((ViewGroup) v).getChildAt(i), text);
        }
        return found;
    }

    protected View find(String text)
    {
        for (Dialog d : dialogs())
        {
            View v = find(d.getWindow().getDecorView(), text);
            if (v != null)
            {
                return v;
            }
        }
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view that shows the text, as a finger would: its list row or its clickable parent. */
    protected void tap(String text)
    {
        View v = find(text);
        if (v == null)
        {
            throw new AssertionError("not shown: " + text + " in " + shown());
        }
        // Climbs to the first ancestor that takes clicks or that is a row directly inside an
        // AdapterView.
        while (!v.hasOnClickListeners() && !v.isClickable() && !(v.getParent() instanceof AdapterView))
        {
            v = (View) v.getParent();
        }
        // A row with no listener of its own is clicked through its list, so the list's
        // OnItemClickListener receives the row's position and id.
        if (v.getParent() instanceof AdapterView && !v.hasOnClickListeners())
        {
            AdapterView list = (AdapterView) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        }
        else
        {
            v.performClick();
        }
        idle();
    }
}
