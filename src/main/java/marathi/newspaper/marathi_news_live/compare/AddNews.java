/*
 * Collects several news entries that share one category, each with a link, title, description,
 * media source and optional image, then submits them together in one request. onCreate picks a
 * REST service based on a stored flag, starts loading media names for the stored state id, and
 * fills the category dropdown from the stored category list. onClick checks the form and appends
 * an AddNewsModel to addnewslist, which the RecyclerView adapter displays and can shrink through
 * the Addnewsadapter callback. A picked gallery image is kept as a file and as a Base64 JPEG
 * string until the next entry is added. Submitting needs at least two entries and, on success,
 * clears both the form and the list.
 */
package marathi.newspaper.marathi_news_live.compare;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import marathi.newspaper.marathi_news_live.compare.Network.DemoApiBuilder;
import marathi.newspaper.marathi_news_live.compare.Network.NetworkRequestNew;
import marathi.newspaper.marathi_news_live.compare.Network.RestApi;
import marathi.newspaper.marathi_news_live.compare.Network.RestApiBuilder;
import marathi.newspaper.marathi_news_live.compare.adapter.addnewsadapter;
import marathi.newspaper.marathi_news_live.compare.extra.Andyutil;
import marathi.newspaper.marathi_news_live.compare.helper.CryptoHelper;
import marathi.newspaper.marathi_news_live.compare.interfacenow.addnewsdlt;
import marathi.newspaper.marathi_news_live.compare.model.addnewsmodel.AddNewsModel;
import marathi.newspaper.marathi_news_live.compare.model.newsmedialistadd.NewsMediaAddList;
import marathi.newspaper.marathi_news_live.compare.model.stepper.CategoryItem;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

public class AddNews extends AppCompatActivity implements View.OnClickListener, addnewsdlt{

    Button pastlink, pasttitel, pastdisc,uploadimg,addtolist,submit;
    AutoCompleteTextView medianame,category;
    EditText newslink, newstitel, newsdisc;
    private RestApi restApi;
    /**
     * Holds "custom" while the media name is typed by hand and "default" after a name is picked
     * from the dropdown. The value decides whether addmediaid becomes the typed text or a server
     * media id, and it is stored in each entry. It goes back to "custom" after every add and every
     * successful submit.
     */
    String inmediatype="custom";
    /**
     * Media names shown in the dropdown, appended in the same order as newsMediaAddList.getData(),
     * so index i in this list finds the media id at index i in the server data.
     */
    ArrayList<String> mediatype;
    ArrayList<String> categorytype;
    /**
     * The full stored category list, kept so that a chosen category name can be mapped back to its
     * id.
     */
    ArrayList<CategoryItem> NewsCat;
    NewsMediaAddList newsMediaAddList;
    ArrayAdapter mediatypeAdapter,categorytypeAdapter;

    RecyclerView addnewslistview;
    addnewsadapter Addnewsadapter;
    ArrayList<AddNewsModel> addnewslist;
    /**
     * Either a server media id or the typed media name, depending on inmediatype; it is copied
     * into the entry as its media name.
     */
    String addmediaid;
    public File newimgfile;
    private Toolbar toolbar;
    /**
     * Result of the storage permission check made in onCreate; it is checked again only when the
     * upload button is tapped while it is false.
     */
    boolean permit;
    /**
     * Base64 text of the last picked image re-encoded as JPEG; empty after a failed encode or a
     * form reset.
     */
    String imagelink;
    boolean isimgtake=false;
    /**
     * An empty string means no category is chosen, which blocks adding entries; otherwise it holds
     * the id sent as category_id for the whole batch.
     */
    String categoryslected="";

     @SuppressLint("ResourceAsColor")
     protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_news);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.maincolour));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
         getSupportActionBar().setTitle("Add News");
            // The stored "More3" value is compared with the flag string resource: a match uses the
            // service from DemoApiBuilder, anything else the one from RestApiBuilder. Every later
            // request goes through the restApi chosen here.
            if(Hawk.get("More3").equals(getString(R.string.flag))){
                restApi= DemoApiBuilder.buildRetrofitService();
            }
            else{
                this.restApi = RestApiBuilder.buildRetrofitService();
            }
        addnewslist=new ArrayList<>();
        addnewslistview=findViewById(R.id.newslistdata);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        addnewslistview.setLayoutManager(linearLayoutManager);
        addnewslistview.setAdapter(Addnewsadapter);
        pastlink=findViewById(R.id.pastlink);
        pasttitel=findViewById(R.id.pasttitel);
        pastdisc=findViewById(R.id.pastdisc);
        uploadimg=findViewById(R.id.uploadimg);
        addtolist=findViewById(R.id.addtolist);
        submit=findViewById(R.id.submit);
        pastlink.setOnClickListener(this);
        pasttitel.setOnClickListener(this);
        pastdisc.setOnClickListener(this);
        uploadimg.setOnClickListener(this);
        addtolist.setOnClickListener(this);
        submit.setOnClickListener(this);
        newslink=findViewById(R.id.newslink);
        newstitel=findViewById(R.id.newstitel);
        newsdisc=findViewById(R.id.newsdisc);
        medianame=findViewById(R.id.medianame);
        category=findViewById(R.id.category);
        medianame.setOnClickListener(this);
        category.setOnClickListener(this);
        mediatype=new ArrayList<>();
        // Starts the media name request; its result fills mediatype and refreshes
        // mediatypeAdapter, so the dropdown stays empty until the response arrives.
        getmedialist();

        categorytype=new ArrayList<>();
        NewsCat=new ArrayList<>();
        // Reads the category list stored in Hawk under "NewsCategory"; categorytype below and the
        // category click lookup both depend on its order and contents.
        NewsCat.addAll(Hawk.get("NewsCategory"));
        // Starts at index 1 and drops "mix" entries, the same filter the category click handler
        // uses. Both loops must keep the same rule, or a shown name could map to the wrong id.
        for(int i=1;i<NewsCat.size();i++){
            if(!NewsCat.get(i).getType().equals("mix")){
                categorytype.add(NewsCat.get(i).getCategoryName());
            }
        }
        medianame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only the finger-up event opens the list and clears any error. Returning false
                // lets the view still handle the touch as usual, such as focus and cursor
                // placement.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    medianame.setError(null);
                    medianame.showDropDown();
                    return false;
                }
                return false;
            }
        });
        category.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    category.setError(null);
                    category.showDropDown();
                    return false;
                }
                return false;
            }
        });
        mediatypeAdapter=new ArrayAdapter<>(this,android.R.layout.simple_list_item_1,mediatype);
        medianame.setAdapter(mediatypeAdapter);
        // Picking a media name from the list switches this entry to a server media id instead of
        // the typed text.
        medianame.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                medianame.showDropDown();
                medianame.clearFocus();
                InputMethodManager in = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                in.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                String selectedItem = (String) parent.getItemAtPosition(position);
                // Scans mediatype for the chosen name and uses the same index in the server data.
                // With duplicate names the last match wins; for example, names [A, B, A] with A
                // chosen take the id at index 2.
                for(int i=0;i<mediatype.size();i++){
                    if(mediatype.get(i).equals(selectedItem)){
                        addmediaid=newsMediaAddList.getData().get(i).getNewsMediaId();
                    }
                }
                // Set after the lookup. If the text is later edited by hand, the value stays
                // "default" until an add or a submit resets it.
                inmediatype="default";

            }
        });

        categorytypeAdapter=new ArrayAdapter<>(this,android.R.layout.simple_list_item_1,categorytype);
        category.setAdapter(categorytypeAdapter);
        category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                category.showDropDown();
                category.clearFocus();
                InputMethodManager in = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                in.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                String selectedItem = (String) parent.getItemAtPosition(position);
                // categorytype skips the first entry and "mix" entries, so look the id up by name
                for(int i=1;i<NewsCat.size();i++){
                    if(!NewsCat.get(i).getType().equals("mix") && selectedItem.equals(NewsCat.get(i).getCategoryName())){
                        // A later entry with the same name overwrites an earlier one, so the last
                        // matching category id is kept.
                        categoryslected=NewsCat.get(i).getCategoryId();
                    }
                }
            }
        });

        // The adapter is built over the same addnewslist instance. Adding to or removing from that
        // list, then calling notifyDataSetChanged, is how the visible list is updated.
        Addnewsadapter=new addnewsadapter(this,addnewslist,this);
        addnewslistview.setAdapter(Addnewsadapter);
        // On API 23 and above this can start a permission request and return false right away;
        // permit is not updated when the user answers.
        permit=isStoragePermissionGranted();
        // EasyImage is configured for this activity here, and the configuration is released in
        // onDestroy.
        EasyImage.configuration(this);
    }

    @Override
    public void onClick(View v) {
         // Each check compares the clicked view by identity. The checks are separate ifs, but only
         // one can match per click.
         if(v==medianame){
             medianame.showDropDown();
         }
        if(v==category){
            category.showDropDown();
        }
        if(v==uploadimg){
            // If permission was missing, tapping again re-checks it, which may show the system
            // request again; the gallery opens only on a later tap once permit is true.
            if(!permit){
                Toast.makeText(this,"Try Again After Permition",Toast.LENGTH_LONG).show();
                permit=isStoragePermissionGranted();
            }
            else {
                // The 0 passed here comes back as the type argument in the EasyImage callbacks
                // handled in onActivityResult.
                EasyImage.openGallery(this, 0);
            }
        }

        if(v==submit){
            int addsize=addnewslist.size();
             // At least two entries are required. With one entry (or none), the dialog is shown
             // and nothing is sent.
             if(addsize>1){
                addnewssend();
            }
            else {
                 AlertDialog.Builder builder = new AlertDialog.Builder(this);
                 builder.setMessage("Please insert minimum two hindi of same topics from two different media provider.After that start the comparison of start review.");
                 builder.setCancelable(true);
                 builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int id) {
                         dialog.cancel();
                     }
                 });
                 AlertDialog alert11 = builder.create();
                 alert11.show();
            }

        }

        if(v==addtolist){
             // Checks run in a fixed order (category, non-empty link, link matching
             // Patterns.WEB_URL, title, description, media name). Only the first failure is
             // reported, and nothing is added.
             if(categoryslected.equals("")){
                 Toast.makeText(this,"Please Select News Category",Toast.LENGTH_SHORT).show();
            }else if(newslink.getText().toString().equals("")){
                 Toast.makeText(this,"Please Insert News Link",Toast.LENGTH_SHORT).show();
            }
            else if(!Patterns.WEB_URL.matcher(newslink.getText().toString()).matches()){
                Toast.makeText(this,"Please Insert Proper Link",Toast.LENGTH_SHORT).show();
            }
            else if(newstitel.getText().toString().equals("")){
                Toast.makeText(this,"Please Insert News Titel",Toast.LENGTH_SHORT).show();
            }
            else if(newsdisc.getText().toString().equals("")){
                Toast.makeText(this,"Please Insert News Description",Toast.LENGTH_SHORT).show();
            }
            else if(medianame.getText().toString().equals("")) {
                Toast.makeText(this,"Please Insert Media Name",Toast.LENGTH_SHORT).show();
            }
            else {
                // A typed media name is used as-is in place of a server media id.
                if(inmediatype.equals("custom")){
                    addmediaid=medianame.getText().toString();
                }
                AddNewsModel addNewsModel=new AddNewsModel();
                addNewsModel.setNewstitel(newstitel.getText().toString());
                addNewsModel.setNewsdisc(newsdisc.getText().toString());
                addNewsModel.setNewslink(newslink.getText().toString());
                addNewsModel.setMediatype(inmediatype);
                addNewsModel.setNewsmedianame(addmediaid);
                // The image fields are filled only after an image pick has set isimgtake;
                // otherwise the entry keeps its defaults for them.
                if(isimgtake) {
                    addNewsModel.setImgfile(newimgfile);
                    addNewsModel.setNewsimage(imagelink);
                }
                addnewslist.add(addNewsModel);
                Addnewsadapter.notifyDataSetChanged();
                // Locking the category after the first entry keeps every entry in the batch under
                // the single category_id sent with the submit; it is unlocked only after a
                // successful submit.
                category.setEnabled(false);
                Toast.makeText(this,"News Added Successfully",Toast.LENGTH_SHORT).show();
                category.setEnabled(false);
                // Clears the per-entry fields and media selection for the next entry, but keeps
                // the category and categoryslected.
                newstitel.setText("");
                newsdisc.setText("");
                newslink.setText("");
                inmediatype="custom";
                addmediaid="";
                medianame.setText("");
                uploadimg.setText("Upload Image");
                newimgfile=null;
                imagelink="";
            }

        }
        if(v==pastlink){
             ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // Only the first item of the primary clip is pasted, and its text replaces the field's
        // contents rather than being inserted at the cursor.
        if (clipboard.hasPrimaryClip()) {
            ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
            CharSequence pasteData = item.getText();
            newslink.setText(pasteData);
        }
        }

        if(v==pasttitel){
             ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

            if (clipboard.hasPrimaryClip()) {
                ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
                CharSequence pasteData = item.getText();
                newstitel.setText(pasteData);

            }
        }

        if(v==pastdisc){
             ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

            if (clipboard.hasPrimaryClip()) {
                ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
                CharSequence pasteData = item.getText();
                newsdisc.setText(pasteData);

            }
        }
    }

    public void getmedialist() {
        // Shows a progress dialog that is removed on each handled outcome: a parsed response, an
        // IOException while parsing, or a request error.
        Andyutil.showCustomProgressDialog(this, "Loading Media Type...", false);
        HashMap map = new HashMap<>();
        try {
            // The state id is encrypted before it is sent; if encryption throws, the request goes
            // out without state_id.
            map.put("state_id", CryptoHelper.encrypt(Hawk.get("StateID")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkRequestNew.performAsyncRequest(restApi.getmedialist(map), (data) -> {
            Log.d("MediaList"," > > "+data);
            try {
                // The parsed list is kept in newsMediaAddList because the media click handler
                // reads ids from it by index.
                newsMediaAddList = LoganSquare.parse(data, NewsMediaAddList.class);
                // Status is compared as the string "true"; any other value shows the maintenance
                // toast and adds no names.
                if (newsMediaAddList.getStatus().equals("true")) {
                    for(int i=0;i<newsMediaAddList.getData().size();i++) {
                        mediatype.add(newsMediaAddList.getData().get(i).getNewsMediaName());
                    }
                    mediatypeAdapter.notifyDataSetChanged();

                } else {
                    Toast.makeText(AddNews.this,"We are Maintaining App.Please try again later.",Toast.LENGTH_SHORT).show();
                }
               Andyutil.removeCustomProgressDialog();
            } catch (IOException e) {
                Toast.makeText(AddNews.this,"We are Maintaining App.Please try again later.",Toast.LENGTH_SHORT).show();
                Andyutil.removeCustomProgressDialog();
            }
        }, (error) -> {
            Andyutil.removeCustomProgressDialog();
            Toast.makeText(AddNews.this,"We are Maintaining App.Please try again later.",Toast.LENGTH_SHORT).show();
        });
   }
    @Override
    public void Addnewsdlt(int positoin) {
        // Called back with the position of the entry to delete; the list shifts down, and the
        // adapter refreshes everything.
        addnewslist.remove(positoin);
        Addnewsadapter.notifyDataSetChanged();
    }
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only logs the grant; permit stays unchanged until isStoragePermissionGranted runs again.
        if (grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
            Log.v("Permission","Permission: "+permissions[0]+ "was "+grantResults[0]);
        }
    }
    public  boolean isStoragePermissionGranted() {
        // Runtime permissions apply from API 23 (Build.VERSION_CODES.M); below that the permission
        // is granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED) {
                Log.v("Permission","Permission is granted");
                return true;
            } else {

                Log.v("Permission","Permission is revoked");
                // Request code 1 is what onRequestPermissionsResult receives; the method returns
                // false while the request is still open.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation

            Log.v("Permission","Permission is granted");
            return true;
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EasyImage checks whether this result belongs to its picker and reports it through the
        // callback below.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                e.printStackTrace();
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                 // The button text is replaced by the picked file path, shown on one line, until
                 // the next add or submit resets it.
                 uploadimg.setSingleLine();
                uploadimg.setText(imageFile.toString());
                newimgfile=imageFile;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // ARGB_8888 decodes at full colour depth before the JPEG re-encode.
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap bitmap = null;
                try (FileInputStream stream = new FileInputStream(imageFile)) {
                    // Re-encodes the picked image as a quality-100 JPEG, then as Base64, which is
                    // stored in imagelink for the request body. If decoding fails, bitmap stays
                    // null and the catch empties imagelink.
                    bitmap = BitmapFactory.decodeStream(stream,null, options);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream .toByteArray();
                    imagelink=Base64.encodeToString(byteArray, Base64.DEFAULT);
                } catch (Exception e) {
                    e.printStackTrace();
                    imagelink="";
                }
                // Set even when encoding failed, so the entry may carry the file with an empty
                // imagelink.
                isimgtake=true;
                Toast.makeText(AddNews.this,imageFile.toString(),Toast.LENGTH_LONG).show();
             }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
            }
        });
    }

    protected void onDestroy() {
        // Released before super.onDestroy, matching the configuration done in onCreate.
        EasyImage.clearConfiguration(this);
        super.onDestroy();
    }

    public void addnewssend(){
        // Serializes the whole batch, encrypts the identity fields, sends one request, and resets
        // the screen only when the server reports success.
        Andyutil.showCustomProgressDialog(this, "Adding News...", false);
        Gson gson = new Gson();
         // The TypeToken gives Gson the generic type List<AddNewsModel>, so the list is turned
         // into a JSON array of entry objects.
         Type listType = new TypeToken<List<AddNewsModel>>(){}.getType();
        JsonElement element=gson.toJsonTree(addnewslist, listType);
        JsonArray jsonArray=element.getAsJsonArray();
        HashMap map = new HashMap<>();
        try {
            // All four puts share one try block. If an encryption throws, the remaining fields,
            // including news_detail, are left out of the map.
            map.put("state_id", CryptoHelper.encrypt(Hawk.get("StateID")));
            map.put("user_id", CryptoHelper.encrypt(MainActivity.userid));
            map.put("category_id", CryptoHelper.encrypt(categoryslected));
            // The entries are sent as plain JSON text; only the ids are encrypted.
            map.put("news_detail",String.valueOf(jsonArray));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Inside these lambdas this refers to the activity, so the Toast and AlertDialog.Builder
        // calls receive the activity as their Context.
        NetworkRequestNew.performAsyncRequest(restApi.addnews(map), (data) -> {
            try {
                // The add response is parsed with the media list model into its own variable, so
                // the stored media list stays. Only getStatus and getMsg are read from it here.
                NewsMediaAddList addanswer = LoganSquare.parse(data, NewsMediaAddList.class);
                // On success everything is reset, including the category lock and the entry list,
                // so a new batch can start.
                if (addanswer.getStatus().equals("true")) {
                    category.setEnabled(true);
                    category.setText("");
                    categoryslected="";
                    newstitel.setText("");
                    newsdisc.setText("");
                    newslink.setText("");
                    inmediatype="custom";
                    addmediaid="";
                    medianame.setText("");
                    uploadimg.setText("Upload Image");
                    newimgfile=null;
                    imagelink="";
                    addnewslist.clear();
                    Addnewsadapter.notifyDataSetChanged();
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(addanswer.getMsg());
                    builder.setCancelable(true);
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert11 = builder.create();
                    alert11.show();
                } else {
                    // On a non-"true" status the server message is shown, and the list and
                    // category stay as they are so the user can retry.
                    Toast.makeText(this,addanswer.getMsg(),Toast.LENGTH_SHORT).show();
                }
                Andyutil.removeCustomProgressDialog();
            } catch (IOException e) {
                Toast.makeText(this,"Please Try Again Later.", Toast.LENGTH_SHORT).show();
                Andyutil.removeCustomProgressDialog();
            }
        }, (error) -> {
            Andyutil.removeCustomProgressDialog();
            Toast.makeText(this,"Please Try Again Later.", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
         // The home item is the up arrow enabled in onCreate; it closes the screen without sending
         // anything.
         switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
