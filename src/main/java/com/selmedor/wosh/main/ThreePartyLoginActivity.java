/*
 * Shows a partner login page in a WebView and turns the page's callback into a stored session.
 * onCreate enables JavaScript, registers LoginJsInterface as actionFromJs and loads the URL from
 * the app meta data entry PARTNER_LOGIN_URL. When the page calls login, the work is posted through
 * uiHandler to the main thread. On success the session id, user name and time are saved to shared
 * preferences, result 51715 is set and the screen finishes.
 */
package com.selmedor.wosh.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.selmedor.wosh.R;
import com.selmedor.wosh.model.bean.ThreePartyLoginBean;
import com.selmedor.wosh.util.web.AppWebChromeClient;
import com.jude.utils.JUtils;

public class ThreePartyLoginActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.bak_toolbar_img_left)
    LinearLayout bak_img;
    @BindView(R.id.bak_toolbar_tv)
    TextView title_tv;

    @BindView(R.id.webView1)
    WebView Wv;
    @BindView(R.id.view_progress)
    FrameLayout view_progress;
    /**
     * Created on the main thread with the activity. Posting to it moves bridge calls, which the
     * WebView runs on its own thread, onto the UI thread before they touch toasts or finish().
     */
    final Handler uiHandler = new Handler();

    private void initToolbar(String titleName) {
        title_tv.setText(titleName);
        bak_img.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_threeparty_login);
        ButterKnife.bind(this);
        initToolbar("喔刷登录");

        final LoginJsInterface jsInterface = new LoginJsInterface(this);
        Wv.getSettings().setJavaScriptEnabled(true);
        Wv.setWebChromeClient(new AppWebChromeClient());
        Wv.addJavascriptInterface(jsInterface, "actionFromJs");
        Wv.loadUrl(com.selmedor.wosh.app.App.getInstance().getMetaData("PARTNER_LOGIN_URL"));
        Wv.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page load, so the overlay is gone once the first page
                // is done.
                view_progress.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close this screen; it starts MainActivity instead.
        startActivity(new Intent(this,MainActivity.class));
    }

    // js通信接口
    public class LoginJsInterface {
        Context context;

        LoginJsInterface(Context c) {
            context = c;
        }

        @JavascriptInterface
        public void login(String status, final String data, final long timeStamp) {
           uiHandler.post(new Runnable() {
               @Override
               public void run() {
                   // "00" is the only success status; any other value shows the failure toast and
                   // leaves the page open.
                   if (!status.equals("00")) {
                       JUtils.Toast("喔刷登录失败,请重试");
                       return;
                   }

                   ThreePartyLoginBean loginBean = parseBean(data);
                   // The parsed JSON must carry a session id; without one the failure toast shows
                   // and the screen stays.
                   if (loginBean == null || loginBean.getSessionid() == null) {
                       JUtils.Toast("喔刷登录失败,请重试");
                   } else {
                       JUtils.Toast("喔刷登录成功");
                       SharedPreferences.Editor edit = JUtils.getSharedPreference().edit();
                       edit.putString("sessionid", loginBean.getSessionid());
                       edit.putString("userName", loginBean.getMan_name());
                       // The stored time comes from the parsed bean, not from the timeStamp
                       // argument.
                       edit.putLong("timeStamp", loginBean.getTime());
                       // commit writes synchronously, so the values are saved before finish()
                       // runs.
                       edit.commit();

                       // the result has to be set before finish() to reach the caller
                       ThreePartyLoginActivity.this.setResult(51715);
                       ThreePartyLoginActivity.this.finish();
                   }
               }
           });
        }
    }

    /**
     * Returns null for null input. Gson also yields null for an empty string and throws
     * JsonSyntaxException on malformed JSON.
     */
    private ThreePartyLoginBean parseBean(String json) {
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, ThreePartyLoginBean.class);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bak_toolbar_img_left:
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }
}
