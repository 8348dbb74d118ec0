/*
 * Shows a channel's playlists. onCreate stores this screen in static fields and starts
 * asyncPlayList on a playlists request. That task's onPostExecute calls the static setResult on
 * the main thread. setResult parses the JSON into playlist IDs, titles and thumbnail URLs, and
 * adapt sets a MyPlayListAdapter on the stored RecyclerView. YouTubePlayLIstItems reads api as
 * well, so both requests share one base address.
 */
package iti.technical.suport;

import android.content.Context;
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

public class YoutubePlayList extends AppCompatActivity {
    private static final String TAG = "YouTubePlayLIst";
    /**
     * Static so the static setResult, called from asyncPlayList, can reach the screen; these point
     * at the most recently created instance until it is destroyed.
     */
    public static String result = "";
    public static Context context;
    public static RecyclerView recyclerView;
    AsyncTask<String, String, String> task;
    /** The YouTube Data API's base address; runs and tests point it at the stand-in in stubs/. */
    public static String api = "https://www.googleapis.com/youtube/v3/";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_play_list);
        context=YoutubePlayList.this;
        recyclerView=findViewById(R.id.recyclerview);
        // Asks for one page of at most 50 playlists of the fixed channel, with fields limiting the
        // reply to each playlist's id, title and thumbnail URLs.
        String url=api+"playlists?" +
                "channelId=UCrf3lKqm_L5iXihMnBhosHg&" +
                "key=YOUR_API_KEY&" +
                "part=snippet" +
                "&fields=items/id,items/snippet/title,items/snippet/thumbnails/standard/url,items/snippet/thumbnails/maxres/url,items/snippet/thumbnails/standard/url,items/snippet/thumbnails/high/url&maxResults=50";
        task=new asyncPlayList().execute(url);

    }

    /** Drops a fetch still running, whose result would reach the next screen, and lets go of this. */
    @Override
    protected void onDestroy() {
        // After cancel(true), AsyncTask calls onCancelled instead of onPostExecute, so setResult
        // doesn't run for a destroyed screen.
        task.cancel(true);
        // Only the instance the statics point at clears them, so destroying an older screen leaves
        // a newer one working.
        if (context == this) {
            context = null;
            recyclerView = null;
        }
        super.onDestroy();
    }

    public static void setResult(String result) {
        YoutubePlayList.result = result;
        List<String> id=new ArrayList<>();
        List<String> title=new ArrayList<>();
        List<String> thumnails=new ArrayList<>();
        Log.d(TAG, "setResult: " + result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.getJSONArray("items");

            for (int i = 0; i < jsonArray.length(); i++) {

                // The ID here is the item's top-level id, the playlist's own, unlike the
                // resourceId.videoId read for videos.
                id.add(jsonArray.getJSONObject(i).getString("id"));
                JSONObject jobject = jsonArray.getJSONObject(i).getJSONObject("snippet");
                title.add(jobject.getString("title"));

                JSONObject imgs=jobject.getJSONObject("thumbnails");
                // Takes maxres, else standard, else high. An item with none adds no URL, so
                // thumbnails can end up shorter than the titles and IDs.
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

    public static void adapt(List<String> title,List<String> id,List<String> thumbnails){
        MyPlayListAdapter adapter=new MyPlayListAdapter(context,title,id,thumbnails);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

}
