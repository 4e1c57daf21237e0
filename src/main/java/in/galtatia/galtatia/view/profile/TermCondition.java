/*
 * Reads the bundled terms page from a raw resource, decodes it as UTF-8 and shows it in a WebView;
 * the back button just finishes the activity.
 */
package in.galtatia.galtatia.view.profile;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.galtatia.galtatia.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the terms of use that ship with the app (res/raw/terms.html).
 */
public class TermCondition extends AppCompatActivity {

    @BindView(R.id.webview)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_condition);
        ButterKnife.bind(this);

        // With a null base URL, WebView uses about:blank as the base, so relative links in the
        // page have nothing to resolve against.
        webView.loadDataWithBaseURL(null, readTerms(), "text/html", "utf-8", null);
    }

    private String readTerms() {
        // try-with-resources closes the resource stream whether reading succeeds or throws.
        try (InputStream in = getResources().openRawResource(R.raw.terms)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // read returns -1 only at the end of the stream. Writing just the count read keeps a
            // short final chunk from carrying stale bytes left over from the previous pass.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // On a read error the page is shown empty instead of the activity failing.
            return "";
        }
    }

    @OnClick(R.id.backButton)
    void clickBackButton() {
        finish();
    }
}
