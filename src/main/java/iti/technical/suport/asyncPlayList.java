/*
 * Fetches the playlists JSON on a background thread, then passes the body to
 * YoutubePlayList.setResult on the main thread. Any failure returns null, which setResult still
 * receives.
 */
package iti.technical.suport;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class asyncPlayList extends AsyncTask<String, String, String> {
    private static final String TAG = "Main";

    @Override
    protected String doInBackground(String... arr) {

        try {
            String  url= arr[0];
            URL object = new URL(url);
            HttpURLConnection con = (HttpURLConnection) object.openConnection();
            try {
                InputStream in = new BufferedInputStream(con.getInputStream());
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
                StringBuffer stringBuffer = new StringBuffer();
                String line = "";
                // readLine strips line terminators, so lines are appended without them; the JSON
                // parses the same either way.
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuffer.append(line);
                }
                bufferedReader.close();
                return stringBuffer.toString();
            } finally {
                // disconnect runs whether reading succeeds or throws.
                con.disconnect();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the main thread, which the static setResult needs in order to change the
        // RecyclerView and show a toast.
        YoutubePlayList.setResult(result);
        super.onPostExecute(result);



    }
}
