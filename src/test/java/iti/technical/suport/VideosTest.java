/*
 * Robolectric tests for the video screens, run against a Python HTTP server from
 * stubs/youtube_stub.py. One server is started on a free port for the whole class and stopped
 * after the last test. Before each test, YoutubePlayList.api is pointed at it and PicassoProvider
 * is registered. The screens fetch on a background thread, so the tests poll while idling the main
 * looper until the list or a toast appears. Taps are real touch events at the card's centre, not
 * calls to performClick.
 */
package iti.technical.suport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Runs the screens against the YouTube Data API stand-in in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    /**
     * One server process is shared by every test in the class. It is started in startStub and
     * destroyed in stopStub.
     */
    private static Process stub;
    private static String api;

    @BeforeClass
    public static void startStub() throws Exception {
        // The socket only asks the OS for a free port and is closed at once, so the Python server
        // can bind that port.
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        stub = new ProcessBuilder("python3", "stubs/youtube_stub.py", String.valueOf(port)).inheritIO().start();
        api = "http://127.0.0.1:" + port + "/youtube/v3/";
        // This tries to connect up to 100 times, 50 ms apart, about five seconds in all. It
        // returns at the first connection that succeeds.
        for (int i = 0; i < 100; i++) {
            try (Socket s = new Socket("127.0.0.1", port)) {
                return;
            } catch (Exception notYet) {
                Thread.sleep(50);
            }
        }
    }

    @AfterClass
    public static void stopStub() {
        stub.destroy();
    }

    @Before
    public void pointAtStub() {
        // The static base URL is set before any screen is built, so the fetch that starts at setup
        // goes to the local server.
        YoutubePlayList.api = api;
        // Picasso takes its context from this provider, and thumbnails load through Picasso.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Waits for the fetch's background thread, letting onPostExecute run on the main looper. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // This waits at most 200 rounds of 25 ms, about five seconds. Each round idles the main
        // looper, so the work that was posted there runs.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the condition never becomes true, the test fails here.
        assertTrue(done.getAsBoolean());
    }

    private static RecyclerView listed(RecyclerView list) throws InterruptedException {
        // The adapter is only set once the fetch has finished, so its presence shows the data
        // arrived.
        await(() -> list.getAdapter() != null);
        return PaperTest.laidOut(list);
    }

    /** A finger's tap at the card's centre, so a view lying over the card would take it. */
    private static void tapCard(View row) {
        View card = row.findViewById(R.id.mycard);
        // This is the card's centre in the row's coordinates. For example, a card at left 16 with
        // width 1048 gives x = 16 + 524 = 540.
        float x = card.getLeft() + card.getWidth() / 2f, y = card.getTop() + card.getHeight() / 2f;
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // A click is posted to the looper when ACTION_UP arrives, so idling lets the click
        // listener run before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static YouTubePlayLIstItems items(String playlist) {
        // Only "id" is passed here. These tests do not check the title the screen receives.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), YouTubePlayLIstItems.class).putExtra("id", playlist);
        return Robolectric.buildActivity(YouTubePlayLIstItems.class, i).setup().get();
    }

    @Test
    public void playListsAreListedAndOpenTheirVideos() throws Exception {
        YoutubePlayList screen = Robolectric.buildActivity(YoutubePlayList.class).setup().get();
        RecyclerView list = listed(screen.findViewById(R.id.recyclerview));
        // The local server returns two playlists, so two rows are expected.
        assertEquals(2, list.getChildCount());
        // Serial numbers start at 1 and are written as the number, a dot and a space.
        assertEquals("1. ", text(list.getChildAt(0), R.id.serial));
        assertEquals("Fitter theory (stand-in)", text(list.getChildAt(0), R.id.mytitle));
        assertEquals("2. ", text(list.getChildAt(1), R.id.serial));
        assertEquals("Welder theory (stand-in)", text(list.getChildAt(1), R.id.mytitle));

        tapCard(list.getChildAt(1));
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(YouTubePlayLIstItems.class.getName(), started.getComponent().getClassName());
        assertEquals("PLstubWelder01", started.getStringExtra("id"));
        assertEquals("Welder theory (stand-in)", started.getStringExtra("title"));
    }

    @Test
    public void videosAreListedAndACardOpensTheVideoInAYouTubeApp() throws Exception {
        YouTubePlayLIstItems screen = items("PLstubFitter01");
        RecyclerView list = listed(screen.findViewById(R.id.recyclerview));
        assertEquals(3, list.getChildCount());
        assertEquals("Fitter lesson 2: filing", text(list.getChildAt(1), R.id.mytitle));

        tapCard(list.getChildAt(1));
        // With no app able to open the YouTube link, the tap starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());

        ComponentName youtube = new ComponentName("youtube.app", "youtube.app.Watch");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        filter.addDataAuthority("www.youtube.com", null);
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(youtube);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(youtube, filter);
        tapCard(list.getChildAt(1));
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The watch URL carries the video id that the local server gave for the second video.
        assertEquals(Uri.parse("https://www.youtube.com/watch?v=stubFit0002"), started.getData());
    }

    @Test
    public void aFailedFetchSaysSomethingIsWrong() throws Exception {
        // The local server has no such playlist, so the fetch fails and the screen shows a toast
        // instead of a list.
        items("PLunknown");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("something is wrong", ShadowToast.getTextOfLatestToast());
    }
}
