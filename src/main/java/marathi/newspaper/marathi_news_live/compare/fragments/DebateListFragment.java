/*
 * Lists debates grouped by language in a three-column grid and lets a logged-in user rate and
 * review one of them. onViewCreated picks the REST service from a stored flag, wires the language
 * dropdown and the grid, then calls getdebatelist. Its response fills the shared OneLang list with
 * the first language group and fills the Language list behind the dropdown. Tapping a debate goes
 * through ClickMedia to showDialog, which stores the star count and review text in fields that
 * senddebatereview encrypts and posts. The interstitial ad passed to the constructor is shown when
 * ready and reloaded by loadnow.
 */
package marathi.newspaper.marathi_news_live.compare.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.facebook.ads.InterstitialAd;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import marathi.newspaper.marathi_news_live.compare.LoginActivity;
import marathi.newspaper.marathi_news_live.compare.MainActivity;
import marathi.newspaper.marathi_news_live.compare.Network.DemoApiBuilder;
import marathi.newspaper.marathi_news_live.compare.Network.NetworkRequestNew;
import marathi.newspaper.marathi_news_live.compare.Network.RestApi;
import marathi.newspaper.marathi_news_live.compare.Network.RestApiBuilder;
import marathi.newspaper.marathi_news_live.compare.R;
import marathi.newspaper.marathi_news_live.compare.adapter.debatelistadapter;
import marathi.newspaper.marathi_news_live.compare.extra.Andyutil;
import marathi.newspaper.marathi_news_live.compare.helper.CryptoHelper;
import marathi.newspaper.marathi_news_live.compare.interfacenow.MediaClick;
import marathi.newspaper.marathi_news_live.compare.model.addreviewmodel.Addreview;
import marathi.newspaper.marathi_news_live.compare.model.debatelist.AllDebateList;
import marathi.newspaper.marathi_news_live.compare.model.debatelist.DataItem;
import marathi.newspaper.marathi_news_live.compare.model.debatelist.DebateItem;

/**
 * The only constructor takes the ad instance, so there is no empty constructor; the lint check for
 * that is suppressed here.
 */
@SuppressLint("ValidFragment")
public class DebateListFragment extends Fragment implements View.OnClickListener, MediaClick {
    /**
     * Title of the rating dialog; this class only reads it.
     */
    public static String Debatename = "This Debate";
    /**
     * Static, so it holds the "mediatype" argument of whichever instance last created its view.
     */
    public static String newstype;
    /**
     * Parsed debate response, kept so the dropdown's item listener can look up other language
     * groups later.
     */
    AllDebateList AllDebate;
    ArrayList<DataItem> AllLang;
    AutoCompleteTextView lang;
    /**
     * Backing list of langAdapter; it is only changed in place and then followed by
     * notifyDataSetChanged.
     */
    ArrayList<String> Language;
    debatelistadapter debatelistadapter;
    /**
     * Debates of the currently selected language, handed to the grid adapter; it is cleared and
     * refilled in place rather than replaced.
     */
    ArrayList<DebateItem> OneLang;
    RecyclerView debatelistview;
    ArrayAdapter langAdapter;
    /**
     * Set by ClickMedia just before the rating dialog opens, and read when the review is sent.
     */
    String Debate_ID;
    InterstitialAd interstitialFB;
    private RestApi restApi;


    /**
     * The ad may be null; each use below checks for null first.
     */
    public DebateListFragment(InterstitialAd interstitialFB) {
        this.interstitialFB = interstitialFB;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The fragment must be given arguments; with no bundle the getString call would throw.
        Bundle bundle = this.getArguments();
        newstype = bundle.getString("mediatype");
        View view = inflater.inflate(R.layout.fragment_debate_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Chooses the demo service when the stored "More3" value equals the flag string, and the
        // live service otherwise; the stored value must exist, or the equals call throws.
        if (Hawk.get("More3").equals(getString(R.string.flag))) {
            restApi = DemoApiBuilder.buildRetrofitService();
        } else {
            restApi = RestApiBuilder.buildRetrofitService();
        }
        lang = view.findViewById(R.id.lang);
        lang.setOnClickListener(this);
        Language = new ArrayList<String>();
        // Opens the dropdown on finger-up and returns false, so the view still handles the touch
        // itself (focus, click).
        lang.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    lang.setError(null);
                    lang.showDropDown();
                    return false;
                }
                return false;
            }
        });
        AllLang = new ArrayList<DataItem>();
        OneLang = new ArrayList<DebateItem>();
        debatelistview = view.findViewById(R.id.debatelistview);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        debatelistview.setLayoutManager(gridLayoutManager);
        debatelistview.setAdapter(debatelistadapter);
        // OneLang is passed in here, and from then on it is only changed in place before each
        // notifyDataSetChanged call.
        debatelistadapter = new debatelistadapter(getContext(), OneLang, this);
        debatelistview.setAdapter(debatelistadapter);

        langAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, Language);
        lang.setAdapter(langAdapter);
        lang.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lang.showDropDown();
                lang.clearFocus();
                // toggleSoftInput flips the keyboard's current state rather than always hiding it.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

                String itemname = (String) parent.getItemAtPosition(position);
                // Clears the typed text and shows the chosen language as the hint instead.
                lang.setText(null);
                lang.setHint(itemname);
                // show the debates of the selected language
                for (int i = 0; i < AllDebate.getData().size(); i++) {
                    // The first group whose value matches wins; if none matches, the grid keeps
                    // its current debates.
                    if (AllDebate.getData().get(i).getValue().equals(itemname)) {
                        OneLang.clear();
                        OneLang.addAll(AllDebate.getData().get(i).getDebate());
                        debatelistadapter.notifyDataSetChanged();
                        break;
                    }
                }

            }
        });
        getdebatelist();
    }

    /**
     * Shows a blocking progress dialog, then requests all debates for the stored app id. If
     * encryption throws, the request goes out without "app_id".
     */
    public void getdebatelist() {
        Andyutil.showCustomProgressDialog(getContext(), "Debate Loading...", false);
        final HashMap<String, String> request = new HashMap<>();
        try {
            request.put("app_id", CryptoHelper.encrypt(Hawk.get("AppID")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkRequestNew.performAsyncRequest(restApi.getdebate(request), (String response) -> {
            try {
                AllDebate = LoganSquare.parse(response, AllDebateList.class);
                // The ad check comes first. If the interstitial is ready it is shown, and this
                // response then fills the debate list and the language dropdown behind it.
                if (AllDebate.getStatus().equals("true")) {
                    if (interstitialFB != null && interstitialFB.isAdLoaded() && !interstitialFB.isAdInvalidated()) {
                        interstitialFB.show();
                    }
                    // Needs at least one language group: get(0) on an empty list throws, and only
                    // IOException is caught. The grid starts on the first group, and this adds
                    // without clearing, which relies on the lists being fresh from onViewCreated.
                    OneLang.addAll(AllDebate.getData().get(0).getDebate());
                    loadnow();
                    // Adds one dropdown entry per language group, in response order.
                    for (int i = 0; i < AllDebate.getData().size(); i++) {
                        Language.add(AllDebate.getData().get(i).getValue());
                    }
                    langAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getContext(), AllDebate.getMsg(), Toast.LENGTH_SHORT).show();
                }
                // The progress dialog is removed on both status branches and on both failure paths
                // below.
                Andyutil.removeCustomProgressDialog();
            } catch (IOException e) {
                Andyutil.removeCustomProgressDialog();
                System.out.println(e.toString());
            }
        }, error -> {
            Andyutil.removeCustomProgressDialog();
            System.out.println("Some Issue");
        });
    }

    /**
     * Refreshes the grid, then starts loading the next interstitial.
     */
    public void loadnow() {
        debatelistadapter.notifyDataSetChanged();
        // Reloads only when the ad is not loaded or has been invalidated; a loaded, still-valid ad
        // is left as is.
        if (interstitialFB != null && (!interstitialFB.isAdLoaded() || interstitialFB.isAdInvalidated())) {
            interstitialFB.loadAd();
        }
    }

    /**
     * Case-insensitive substring match over the current language's debates only; an empty query
     * keeps every item, because contains("") is true. Lowercasing uses the default locale.
     */
    public void mediafilter(String text) {
        text = text.toLowerCase();
        ArrayList<DebateItem> filteredList = new ArrayList<>();
        for (DebateItem item : OneLang) {
            if (item.getDebateName().toLowerCase().contains(text)) {
                filteredList.add(item);
            }
        }
        debatelistadapter.setFilter(filteredList);
    }

    @Override
    public void onClick(View v) {

        if (v == lang) {
            lang.showDropDown();
        }
    }

    @Override
    public void refreshmedia(int index) {

    }

    @Override
    public void ClickMedia(String id) {
        // A null userid counts as logged out: the user is sent to LoginActivity and this activity
        // is closed.
        if (MainActivity.userid == null) {
            Toast.makeText(getContext(), "Please Login First...", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(getContext(), LoginActivity.class));
            getActivity().finish();
        } else {
            Debate_ID = id;
            showDialog("We hope you have analyze Debate before review");
        }
    }

    Dialog dialog;
    /**
     * Star count from the last rating change; showDialog does not reset it, so it keeps its value
     * across dialogs.
     */
    int myrat = 0;
    String myreview;

    /**
     * Builds a new rating dialog on each call and keeps it in the dialog field, so
     * senddebatereview can dismiss it after a successful submit.
     */
    public void showDialog(String message) {
        dialog = new Dialog(getContext());
        Window window = dialog.getWindow();
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.rating_dialog);
        // The window is widened to full width after the content is set; otherwise it keeps its
        // default size.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView titel = dialog.findViewById(R.id.titel);
        titel.setText(Debatename);
        TextView ms = dialog.findViewById(R.id.request);
        ms.setText(message);
        final TextView Scale = dialog.findViewById(R.id.Scale);
        RatingBar rate = dialog.findViewById(R.id.ratingBar);
        rate.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                Scale.setText(String.valueOf(rating));
                // The float rating is truncated, so 3.5 stars gives 3 and "Good"; 0 falls to
                // default and clears the label.
                myrat = (int) ratingBar.getRating();
                switch ((int) ratingBar.getRating()) {
                    case 1:
                        Scale.setText("Very bad");
                        break;
                    case 2:
                        Scale.setText("Need some improvement");
                        break;
                    case 3:
                        Scale.setText("Good");
                        break;
                    case 4:
                        Scale.setText("Great");
                        break;
                    case 5:
                        Scale.setText("Awesome Media");
                        break;
                    default:
                        Scale.setText("");
                }
            }
        });
        final EditText review = dialog.findViewById(R.id.Review);
        Button btn = dialog.findViewById(R.id.btnSubmit);
        btn.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(View v) {
                // At least one star is required; the review text may be empty.
                if (myrat < 1) {
                    Toast.makeText(getContext(), "Plase Select Star for Review. ", Toast.LENGTH_SHORT).show();
                } else {
                    myreview = review.getText().toString();
                    senddebatereview();
                }
            }
        });
        dialog.show();
    }

    Addreview addreview;

    /**
     * Sends app, debate, user, rating and review, each encrypted. All five puts share one try, so
     * if one throws, that key and every key after it are left out.
     */
    public void senddebatereview() {
        Andyutil.showCustomProgressDialog(getContext(), "Review Submitting...", false);
        final HashMap<String, String> request = new HashMap<>();
        try {
            request.put("app_id", CryptoHelper.encrypt(Hawk.get("AppID")));
            request.put("debate_id", CryptoHelper.encrypt(Debate_ID));
            request.put("user_id", CryptoHelper.encrypt(MainActivity.userid));
            // The int rating becomes a string before encryption, so 4 is sent as the encrypted
            // "4".
            request.put("rating", CryptoHelper.encrypt("" + myrat));
            request.put("review", CryptoHelper.encrypt(myreview));
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkRequestNew.performAsyncRequest(restApi.adddebatereview(request), (String response) -> {
            try {
                addreview = LoganSquare.parse(response, Addreview.class);
                if (addreview.getStatus().equals("true")) {
                    // The rating dialog closes only on success; on a false status it stays open so
                    // the user can submit again.
                    dialog.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage(addreview.getMsg());
                    builder.setCancelable(true);
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // This dialog is the lambda parameter (the alert), not the rating
                            // dialog field it shadows.
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert11 = builder.create();
                    alert11.show();
                } else {
                    Toast.makeText(getContext(), addreview.getMsg(), Toast.LENGTH_SHORT).show();
                }
                Andyutil.removeCustomProgressDialog();
            } catch (IOException e) {
                // A parse failure gives the same toast as a network error.
                Toast.makeText(getContext(), "Please Try Again Later.", Toast.LENGTH_SHORT).show();
                Andyutil.removeCustomProgressDialog();
            }
        }, error -> {
            Toast.makeText(getContext(), "Please Try Again Later.", Toast.LENGTH_SHORT).show();
            Andyutil.removeCustomProgressDialog();
        });
    }
}
