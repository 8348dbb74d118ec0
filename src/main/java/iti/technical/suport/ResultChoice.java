/*
 * Shows the result options screen with a banner ad. The ncvt view opens the web activity.
 */
package iti.technical.suport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ResultChoice extends AppCompatActivity {
    private AdView mAdView1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_choice);
        setTitle("ITI Result");
        findViewById(R.id.ncvt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ResultChoice.this is needed here because inside the anonymous listener, this
                // refers to the listener, not the activity.
                startActivity(new Intent(ResultChoice.this,web.class));
            }
        });
        ///////// Ad //////////
        mAdView1 = findViewById(R.id.adView1);
        // A default ad request is built on each onCreate, so recreating the activity loads a new
        // ad.
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest1);
    }
}
