/*
 * Shows the privacy policy or the terms page in a WebView, chosen by the "isPrivacy" intent extra;
 * the address is a base from the policy.base.url system property, with a fallback, plus a page
 * name. The WebView is configured before loading and follows the activity's pause, resume and
 * destroy.
 */
package internet.speedtest.connection.network.ui.privacypolicy;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallelia.base.BaseActivity;

import internet.speedtest.connection.network.R;

import listeners.ActionClickListener;

public class PrivacyPolicyActivity extends BaseActivity {

    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        TextView title = findViewById(R.id.title);
        String url;
        // A missing extra counts as false, so the terms page loads and the title is replaced; only
        // the privacy case keeps the layout's own title.
        if (getIntent().getBooleanExtra("isPrivacy", false)) {
            // The page name is appended directly, so a configured base address needs its trailing
            // slash.
            url = System.getProperty("policy.base.url", "https://policies.example/") + "speed-test-privacy-policy";
        } else {
            url = System.getProperty("policy.base.url", "https://policies.example/") + "speed-test-terms-conditions";
            title.setText(getString(R.string.setting_terms_of_use));
        }
        ImageView back = findViewById(R.id.back);
        webView = findViewById(R.id.privacy_webview);
        back.setOnClickListener(new ActionClickListener(this, 0));

        //禁用密码保存
        webView.getSettings().setSavePassword(false);
        //禁用文件访问
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.loadUrl(url);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }
}
