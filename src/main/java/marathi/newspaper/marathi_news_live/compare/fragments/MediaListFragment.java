/*
 * Shows a three-column grid of news media for one media type, read from the fragment arguments,
 * and lets the user narrow it by language or by a search string. For type "3" it shows the pinned
 * media stored in Hawk and hides the language box. For any other type it asks the server for all
 * media of that type and for the state's language list. Picking a language then fetches that
 * language's media. Each fetch builds a fresh adapter, so medialistview.setAdapter must run again
 * after any change to medialist.
 */
package marathi.newspaper.marathi_news_live.compare.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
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
import marathi.newspaper.marathi_news_live.compare.adapter.medialistadapter;
import marathi.newspaper.marathi_news_live.compare.extra.Andyutil;
import marathi.newspaper.marathi_news_live.compare.helper.CryptoHelper;
import marathi.newspaper.marathi_news_live.compare.interfacenow.MediaClick;
import marathi.newspaper.marathi_news_live.compare.model.langmedia.Medialanglist;
import marathi.newspaper.marathi_news_live.compare.model.medialist.DataItem;
import marathi.newspaper.marathi_news_live.compare.model.medialist.Medialist;

@SuppressLint("ValidFragment")
public class MediaListFragment extends Fragment implements View.OnClickListener{
    /**
     * Chosen in onViewCreated by comparing the stored "More3" value with R.string.flag, so every
     * request in this fragment goes to the same backend.
     */
    private RestApi restApi;
    /**
     * Static, so all instances share it; the value read by the most recently created view wins.
     * "1" and other non-"3" values select the loading text; "3" selects the pinned view.
     */
    public static String newstype;
    RecyclerView medialistview;
    medialistadapter medialistadapter;
    Medialist Mediadata;
    /**
     * medialist backs the adapter and is the source for mediafilter; check only receives the raw
     * pinned list read from Hawk.
     */
    ArrayList<DataItem> medialist,check;
    ArrayAdapter langAdapter;
    AutoCompleteTextView lang;
    /**
     * Backing list of langAdapter; getlanglist refills it in place so the ArrayAdapter sees the
     * new items after notifyDataSetChanged.
     */
    ArrayList<String> Language;
    Medialanglist newsMedialangList;
    /**
     * Set only when a dropdown name matches a server language; until then it is null and
     * getslectedmedia would encrypt null.
     */
    String langid;
    MediaClick listener;
    InterstitialAd interstitialFB;



    @SuppressLint("ValidFragment")
    public MediaListFragment(MediaClick listener, InterstitialAd interstitialFB) {
        this.listener=listener;
        this.interstitialFB=interstitialFB;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        Bundle bundle = this.getArguments();
        // Must run before onViewCreated, which branches on newstype; getArguments() must be
        // non-null with a "mediatype" entry.
        newstype=bundle.getString("mediatype");

        View view= inflater.inflate(R.layout.fragment_media_list, container, false);

        return view;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (Hawk.get("More3").equals(getString(R.string.flag))){
            restApi = DemoApiBuilder.buildRetrofitService();
        }
        else {
            restApi = RestApiBuilder.buildRetrofitService();
        }

        lang=view.findViewById(R.id.lang);
        lang.setOnClickListener(this);

        Language =new ArrayList<>();
        // On finger-up, clears any error and opens the dropdown; returning false lets the view
        // still handle the touch normally.
        lang.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    lang.setError(null);
                    lang.showDropDown();
                    return false;
                }
                return false;
            }
        });

        medialist = new ArrayList<>();
        check = new ArrayList<>();
        medialistview = view.findViewById(R.id.medialistview);

        // Three columns per row.
        GridLayoutManager grid = new GridLayoutManager(getContext(), 3);
        medialistview.setLayoutManager(grid);
        // The list adapter is created only when data arrives, in loadnow, getslectedmedia or
        // pindata, which each call setAdapter again.
        medialistview.setAdapter(medialistadapter);

        if (newstype.equals("3")){
            lang.setVisibility(View.GONE);
            pindata();
        }else {
            lang.setVisibility(View.VISIBLE);
            getmediadata();
            getlanglist();
        }


        // Created after the requests start; the language callback calls
        // langAdapter.notifyDataSetChanged, which only has an effect if this line has already run.
        langAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, Language);
        lang.setAdapter(langAdapter);
        lang.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                lang.showDropDown();
                lang.clearFocus();

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(lang.getWindowToken(), 0);
                // The chosen name becomes the hint while the text is cleared, so the box shows the
                // selection without filtering the dropdown.
                String lid = (String) adapterView.getItemAtPosition(i);
                lang.setText(null);
                lang.setHint(lid);
                // Linear search by display name; if two languages share a name, the last match
                // sets langid, and if none match, langid keeps its earlier value.
                for (int loopCount = 0; loopCount < newsMedialangList.getData().getLanguage().size(); loopCount++) {
                    if (newsMedialangList.getData().getLanguage().get(loopCount).getLanguage().equals(lid)) {
                        langid = newsMedialangList.getData().getLanguage().get(loopCount).getLanguageId();
                    }
                }
                getslectedmedia();

            }
        });

    }

    public void getmediadata(){

        // Only "1" gets the newspaper text; every other type shows the live-news text.
        if (newstype.equals("1")){
            Andyutil.showCustomProgressDialog(getContext(),"News Paper Loading...",false);
        }else {
            Andyutil.showCustomProgressDialog(getContext(),"Live News Loading...",false);
        }

        Map<String,String> params = new HashMap<>();
        // If encryption throws, the params built so far are still sent, so the request may go out
        // with missing keys.
        try {
            params.put("app_id",CryptoHelper.encrypt(Hawk.get("AppID")));
            params.put("media_type",CryptoHelper.encrypt(newstype));

        }catch (Exception e){
            e.printStackTrace();
        }

        // The progress dialog is removed on success, on a parse IOException and on a network
        // error.
        NetworkRequestNew.performAsyncRequest(restApi.getmedia(params), (data) -> {
            try {

                Mediadata = LoganSquare.parse(data, Medialist.class);

                if (Mediadata.getStatus().equals("true")){
                    medialist.clear();
                    // The interstitial is shown only if one is loaded and still valid. In that
                    // case loadnow is not called here, so the cleared list stays empty until
                    // something else calls loadnow.
                    if (interstitialFB != null && interstitialFB.isAdLoaded() && !interstitialFB.isAdInvalidated()) {
                        interstitialFB.show();

                    } else {
                        loadnow();
                    }


                }else {
                    Toast.makeText(getContext(),Mediadata.getMsg(),Toast.LENGTH_SHORT).show();
                }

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
     * Case-insensitive substring match over medialist, e.g. "TIM" matches a name "Evening Times".
     * medialist itself is not changed; only the adapter receives the subset. Needs
     * medialistadapter to exist, so it works only after a list has loaded.
     */
    public void mediafilter(String text){
        //new array list that will hold the filtered data
        String names=text.toLowerCase();
        ArrayList<DataItem> filterdNames = new ArrayList<>();

        //looping through existing elements
        for (DataItem s : medialist) {
            //if the existing elements contains the search input
            if (s.getName().toLowerCase().contains(names)) {
                //adding the element to filtered list
                filterdNames.add(s);
            }
        }

        //calling a method of the adapter class and passing the filtered list
        medialistadapter.setFilter(filterdNames);
    }

    @Override
    public void onClick(View v) {
        // Opens the dropdown on a click as well as on touch.
        if (v==lang){
            lang.showDropDown();
        }
    }
    /**
     * Fetches languages for the stored state and current media type and rebuilds Language in
     * place.
     */
    public void getlanglist(){
        Map<String,String> params = new HashMap<>();
        try {
            params.put("media_type", CryptoHelper.encrypt(newstype));
            params.put("state_id", CryptoHelper.encrypt(Hawk.get("StateID")));

        }catch (Exception e){
            e.printStackTrace();
        }

        NetworkRequestNew.performAsyncRequest(restApi.langlist(params), (data) -> {
            try {

                newsMedialangList = LoganSquare.parse(data, Medialanglist.class);

                if (newsMedialangList.getStatus().equals("true")) {
                    Language.clear();

                    for (int i = 0; i < newsMedialangList.getData().getLanguage().size(); i++) {
                        // A failure on one entry skips that entry instead of dropping the whole
                        // list.
                        try {
                            Language.add(newsMedialangList.getData().getLanguage().get(i).getLanguage());
                        }catch (Exception e){

                        }
                    }

                    langAdapter.notifyDataSetChanged();
                }else {
                    Toast.makeText(getContext(),newsMedialangList.getMsg(),Toast.LENGTH_SHORT).show();
                }

            } catch (IOException e) {

                Toast.makeText(getContext(), "Please Try Again Later." , Toast.LENGTH_SHORT).show();
            }
        }, (error) ->
                Toast.makeText(getContext(), "Please Try Again Later." , Toast.LENGTH_SHORT).show());
    }

    /**
     * Same progress and error handling as getmediadata, but filtered by state and langid and
     * without the interstitial step.
     */
    public void getslectedmedia(){

        if (newstype.equals("1")){
            Andyutil.showCustomProgressDialog(getContext(),"News Paper Loading...",false);
        }else {
            Andyutil.showCustomProgressDialog(getContext(),"Live News Loading...",false);
        }

        Map<String,String> params = new HashMap<>();
        try {
            params.put("app_id",CryptoHelper.encrypt(Hawk.get("AppID")));
            params.put("state_id", CryptoHelper.encrypt(Hawk.get("StateID")));
            params.put("language_id", CryptoHelper.encrypt(langid));
            params.put("media_type",CryptoHelper.encrypt(newstype));

        }catch (Exception e){
            e.printStackTrace();
        }

        NetworkRequestNew.performAsyncRequest(restApi.getselctedmedia(params), (data) -> {
            try {

                Mediadata = LoganSquare.parse(data, Medialist.class);

                if (Mediadata.getStatus().equals("true")){
                    // Replaces the list rather than appending, then swaps in a new adapter built
                    // on it.
                    medialist.clear();
                    medialist.addAll(Mediadata.getData());
                    medialistadapter=new medialistadapter(getContext(),medialist,listener);
                    medialistview.setAdapter(medialistadapter);
                }else {
                    Toast.makeText(getContext(),Mediadata.getMsg(),Toast.LENGTH_SHORT).show();
                }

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
     * Appends the last parsed Mediadata to medialist, which getmediadata has just cleared, and
     * shows it through a new adapter.
     */
    public void loadnow(){

        medialist.addAll(Mediadata.getData());
        medialistadapter=new medialistadapter(getContext(),medialist,listener);
        medialistview.setAdapter(medialistadapter);

        // Starts loading a new ad when the current one is missing or invalid, so one can be ready
        // for the next getmediadata.
        if (interstitialFB != null && (!interstitialFB.isAdLoaded() || interstitialFB.isAdInvalidated())) {
            interstitialFB.loadAd();
        }
    }

    public void pindata(){
            // Hawk is read twice: once into check as the null test, then again for the items
            // added.
            check =Hawk.get("pinedmedia");
            if (check!=null){
                medialist.addAll(Hawk.get("pinedmedia"));
            }
            // medialist is new from onViewCreated, so its size here is exactly the number of
            // pinned items.
            if (medialist.size()>0){
                medialistadapter=new medialistadapter(getContext(),medialist,listener);
                medialistview.setAdapter(medialistadapter);
            }else {
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //Yes button clicked
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                // After OK, control goes back to the host through
                                // MediaClick.refreshmedia with the argument 2.
                                listener.refreshmedia(2);
                                break;
                        }
                    }
                };


                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("You have not pin any media");
                // Cancelable, so the dialog can also close without the callback running.
                builder.setMessage("Pin your favourite media form news paper and live news tv Tab.").setPositiveButton("OK", dialogClickListener)
                        .setCancelable(true);

                AlertDialog alert = builder.create();
                alert.show();
            }
        }




}
