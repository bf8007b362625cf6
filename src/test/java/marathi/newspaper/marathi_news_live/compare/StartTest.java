/*
 * Robolectric tests of app start-up: the stepper's registration call, how a refused answer and a
 * network error are shown and retried, demo mode, and sending push ids. Several tests first edit
 * the server's in-memory data through app() to change the next answer. For example, a different
 * package_name makes getinfo refuse the app.
 */
package marathi.newspaper.marathi_news_live.compare;

import android.widget.Button;

import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import marathi.newspaper.marathi_news_live.compare.model.stepper.CategoryItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class StartTest extends AppTest {

    JsonObject app() {
        // The first entry in the server's apps list. ApiServer's getinfo finds the app by
        // package_name, so edits here change its answer.
        return server.db.getAsJsonArray("apps").get(0).getAsJsonObject();
    }

    @Test
    public void startStoresSettingsAndOpensNewsTab() {
        MainActivity main = start();
        assertEquals("1", Hawk.get("AppID"));
        assertEquals(4, ((List<?>) Hawk.get("NewsCategory")).size());
        assertEquals("News Comparison", main.getSupportActionBar().getTitle());
        rows(main, R.id.newslistview, 3);
    }

    @Test
    public void failedAnswerIsToldAndRetriedOnClick() {
        // With no app under the real package name, getinfo answers "This app is not registered",
        // which the test expects as a toast.
        app().addProperty("package_name", "other.app");
        StepperActivity stepper = Robolectric.buildActivity(StepperActivity.class).setup().get();
        Button next = stepper.findViewById(R.id.next);
        waitFor(() -> next.getText().toString().equals("Try Again..."));
        assertEquals("This app is not registered", ShadowToast.getTextOfLatestToast());
        // The name is put back before the retry, so the next getinfo succeeds.
        app().addProperty("package_name", "marathi.newspaper.marathi_news_live.compare");
        next.performClick();
        // The button is expected to stay disabled while the retried request runs.
        assertFalse(next.isEnabled());
        next(stepper, MainActivity.class);
    }

    @Test
    public void networkErrorAsksToTryAgain() {
        // With the server stopped before start-up, the request fails at the connection instead of
        // getting a refusing answer.
        server.stop();
        StepperActivity stepper = Robolectric.buildActivity(StepperActivity.class).setup().get();
        Button next = stepper.findViewById(R.id.next);
        waitFor(() -> next.getText().toString().equals("Try Again..."));
        assertEquals("Please Try Again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void demoModeUsesDemoServiceAndFixedCategories() {
        // more3 set to "demo" in app_detail is what this test expects to switch the app into demo
        // mode.
        app().getAsJsonObject("app_detail").addProperty("more3", "demo");
        start();
        List<String> names = new ArrayList<>();
        for (CategoryItem item : Hawk.<List<CategoryItem>>get("NewsCategory")) names.add(item.getCategoryName());
        assertEquals("[Top News, National, State]", names.toString());
        waitFor(() -> server.requests.contains("/demo/getnews"));
        // ApiServer serves both /api/ and /demo/, so this checks that the news list came only from
        // the demo path.
        assertEquals(0, served("api/getnews"));
    }

    @Test
    public void pushIdsAreSentOnceWhileUnchanged() {
        start();
        // oneregid appearing in Hawk is taken as the sign that the push ids were handled.
        waitFor(() -> Hawk.get("oneregid") != null);
        // ApiServer's setonesignel keeps one row per user id, so a single row means a single
        // device was stored.
        assertEquals(1, server.db.getAsJsonArray("push_ids").size());
        // The OneSignal stub keeps the same ids in preferences across starts, so this second start
        // sees unchanged ids and must not send them again.
        MainActivity again = start();
        rows(again, R.id.newslistview, 3);
        assertEquals(1, served("setonesignel"));
    }
}
