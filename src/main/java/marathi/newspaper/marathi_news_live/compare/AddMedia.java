/*
 * Collects a media name, link and type from a member and posts them to the server's addmedia call.
 * The submit button runs the checks in order and calls addmediasend only when all of them pass,
 * passing the type code taken from the checked radio button. addmediasend encrypts each field and
 * sends the form through NetworkRequestNew. On a "true" status it clears the form and shows the
 * server's message in a dialog; otherwise it toasts the message or a retry hint.
 */
package marathi.newspaper.marathi_news_live.compare;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.HashMap;

import marathi.newspaper.marathi_news_live.compare.Network.DemoApiBuilder;
import marathi.newspaper.marathi_news_live.compare.Network.NetworkRequestNew;
import marathi.newspaper.marathi_news_live.compare.Network.RestApi;
import marathi.newspaper.marathi_news_live.compare.Network.RestApiBuilder;
import marathi.newspaper.marathi_news_live.compare.extra.Andyutil;
import marathi.newspaper.marathi_news_live.compare.helper.CryptoHelper;
import marathi.newspaper.marathi_news_live.compare.model.addreviewmodel.Addreview;

/**
 * A member adds a media: name, link and type (live "1" / paper "2"), checked in order like AddNews.
 */
public class AddMedia extends AppCompatActivity {
    /**
     * Chosen once in onCreate from the stored "More3" value; every request of this screen goes
     * through it.
     */
    private RestApi restApi;
    EditText medianame, medialink;
    RadioGroup mediatype;
    /**
     * Last parsed answer of the addmedia call, replaced on each submit.
     */
    Addreview addreview;

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_media);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.maincolour));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Add Media");
        // A stored "More3" equal to R.string.flag picks the demo service; any other value picks
        // the api service.
        if (Hawk.get("More3").equals(getString(R.string.flag))) {
            restApi = DemoApiBuilder.buildRetrofitService();
        } else {
            restApi = RestApiBuilder.buildRetrofitService();
        }
        medianame = findViewById(R.id.medianame);
        medialink = findViewById(R.id.medialink);
        mediatype = findViewById(R.id.mediatype);
        Button submit = findViewById(R.id.submitmedia);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run top to bottom and stop at the first that fails, so only one toast
                // shows per tap; for example, an empty name with an empty link reports only the
                // name.
                if (medianame.getText().toString().equals("")) {
                    Toast.makeText(AddMedia.this, "Please Insert Media Name", Toast.LENGTH_SHORT).show();
                } else if (medialink.getText().toString().equals("")) {
                    Toast.makeText(AddMedia.this, "Please Insert Media Link", Toast.LENGTH_SHORT).show();
                } else if (!Patterns.WEB_URL.matcher(medialink.getText().toString()).matches()) {
                    Toast.makeText(AddMedia.this, "Please Insert Proper Link", Toast.LENGTH_SHORT).show();
                } else if (mediatype.getCheckedRadioButtonId() == View.NO_ID) {
                    Toast.makeText(AddMedia.this, "Please Select Media Type", Toast.LENGTH_SHORT).show();
                } else if (mediatype.getCheckedRadioButtonId() == R.id.livemedia) {
                    addmediasend("1");
                } else {
                    addmediasend("2");
                }
            }
        });
    }

    /**
     * Sends one media, where type is "1" or "2" from the click handler. The progress dialog shown
     * first is removed on each of the three outcomes below: a parsed answer, an unreadable answer
     * and a failed request.
     */
    public void addmediasend(String type) {
        Andyutil.showCustomProgressDialog(this, "Adding Media...", false);
        HashMap<String, String> map = new HashMap<>();
        // Every value is encrypted before it goes into the form. If encryption throws, the trace
        // is printed and the request is still sent with the fields put so far.
        try {
            map.put("state_id", CryptoHelper.encrypt(Hawk.get("StateID")));
            // The member id comes from MainActivity's static field, not from the "user_id" value
            // that LoginActivity stores in Hawk.
            map.put("user_id", CryptoHelper.encrypt(MainActivity.userid));
            map.put("media_name", CryptoHelper.encrypt(medianame.getText().toString()));
            map.put("media_link", CryptoHelper.encrypt(medialink.getText().toString()));
            map.put("media_type", CryptoHelper.encrypt(type));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both callbacks run on the main thread, so they can touch the views and show toasts
        // directly.
        NetworkRequestNew.performAsyncRequest(restApi.addmedia(map), (data) -> {
            try {
                addreview = LoganSquare.parse(data, Addreview.class);
                // status is compared as the text "true"; any other value counts as a rejection,
                // and its msg is shown.
                if (addreview.getStatus().equals("true")) {
                    // Clearing the fields and the radio group lets the member add another media
                    // without leaving the screen.
                    medianame.setText("");
                    medialink.setText("");
                    mediatype.clearCheck();
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(addreview.getMsg());
                    builder.setCancelable(true);
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert11 = builder.create();
                    alert11.show();
                } else {
                    Toast.makeText(this, addreview.getMsg(), Toast.LENGTH_SHORT).show();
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
