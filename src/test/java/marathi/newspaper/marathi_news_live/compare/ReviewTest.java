package marathi.newspaper.marathi_news_live.compare;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class ReviewTest extends AppTest {

    static ReviewList reviews(String mediaId) {
        start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewList.class);
        intent.putExtra("type", "media");
        intent.putExtra("MediaID", mediaId);
        return Robolectric.buildActivity(ReviewList.class, intent).setup().get();
    }

    @Test
    public void nextPageLoadsAtTheBottomUntilTheLast() {
        ReviewList reviews = reviews("1");
        waitFor(() -> ((RecyclerView) reviews.findViewById(R.id.reviewlist)).getAdapter() != null);
        RecyclerView list = reviews.findViewById(R.id.reviewlist);
        assertEquals(10, list.getAdapter().getItemCount());
        row(list, 9);
        list.scrollBy(0, 4000);
        rows(reviews, R.id.reviewlist, 12);
        row(list, 11);
        list.scrollBy(0, 4000);
        waitFor(() -> true);
        assertEquals(2, served("getreviewlist"));
    }

    @Test
    public void noReviewFoundDialogClosesTheScreen() {
        ReviewList reviews = reviews("4");
        alert("No Review Found").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(reviews::isFinishing);
    }
}
