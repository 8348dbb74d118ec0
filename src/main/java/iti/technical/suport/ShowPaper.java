/*
 * Does all its work in onCreate. It copies the asset into the cache directory through an 8 KB
 * buffer and makes a FileProvider content URI for the copy. It then sends that URI in an
 * ACTION_VIEW intent with read permission granted, so the viewer can open a file that is private
 * to this app.
 */
package iti.technical.suport;

import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the paper <fileName>.pdf from the assets to the cache and opens it in a PDF-capable app.
 */
public class ShowPaper extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_paper);
        Intent i=getIntent();
        String name=i.getStringExtra("fileName");
        // A missing extra gives "null.pdf", since string concatenation writes null as text.
        name+=".pdf";
        AssetManager assetManager=getAssets();
        File file=new File(getCacheDir(),name);
        // FileOutputStream truncates any earlier copy. If the asset can't be opened or copied, the
        // method returns before any intent is sent.
        try (InputStream in=assetManager.open(name); OutputStream out=new FileOutputStream(file)) {
            byte[] buffer=new byte[8192];
            int n;
            while ((n=in.read(buffer))!=-1)
                out.write(buffer,0,n);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // getUriForFile throws IllegalArgumentException unless the authority names a provider
        // whose paths include the cache directory.
        Uri uri=FileProvider.getUriForFile(this,getPackageName()+".fileprovider",file);
        Intent view=new Intent(Intent.ACTION_VIEW);
        view.setDataAndType(uri,"application/pdf");
        view.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // As for videos, with no app to open the PDF nothing starts.
        if (view.resolveActivity(getPackageManager()) != null)
            startActivity(view);
    }
}
