package marathi.newspaper.marathi_news_live.compare;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class NewsTest extends AppTest {

    @Test
    public void newsRowOpensItsComparison() {
        MainActivity main = start();
        RecyclerView news = rows(main.findViewById(R.id.newslistview), 3);
        row(news, 1).performClick();
        NewsCompare compare = next(main, NewsCompare.class);
        RecyclerView entries = rows(compare.findViewById(R.id.comparelist), 3);
        assertEquals("Heavy rain in the state", ((TextView) row(entries, 0).findViewById(R.id.comparetitle)).getText().toString());
    }

    @Test
    public void searchFiltersAndCloseRestores() {
        MainActivity main = start();
        rows(main.findViewById(R.id.newslistview), 3);
        SearchView search = (SearchView) main.searchItem.getActionView();
        search.setQuery("RAIN", true);
        rows(main.findViewById(R.id.newslistview), 1);
        search.setIconified(true);
        search.setIconified(true);
        rows(main.findViewById(R.id.newslistview), 3);
        assertEquals(0, MainActivity.iscloase);
    }

    @Test
    public void searchWaitsForThreeCharacters() {
        MainActivity main = start();
        rows(main.findViewById(R.id.newslistview), 3);
        ((SearchView) main.searchItem.getActionView()).setQuery("ra", false);
        waitFor(() -> true);
        assertEquals(1, served("getnews"));
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.newslistview)).getAdapter().getItemCount());
    }

    @Test
    public void reviewButtonListsTheNewsReviews() {
        MainActivity main = start();
        RecyclerView news = rows(main.findViewById(R.id.newslistview), 3);
        row(news, 2).findViewById(R.id.newsreview).performClick();
        ReviewList reviews = next(main, ReviewList.class);
        rows(reviews.findViewById(R.id.reviewlist), 2);
    }
}
