package marathi.newspaper.marathi_news_live.compare;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Covers the live, paper and pin tabs that share the media list, plus the media details screen.
 * Tests reload lists by language, filter media and debates by name, pin and unpin through Hawk,
 * and follow a row into details, its link and its reviews. The text helper reads a TextView under
 * any view.
 */
public class MediaTest extends AppTest {

    /**
     * Throws if the id is absent or the view is not a TextView.
     */
    static String text(android.view.View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void liveTabListsMediaAndLanguageReloadsThem() {
        MainActivity main = start();
        main.navigation.findViewById(R.id.navigation_dashboard).performClick();
        rows(main, R.id.medialistview, 3);
        // Picking the third language reloads the live list down to one media.
        pick(main.findViewById(R.id.lang), 2);
        RecyclerView media = rows(main, R.id.medialistview, 1);
        assertEquals("Live News C", text(row(media, 0), R.id.medianame));
    }

    @Test
    public void mediaAndDebateFiltersMatchNamesIgnoringCase() {
        MainActivity main = start();
        main.navigation.findViewById(R.id.navigation_notifications).performClick();
        rows(main, R.id.medialistview, 3);
        // mediafilter is called straight on the fragment; a mixed-case query matching one name
        // shows the filter ignores case.
        main.mainnew.mediafilter("PAPER b");
        assertEquals("Daily Paper B", text(row(rows(main, R.id.medialistview, 1), 0), R.id.medianame));
        // An empty query restores all three rows.
        main.mainnew.mediafilter("");
        rows(main, R.id.medialistview, 3);
        main.navigation.findViewById(R.id.debate).performClick();
        rows(main, R.id.debatelistview, 2);
        main.DebateF.mediafilter("FORUM");
        assertEquals("Farmers Forum", text(row(rows(main, R.id.debatelistview, 1), 0), R.id.debatename));
    }

    @Test
    public void pinOnLiveTabShowsOnPinTabAndUnpins() {
        MainActivity main = start();
        main.navigation.findViewById(R.id.navigation_dashboard).performClick();
        RecyclerView media = rows(main, R.id.medialistview, 3);
        row(media, 1).findViewById(R.id.pin).performClick();
        // Pinning the same row twice stores it once and toasts the refusal.
        row(media, 1).findViewById(R.id.pin).performClick();
        assertEquals("Already Pinned", ShadowToast.getTextOfLatestToast());
        // Pins are kept in Hawk as a list under pinedmedia, so its size counts them.
        assertEquals(1, Hawk.<List<?>>get("pinedmedia").size());
        main.navigation.findViewById(R.id.pin).performClick();
        RecyclerView pinned = rows(main, R.id.medialistview, 1);
        assertEquals("Live News B", text(row(pinned, 0), R.id.medianame));
        // Unpinning the last one empties the list and raises an alert whose positive button
        // returns to the live tab.
        row(pinned, 0).findViewById(R.id.pin).performClick();
        assertEquals(0, Hawk.<List<?>>get("pinedmedia").size());
        alert("You have not pin any media").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> main.navigation.getMenu().findItem(R.id.navigation_dashboard).isChecked());
        rows(main, R.id.medialistview, 3);
    }

    @Test
    public void mediaRowOpensDetailsWithLinkAndReviews() {
        MainActivity main = start();
        main.navigation.findViewById(R.id.navigation_dashboard).performClick();
        row(rows(main, R.id.medialistview, 3), 0).performClick();
        MediaDetails details = next(main, MediaDetails.class);
        // Details fill in after the activity starts, so the test waits for the name before reading
        // the other fields.
        waitFor(() -> text(details.getWindow().getDecorView(), R.id.medianame).equals("Live News A"));
        assertEquals("Live Media", text(details.getWindow().getDecorView(), R.id.mediatype));
        // The rating is shown as a decimal string, so a whole-number rating still reads with ".0".
        assertEquals("4.0", text(details.getWindow().getDecorView(), R.id.ratingtext));
        Hawk.put("browser", "Default");
        details.findViewById(R.id.openlink).performClick();
        Intent link = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://live.example.com/a", link.getDataString());
        details.findViewById(R.id.mediareviews).performClick();
        ReviewList reviews = next(details, ReviewList.class);
        // The type extra tells the review list that it shows media reviews.
        assertEquals("media", reviews.getIntent().getStringExtra("type"));
        waitFor(() -> ((RecyclerView) reviews.findViewById(R.id.reviewlist)).getAdapter() != null);
    }
}
