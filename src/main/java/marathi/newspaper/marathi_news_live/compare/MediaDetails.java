/*
 * Shows one media whose id is passed in the "MediaID" extra. onCreate reads the id and calls
 * getmediadetail, which encrypts it with the stored app id and asks the server. A "true" answer is
 * handed to showmedia, which fills the views and wires up the link and reviews buttons. The id is
 * kept in Media_ID so the reviews button can pass it on.
 */
package marathi.newspaper.marathi_news_live.compare;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.HashMap;

import marathi.newspaper.marathi_news_live.compare.Network.DemoApiBuilder;
import marathi.newspaper.marathi_news_live.compare.Network.NetworkRequestNew;
import marathi.newspaper.marathi_news_live.compare.Network.RestApi;
import marathi.newspaper.marathi_news_live.compare.Network.RestApiBuilder;
import marathi.newspaper.marathi_news_live.compare.extra.Andyutil;
import marathi.newspaper.marathi_news_live.compare.helper.CryptoHelper;
import marathi.newspaper.marathi_news_live.compare.model.medialist.DataItem;
import marathi.newspaper.marathi_news_live.compare.model.mediadetail.Mediadetail;

/**
 * The media in the "MediaID" extra: name, picture, type and rating, its link and its reviews.
 */
public class MediaDetails extends AppCompatActivity {
    private RestApi restApi;
    /**
     * Set in onCreate before getmediadetail runs, and reused by the reviews button.
     */
    String Media_ID;
    /**
     * Last parsed getmediadetail answer.
     */
    Mediadetail mediadetail;

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.maincolour));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Media Details");
        if (Hawk.get("More3").equals(getString(R.string.flag))) {
            restApi = DemoApiBuilder.buildRetrofitService();
        } else {
            restApi = RestApiBuilder.buildRetrofitService();
        }
        // Read before the request starts, since getmediadetail sends it.
        Media_ID = getIntent().getStringExtra("MediaID");
        getmediadetail();
    }

    /**
     * Loads the media named by Media_ID. The progress dialog is removed after a parsed answer, an
     * unreadable answer or a failed request.
     */
    public void getmediadetail() {
        Andyutil.showCustomProgressDialog(this, "Media Loading...", false);
        HashMap<String, String> map = new HashMap<>();
        try {
            map.put("media_id", CryptoHelper.encrypt(Media_ID));
            map.put("app_id", CryptoHelper.encrypt(Hawk.get("AppID")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkRequestNew.performAsyncRequest(restApi.getmediadetail(map), (data) -> {
            try {
                mediadetail = LoganSquare.parse(data, Mediadetail.class);
                if (mediadetail.getStatus().equals("true")) {
                    // Only a "true" status fills the screen; on any other status the views keep
                    // their layout defaults and msg is toasted.
                    showmedia(mediadetail.getData());
                } else {
                    Toast.makeText(this, mediadetail.getMsg(), Toast.LENGTH_SHORT).show();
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

    /**
     * Fills the screen from one media. media is final so the click handlers below can still use
     * its link after this method returns.
     */
    void showmedia(final DataItem media) {
        ((TextView) findViewById(R.id.medianame)).setText(media.getName());
        // Type code "1" shows Live Media, and any other code, such as "2", shows Paper Media.
        // After the type, the rating string is used twice: parsed as a float for the bar (for
        // example, "3.5" gives three and a half stars) and shown as raw text beside it.
        if (media.getMediaType().equals("1")) {
            ((TextView) findViewById(R.id.mediatype)).setText("Live Media");
        } else {
            ((TextView) findViewById(R.id.mediatype)).setText("Paper Media");
        }
        ((RatingBar) findViewById(R.id.mediarating)).setRating(Float.parseFloat(media.getRating()));
        ((TextView) findViewById(R.id.ratingtext)).setText(media.getRating());
        // Glide loads the picture asynchronously and ties the request to this activity.
        Glide.with(this).load(media.getImage()).into((ImageView) findViewById(R.id.mediaimage));
        Button openlink = findViewById(R.id.openlink);
        openlink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Andyutil.openLink(MediaDetails.this, media.getLink());
            }
        });
        Button reviews = findViewById(R.id.mediareviews);
        // Opens this media's reviews: ReviewList gets the type "media" and the id under "MediaID".
        reviews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MediaDetails.this, ReviewList.class);
                intent.putExtra("type", "media");
                intent.putExtra("MediaID", Media_ID);
                startActivity(intent);
            }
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
