package marathi.newspaper.marathi_news_live.compare;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Covers MainActivity's shell: the starting tab chosen by server settings, bottom-bar titles,
 * drawer contents for guests and members, where the add button leads, the back-button sequence,
 * the drawer's extra items and the ad banner. Tests start through AppTest's start or member and
 * read results from started intents, dialogs, Hawk and list row counts.
 */
public class MainTest extends AppTest {

    @Test
    public void firstTabFollowsStoredOther() {
        // Editing the server's seeded data before start changes what getinfo returns, so an other
        // value of "4" opens the app on the debate tab.
        server.db.getAsJsonArray("apps").get(0).getAsJsonObject().getAsJsonObject("app_detail").addProperty("other", "4");
        MainActivity main = start();
        assertEquals("Media Debate Comparison", main.getSupportActionBar().getTitle());
        assertTrue(main.navigation.getMenu().findItem(R.id.debate).isChecked());
        rows(main, R.id.debatelistview, 2);
    }

    @Test
    public void bottomBarSwitchesScreensWithTitles() {
        MainActivity main = start();
        // Tabs and titles pair by index; the loop ends on the news tab, whose three rows are then
        // awaited.
        int[] tabs = {R.id.navigation_dashboard, R.id.navigation_notifications, R.id.debate, R.id.pin, R.id.navigation_home};
        String[] titles = {"Live Media Comparison", "Paper Media Comparison", "Media Debate Comparison", "Pin(Favorite) Media", "News Comparison"};
        for (int i = 0; i < tabs.length; i++) {
            main.navigation.findViewById(tabs[i]).performClick();
            assertEquals(titles[i], main.getSupportActionBar().getTitle());
        }
        rows(main, R.id.newslistview, 3);
    }

    @Test
    public void drawerFitsGuestAndMember() {
        MainActivity guest = start();
        assertNotNull(guest.navigationView.getMenu().findItem(R.id.login_user));
        // Storing a user in Hawk before the second start removes the login entry and puts the
        // stored name in the drawer header.
        MainActivity member = member();
        assertNull(member.navigationView.getMenu().findItem(R.id.login_user));
        assertEquals("Asha Patil", ((TextView) member.navigationView.getHeaderView(0).findViewById(R.id.usernames)).getText().toString());
    }

    @Test
    public void addButtonFitsUserAndTab() {
        MainActivity guest = start();
        // For a guest the add button leads to login; for a member it opens AddNews on the news tab
        // and AddMedia on the live tab.
        guest.onOptionsItemSelected(guest.othericon);
        next(guest, LoginActivity.class);
        MainActivity member = member();
        member.onOptionsItemSelected(member.othericon);
        next(member, AddNews.class);
        member.navigation.findViewById(R.id.navigation_dashboard).performClick();
        member.onOptionsItemSelected(member.othericon);
        next(member, AddMedia.class);
    }

    @Test
    public void backClearsSearchThenClosesDrawerThenAsksToExit() {
        MainActivity main = start();
        rows(main, R.id.newslistview, 3);
        ((SearchView) main.searchItem.getActionView()).setQuery("rain", false);
        rows(main, R.id.newslistview, 1);
        main.drawer.openDrawer(GravityCompat.START, false);
        // The first back press clears the search and restores three rows but leaves the drawer
        // open.
        main.onBackPressed();
        rows(main, R.id.newslistview, 3);
        assertTrue(main.drawer.isDrawerOpen(GravityCompat.START));
        // The second press deals with the drawer and shows no exit dialog. The drawer is then shut
        // without animation, and only the third press, with no search and no open drawer, brings
        // up the exit AlertDialog.
        main.onBackPressed();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        main.drawer.closeDrawer(GravityCompat.START, false);
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void drawerExtras() {
        MainActivity main = start();
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.Declaration));
        Dialog declaration = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) declaration.findViewById(R.id.dic)).getText().toString().startsWith("This app shows"));
        declaration.findViewById(R.id.mail).performClick();
        // The mail button wraps its intent in a chooser, so the mail intent is read from the
        // chooser's EXTRA_INTENT.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@example.com", mail.getData().getSchemeSpecificPart());
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.nav_share));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.nav_more));
        assertEquals("https://play.google.com/store/apps/developer?id=NewsCompareDev", shadowOf(main).getNextStartedActivity().getDataString());
        // Rate starts a view intent with a market scheme link for the app.
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.nav_rate));
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("market://details?id="));
        // The lang drawer item opens the browser choice dialog; choosing the default option and
        // confirming stores Default in Hawk.
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.lang));
        Dialog browser = ShadowDialog.getLatestDialog();
        browser.findViewById(R.id.defaultbrowser).performClick();
        browser.findViewById(R.id.selects).performClick();
        assertEquals("Default", Hawk.get("browser"));
    }

    @Test
    public void bannerHidesWhenItsAdFailsToLoad() {
        MainActivity main = start();
        // waitFor polls until the banner view is GONE, failing after its time limit if it stays
        // visible.
        waitFor(() -> main.findViewById(R.id.admob).getVisibility() == View.GONE);
    }
}
