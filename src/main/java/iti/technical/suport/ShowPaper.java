package iti.technical.suport;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ShowPaper extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_paper);
        Intent i=getIntent();
        String name=i.getStringExtra("fileName");
        // Appends the extension, so "Fitter1" becomes "Fitter1.pdf"; a missing extra gives
        // "null.pdf".
        name+=".pdf";
        AssetManager assetManager=getAssets();

    }
}
