/*
 * Downloads the text at the first URL argument on a background thread, returns it and also keeps
 * it in res. onPostExecute only calls the base method, so the body is passed to no screen.
 */
package iti.technical.suport;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class asyncMain extends AsyncTask<String, String, String> {
    private static final String TAG = "Main";
    String res = "";

    @Override
    protected String doInBackground(String... arr) {

        try {
            String url=arr[0];
            URL object = new URL(url);
            HttpURLConnection con = (HttpURLConnection) object.openConnection();
            try {
                InputStream in = new BufferedInputStream(con.getInputStream());
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
                StringBuffer stringBuffer = new StringBuffer();
                String line = "";
                // readLine drops line breaks, so a body of several lines comes back joined into
                // one string. InputStreamReader uses the platform default charset, which is UTF-8
                // on Android.
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuffer.append(line);
                }
                bufferedReader.close();
                res = stringBuffer.toString();
                return res;
            } finally {
                con.disconnect();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after any exception, including an HTTP error status thrown by getInputStream.
        // Failure returns null and leaves res as it was.
        return null;

    }

    @Override
    protected void onPostExecute(String result) {

        super.onPostExecute(result);



    }
}
