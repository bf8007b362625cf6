package marathi.newspaper.marathi_news_live.compare;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTest {

    @Test
    public void startStoresSettingsAndOpensNewsTab() {
        MainActivity main = start();
        assertEquals("1", Hawk.get("AppID"));
        assertEquals(4, ((List<?>) Hawk.get("NewsCategory")).size());
        assertEquals("News Comparison", main.getSupportActionBar().getTitle());
    }
}
