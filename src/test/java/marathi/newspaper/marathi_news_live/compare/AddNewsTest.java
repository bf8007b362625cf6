package marathi.newspaper.marathi_news_live.compare;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Exercises the AddNews screen, which collects several link entries into one news item and sends
 * them together. The helpers reach the screen as a member, type into fields, press add and return
 * the toast, and add one accepted entry. The tests check the fixed order of field checks, the
 * two-entry minimum for submit, and that a picked picture travels with the next entry.
 */
public class AddNewsTest extends AppTest {

    /**
     * Storage write permission is granted before AddNews is built, so the screen starts with it
     * held; the screen is then reached as a member through the add button of the default news tab.
     */
    static AddNews addNews() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = member();
        main.onOptionsItemSelected(main.othericon);
        return next(main, AddNews.class);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String add(AddNews add) {
        add.findViewById(R.id.addtolist).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The link varies only with the title's length: "Bridge opens" has 12 characters, giving a
     * link ending in /12, so two titles of equal length give the same link.
     */
    static void entry(AddNews add, String title, String media) {
        type(add, R.id.newslink, "https://paper.example.com/" + title.length());
        type(add, R.id.newstitel, title);
        type(add, R.id.newsdisc, title + " in detail.");
        // A null media leaves the field as it is, for example holding an entry already picked from
        // its dropdown.
        if (media != null) type(add, R.id.medianame, media);
        assertEquals("News Added Successfully", add(add));
    }

    @Test
    public void addToListChecksEachFieldInOrder() {
        AddNews add = addNews();
        assertEquals("Please Select News Category", add(add));
        pick(add.findViewById(R.id.category), 0);
        assertEquals("Please Insert News Link", add(add));
        type(add, R.id.newslink, "not a link");
        assertEquals("Please Insert Proper Link", add(add));
        ((ClipboardManager) add.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", "https://live.example.com/x"));
        add.findViewById(R.id.pastlink).performClick();
        assertEquals("Please Insert News Titel", add(add));
        type(add, R.id.newstitel, "Title");
        assertEquals("Please Insert News Description", add(add));
        type(add, R.id.newsdisc, "Text");
        assertEquals("Please Insert Media Name", add(add));
        type(add, R.id.medianame, "Town Radio");
        assertEquals("News Added Successfully", add(add));
    }

    @Test
    public void submitNeedsTwoEntriesThenSendsTheNews() throws Exception {
        AddNews add = addNews();
        pick(add.findViewById(R.id.category), 1);
        entry(add, "Bridge opens", "Town Radio");
        add.findViewById(R.id.submit).performClick();
        // With only one entry, submit is refused with an alert rather than a toast.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Please insert minimum two"));
        pick(add.findViewById(R.id.medianame), 1);
        add.findViewById(R.id.uploadimg).performClick();
        Intent gallery = shadowOf(add).getNextStartedActivity();
        File picture = new File(add.getCacheDir(), "picked.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // The gallery request is answered with a three-byte file from the cache directory, after
        // which the button shows a name ending in .jpg.
        shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(((Button) add.findViewById(R.id.uploadimg)).getText().toString().endsWith(".jpg"));
        entry(add, "New bridge for the town", null);
        entry(add, "Extra", "Town Paper");
        // Deleting the third row leaves two entries, exactly the minimum submit accepts.
        row(rows(add, R.id.newslistdata, 3), 2).findViewById(R.id.delete).performClick();
        rows(add, R.id.newslistdata, 2);
        add.findViewById(R.id.submit).performClick();
        alert("News Added Successfully");
        // A successful submit empties the entry list, so the next entry starts a new news item.
        assertEquals(0, ((RecyclerView) add.findViewById(R.id.newslistdata)).getAdapter().getItemCount());
        pick(add.findViewById(R.id.category), 0);
        pick(add.findViewById(R.id.medianame), 0);
        entry(add, "Next news", null);
        // The submitted item is the fourth stored news, and its second entry, added right after
        // the pick, carries the picture as a JPEG data URL in base64 text.
        String image = server.db.getAsJsonArray("news").get(3).getAsJsonObject().getAsJsonArray("entries").get(1).getAsJsonObject().get("image").getAsString();
        assertTrue(image.startsWith("data:image/jpeg;base64,"));
        // A fresh start lists four news: the three shown at first plus the submitted one, while
        // the pending "Next news" entry is never sent.
        rows(start(), R.id.newslistview, 4);
    }
}
