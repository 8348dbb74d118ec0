package iti.technical.suport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The start: a button for each trade opens Year with its "uniquecode", the others open the result
 * menu and the videos.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
    public void fitter(View v)
    {
        openYear("fitter");
    }
    public void welder(View v)
    {
        openYear("welder");
    }
    public void result(View v)
    {
        startActivity(new Intent(this,ResultChoice.class));
    }
    public void videos(View v)
    {
        startActivity(new Intent(this,YoutubePlayList.class));
    }
    private void openYear(String uniquecode)
    {
        Intent i=new Intent(this,Year.class);
        i.putExtra("uniquecode",uniquecode);
        startActivity(i);
    }
}
