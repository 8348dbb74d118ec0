package iti.technical.suport;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the NCVT result site; WebViewController keeps its links inside this WebView.
 */
public class web extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        WebView webView=findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewController());
        webView.loadUrl("https://ncvtmis.gov.in/");
    }
}
