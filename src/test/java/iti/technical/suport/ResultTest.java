/*
 * Robolectric tests for the result path. ResultChoice's ncvt button starts web. web's WebView uses
 * WebViewController and loads the NCVT site. The controller loads any link it is asked about in
 * the same WebView.
 */
package iti.technical.suport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {
    @Test
    public void ncvtOpensWeb() {
        ResultChoice choice = Robolectric.buildActivity(ResultChoice.class).setup().get();
        // The menu screen is expected to carry the title "ITI Result".
        assertEquals("ITI Result", choice.getTitle().toString());
        choice.findViewById(R.id.ncvt).performClick();
        assertEquals(web.class.getName(), shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void webLoadsTheResultSiteThroughWebViewController() {
        WebView view = Robolectric.buildActivity(web.class).setup().get().findViewById(R.id.webview);
        // This checks the client's type, not its behaviour, which the next test covers.
        assertTrue(shadowOf(view).getWebViewClient() instanceof WebViewController);
        assertEquals("https://ncvtmis.gov.in/", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void webViewControllerLoadsLinksInTheSameView() {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        // Returning true tells the WebView the controller handled the link itself. The shadow's
        // last loaded URL shows that it loaded the link into the view it was given.
        assertTrue(new WebViewController().shouldOverrideUrlLoading(view, "https://ncvtmis.gov.in/results"));
        assertEquals("https://ncvtmis.gov.in/results", shadowOf(view).getLastLoadedUrl());
    }
}
