/*
 * Drives the login and add-media screens through Robolectric against the server each test starts,
 * checking both the successful flows and the order of their validation toasts. Each test begins
 * from AppTest's start or member and follows started activities with next. It reads request counts
 * through served; typing reuses AddNewsTest's type.
 */
package marathi.newspaper.marathi_news_live.compare;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static marathi.newspaper.marathi_news_live.compare.AddNewsTest.type;
import static org.junit.Assert.assertEquals;

public class AccountTest extends AppTest {

    /**
     * Returns the newest toast, not one tied to this click, so a click that shows no toast returns
     * whatever an earlier toast said.
     */
    static String press(Activity activity, int button) {
        activity.findViewById(button).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void guestLogsInAndGetsTheMemberDrawer() {
        MainActivity main = start();
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.login_user));
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.loginname, "Meera Joshi");
        type(login, R.id.loginemail, "meera@example.com");
        login.findViewById(R.id.loginbtn).performClick();
        // After login the app keeps the user in Hawk and opens a fresh MainActivity whose drawer
        // header shows the typed name.
        MainActivity member = next(login, MainActivity.class);
        assertEquals("3", Hawk.get("user_id"));
        assertEquals("Meera Joshi", ((TextView) member.navigationView.getHeaderView(0).findViewById(R.id.usernames)).getText().toString());
    }

    @Test
    public void loginNeedsNameAndEmail() {
        start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("Please Insert Name", press(login, R.id.loginbtn));
        type(login, R.id.loginname, "Meera Joshi");
        assertEquals("Please Insert Email", press(login, R.id.loginbtn));
        // Zero login requests proves both refusals happened on the device before any network call.
        assertEquals(0, served("login"));
    }

    @Test
    public void addedMediaShowsInItsTab() {
        MainActivity main = member();
        // Switching to the dashboard tab first makes the add button open AddMedia instead of
        // AddNews, as MainTest also checks.
        main.navigation.findViewById(R.id.navigation_dashboard).performClick();
        main.onOptionsItemSelected(main.othericon);
        AddMedia add = next(main, AddMedia.class);
        type(add, R.id.medianame, "Live News D");
        type(add, R.id.medialink, "https://live.example.com/d");
        ((RadioButton) add.findViewById(R.id.livemedia)).setChecked(true);
        add.findViewById(R.id.submitmedia).performClick();
        alert("Media Added Successfully");
        // A new start reloads the list from the server, so four rows means the media was stored:
        // one more than the three the live tab shows at first.
        MainActivity again = start();
        again.navigation.findViewById(R.id.navigation_dashboard).performClick();
        rows(again, R.id.medialistview, 4);
    }

    @Test
    public void addMediaChecksEachFieldInOrder() {
        member();
        AddMedia add = Robolectric.buildActivity(AddMedia.class).setup().get();
        assertEquals("Please Insert Media Name", press(add, R.id.submitmedia));
        type(add, R.id.medianame, "Live News D");
        assertEquals("Please Insert Media Link", press(add, R.id.submitmedia));
        // Text that is not a URL gets its own message, distinct from the empty-field one.
        type(add, R.id.medialink, "not a link");
        assertEquals("Please Insert Proper Link", press(add, R.id.submitmedia));
        type(add, R.id.medialink, "https://live.example.com/d");
        assertEquals("Please Select Media Type", press(add, R.id.submitmedia));
        assertEquals(0, served("addmedia"));
    }
}
