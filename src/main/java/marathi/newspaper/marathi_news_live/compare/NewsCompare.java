/*
 * Lists the entries of the news whose id arrives in the "newsid" extra, one row per media.
 * onCreate sets up a vertical list and calls getcompare. getcompare sends the encrypted id and the
 * stored app id to the getnewsdetail call and, on a "true" status, gives the data to a
 * newscompareadapter.
 */
package marathi.newspaper.marathi_news_live.compare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import marathi.newspaper.marathi_news_live.compare.Network.DemoApiBuilder;
import marathi.newspaper.marathi_news_live.compare.Network.NetworkRequestNew;
import marathi.newspaper.marathi_news_live.compare.Network.RestApi;
import marathi.newspaper.marathi_news_live.compare.Network.RestApiBuilder;
import marathi.newspaper.marathi_news_live.compare.adapter.newscompareadapter;
import marathi.newspaper.marathi_news_live.compare.extra.Andyutil;
import marathi.newspaper.marathi_news_live.compare.helper.CryptoHelper;
import marathi.newspaper.marathi_news_live.compare.model.newscompare.Newscompare;

/**
 * The entries of the news in the "newsid" extra, one per media.
 */
public class NewsCompare extends AppCompatActivity {
    /**
     * Demo or api service, chosen in onCreate before getcompare runs.
     */
    private RestApi restApi;
    RecyclerView comparelist;
    Newscompare newscompare;

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_compare);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.maincolour));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("News Compare");
        if (Hawk.get("More3").equals(getString(R.string.flag))) {
            restApi = DemoApiBuilder.buildRetrofitService();
        } else {
            restApi = RestApiBuilder.buildRetrofitService();
        }
        comparelist = findViewById(R.id.comparelist);
        // The layout manager is set before any adapter arrives, so the list can draw as soon as
        // getcompare supplies data.
        comparelist.setLayoutManager(new LinearLayoutManager(this));
        getcompare(getIntent().getStringExtra("newsid"));
    }

    /**
     * The progress dialog is removed on each of the three outcomes: a parsed answer, an unreadable
     * answer and a failed request.
     */
    public void getcompare(String newsid) {
        Andyutil.showCustomProgressDialog(this, "News Loading...", false);
        HashMap<String, String> map = new HashMap<>();
        try {
            map.put("news_id", CryptoHelper.encrypt(newsid));
            map.put("app_id", CryptoHelper.encrypt(Hawk.get("AppID")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkRequestNew.performAsyncRequest(restApi.getnewsdetail(map), (data) -> {
            try {
                newscompare = LoganSquare.parse(data, Newscompare.class);
                if (newscompare.getStatus().equals("true")) {
                    // The server's list is copied into a new ArrayList for the adapter, and the
                    // new adapter replaces any previous one.
                    comparelist.setAdapter(new newscompareadapter(this, new ArrayList<>(newscompare.getData())));
                } else {
                    // On any status but "true", the list keeps its current contents and msg is
                    // toasted.
                    Toast.makeText(this, newscompare.getMsg(), Toast.LENGTH_SHORT).show();
                }
                Andyutil.removeCustomProgressDialog();
            } catch (IOException e) {
                Toast.makeText(this, "Please Try Again Later.", Toast.LENGTH_SHORT).show();
                Andyutil.removeCustomProgressDialog();
            }
        }, (error) -> {
            Andyutil.removeCustomProgressDialog();
            Toast.makeText(this, "Please Try Again Later.", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
