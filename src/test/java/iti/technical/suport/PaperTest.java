/*
 * Robolectric tests for the question-paper path. Year passes its trade and a year number on to
 * Paper. Paper lists the papers for that trade and year, and tapping a row opens ShowPaper with
 * the row's name. ShowPaper copies the asset named by "fileName" plus ".pdf" into the cache
 * directory and sends it to a PDF viewer through a content URI, if any viewer is registered.
 */
package iti.technical.suport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaperTest {
    /**
     * A RecyclerView creates child rows only in a layout pass. An exact 1080 by 1920 size makes
     * children exist for the rows that fit, so getChildCount and getChildAt can be used.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * The year is sent as an int extra, the same way Year sends it.
     */
    private static Paper paper(String trade, int year) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Paper.class)
                .putExtra("uniquecode", trade).putExtra("year", year);
        return Robolectric.buildActivity(Paper.class, i).setup().get();
    }

    /**
     * Each row is read as a TextView, so this works only for rows whose root view is one.
     */
    private static String[] rows(Paper paper) {
        RecyclerView list = laidOut(paper.findViewById(R.id.recycler));
        String[] names = new String[list.getChildCount()];
        for (int i = 0; i < names.length; i++)
            names[i] = ((TextView) list.getChildAt(i)).getText().toString();
        return names;
    }

    @Test
    public void yearIsTitledByTradeAndOpensPaperForEachYear() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Year.class).putExtra("uniquecode", "welder");
        Year year = Robolectric.buildActivity(Year.class, i).setup().get();
        assertEquals("welder", year.getTitle().toString());
        int[] buttons = {R.id.year1, R.id.year2};
        // The loop runs y from 1 to 2 and reads buttons[y - 1], so year1 must send 1 and year2
        // must send 2.
        for (int y = 1; y <= 2; y++) {
            year.findViewById(buttons[y - 1]).performClick();
            Intent started = shadowOf(year).getNextStartedActivity();
            assertEquals(Paper.class.getName(), started.getComponent().getClassName());
            assertEquals("welder", started.getStringExtra("uniquecode"));
            assertEquals(y, started.getIntExtra("year", 0));
        }
    }

    @Test
    public void paperListsTheTradesPapersForTheYear() {
        // Fitter year 2 is expected to list three rows with the same name. A trade with no papers,
        // such as plumber, gives an empty list rather than an error.
        assertArrayEquals(new String[] {"Fitter2", "Fitter2", "Fitter2"}, rows(paper("fitter", 2)));
        assertArrayEquals(new String[] {"Welder1"}, rows(paper("welder", 1)));
        assertArrayEquals(new String[0], rows(paper("plumber", 1)));
    }

    @Test
    public void tappingARowOpensShowPaper() {
        Paper paper = paper("welder", 2);
        // Here the first row for welder year 2 is the paper named Welder2.
        laidOut(paper.findViewById(R.id.recycler)).getChildAt(0).performClick();
        Intent started = shadowOf(paper).getNextStartedActivity();
        assertEquals(ShowPaper.class.getName(), started.getComponent().getClassName());
        assertEquals("Welder2", started.getStringExtra("fileName"));
    }

    private static ShowPaper showPaper(String name) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShowPaper.class).putExtra("fileName", name);
        return Robolectric.buildActivity(ShowPaper.class, i).setup().get();
    }

    /** One test: FileProvider keeps the first cache root it sees, and each test has its own. */
    @Test
    public void showPaperOpensTheAssetInAPdfViewerWhenOneIsThere() throws Exception {
        // With no app able to view a PDF, ShowPaper starts nothing.
        assertNull(shadowOf(showPaper("Welder1")).getNextStartedActivity());

        ComponentName viewer = new ComponentName("pdf.viewer", "pdf.viewer.Viewer");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("application/pdf");
        // This registers a made-up viewer activity that accepts ACTION_VIEW with the DEFAULT
        // category and type application/pdf. Resolving ShowPaper's Intent then finds it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, filter);

        ShowPaper show = showPaper("Fitter1");
        Intent started = shadowOf(show).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("application/pdf", started.getType());
        // Masking with the read-grant flag checks that bit alone, whatever other flags are set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, started.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The URI's last path segment names the copy inside the cache directory. Its bytes must
        // match the asset Fitter1.pdf exactly.
        File file = new File(show.getCacheDir(), started.getData().getLastPathSegment());
        try (InputStream asset = show.getAssets().open("Fitter1.pdf")) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
    }
}
