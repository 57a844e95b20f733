/*
 * Starts the acknowledgements activity with no extras under a started back end. It checks that the
 * web view's last loaded URL equals the address StringDecoder returns for a fixed key.
 */
package elrolia.cYYl96.wCJe34.aiEcd6;

import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import runtime.strings.StringDecoder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The acknowledgements page, started by name: its web view loads the page's address. */
@RunWith(AppTestRunner.class)
public class AcknowledgementsTest {

    @Rule
    public final Backend.Started backend = new Backend.Started();

    @Test
    public void showsTheAcknowledgementsPage() {
        AcknowledgementsActivity screen = Robolectric.buildActivity(AcknowledgementsActivity.class).setup().get();
        // The shadow web view records loadUrl, so the address is read without any network access.
        assertEquals(StringDecoder.decode("3D6z7"), shadowOf(screen.getBinding().getWebView()).getLastLoadedUrl());
    }
}
