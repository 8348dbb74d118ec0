/*
 * Reads the trade code from the launching intent, uses it as the screen title and loads a banner
 * ad. The two year handlers then start Paper with that code and a fixed year.
 */
package iti.technical.suport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Picks the year for the trade in "uniquecode" and passes both on to Paper.
 */
public class Year extends AppCompatActivity {
/**
 * Holds the launching intent so the year handlers can read its extras again later.
 */
Intent intent;
private AdView mAdView1;
String uniquecode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_year);
        intent=getIntent();
        uniquecode=intent.getStringExtra("uniquecode");
        setTitle(intent.getStringExtra("uniquecode"));
///////// Ad //////////
        mAdView1 = findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest1);

    }
    /**
     * Takes a View so it can serve as a click handler. It forwards the extra from the stored
     * intent, which holds the same value as uniquecode.
     */
    public void year1(View v)
    {
        Intent i=new Intent(this,Paper.class);
        i.putExtra("uniquecode",intent.getStringExtra("uniquecode"));
        i.putExtra("year",1);
        startActivity(i);
    }
    public void year2(View v)
    {
        Intent i=new Intent(this,Paper.class);
        i.putExtra("uniquecode",intent.getStringExtra("uniquecode"));
        // Paper handles only 1 and 2, so these two handlers cover every year it lists.
        i.putExtra("year",2);
        startActivity(i);
    }
}
