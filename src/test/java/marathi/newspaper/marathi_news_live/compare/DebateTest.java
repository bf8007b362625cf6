package marathi.newspaper.marathi_news_live.compare;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Checks the debate tab: language choice reloads the list, a row tap opens the debate link, and
 * rating works only for members and shows up in the reviews. Each test starts through AppTest's
 * start or member, and debates opens the tab and waits for its rows.
 */
public class DebateTest extends AppTest {

    static RecyclerView debates(MainActivity main) {
        main.navigation.findViewById(R.id.debate).performClick();
        // Two rows is the count the default language yields, so callers can rely on the list being
        // loaded.
        return rows(main, R.id.debatelistview, 2);
    }

    @Test
    public void languageShowsItsDebatesAndTapOpensTheDebate() {
        MainActivity main = start();
        debates(main);
        // Choosing the second language reloads the list, which again holds two rows but now starts
        // with a different debate.
        pick(main.findViewById(R.id.lang), 1);
        RecyclerView english = rows(main, R.id.debatelistview, 2);
        assertEquals("Prime Time Talk", ((TextView) row(english, 0).findViewById(R.id.debatename)).getText().toString());
        // With the browser preference stored as Default, a row tap starts an activity whose data
        // is the debate's link.
        Hawk.put("browser", "Default");
        row(english, 0).performClick();
        assertEquals("https://live.example.com/c/debate/3", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void guestRatingGoesToLogin() {
        MainActivity main = start();
        // A guest tapping rate gets a toast and is sent on to LoginActivity.
        row(debates(main), 0).findViewById(R.id.rate).performClick();
        assertEquals("Please Login First...", ShadowToast.getTextOfLatestToast());
        next(main, LoginActivity.class);
    }

    @Test
    public void memberRatingIsSentAndListedInTheReviews() {
        MainActivity main = member();
        RecyclerView list = debates(main);
        row(list, 0).findViewById(R.id.rate).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertEquals("Evening Debate", ((TextView) rating.findViewById(R.id.titel)).getText().toString());
        rating.findViewById(R.id.btnSubmit).performClick();
        // Submitting with no stars set is refused by toast, and the dialog stays open for a second
        // try.
        assertEquals("Plase Select Star for Review. ", ShadowToast.getTextOfLatestToast());
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) rating.findViewById(R.id.Review)).setText("Well run.");
        rating.findViewById(R.id.btnSubmit).performClick();
        alert("Review Added Successfully");
        row(list, 0).findViewById(R.id.reviews).performClick();
        ReviewList reviews = next(main, ReviewList.class);
        // Once the review has been added, the review list opened from the same row shows two rows.
        rows(reviews, R.id.reviewlist, 2);
    }
}
