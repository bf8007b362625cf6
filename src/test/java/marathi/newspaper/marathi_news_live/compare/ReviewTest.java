/*
 * Robolectric tests of the review list screen. They open ReviewList straight from an intent for
 * one media id and drag the list to its end to trigger paging. They also check that the no-reviews
 * alert closes the screen. Dragging uses raw touch events, so the list scrolls as it would under a
 * finger.
 */
package marathi.newspaper.marathi_news_live.compare;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

public class ReviewTest extends AppTest {

    static ReviewList reviews(String mediaId) {
        // start() runs first, as in a full launch. The screen is then built from an intent
        // carrying type "media" and the MediaID, rather than by tapping through the app.
        start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewList.class);
        intent.putExtra("type", "media");
        intent.putExtra("MediaID", mediaId);
        return Robolectric.buildActivity(ReviewList.class, intent).setup().get();
    }

    /** A user's drag up the list, far enough to reach its bottom, held there before letting go (no fling). */
    static void drag(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        // The y value jumps from 300 to -5000, far past the list's height, so the touch slop is
        // crossed at once and the list is pulled to its end.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, -5000, 0));
        // A second move at the same point 950 ms later leaves the tracked velocity near zero, so
        // the UP that follows starts no fling.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 100, -5000, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1010, MotionEvent.ACTION_UP, 100, -5000, 0));
    }

    @Test
    public void nextPageLoadsAtTheBottomUntilTheLast() {
        ReviewList reviews = reviews("1");
        RecyclerView list = rows(reviews, R.id.reviewlist, 10);
        drag(list);
        // ApiServer pages reviews 10 at a time and reports the page count. 12 reviews give (12 +
        // 9) / 10 = 2 pages, so page 2 adds the last 2 rows.
        rows(reviews, R.id.reviewlist, 12);
        // This drag reaches the bottom of the last page, where no third page may be requested.
        drag(list);
        // the last row came into view while dragging: the app had its chance to ask for a page
        assertEquals(11, ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Only pages 1 and 2 are expected to have been fetched.
        assertEquals(2, served("getreviewlist"));
    }

    @Test
    public void noReviewFoundDialogClosesTheScreen() {
        ReviewList reviews = reviews("4");
        // Media "4" is expected to have no reviews. ApiServer then fails the request with "No
        // Review Found", and tapping OK on that alert should finish the screen.
        alert("No Review Found").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(reviews::isFinishing);
    }
}
