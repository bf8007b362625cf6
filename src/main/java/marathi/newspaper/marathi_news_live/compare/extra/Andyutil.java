/*
 * Keeps at most one progress dialog in a static field: showing a dialog first dismisses the
 * previous one, and removing it clears the field. openLink reads the browser preference from Hawk
 * on every call, so a changed setting applies to the next link.
 */
package marathi.newspaper.marathi_news_live.compare.extra;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.orhanobut.hawk.Hawk;

/**
 * The shared progress dialog, and the one way every screen opens a link.
 */
public class Andyutil {
    private static ProgressDialog progressDialog;

    public static void showCustomProgressDialog(Context context, String message, boolean cancelable) {
        // Dismisses any dialog still showing first, so overlapping loads never stack dialogs on
        // screen.
        removeCustomProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void removeCustomProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, which drops the reference to the context
        // it was built with.
        progressDialog = null;
    }

    /**
     * Hawk "browser" picks the way: "Default" the system browser, otherwise a WebView in the app.
     */
    public static void openLink(Context context, String url) {
        // The literal comes first, so a missing preference (null) goes to the WebView branch
        // instead of throwing.
        if ("Default".equals(Hawk.get("browser"))) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            WebView webView = new WebView(context);
            // A plain WebViewClient keeps link taps inside this WebView instead of passing them to
            // another app.
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(url);
            Dialog dialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar);
            dialog.setContentView(webView);
            dialog.show();
        }
    }
}
