/*
 * Shows the videos of one playlist. onCreate stores this screen in static fields and starts
 * asyncPlayListItem on a playlistItems request for the "id" extra. That task's onPostExecute calls
 * the static setResult on the main thread, which parses the JSON and, through adapt, puts a
 * MyPlayListItemAdapter on the stored RecyclerView. onDestroy cancels the task, so a late reply
 * goes to onCancelled instead of setResult.
 */
package iti.technical.suport;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class YouTubePlayLIstItems extends AppCompatActivity {
    private static final String TAG = "YouTubePlayLIstItems";
    /**
     * Static so the static setResult, called from asyncPlayListItem, can reach the screen; these
     * point at the most recently created instance until it is destroyed.
     */
    public static String result = "";
    public static Context context;
    public static RecyclerView recyclerView;
    AsyncTask<String, String, String> task;
    String id;
    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_tube_play_l_ist_items);
        context=YouTubePlayLIstItems.this;
        recyclerView=findViewById(R.id.recyclerview);
        intent = getIntent();
        id = intent.getStringExtra("id");
setTitle(intent.getStringExtra("title"));
        Log.d(TAG, "onCreate: +"+ id);
        // fields trims the reply to each item's title, video ID and thumbnail URLs. maxResults=50
        // caps the page and no pageToken is sent, so only the first page of at most 50 videos is
        // shown.
        String url=YoutubePlayList.api+"playlistItems?playlistId="+id+"&key=YOUR_API_KEY&part=snippet&fields=items/snippet/title,items/snippet/thumbnails/standard/url,items/snippet/thumbnails/maxres/url,items/snippet/thumbnails/standard/url,items/snippet/thumbnails/high/url,items/snippet/resourceId/videoId&maxResults=50";
        task=new asyncPlayListItem().execute(url);

    }

    /** Drops a fetch still running, whose result would reach the next screen, and lets go of this. */
    @Override
    protected void onDestroy() {
        // cancel(true) also interrupts the worker thread.
        task.cancel(true);
        // Only the instance the statics point at clears them, so a newer screen keeps its own.
        if (context == this) {
            context = null;
            recyclerView = null;
        }
        super.onDestroy();
    }

    /**
     * Fills three lists in step, one entry per item: the title, the resourceId.videoId and one
     * thumbnail URL. A missing "items" key or malformed JSON throws JSONException, which the catch
     * turns into a toast.
     */
    public static void setResult(String result) {
        YouTubePlayLIstItems.result = result;
        List<String> id=new ArrayList<>();
        List<String> title=new ArrayList<>();
        List<String> thumnails=new ArrayList<>();
        Log.d(TAG, "setResult: " + result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.getJSONArray("items");

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jobject = jsonArray.getJSONObject(i).getJSONObject("snippet");
                title.add(jobject.getString("title"));
                id.add(jobject.getJSONObject("resourceId").getString("videoId"));

                JSONObject imgs=jobject.getJSONObject("thumbnails");
                // Prefers the largest size present: maxres, then standard, then high. An item with
                // none of them adds no URL, and the lists stop lining up by index.
                if(imgs.has("maxres"))
                    thumnails.add(imgs.getJSONObject("maxres").getString("url"));
                else if(imgs.has("standard"))
                    thumnails.add(imgs.getJSONObject("standard").getString("url"));
                else if(imgs.has("high"))
                    thumnails.add(imgs.getJSONObject("high").getString("url"));

            }
            for (int i=0;i<title.size();i++){
                Log.d(TAG, "Id: "+ id.get(i));
                Log.d(TAG, "Title: "+ title.get(i));
                Log.d(TAG, "Title: "+ thumnails.get(i));
                Log.d(TAG, "  \n \n");
            }
            adapt(title,id,thumnails);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "json: execption cought");
            Toast.makeText(context, "something is wrong", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Needs the context and recyclerView that onCreate set. The titles, IDs and thumbnails become
     * the adapter's titles, video IDs and image URLs.
     */
    public static void adapt(List<String> title,List<String> id,List<String> thumbnails){
        MyPlayListItemAdapter adapter=new MyPlayListItemAdapter(context,title,id,thumbnails);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

}
