package elrolia.cYYl96.wCJe34.aiEcd6;

import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import runtime.strings.StringDecoder;
import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The acknowledgements page, started by name: its web view loads the page's address. */
@RunWith(AppTestRunner.class)
public class AcknowledgementsTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void showsTheAcknowledgementsPage() {
        AcknowledgementsActivity screen = Robolectric.buildActivity(AcknowledgementsActivity.class).setup().get();
        assertEquals(StringDecoder.decode("3D6z7"), shadowOf(screen.getBinding().getWebView()).getLastLoadedUrl());
    }
}
