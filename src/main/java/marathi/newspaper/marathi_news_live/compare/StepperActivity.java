/*
 * Startup screen that initialises push notifications, mobile ads and Hawk storage, then copies
 * three resource strings into public static fields. It asks the server for this app's settings by
 * package name. A successful answer stores the app ids, ad unit ids, "More" flags and a news
 * category list in Hawk, then opens MainActivity and finishes; ReviewList reads some of those keys
 * later. A failed answer or a network error turns the Next button into a retry button, and the
 * button stays disabled while a request is pending.
 */
package marathi.newspaper.marathi_news_live.compare;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import marathi.newspaper.marathi_news_live.compare.Network.NetworkRequestNew;
import marathi.newspaper.marathi_news_live.compare.Network.RestApi;
import marathi.newspaper.marathi_news_live.compare.Network.RestApiBuilder;
import marathi.newspaper.marathi_news_live.compare.helper.CryptoHelper;
import marathi.newspaper.marathi_news_live.compare.model.stepper.CategoryItem;
import marathi.newspaper.marathi_news_live.compare.model.stepper.Stepper;

public class StepperActivity extends AppCompatActivity {
    /**
     * Public static and filled from string resources in onCreate; they hold those values only once
     * this activity has been created in the process, and isopen starts as "close".
     */
    public static String username, password, SecretKey, isopen;
    /**
     * Category list stored under "NewsCategory"; it is filled only by a response whose status is
     * "true".
     */
    ArrayList<CategoryItem> NewsCat;
    private RestApi restApi;
    TextView abovetext, belowtext;

    Button Next;
    Stepper stepper;
    /**
     * Set after a failed request, so that a Next click retries instead of opening MainActivity.
     */
    Boolean trynext = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OneSignal.startInit(this).init();
        setContentView(R.layout.activity_stepper);
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        restApi = RestApiBuilder.buildRetrofitService();
        username = getString(R.string.username);
        password = getString(R.string.password);
        SecretKey = getString(R.string.Encryptkey);
        isopen = "close";
        Next = findViewById(R.id.next);
        Next.setText("Loding...");
        // Disabled until getinfodata's answer arrives, which re-enables it in every branch.
        Next.setEnabled(false);
        abovetext = findViewById(R.id.abovetext);
        belowtext = findViewById(R.id.belowtext);
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (trynext) {
                    // Disabled again until this retry's answer arrives, as on the first load.
                    Next.setEnabled(false);
                    getinfodata();
                } else {
                    Intent intent = new Intent(StepperActivity.this, MainActivity.class);
                    intent.putExtra("islogin", "no");
                    startActivity(intent);
                    finish();
                }
            }
        });
        // Hawk has to be initialised before getinfodata's response handler writes to it.
        Hawk.init(this).build();
        NewsCat = new ArrayList<>();
        try {
            // Round-trips a fixed sample through CryptoHelper and prints the input, the ciphertext
            // and the decrypted text to standard output; any exception is only printed.
            System.out.println("input:" + "Text to encrypt");
            String cipher = CryptoHelper.encrypt("Text to encrypt");
            System.out.println("cipher:" + cipher);
            String output = CryptoHelper.decrypt(cipher);
            System.out.println("output:" + output);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Hawk.init(this).build();
        getinfodata();
        // One animation object is started on both text views.
        Animation myFadeInAnimation = AnimationUtils.loadAnimation(StepperActivity.this, R.anim.rotatetext);
        myFadeInAnimation.reset();
        abovetext.clearAnimation();
        abovetext.startAnimation(myFadeInAnimation);
        belowtext.clearAnimation();
        belowtext.startAnimation(myFadeInAnimation);
    }

    /**
     * Posts the app's package name, encrypted, to the info endpoint. The response decides whether
     * the app moves on to MainActivity or offers a retry.
     */
    public void getinfodata() {
        HashMap<String, String> nameValuePairs = new HashMap<>();
        try {
            nameValuePairs.put("package_name", CryptoHelper.encrypt("marathi.newspaper.marathi_news_live.compare"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkRequestNew.performAsyncRequest(restApi.getinfo(nameValuePairs), response -> {
            try {
                stepper = LoganSquare.parse(response, Stepper.class);
                if (stepper.getStatus().equals("true")) {
                    Hawk.put("AppID", stepper.getData().getAppDetail().getAppId());
                    Hawk.put("StateID", stepper.getData().getAppDetail().getStateId());
                    Hawk.put("AppName", stepper.getData().getAppDetail().getAppName());
                    Hawk.put("AdID1", stepper.getData().getAppDetail().getUnit1());
                    Hawk.put("AdID2", stepper.getData().getAppDetail().getUnit2());
                    Hawk.put("AdID3", stepper.getData().getAppDetail().getUnit3());
                    Hawk.put("More1", stepper.getData().getAppDetail().getMore1());
                    Hawk.put("More2", stepper.getData().getAppDetail().getMore2());
                    Hawk.put("More3", stepper.getData().getAppDetail().getMore3());
                    Hawk.put("Other", stepper.getData().getAppDetail().getOther());
                    Hawk.put("declaration", stepper.getData().getAppDetail().getDeclaration());
                    Hawk.put("email",stepper.getData().getAppDetail().getEmail());
                    // When "More3" equals the flag resource, three fixed categories with ids "1"
                    // to "3" and type "main" are stored instead of the server's category list.
                    if (Hawk.get("More3").equals(getString(R.string.flag))) {
                        CategoryItem categoryItem = new CategoryItem();
                        categoryItem.setCategoryName("Top News");
                        categoryItem.setCategoryId("1");
                        categoryItem.setType("main");
                        CategoryItem categoryItem1 = new CategoryItem();
                        categoryItem1.setCategoryName("National");
                        categoryItem1.setCategoryId("2");
                        categoryItem1.setType("main");
                        CategoryItem categoryItem2 = new CategoryItem();
                        categoryItem2.setCategoryName("State");
                        categoryItem2.setCategoryId("3");
                        categoryItem2.setType("main");
                        NewsCat.add(categoryItem);
                        NewsCat.add(categoryItem1);
                        NewsCat.add(categoryItem2);
                        Hawk.put("NewsCategory", NewsCat);
                    } else {
                        NewsCat.addAll(stepper.getData().getCategory());
                        Hawk.put("NewsCategory", NewsCat);
                    }
                    // Clearing trynext makes a later Next click open MainActivity instead of
                    // sending another request.
                    trynext = false;
                    Intent intent = new Intent(StepperActivity.this, MainActivity.class);
                    intent.putExtra("islogin", "no");
                    startActivity(intent);
                    finish();
                    Next.setText("Click To Start...");
                    Next.setEnabled(true);
                } else {
                    // The server's own message is shown, and the button becomes a retry.
                    trynext = true;
                    Toast.makeText(StepperActivity.this, stepper.getMsg(), Toast.LENGTH_SHORT).show();
                    Next.setText("Try Again...");
                    Next.setEnabled(true);
                }
            } catch (IOException e) {
                // A parse failure leaves the same retry state as a network error.
                trynext = true;
                Toast.makeText(StepperActivity.this, "Please Try Again.", Toast.LENGTH_SHORT).show();
                Next.setText("Try Again...");
                Next.setEnabled(true);
            }
        }, error -> {
            trynext = true;
            Toast.makeText(StepperActivity.this, "Please Try Again.", Toast.LENGTH_SHORT).show();
            Next.setText("Try Again...");
            Next.setEnabled(true);
        });
    }


}
