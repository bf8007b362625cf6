/*
 * Signs a member in with a name and email. The button checks that both are filled, then sendlogin
 * encrypts them together with the stored app id and posts them to the login call. On a "true"
 * status the returned user is saved in Hawk, MainActivity is started with the "islogin" extra set
 * to "yes", and this screen closes. Otherwise the server's message or a retry hint is toasted.
 */
package marathi.newspaper.marathi_news_live.compare;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import marathi.newspaper.marathi_news_live.compare.model.login.Login;

/**
 * Name and email to the server, which logs a known email in and registers a new one; the user is
 * kept in Hawk and MainActivity opens with the member drawer.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * Demo or api service, chosen once in onCreate before any login can be sent.
     */
    private RestApi restApi;
    EditText name, email;
    Login login;

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.maincolour));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Login");
        if (Hawk.get("More3").equals(getString(R.string.flag))) {
            restApi = DemoApiBuilder.buildRetrofitService();
        } else {
            restApi = RestApiBuilder.buildRetrofitService();
        }
        name = findViewById(R.id.loginname);
        email = findViewById(R.id.loginemail);
        Button loginbtn = findViewById(R.id.loginbtn);
        loginbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; the email's format is not checked before
                // sending.
                if (name.getText().toString().equals("")) {
                    Toast.makeText(LoginActivity.this, "Please Insert Name", Toast.LENGTH_SHORT).show();
                } else if (email.getText().toString().equals("")) {
                    Toast.makeText(LoginActivity.this, "Please Insert Email", Toast.LENGTH_SHORT).show();
                } else {
                    sendlogin();
                }
            }
        });
    }

    /**
     * The progress dialog stays up until one of the three outcomes below removes it: a parsed
     * answer, an unreadable answer or a failed request.
     */
    public void sendlogin() {
        Andyutil.showCustomProgressDialog(this, "Login...", false);
        HashMap<String, String> map = new HashMap<>();
        // If encryption throws, the trace is printed and the form goes out with only the fields
        // put before the failure.
        try {
            map.put("name", CryptoHelper.encrypt(name.getText().toString()));
            map.put("email", CryptoHelper.encrypt(email.getText().toString()));
            // app_id is the value stored in Hawk under "AppID", encrypted like the other fields.
            map.put("app_id", CryptoHelper.encrypt(Hawk.get("AppID")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkRequestNew.performAsyncRequest(restApi.login(map), (data) -> {
            try {
                login = LoganSquare.parse(data, Login.class);
                if (login.getStatus().equals("true")) {
                    // The user is saved under "user_id", "name" and "email" so it can be read back
                    // from Hawk after this screen closes.
                    Hawk.put("user_id", login.getData().getUserId());
                    Hawk.put("name", login.getData().getName());
                    Hawk.put("email", login.getData().getEmail());
                    // A missing image leaves any earlier stored "image" in place rather than
                    // clearing it.
                    if (login.getData().getImage() != null) {
                        Hawk.put("image", login.getData().getImage());
                    }
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("islogin", "yes");
                    startActivity(intent);
                    // finish removes the login screen, so going back from MainActivity does not
                    // return here.
                    finish();
                } else {
                    Toast.makeText(this, login.getMsg(), Toast.LENGTH_SHORT).show();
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
}
