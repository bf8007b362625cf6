/*
 * Hosts the app's main screen: a toolbar with search, a navigation drawer whose menu depends on
 * whether a user id is stored in Hawk, and a bottom bar. The bottom bar swaps news, live media,
 * paper media, debate and pinned-media list fragments into the R.id.Fram container. Startup
 * settings, ad unit ids, the API backend and the user profile are all read from Hawk, and the
 * stored "Other" value picks the opening screen. The flags isnews and fragtype record which
 * fragment field (main, mainnew or DebateF) is current, and the search, close, back, add and
 * ad-dismiss handlers all route through them. Item clicks come back through the NewsClick and
 * MediaClick callbacks, which may show an AdMob interstitial first and then open the target screen
 * from its close listener, using the ids and nextflag saved beforehand.
 */
package marathi.newspaper.marathi_news_live.compare;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.onesignal.OneSignal;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import marathi.newspaper.marathi_news_live.compare.Network.DemoApiBuilder;
import marathi.newspaper.marathi_news_live.compare.Network.NetworkRequestNew;
import marathi.newspaper.marathi_news_live.compare.Network.RestApi;
import marathi.newspaper.marathi_news_live.compare.Network.RestApiBuilder;
import marathi.newspaper.marathi_news_live.compare.fragments.DebateListFragment;
import marathi.newspaper.marathi_news_live.compare.fragments.MediaListFragment;
import marathi.newspaper.marathi_news_live.compare.fragments.NewsListFragment;
import marathi.newspaper.marathi_news_live.compare.helper.CryptoHelper;
import marathi.newspaper.marathi_news_live.compare.interfacenow.MediaClick;
import marathi.newspaper.marathi_news_live.compare.interfacenow.NewsClick;
import marathi.newspaper.marathi_news_live.compare.model.addreviewmodel.Addreview;
import marathi.newspaper.marathi_news_live.compare.model.stepper.CategoryItem;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, NewsClick, MediaClick {

    /**
     * Applied by adinfb through AdSettings.setIntegrationErrorMode, before the Facebook
     * interstitial object is built.
     */
    private static final AdSettings.IntegrationErrorMode INTEGRATION_ERROR_MODE = AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE;
    /**
     * Copied from the Hawk key "user_id" in onCreate. Null means no one is logged in, and the
     * drawer menu, the add button and both menu handlers branch on that.
     */
    public static String userid;
    /**
     * Search state flag: 1 after any query change or submit, 0 after the search view closes or
     * back clears the results. onBackPressed checks it first, so a back press during a search only
     * resets the list.
     */
    public static int issearch = 0;
    public static boolean showfb = false;
    ArrayList<CategoryItem> NewsCat;
    ArrayList<String> Search;
    BottomNavigationView navigation;
    MenuItem searchItem;
    MenuItem othericon;
    InterstitialAd interstitial;
    Display display;
    DrawerLayout drawer;
    NavigationView navigationView;
    FrameLayout Frams;
    /**
     * True only while the news list in main is current. Search, close, back and the add button use
     * it to choose between the news fragment and the media or debate fragments.
     */
    boolean isnews = true;
    NewsListFragment main;
    DebateListFragment DebateF;
    String clicknewsID;
    String clickMediaID;
    MediaListFragment mainnew;
    private SearchView searchView = null;
    private SearchView.OnQueryTextListener queryTextListener;
    private RestApi restApi;
    /**
     * Category id passed to every NewsListFragment. onCreate replaces it with the id of the first
     * stored news category, so the "0" default is never handed to a fragment.
     */
    String catid = "0";
    private TabLayout tabLayout;
    String clickReviewID, clickReviewTitel;
    /**
     * Records which screen to open once an AdMob interstitial closes: 1 news compare, 2 review
     * list, 4 media details. It is never reset, so it keeps the last click's value until the next
     * click.
     */
    int nextflag = 0;
    boolean clickReviewAdd;
    public AdRequest adRequest;
    com.facebook.ads.InterstitialAd interstitialFB;
    Addreview addreview;
    /**
     * Marks the current list: 1 for the news list in main, 2 for a MediaListFragment in mainnew, 3
     * for the DebateListFragment in DebateF. When isnews is false, search and back treat 2 as
     * media and every other value as debate.
     */
    public int fragtype = 1;
    /**
     * Holds the browser-choice dialog built by changebrowser, so that its button listeners can
     * look up views in it and dismiss it.
     */
    Dialog dialog;

    @SuppressLint({"ResourceAsColor", "ResourceType"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.maincolour));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Fact Comparison");
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
        // The Hawk key "More3" picks the API backend. When it equals the R.string.flag resource
        // the demo Retrofit service is used, otherwise the regular one. The key must already be
        // stored, because equals is called on the returned value.
        if (Hawk.get("More3").equals(getString(R.string.flag))) {
            restApi = DemoApiBuilder.buildRetrofitService();
        } else {
            restApi = RestApiBuilder.buildRetrofitService();
        }
        // The ads are set up before any fragment is created because each list fragment below
        // receives interstitialFB in its constructor. A fragment built before adinfb runs would be
        // handed null.
        adinfb();
        adban();
        adin();
        // Seeds "full" with "false" only when the key is absent, leaving any stored value
        // untouched.
        if (Hawk.get("full") == null) {
            Hawk.put("full", "false");
        }
        navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        drawer = findViewById(R.id.drawer_layout);

        // The toggle links the toolbar's hamburger icon to the drawer. syncState below makes the
        // icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);

        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.maincolour));
        toggle.syncState();

        Frams = findViewById(R.id.Fram);
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // OneSignal reports its ids asynchronously. A registration is sent when none has been
        // recorded or when the stored "oneregid" differs from the current registration id.
        // sendonesignel stores the id only after a "true" status, so a failed send is tried again
        // on the next launch.
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                if (Hawk.get("oneregid") == null) {
                    sendonesignel(userId, registrationId);
                } else if (!Hawk.get("oneregid").equals(registrationId)) {
                    sendonesignel(userId, registrationId);
                }
            }
        });
        userid = Hawk.get("user_id");
        // Guests get the first drawer menu, and logged-in users get the home drawer menu with the
        // header filled from the Hawk keys name, email and image. The menu is cleared before each
        // inflate so that the new items replace the existing ones instead of being appended to
        // them.
        if (userid == null) {
            navigationView.getMenu().clear();
            navigationView.inflateMenu(R.menu.activity_first_drawer);
        } else {
            navigationView.getMenu().clear();
            navigationView.inflateMenu(R.menu.activity_home_drawer);
            // Get header view from navigationView layout file.
            View headerView = navigationView.getHeaderView(0);
            ImageView userimage = headerView.findViewById(R.id.userimage);
            TextView username = headerView.findViewById(R.id.usernames);
            TextView email = headerView.findViewById(R.id.usermail);
            username.setText((CharSequence) Hawk.get("name"));
            email.setText((CharSequence) Hawk.get("email"));
            // Glide starts only when an image URL is stored. The useroption drawable shows while
            // the image loads and when it fails.
            if (Hawk.get("image") != null) {
                Glide.with(this).load(Hawk.get("image").toString()).apply(new RequestOptions().placeholder(R.drawable.useroption).error(R.drawable.useroption)).into(userimage);
            }
        }

        Search = new ArrayList<>();
        NewsCat = new ArrayList<>();
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setTabTextColors(ColorStateList.valueOf(getResources().getColor(R.color.maincolour)));
        // The tabs are coloured but hidden, and nothing in this class makes them visible.
        tabLayout.setVisibility(View.GONE);
        // A missing key gives null, and addAll then throws.
        NewsCat.addAll(Hawk.get("NewsCategory"));
        // Defaults the link-opening choice to "App" on first run. changebrowser calls equals on
        // this value, so the key has to exist before that dialog opens.
        if (Hawk.get("browser") == null) {
            Hawk.put("browser", "App");
        }

        // NewsCategory must hold at least one item. The first item's id becomes the category for
        // every news list this activity creates.
        catid = NewsCat.get(0).getCategoryId();
        // The "Other" value picks the opening screen: "1" news, "2" live media (mediatype "1"),
        // "3" paper media (mediatype "2"), "4" debate (mediatype "4"). Each branch checks the
        // matching bottom-bar item and sets the title and the isnews and fragtype flags. Any other
        // value leaves the container empty, with isnews still true.
        if (Hawk.get("Other").equals("1")) {
            fragtype = 1;
            getSupportActionBar().setTitle("News Comparison");
            Bundle bundle = new Bundle();
            bundle.putString("catid", catid);
            navigation.getMenu().findItem(R.id.navigation_home).setChecked(true);
            // The activity passes itself, which implements NewsClick and MediaClick, together with
            // the shared Facebook interstitial.
            main = new NewsListFragment(this, interstitialFB);
            main.setArguments(bundle);
            replaceFragment(main);
        } else if (Hawk.get("Other").equals("2")) {
            isnews = false;
            fragtype = 2;
            getSupportActionBar().setTitle("Live Media Comparison");
            navigation.getMenu().findItem(R.id.navigation_dashboard).setChecked(true);
            Bundle bundlenew = new Bundle();
            bundlenew.putString("mediatype", "1");
            mainnew = new MediaListFragment(this, interstitialFB);
            mainnew.setArguments(bundlenew);
            replaceFragment(mainnew);
        } else if (Hawk.get("Other").equals("3")) {
            isnews = false;
            fragtype = 2;
            getSupportActionBar().setTitle("Paper Media Comparison");
            navigation.getMenu().findItem(R.id.navigation_notifications).setChecked(true);
            Bundle bundlenew = new Bundle();
            bundlenew.putString("mediatype", "2");
            mainnew = new MediaListFragment(this, interstitialFB);
            mainnew.setArguments(bundlenew);
            replaceFragment(mainnew);

        } else if (Hawk.get("Other").equals("4")) {
            isnews = false;
            getSupportActionBar().setTitle("Media Debate Comparison");
            navigation.getMenu().findItem(R.id.debate).setChecked(true);
            fragtype = 3;
            showfb = false;
            Bundle bundlenew = new Bundle();
            bundlenew.putString("mediatype", "4");
            DebateF = new DebateListFragment(interstitialFB);
            DebateF.setArguments(bundlenew);
            replaceFragment(DebateF);
        }

    }

    /**
     * Swaps the container's content without a back-stack entry, so back after a tab change goes
     * straight to the exit dialog instead of the previous tab. Every screen change in this class
     * uses this variant.
     */
    void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.Fram, fragment);
        fragmentTransaction.disallowAddToBackStack();
        fragmentTransaction.commit();
    }

    /**
     * Like replaceFragment, but the transaction is recorded. Back then returns to the previous
     * fragment first, because onBackPressed asks to exit only when the back stack is empty.
     */
    void replaceFragmentwithback(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.Fram, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Adds the fragment on top of the current one instead of replacing it, so the earlier fragment
     * stays in the container beneath it.
     */
    void addFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.Fram, fragment);
        fragmentTransaction.disallowAddToBackStack();
        fragmentTransaction.commit();
    }

    /**
     * Adds the fragment on top and records a back-stack entry, so back removes only the added
     * fragment.
     */
    void addFragmentwithback(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.Fram, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Drawer clicks branch first on login state. Guests who choose login, add media or add news go
     * to LoginActivity and this activity finishes, while logged-in users open AddMedia or AddNews
     * directly. Declaration, share, more apps, rate and browser choice behave the same in both
     * branches.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        if (userid == null) {
            if (id == R.id.login_user) {
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                finish();
            } else if (id == R.id.add_media) {
                Toast.makeText(MainActivity.this, "Please Login First...", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                finish();
            } else if (id == R.id.add_news) {
                Toast.makeText(MainActivity.this, "Please Login First...", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                finish();
            } else if (id == R.id.Declaration) {
                decleration();
            } else if (id == R.id.nav_share) {
                shareapp();
            } else if (id == R.id.nav_more) {
                // The Object cast makes String.valueOf use its Object overload, so a missing
                // "More2" value becomes the text "null" in the store URL instead of throwing.
                String developerId = String.valueOf((Object) Hawk.get("More2"));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=" + developerId));
                startActivity(intent);
            } else if (id == R.id.nav_rate) {
                // The market scheme points at the store listing for this app's own package name.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } else if (id == R.id.lang) {
                changebrowser();
            }
        } else {
            if (id == R.id.add_media) {
                startActivity(new Intent(MainActivity.this, AddMedia.class));
            } else if (id == R.id.add_news) {
                startActivity(new Intent(MainActivity.this, AddNews.class));
            } else if (id == R.id.Declaration) {
                decleration();
            } else if (id == R.id.nav_share) {
                shareapp();
            } else if (id == R.id.nav_more) {
                String developerId = String.valueOf((Object) Hawk.get("More2"));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=" + developerId));
                startActivity(intent);
            } else if (id == R.id.nav_rate) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } else if (id == R.id.lang) {
                changebrowser();
            }
        }
        // Returning false leaves the tapped drawer item unselected. The drawer also stays open,
        // because nothing here closes it.
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.first, menu);
        // searchItem and othericon are kept in fields because the bottom-bar listener changes them
        // later. They stay null until this method has run.
        searchItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        othericon = menu.findItem(R.id.action_add);

        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
            // The SearchView's inner text field and icons are found by their ids so they can be
            // recoloured: black text, maincolour hint, and black search and close icons.
            EditText et = searchView.findViewById(R.id.search_src_text);
            et.setTextColor(getResources().getColor(R.color.black));
            et.setHintTextColor(getResources().getColor(R.color.maincolour));
            ImageView searchViewIcon = searchView.findViewById(R.id.search_button);
            searchViewIcon.setColorFilter(Color.BLACK);
            ImageView closeButtonImage = searchView.findViewById(R.id.search_close_btn);
            closeButtonImage.setColorFilter(Color.BLACK);

        }

        if (searchView != null) {
            // Connects the view to the searchable configuration that the SearchManager holds for
            // this activity's component.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

            queryTextListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    Log.i("onQueryTextChange", newText);
                    issearch = 1;
                    // Typing updates the current list live. News reloads only once the text is
                    // longer than two characters: "ab" does nothing, while "abc" calls
                    // NewsList("abc", false, false). Media and debate lists filter on every
                    // change, including down to an empty string.
                    if (isnews) {
                        if (newText.length() > 2) {
                            main.NewsList(newText, false, false);
                        }
                    } else {
                        if (fragtype == 2) {
                            mainnew.mediafilter(newText);
                        } else {
                            DebateF.mediafilter(newText);
                        }
                    }
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    Log.i("onQueryTextSubmit", query);
                    // The search view is collapsed after a submit, but issearch stays 1 so that
                    // back can still clear the results.
                    searchView.clearFocus();
                    searchView.setIconified(true);
                    searchView.onActionViewCollapsed();
                    issearch = 1;
                    // Submit follows the same routing as a text change but passes true as
                    // NewsList's second argument, the value the close and back handlers also use.
                    if (isnews) {
                        if (query.length() > 2) {
                            main.NewsList(query, true, false);
                        }
                    } else {
                        if (fragtype == 2) {
                            mainnew.mediafilter(query);
                        } else {
                            DebateF.mediafilter(query);
                        }
                    }
                    return true;
                }
            };
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {

                // Closing the search view clears issearch and restores the full list for whichever
                // fragment is current. Returning false lets SearchView go on with its default
                // close behaviour of clearing the query and iconifying.
                @Override
                public boolean onClose() {
                    searchView.requestLayout();
                    issearch = 0;
                    if (isnews) {
                        // Closing search reloads the news with an empty query and resets issearch.
                        // The debate or media lists instead reset their filter with "".
                        main.NewsList("", true, true);
                    } else {
                        if (fragtype == 2) {
                            mainnew.mediafilter("");
                        } else {
                            DebateF.mediafilter("");
                        }
                    }


                    return false;
                }

            });

            searchView.setOnQueryTextListener(queryTextListener);

        }
        // Returning true makes the inflated options menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The add button opens AddNews on the news list and AddMedia on every other list,
        // including debate and pinned media. Guests get a toast, go to login, and this activity
        // finishes.
        if (id == R.id.action_add) {
            if (userid == null) {
                Toast.makeText(MainActivity.this, "Please Login First...", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                finish();
            } else {
                if (isnews) {
                    startActivity(new Intent(MainActivity.this, AddNews.class));
                } else {
                    startActivity(new Intent(MainActivity.this, AddMedia.class));
                }

            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back is handled in priority order. An active search is cleared first, then an open drawer is
     * closed, then back-stack entries are popped, and only with an empty back stack does the exit
     * dialog appear.
     */
    @Override
    public void onBackPressed() {
        if (issearch == 1) {
            issearch = 0;
            if (isnews) {
                main.NewsList("", true, true);
            } else {
                if (fragtype == 2) {
                    mainnew.mediafilter("");
                } else {
                    DebateF.mediafilter("");
                }
            }
        } else {
            // A fresh lookup of the same drawer_layout view that the drawer field already holds.
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    AlertDialog.Builder builder;
                    // From Lollipop on, the dialog uses the platform Material alert theme. Older
                    // versions use the default AppCompat dialog theme.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        builder = new AlertDialog.Builder(MainActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                    } else {
                        builder = new AlertDialog.Builder(MainActivity.this);
                    }
                    builder.setTitle("Exit")
                            .setMessage("Are you sure you want to Exit?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    // Clears StepperActivity's static isopen before leaving. Exit
                                    // means sending the Home intent and finishing this activity;
                                    // the process itself is not ended.
                                    StepperActivity.isopen = null;
                                    Intent intent = new Intent(Intent.ACTION_MAIN);
                                    intent.addCategory(Intent.CATEGORY_HOME);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();

                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();

                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    /**
     * Each bottom-bar tab builds a new fragment with fresh arguments and replaces the container,
     * so no list state carries over between tabs. The listener touches searchItem and othericon
     * first, so the options menu must exist before a tab is tapped.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Restores the search item and the plus icon on every tab switch.
            searchItem.setVisible(true);
            othericon.setIcon(R.drawable.plus);
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    isnews = true;
                    fragtype = 1;
                    showfb = true;
                    getSupportActionBar().setTitle("News Comparison");
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("catid", catid);
                    main = new NewsListFragment(MainActivity.this, interstitialFB);
                    main.setArguments(bundle2);
                    replaceFragment(main);
                    return true;
                case R.id.navigation_dashboard:
                    isnews = false;
                    fragtype = 2;
                    showfb = true;
                    getSupportActionBar().setTitle("Live Media Comparison");
                    Bundle bundlenew = new Bundle();
                    bundlenew.putString("mediatype", "1");
                    mainnew = new MediaListFragment(MainActivity.this, interstitialFB);
                    mainnew.setArguments(bundlenew);
                    replaceFragment(mainnew);
                    return true;
                case R.id.navigation_notifications:
                    isnews = false;
                    getSupportActionBar().setTitle("Paper Media Comparison");
                    fragtype = 2;
                    showfb = true;
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("mediatype", "2");
                    mainnew = new MediaListFragment(MainActivity.this, interstitialFB);
                    mainnew.setArguments(bundle1);
                    replaceFragment(mainnew);
                    return true;
                case R.id.debate:
                    isnews = false;
                    fragtype = 3;
                    showfb = false;
                    getSupportActionBar().setTitle("Media Debate Comparison");
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("mediatype", "4");
                    DebateF = new DebateListFragment(interstitialFB);
                    DebateF.setArguments(bundle3);
                    replaceFragment(DebateF);
                    return true;
                // The pin tab reuses MediaListFragment with mediatype "3" and sets showfb to
                // false, unlike the live and paper media tabs.
                case R.id.pin:
                    isnews = false;
                    fragtype = 2;
                    showfb = false;
                    getSupportActionBar().setTitle("Pin(Favorite) Media");
                    Bundle bundle = new Bundle();
                    bundle.putString("mediatype", "3");
                    mainnew = new MediaListFragment(MainActivity.this, interstitialFB);
                    mainnew.setArguments(bundle);
                    replaceFragment(mainnew);
                    return true;
            }
            // Returning false for any other id leaves the bottom-bar selection unchanged.
            return false;
        }
    };

    @Override
    public void Clicknews(String newsID) {
        // The destination goes into nextflag and clicknewsID before the ad shows, because the
        // close listener built in adin opens NewsCompare from those fields. With no loaded ad,
        // NewsCompare opens straight away.
        nextflag = 1;
        clicknewsID = newsID;
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        } else {
            Intent intent = new Intent(MainActivity.this, NewsCompare.class);
            intent.putExtra("newsid", newsID);
            startActivity(intent);
        }
    }


    @Override
    public void showfbnew() {
    }

    @Override
    public void ClickReview(String newsID, boolean videos, String title) {
        // nextflag 2 sends the ad-close listener to ReviewList. Both paths put only the id and the
        // fixed type "news" in the intent, so the stored videos flag and title are not passed
        // along.
        nextflag = 2;
        clickReviewID = newsID;
        clickReviewAdd = videos;
        clickReviewTitel = title;
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        } else {
            Intent intent = new Intent(MainActivity.this, ReviewList.class);
            intent.putExtra("type", "news");
            intent.putExtra("MediaID", newsID);
            startActivity(intent);
        }

    }

    @Override
    public void ClickMedia(String mediaID) {
        // nextflag 4 sends the ad-close listener to MediaDetails with the saved media id.
        nextflag = 4;
        clickMediaID = mediaID;
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        } else {
            Intent intent = new Intent(MainActivity.this, MediaDetails.class);
            intent.putExtra("MediaID", mediaID);
            startActivity(intent);
        }
    }

    @Override
    public void refreshmedia(int type) {
        // Rebuilds a media list on request. Type 1 reloads the pinned list (mediatype "3") without
        // changing the title or the bottom-bar selection. Any other type switches to the live
        // media list, checks the dashboard item and sets the title "Media Comparison".
        if (type == 1) {
            isnews = false;
            fragtype = 2;
            showfb = false;
            Bundle bundle = new Bundle();
            bundle.putString("mediatype", "3");
            mainnew = new MediaListFragment(MainActivity.this, interstitialFB);
            mainnew.setArguments(bundle);
            replaceFragment(mainnew);
        } else {
            navigation.getMenu().findItem(R.id.navigation_dashboard).setChecked(true);
            isnews = false;
            fragtype = 2;
            showfb = true;
            getSupportActionBar().setTitle("Media Comparison");
            Bundle bundlenew = new Bundle();
            bundlenew.putString("mediatype", "1");
            mainnew = new MediaListFragment(MainActivity.this, interstitialFB);
            mainnew.setArguments(bundlenew);
            replaceFragment(mainnew);
        }
    }

    public void sendonesignel(String userId, String deviceToken) {

        // Posts the OneSignal user and player ids together with the Hawk AppID and StateID, each
        // passed through CryptoHelper.encrypt. If an encryption throws, the map keeps only the
        // entries added before it, and the request is still sent.
        HashMap<String, String> map = new HashMap<>();
        try {
            map.put("onesignal_user_id", CryptoHelper.encrypt(userId));
            map.put("onesignal_player_id", CryptoHelper.encrypt(deviceToken));
            map.put("app_id", CryptoHelper.encrypt(Hawk.get("AppID")));
            map.put("state_id", CryptoHelper.encrypt(Hawk.get("StateID")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the parsed response has status "true", the device token is stored as "oneregid", so
        // the check in onCreate stops re-sending the same id. Parse failures are only printed,
        // network errors do nothing, and in both cases "oneregid" is left unchanged.
        NetworkRequestNew.performAsyncRequest(restApi.setonesignel(map), message -> {
            try {
                addreview = LoganSquare.parse(message, Addreview.class);
                if (addreview.getStatus().equals("true")) {
                    Hawk.put("oneregid", deviceToken);
                    Toast.makeText(MainActivity.this, "Notification Subscribe", Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                System.out.println(e.toString());
            }
        }, error -> {
        });

    }

    public void shareapp() {
        // Builds a plain-text message from the app_name and lang string resources plus the Play
        // Store link for this package, and lets the user pick the receiving app from a chooser.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "Compare best news provider content as well media by public review and ratings and find out best.\n" + getString(R.string.app_name) + " is a Best Social News App for " + getString(R.string.lang) + " Live News & News Paper Comparison Where you can upload news and media and check quality news with review.\nInstall App now  from!\nhttps://play.google.com/store/apps/details?id=" + getPackageName() + " \n";
        String shareSub = getString(R.string.app_name);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Select Now"));
    }

    public void decleration() {
        // This is a local dialog. The dialog field is used only by changebrowser.
        final Dialog dialog = new Dialog(MainActivity.this, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The full-screen light dialog shows the text stored under "declaration". Cancel closes
        // it, and the mail button leaves it open behind the email chooser.
        dialog.setContentView(R.layout.custome_decleration);
        TextView your_text = dialog.findViewById(R.id.dic);
        your_text.setText((CharSequence) Hawk.get("declaration"));
        Button mail = dialog.findViewById(R.id.mail);
        Button cnl = dialog.findViewById(R.id.cnl);
        cnl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uri.fromParts builds a mailto URI addressed to the stored "email" value.
                // ACTION_SENDTO limits the chooser to apps that handle that scheme.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", Hawk.get("email"), null));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Request or Review");
                intent.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(intent, "Send email..."));
            }
        });
        dialog.show();
    }


    public void adban() {
        // Creates an AdMob banner for the AdID1 unit inside the admob container and loads it. The
        // container is shown when an ad loads and hidden when loading fails, so no empty strip
        // remains.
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

    /**
     * This dialog chooses how links open: "Default" for the system browser or "App" for the in-app
     * browser.
     */
    public void changebrowser() {
        dialog = new Dialog(this);
        Window mWindow = dialog.getWindow();
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.lang_select);
        // The window is stretched to fill the screen in both directions once the content view is
        // set.
        mWindow.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        final RadioGroup radioGroup = dialog.findViewById(R.id.langselection);
        RadioButton defbrowser = dialog.findViewById(R.id.defaultbrowser);
        RadioButton appselect = dialog.findViewById(R.id.appbrowser);
        // The radio button matching the stored "browser" value is pre-checked, so a button is
        // already checked when select is pressed.
        if (Hawk.get("browser").equals("App")) {
            appselect.setChecked(true);
        } else {
            defbrowser.setChecked(true);
        }
        Button selects = dialog.findViewById(R.id.selects);
        Button cancels = dialog.findViewById(R.id.cancels);
        selects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //get selected radio button from radioGroup
                int selectedId = radioGroup.getCheckedRadioButtonId();
                RadioButton outlet = dialog.findViewById(selectedId);
                // The choice is read from the checked button's label. A label of exactly "Default
                // Browser" after trimming stores "Default", and any other label stores "App".
                if ("Default Browser".equals(outlet.getText().toString().trim())) {
                    Hawk.put("browser", "Default");
                } else {
                    Hawk.put("browser", "App");
                }
                Toast.makeText(MainActivity.this, outlet.getText() + " Is selected Now", Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        });
        cancels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void adin() {
        // The request is kept in adRequest so that onResume can reload the interstitial with it.
        adRequest = new AdRequest.Builder().build();
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(Hawk.get("AdID2"));
        interstitial.loadAd(adRequest);
        // When the AdMob interstitial closes, nextflag picks the screen to open, using the id
        // saved by Clicknews, ClickReview or ClickMedia. A nextflag of 0, before any click, opens
        // nothing.
        interstitial.setAdListener(
                new AdListener() {
                    @Override
                    public void onAdClosed() {
                        if (nextflag == 1) {
                            Intent intent = new Intent(MainActivity.this, NewsCompare.class);
                            intent.putExtra("newsid", clicknewsID);
                            startActivity(intent);
                        } else if (nextflag == 2) {
                            Intent intent = new Intent(MainActivity.this, ReviewList.class);
                            intent.putExtra("type", "news");
                            intent.putExtra("MediaID", clickReviewID);
                            startActivity(intent);
                        } else if (nextflag == 4) {
                            Intent intent = new Intent(MainActivity.this, MediaDetails.class);
                            intent.putExtra("MediaID", clickMediaID);
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new interstitial is requested on every resume. An interstitial can be shown only once
        // per load, so returning from a screen opened after an ad makes a fresh one ready.
        interstitial.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Facebook interstitial when the activity is destroyed. The null check skips
        // the call when the object was never created.
        if (interstitialFB != null) {
            interstitialFB.destroy();
        }
    }

    public void adinfb() {

        // The integration error mode is set before the ad object exists, so it covers this ad's
        // setup. The ad uses placement AdID3, and the same object is handed to every list fragment
        // this activity creates.
        AdSettings.setIntegrationErrorMode(INTEGRATION_ERROR_MODE);
        // Instantiate an InterstitialAd object.
        interstitialFB = new com.facebook.ads.InterstitialAd(this, Hawk.get("AdID3"));

        // Set listeners for the Interstitial Ad
        interstitialFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // After the Facebook ad closes, the current list starts loading. fragtype 1 loads
                // the news list, 3 the debate list, and every other value loads mainnew.
                if (fragtype == 1) {
                    // The field matching fragtype is the one last set by onCreate, the bottom bar
                    // or refreshmedia, so the list currently on screen is the one that starts
                    // loading. Each branch then clears showfb.
                    main.firstloadnow();
                    showfb = false;
                } else if (fragtype == 3) {
                    DebateF.loadnow();
                    showfb = false;
                } else {
                    mainnew.loadnow();
                    showfb = false;
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Loading starts only after the listener is attached, so the dismiss callback is already
        // in place by the time the ad can appear.
        interstitialFB.loadAd();
    }

}
