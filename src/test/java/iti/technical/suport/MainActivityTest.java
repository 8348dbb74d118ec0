/*
 * Robolectric tests for MainActivity's buttons, for the sample screen and for asyncMain's fetch.
 * The fetch test uses an in-process HttpServer on a free loopback port.
 */
package iti.technical.suport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.fitter, R.id.welder, R.id.result, R.id.videos};
        Class<?>[] screens = {Year.class, Year.class, ResultChoice.class, YoutubePlayList.class};
        // The result and videos buttons put no extra on their Intent, so getStringExtra gives null
        // for them.
        String[] trades = {"fitter", "welder", null, null};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the Intent it returns from the queue, so each pass
            // sees only the click it just made.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(trades[i], started.getStringExtra("uniquecode"));
        }
    }

    @Test
    public void sampleOpens() {
        sample screen = Robolectric.buildActivity(sample.class).setup().get();
        // A content root with one child means the screen set its layout.
        assertEquals(1, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void asyncMainKeepsTheBodyAndReturnsNullOnFailure() throws Exception {
        // Port 0 lets the OS choose a free port, which the url on the next lines reads back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/body", exchange -> {
            byte[] body = "served body".getBytes();
            // A request with any query string gets status 500 but still receives the same body.
            // That lets "?fail" test the error path.
            exchange.sendResponseHeaders(exchange.getRequestURI().getQuery() == null ? 200 : 500, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/body";
        try {
            asyncMain task = new asyncMain();
            assertEquals("served body", task.doInBackground(url));
            // The task also keeps the fetched body in its res field.
            assertEquals("served body", task.res);
            // A 500 response yields null, even though the server wrote a body.
            assertNull(new asyncMain().doInBackground(url + "?fail"));
        } finally {
            // The server is stopped in finally, so a failed assertion still releases the port.
            server.stop(0);
        }
    }
}
