/*
 * Shows a paged list of reviews for one item whose id arrives in the "MediaID" extra and whose
 * kind arrives in "type": "media", "debate", or anything else, which is treated as news. onCreate
 * picks the REST service from the stored "More3" setting and requests page 1. A scroll listener
 * then requests the next page whenever the last row comes into view and more pages remain. Each
 * fetch method encrypts its parameters with CryptoHelper, appends the parsed reviews to the shared
 * reviewlist, creates or refreshes the adapter and advances CURRENT_PAGE. A response whose status
 * is not "true" opens a dialog that closes the screen, while a parse or network failure only shows
 * a toast.
 */
package marathi.newspaper.marathi_news_live.compare;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import marathi.newspaper.marathi_news_live.compare.Network.DemoApiBuilder;
import marathi.newspaper.marathi_news_live.compare.Network.NetworkRequestNew;
import marathi.newspaper.marathi_news_live.compare.Network.RestApi;
import marathi.newspaper.marathi_news_live.compare.Network.RestApiBuilder;
import marathi.newspaper.marathi_news_live.compare.adapter.reviewadapter;
import marathi.newspaper.marathi_news_live.compare.extra.Andyutil;
import marathi.newspaper.marathi_news_live.compare.helper.CryptoHelper;
import marathi.newspaper.marathi_news_live.compare.model.reviewlist.ReviewItem;
import marathi.newspaper.marathi_news_live.compare.model.reviewlist.Reviewlist;

public class ReviewList extends AppCompatActivity {
    private RestApi restApi;
    /**
     * Cleared once the page count in a response shows that the last page has been fetched; after
     * that the scroll listener stops sending requests.
     */
    private boolean HAS_MORE_ITEMS = true;
    Reviewlist Reviewlistdata;
    RecyclerView reviewlistview;
    reviewadapter Reviewadapter;
    /**
     * Backing list shared with the adapter. Every page is appended to it, so the adapter has to be
     * notified after each addAll.
     */
    ArrayList<ReviewItem> reviewlist;
    LinearLayoutManager linearLayoutManager;
    /**
     * Written by the scroll listener on every scroll event; they are fields so that the anonymous
     * listener can assign them.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * Cleared as soon as a load is triggered and set again only when the user starts a new drag,
     * so repeated onScrolled calls while resting at the bottom do not send duplicate requests.
     */
    private boolean userScrolled = true;
    /**
     * Page number sent with the next request. It starts at 1 and is incremented after every
     * response whose status is "true".
     */
    private int CURRENT_PAGE = 1;
    /**
     * Page count reported by the last response; it is compared with CURRENT_PAGE to decide
     * HAS_MORE_ITEMS.
     */
    private int NEXT_PAGES = 1;
    /**
     * True until the first response with status "true" has been handled.
     */
    private boolean firstget = true;
    private Toolbar toolbar;
    /**
     * User id sent with each request; it becomes an empty string when MainActivity.userid is null.
     */
    String userreviewid = "";
    String Media_ID;

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_list);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.maincolour));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Review");

        final Intent intent = getIntent();
        final String type = intent.getStringExtra("type");
        Media_ID = intent.getStringExtra("MediaID");
        adban();
        // Chooses between two service builders by comparing the stored "More3" value with the flag
        // string resource; StepperActivity's startup request stores that value.
        if (Hawk.get("More3").equals(getString(R.string.flag))) {
            restApi = DemoApiBuilder.buildRetrofitService();
        } else {
            restApi = RestApiBuilder.buildRetrofitService();
        }
        reviewlist = new ArrayList<>();
        reviewlistview = findViewById(R.id.reviewlist);
        linearLayoutManager = new LinearLayoutManager(this);
        reviewlistview.setLayoutManager(linearLayoutManager);
        // The adapter field is still null at this point; a response handler creates the adapter
        // once reviews arrive.
        reviewlistview.setAdapter(Reviewadapter);

        if (MainActivity.userid == null) {
            userreviewid = "";
        } else userreviewid = MainActivity.userid;
        // The type extra selects one of three endpoints, and the scroll listener repeats the same
        // test so that later pages come from the same endpoint.
        if (type.equals("media")) getmediareview();
        else if (type.equals("debate")) getDebateReview();
        else getnewsreview();
        reviewlistview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a user drag re-arms loading; the idle and settling states leave
                // userScrolled as it is.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = linearLayoutManager.getChildCount();
                Log.v("scr", "" + visibleItemCount);
                totalItemCount = linearLayoutManager.getItemCount();
                // Example: 5 rows on screen, first visible row at position 15 and 20 items in
                // total gives 5 + 15 = 20, which means the last row is showing.
                pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                // Load the next page once the last item is visible
                if (userScrolled && (visibleItemCount + pastVisiblesItems) == totalItemCount) {
                    userScrolled = false;
                    // Once the final page has been loaded, reaching the bottom still disarms
                    // userScrolled but sends nothing.
                    if (HAS_MORE_ITEMS) {
                        if (type.equals("media")) getmediareview();
                        else if (type.equals("debate")) getDebateReview();
                        else getnewsreview();
                    }
                }
            }
        });
    }

    /**
     * Fetches CURRENT_PAGE of reviews for a media item. The news and debate variants below run the
     * same flow and differ only in the id parameter name and the endpoint.
     */
    public void getmediareview() {
        // Non-cancelable progress dialog; every branch of both callbacks removes it.
        Andyutil.showCustomProgressDialog(this, "Loding Review...", false);
        HashMap<String, String> nameValuePairs = new HashMap<>();
        // If encryption throws, the map keeps only the entries put before the failure, and the
        // request is still sent.
        try {
            nameValuePairs.put("media_id", CryptoHelper.encrypt(Media_ID));
            nameValuePairs.put("page", CryptoHelper.encrypt(String.valueOf(CURRENT_PAGE)));
            nameValuePairs.put("app_id", CryptoHelper.encrypt(Hawk.get("AppID")));
            nameValuePairs.put("user_id", CryptoHelper.encrypt(userreviewid));
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkRequestNew.performAsyncRequest(restApi.getreviewlist(nameValuePairs), response -> {
            try {
                Reviewlistdata = LoganSquare.parse(response, Reviewlist.class);
                if (Reviewlistdata.getStatus().equals("true")) {
                    // Only the review list of the first data element is used, and it is appended
                    // after the reviews from earlier pages.
                    reviewlist.addAll(Reviewlistdata.getData().get(0).getReview());
                    NEXT_PAGES = Reviewlistdata.getPage();
                    // On the first response the adapter is built only if at least one review
                    // exists. An empty first page leaves the adapter null, and the else branch
                    // below creates it when a later page arrives.
                    if (firstget) {
                        firstget = false;
                        if (reviewlist.size() > 0) {
                            Reviewadapter = new reviewadapter(ReviewList.this, reviewlist);
                            reviewlistview.setAdapter(Reviewadapter);
                        } else if (Reviewadapter != null) {
                            Reviewadapter.notifyDataSetChanged();
                        }
                    } else {
                        if (Reviewadapter == null) {

                            Reviewadapter = new reviewadapter(ReviewList.this, reviewlist);
                            reviewlistview.setAdapter(Reviewadapter);
                        } else Reviewadapter.notifyDataSetChanged();
                    }
                    // Example with a reported page count of 3: after page 1, 3 > 1, so more pages
                    // remain and CURRENT_PAGE becomes 2. After page 2 it becomes 3. After page 3
                    // the test 3 > 3 fails, HAS_MORE_ITEMS is cleared, and CURRENT_PAGE still
                    // moves to 4.
                    if (NEXT_PAGES > CURRENT_PAGE) {
                        HAS_MORE_ITEMS = true;
                        CURRENT_PAGE = CURRENT_PAGE + 1;
                    } else {
                        HAS_MORE_ITEMS = false;
                        CURRENT_PAGE = CURRENT_PAGE + 1;
                    }
                    Andyutil.removeCustomProgressDialog();
                } else {
                    Andyutil.removeCustomProgressDialog();
                    nodatafound();
                }
            } catch (IOException e) {
                Toast.makeText(ReviewList.this, "Please Try Again Later.", Toast.LENGTH_SHORT).show();
                Andyutil.removeCustomProgressDialog();
            }
        }, error -> {
            Toast.makeText(ReviewList.this, "Please Try Again Later.", Toast.LENGTH_SHORT).show();
            Andyutil.removeCustomProgressDialog();
        });
    }

    /**
     * Same flow as getmediareview, but the id is sent as "news_detail_id" to the news review
     * endpoint.
     */
    public void getnewsreview() {
        Andyutil.showCustomProgressDialog(this, "Loding Review...", false);
        HashMap<String, String> nameValuePairs = new HashMap<>();
        try {
            nameValuePairs.put("news_detail_id", CryptoHelper.encrypt(Media_ID));
            nameValuePairs.put("page", CryptoHelper.encrypt(String.valueOf(CURRENT_PAGE)));
            nameValuePairs.put("app_id", CryptoHelper.encrypt(Hawk.get("AppID")));
            nameValuePairs.put("user_id", CryptoHelper.encrypt(userreviewid));
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkRequestNew.performAsyncRequest(restApi.getreviewlistnews(nameValuePairs), response -> {
            try {
                Reviewlistdata = LoganSquare.parse(response, Reviewlist.class);
                if (Reviewlistdata.getStatus().equals("true")) {
                    reviewlist.addAll(Reviewlistdata.getData().get(0).getReview());
                    NEXT_PAGES = Reviewlistdata.getPage();
                    if (firstget) {
                        firstget = false;
                        if (reviewlist.size() > 0) {
                            Reviewadapter = new reviewadapter(ReviewList.this, reviewlist);
                            reviewlistview.setAdapter(Reviewadapter);
                        } else if (Reviewadapter != null) {
                            Reviewadapter.notifyDataSetChanged();
                        }
                    } else {
                        if (Reviewadapter == null) {

                            Reviewadapter = new reviewadapter(ReviewList.this, reviewlist);
                            reviewlistview.setAdapter(Reviewadapter);
                        } else Reviewadapter.notifyDataSetChanged();
                    }
                    if (NEXT_PAGES > CURRENT_PAGE) {
                        HAS_MORE_ITEMS = true;
                        CURRENT_PAGE = CURRENT_PAGE + 1;
                    } else {
                        HAS_MORE_ITEMS = false;
                        CURRENT_PAGE = CURRENT_PAGE + 1;
                    }
                    Andyutil.removeCustomProgressDialog();
                } else {
                    Andyutil.removeCustomProgressDialog();
                    nodatafound();
                }
            } catch (IOException e) {
                Toast.makeText(ReviewList.this, "Please Try Again Later.", Toast.LENGTH_SHORT).show();
                Andyutil.removeCustomProgressDialog();
            }
        }, error -> {
            Toast.makeText(ReviewList.this, "Please Try Again Later.", Toast.LENGTH_SHORT).show();
            Andyutil.removeCustomProgressDialog();
        });
    }

    /**
     * Same flow as getmediareview, but the id is sent as "debate_id" to the debate review
     * endpoint.
     */
    public void getDebateReview() {
        Andyutil.showCustomProgressDialog(this, "Loding Review...", false);
        HashMap<String, String> nameValuePairs = new HashMap<>();
        try {
            nameValuePairs.put("debate_id", CryptoHelper.encrypt(Media_ID));
            nameValuePairs.put("page", CryptoHelper.encrypt(String.valueOf(CURRENT_PAGE)));
            nameValuePairs.put("app_id", CryptoHelper.encrypt(Hawk.get("AppID")));
            nameValuePairs.put("user_id", CryptoHelper.encrypt(userreviewid));
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkRequestNew.performAsyncRequest(restApi.getdebatereviewlist(nameValuePairs), response -> {
            try {
                Reviewlistdata = LoganSquare.parse(response, Reviewlist.class);
                if (Reviewlistdata.getStatus().equals("true")) {
                    reviewlist.addAll(Reviewlistdata.getData().get(0).getReview());
                    NEXT_PAGES = Reviewlistdata.getPage();
                    if (firstget) {
                        firstget = false;
                        if (reviewlist.size() > 0) {
                            Reviewadapter = new reviewadapter(ReviewList.this, reviewlist);
                            reviewlistview.setAdapter(Reviewadapter);
                        } else if (Reviewadapter != null) {
                            Reviewadapter.notifyDataSetChanged();
                        }
                    } else {
                        if (Reviewadapter == null) {

                            Reviewadapter = new reviewadapter(ReviewList.this, reviewlist);
                            reviewlistview.setAdapter(Reviewadapter);
                        } else Reviewadapter.notifyDataSetChanged();
                    }
                    if (NEXT_PAGES > CURRENT_PAGE) {
                        HAS_MORE_ITEMS = true;
                        CURRENT_PAGE = CURRENT_PAGE + 1;
                    } else {
                        HAS_MORE_ITEMS = false;
                        CURRENT_PAGE = CURRENT_PAGE + 1;
                    }
                    Andyutil.removeCustomProgressDialog();
                } else {
                    Andyutil.removeCustomProgressDialog();
                    nodatafound();
                }
            } catch (IOException e) {
                Toast.makeText(ReviewList.this, "Please Try Again Later.", Toast.LENGTH_SHORT).show();
                Andyutil.removeCustomProgressDialog();
            }
        }, error -> {
            Toast.makeText(ReviewList.this, "Please Try Again Later.", Toast.LENGTH_SHORT).show();
            Andyutil.removeCustomProgressDialog();
        });
    }

    /**
     * Shows a cancelable "No Review Found" dialog. OK dismisses it and finishes the activity,
     * while cancelling it with back only closes the dialog and leaves this screen open with
     * whatever was loaded.
     */
    public void nodatafound() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only a positive button is set, so BUTTON_POSITIVE is the only button case that
                // reaches this listener.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        dialog.dismiss();
                        finish();
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(ReviewList.this);
        builder.setTitle("No Review Found");
        builder.setMessage("We are gathering the review will Display Rating Soon.");
        builder.setPositiveButton("OK", dialogClickListener);
        builder.setCancelable(true);
        builder.create().show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in onCreate, closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds a banner to the admob container using the ad unit id stored under "AdID1". The
     * container is hidden when loading fails and shown again when an ad loads.
     */
    public void adban() {
        final RelativeLayout adContainer = findViewById(R.id.admob);
        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Hawk.get("AdID1"));
        adContainer.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
            }
        });
    }

}
