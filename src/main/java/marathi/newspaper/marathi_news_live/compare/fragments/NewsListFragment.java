/*
 * Loads the news of one category from the server and lists them through newslistadapter,
 * forwarding taps to the NewsClick given at construction. onViewCreated picks the API, prepares
 * the list view and starts the first load. Each load encrypts its parameters with CryptoHelper and
 * parses the answer with LoganSquare into Newsdata. It then either shows the interstitial or fills
 * the list through firstloadnow. Newsdata carries the parsed answer between those steps, so
 * firstloadnow needs a successful load before it.
 */
package marathi.newspaper.marathi_news_live.compare.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.facebook.ads.InterstitialAd;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import marathi.newspaper.marathi_news_live.compare.Network.DemoApiBuilder;
import marathi.newspaper.marathi_news_live.compare.Network.NetworkRequestNew;
import marathi.newspaper.marathi_news_live.compare.Network.RestApi;
import marathi.newspaper.marathi_news_live.compare.Network.RestApiBuilder;
import marathi.newspaper.marathi_news_live.compare.R;
import marathi.newspaper.marathi_news_live.compare.adapter.newslistadapter;
import marathi.newspaper.marathi_news_live.compare.extra.Andyutil;
import marathi.newspaper.marathi_news_live.compare.helper.CryptoHelper;
import marathi.newspaper.marathi_news_live.compare.interfacenow.NewsClick;
import marathi.newspaper.marathi_news_live.compare.model.newslist.NewsItem;
import marathi.newspaper.marathi_news_live.compare.model.newslist.Newslist;

/**
 * The news of the category in the "catid" argument, searched through NewsList.
 */
@SuppressLint("ValidFragment")
public class NewsListFragment extends Fragment {
    private RestApi restApi;
    RecyclerView newslistview;
    newslistadapter Newslistadapter;
    Newslist Newsdata;
    ArrayList<NewsItem> newslist;
    String catid;
    NewsClick listener;
    /**
     * May be null; every use below checks for that before touching the ad.
     */
    InterstitialAd interstitialFB;

    @SuppressLint("ValidFragment")
    public NewsListFragment(NewsClick listener, InterstitialAd interstitialFB) {
        this.listener = listener;
        this.interstitialFB = interstitialFB;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read here, before onViewCreated starts the first load, because that load sends catid in
        // its request.
        catid = getArguments().getString("catid");
        return inflater.inflate(R.layout.fragment_news_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The "More3" preference chooses between the two API builders, and the chosen RestApi then
        // serves every load of this fragment.
        if (Hawk.get("More3").equals(getString(R.string.flag))) {
            restApi = DemoApiBuilder.buildRetrofitService();
        } else {
            restApi = RestApiBuilder.buildRetrofitService();
        }
        // Created once and reused, because firstloadnow clears and refills this same list.
        newslist = new ArrayList<>();
        newslistview = view.findViewById(R.id.newslistview);
        newslistview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The first load asks for all news (empty search), shows the progress dialog and checks
        // for an interstitial.
        NewsList("", true, true);
    }

    /**
     * Loads the news that match search ("" for all). loader shows the progress dialog; full marks
     * the whole list, which waits for a ready Facebook interstitial as the media list does.
     */
    public void NewsList(String search, boolean loader, boolean full) {
        if (loader) {
            Andyutil.showCustomProgressDialog(getContext(), "News Loading...", false);
        }
        // Each value is encrypted separately, and every encrypt call draws a fresh random IV, so
        // the same catid gives a different string on each request.
        Map<String, String> params = new HashMap<>();
        // If encryption throws, the exception is only printed, and the request still goes out with
        // the parameters put before the failure.
        try {
            params.put("app_id", CryptoHelper.encrypt(Hawk.get("AppID")));
            params.put("category_id", CryptoHelper.encrypt(catid));
            params.put("search", CryptoHelper.encrypt(search));
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkRequestNew.performAsyncRequest(restApi.getnews(params), (data) -> {
            try {
                Newsdata = LoganSquare.parse(data, Newslist.class);
                // Success is the exact string "true". Any other status shows the server's msg as a
                // toast and leaves the list as it was.
                if (Newsdata.getStatus().equals("true")) {
                    // When full is set and the ad is loaded and not invalidated, only the ad is
                    // shown and this call does not fill the list. Every other successful load,
                    // including searches with full false, fills the list at once.
                    if (full && interstitialFB != null && interstitialFB.isAdLoaded() && !interstitialFB.isAdInvalidated()) {
                        interstitialFB.show();
                    } else {
                        firstloadnow();
                    }
                } else {
                    Toast.makeText(getContext(), Newsdata.getMsg(), Toast.LENGTH_SHORT).show();
                }
                // Runs after either branch of the status check, so the dialog also closes when the
                // server reports a failure.
                Andyutil.removeCustomProgressDialog();
            } catch (IOException e) {
                Andyutil.removeCustomProgressDialog();
                System.out.println(e.toString());
            }
        }, (error) -> {
            Andyutil.removeCustomProgressDialog();
            System.out.println("Some Issue");
        });
    }

    /**
     * Copies the last parsed answer into the shared list and installs a new adapter over it. If an
     * ad object exists but is not loaded or has been invalidated, it requests a new ad, so a later
     * full load can show one.
     */
    public void firstloadnow() {
        newslist.clear();
        newslist.addAll(Newsdata.getData());
        // Creates a new adapter per load instead of notifying the old one, so every row is bound
        // again from the refilled list.
        Newslistadapter = new newslistadapter(getContext(), newslist, listener);
        newslistview.setAdapter(Newslistadapter);
        if (interstitialFB != null && (!interstitialFB.isAdLoaded() || interstitialFB.isAdInvalidated())) {
            interstitialFB.loadAd();
        }
    }
}
