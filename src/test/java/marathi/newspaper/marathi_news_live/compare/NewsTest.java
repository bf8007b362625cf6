/*
 * Robolectric tests of the news list screen. Each test starts MainActivity and then works the list
 * rows, the search view or a row's review button. It then checks which activity opens next, what
 * the list shows, or how a tapped link is opened. The expected titles, row counts and links are
 * fixed strings, so they only hold while the server data behind them stays the same.
 */
package marathi.newspaper.marathi_news_live.compare;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class NewsTest extends AppTest {

    @Test
    public void newsRowOpensItsComparison() {
        MainActivity main = start();
        RecyclerView news = rows(main, R.id.newslistview, 3);
        // Row 1 is clicked, not row 0, and the comparison opened for it is expected to list three
        // entries.
        row(news, 1).performClick();
        NewsCompare compare = next(main, NewsCompare.class);
        RecyclerView entries = rows(compare, R.id.comparelist, 3);
        assertEquals("Heavy rain in the state", ((TextView) row(entries, 0).findViewById(R.id.comparetitle)).getText().toString());
    }

    @Test
    public void searchFiltersAndCloseRestores() {
        MainActivity main = start();
        rows(main, R.id.newslistview, 3);
        SearchView search = (SearchView) main.searchItem.getActionView();
        // The query is submitted (true). ApiServer's getnews lowercases the search before matching
        // titles and descriptions, so upper-case "RAIN" still finds the single rainy item.
        search.setQuery("RAIN", true);
        rows(main, R.id.newslistview, 1);
        // Called twice because SearchView's close first clears any query text and only a second
        // call collapses the view. The full list is expected back only after that collapse.
        search.setIconified(true);
        search.setIconified(true);
        rows(main, R.id.newslistview, 3);
        // issearch is static on MainActivity, so it outlives any one instance; 0 here shows that
        // closing the search reset it.
        assertEquals(0, MainActivity.issearch);
    }

    @Test
    public void searchWaitsForThreeCharacters() {
        MainActivity main = start();
        rows(main, R.id.newslistview, 3);
        SearchView search = (SearchView) main.searchItem.getActionView();
        // Typed without submitting. The two-letter query must not fetch anything, while the
        // three-letter one below must.
        search.setQuery("ra", false);
        search.setQuery("rai", false);
        RecyclerView news = rows(main, R.id.newslistview, 1);
        assertEquals("Heavy rain in the state", ((TextView) row(news, 0).findViewById(R.id.newstitle)).getText().toString());
        // Two getnews requests are expected: the first list load and the one for "rai". A request
        // for "ra" would make this 3.
        assertEquals(2, served("getnews"));
    }

    @Test
    public void reviewButtonListsTheNewsReviews() {
        MainActivity main = start();
        RecyclerView news = rows(main, R.id.newslistview, 3);
        // The tap goes to the newsreview button inside the row; tapping the row itself opens the
        // comparison instead.
        row(news, 2).findViewById(R.id.newsreview).performClick();
        ReviewList reviews = next(main, ReviewList.class);
        rows(reviews, R.id.reviewlist, 2);
    }

    @Test
    public void linksOpenAsTheBrowserSettingSays() {
        MainActivity main = start();
        row(rows(main, R.id.newslistview, 3), 0).performClick();
        NewsCompare compare = next(main, NewsCompare.class);
        RecyclerView entries = rows(compare, R.id.comparelist, 2);
        row(entries, 0).performClick();
        // Before the browser setting is changed, tapping an entry is expected to open a dialog
        // whose content holds a WebView loaded with the link.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        assertEquals("https://live.example.com/c/news/3", ((WebView) content.getChildAt(0)).getUrl());
        // With "Default", a tap should hand the link to another app as an ACTION_VIEW intent.
        // Robolectric records that intent instead of starting it.
        Hawk.put("browser", "Default");
        row(entries, 1).performClick();
        Intent view = shadowOf(compare).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://paper.example.com/c/news/3", view.getDataString());
    }
}
