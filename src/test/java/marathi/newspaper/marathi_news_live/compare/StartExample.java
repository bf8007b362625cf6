/*
 * Runs the app's start flow against an ApiServer on a free local port and records each screen on
 * the way. The stepper activity is built first, and the test waits until it asks to start another
 * activity. That activity is then built from the recorded intent, and the test waits until some
 * shown list has items. For each screen it prints the title and every shown text, then writes a
 * PNG under target/screens. Network answers arrive on the main looper, so every wait keeps idling
 * that looper instead of blocking on it.
 */
package marathi.newspaper.marathi_news_live.compare;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.TextView;
import java.io.*;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubserver.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app as a device would, against the stand-in server; prints and saves each screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        // Port 0 lets the OS choose a free port, which port() reads back to build the URL.
        ApiServer server = ApiServer.start(0);
        System.setProperty("api.url", "http://127.0.0.1:" + server.port() + "/");
        try {
            Activity stepper = Robolectric.buildActivity(StepperActivity.class).setup().get();
            // peek, not get, so the intent stays queued for getNextStartedActivity below.
            settle(() -> shadowOf(stepper).peekNextStartedActivity() != null);
            show(1, stepper);
            Intent intent = shadowOf(stepper).getNextStartedActivity();
            // The next screen's class comes from the intent's component, so the example follows
            // wherever the stepper leads.
            Class<? extends Activity> next = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Robolectric does not launch started activities by itself; building one from the
            // recorded intent gives it that intent's extras.
            Activity main = Robolectric.buildActivity(next, intent).setup().get();
            settle(() -> hasRows(main.getWindow().getDecorView()));
            show(2, main);
        } finally {
            // In finally, so the server's port and threads are released even when a step throws.
            server.stop();
        }
    }

    /** Idles the main looper, where network answers arrive, until done or 15 s pass. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms, giving answers from the server's threads time to post to the main
        // looper. After 15 s it returns silently, and nothing here fails the test.
        long end = System.currentTimeMillis() + 15000;
        do {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
        // One last idle runs whatever the final answer posted just before the loop ended.
        shadowOf(getMainLooper()).idle();
    }

    static boolean hasRows(View v) {
        // Depth-first search for a shown RecyclerView whose adapter has at least one item; a list
        // without an adapter counts as empty.
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getAdapter() != null
                && ((RecyclerView) v).getAdapter().getItemCount() > 0) return true;
        // The instanceof test in the condition ends the loop at once for a leaf view.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (hasRows(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    static void show(int n, Activity a) throws Exception {
        View decor = a.getWindow().getDecorView();
        ActionBar bar = a instanceof AppCompatActivity ? ((AppCompatActivity) a).getSupportActionBar() : null;
        String name = n + "-" + a.getClass().getSimpleName();
        // AppCompat screens keep their title on the support action bar; other activities fall back
        // to getTitle.
        System.out.println("== " + name + ": " + (bar != null ? bar.getTitle() : a.getTitle()));
        texts(decor);
        // The decor view must already be laid out, because a width or height of 0 makes
        // createBitmap throw. NATIVE graphics mode on the class makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens on the first run; the result of mkdirs is not checked.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }

    /** Prints every shown TextView's (and so button's) text. */
    static void texts(View v) {
        // A view that is not shown ends the walk for its whole subtree, since isShown also checks
        // every ancestor.
        if (!v.isShown()) return;
        // Empty texts are skipped, so blank labels print no lines.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("   " + ((TextView) v).getText());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i));
        }
    }
}
