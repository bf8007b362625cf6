package marathi.newspaper.marathi_news_live.compare;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against the stand-in server, started for each test on a free port of this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.start(0);
        System.setProperty("api.url", "http://127.0.0.1:" + server.port() + "/");
        MainActivity.userid = null;
        MainActivity.issearch = 0;
        Hawk.init(RuntimeEnvironment.getApplication()).build();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, where network answers arrive, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Starts the activity that from asked for, as the device would, after checking its class. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The launcher's start: StepperActivity fetches the settings and opens MainActivity. */
    protected static MainActivity start() {
        StepperActivity stepper = Robolectric.buildActivity(StepperActivity.class).setup().get();
        MainActivity main = next(stepper, MainActivity.class);
        waitFor(() -> main.searchItem != null);
        return main;
    }

    /** Starts with the seeded user 1 logged in, as LoginActivity leaves it. */
    protected static MainActivity member() {
        Hawk.put("user_id", "1");
        Hawk.put("name", "Asha Patil");
        Hawk.put("email", "asha@example.com");
        return start();
    }

    /** How many requests the server has had for an endpoint. */
    protected int served(String endpoint) {
        int count = 0;
        for (String path : server.requests) {
            if (path.endsWith("/" + endpoint)) count++;
        }
        return count;
    }

    /** Waits for a list to show count rows. */
    protected static RecyclerView rows(Activity activity, int id, int count) {
        waitFor(() -> {
            RecyclerView list = activity.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count;
        });
        return activity.findViewById(id);
    }

    /** The view of one row, laid out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks an entry of a dropdown once its entries have arrived. */
    protected static void pick(View dropdown, int position) {
        AutoCompleteTextView view = (AutoCompleteTextView) dropdown;
        waitFor(() -> view.getAdapter().getCount() > position);
        ListView list = new ListView(view.getContext());
        list.setAdapter(view.getAdapter());
        view.setText(view.getAdapter().getItem(position).toString(), false);
        view.getOnItemClickListener().onItemClick(list, null, position, position);
    }

    /** Waits for the alert dialog whose title or message is text (progress dialogs are alerts too). */
    protected static AlertDialog alert(String text) {
        waitFor(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && (text.equals(String.valueOf(shadowOf(dialog).getMessage())) || text.equals(String.valueOf(shadowOf(dialog).getTitle())));
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
