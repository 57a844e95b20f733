package com.travel.app.advisory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bradaDex.mhbkg9.dnW4C8.wMKH51.TravelAdvisoryAdditionalLink;
import com.dravavo.app.R;
import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisory;
import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisoryResponse;
import com.dravavo.app.advisory.destinationadvisory.model.ExternalLink;
import com.dravavo.app.start.AppTestRunner;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdvisoryItem;
import unnamed.AdvisoryCategory;
import unnamed.AdvisoryState;
import unnamed.AdvisoryType;
import unnamed.ApplicationComponent;

@RunWith(AppTestRunner.class)
public class TravelAdvisoryTest {

    private static DestinationAdvisory advisory() {
        DestinationAdvisory advisory = new DestinationAdvisory();
        advisory.setTitle("Strike at Lyon airport");
        advisory.setDescription("Flights may be delayed on 12 March.");
        advisory.setExternalLinks(Collections.singletonList(new ExternalLink("https://example.org/lyon", "Airport news")));
        advisory.setAdditionalLinks(Collections.singletonList(
                new TravelAdvisoryAdditionalLink("web", "Rebooking policy", "https://example.org/rebook")));
        return advisory;
    }

    /** The advisory screen lists the stored advisories; a tap opens one, which shows its texts and links. */
    @Test
    public void listsAdvisoriesAndOpensOneWithItsLinks() {
        int advisoryId = ApplicationComponent.Companion.get(RuntimeEnvironment.getApplication()).getAdvisoryRepository()
                .insertAdvisories(new AdvisoryState(AdvisoryType.GENERAL,
                                Collections.singletonList(new AdvisoryItem(AdvisoryCategory.WARNING))),
                        new DestinationAdvisoryResponse(Collections.singletonList(advisory())), null);

        AdvisoryActivity host = Robolectric.buildActivity(AdvisoryActivity.class,
                AdvisoryActivity.createIntent(RuntimeEnvironment.getApplication(), advisoryId)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Travel advisories", host.getTitle().toString());
        RecyclerView list = host.findViewById(R.id.advisoryList);
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 640);
        View row = list.getChildAt(0);
        assertEquals("Strike at Lyon airport", ((TextView) row.findViewById(R.id.title)).getText().toString());

        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = shadowOf(host).getNextStartedActivity();
        TravelAdvisoryDetailsActivity screen =
                Robolectric.buildActivity(TravelAdvisoryDetailsActivity.class, details).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Flights may be delayed on 12 March.",
                ((TextView) screen.findViewById(R.id.description)).getText().toString());
        ViewGroup links = screen.findViewById(R.id.linksList);
        assertEquals("Airport news", ((TextView) links.getChildAt(0).findViewById(R.id.linkText)).getText().toString());
        TextView action = screen.findViewById(R.id.actionButton);
        assertEquals("Rebooking policy", action.getText().toString());

        action.performClick();
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/rebook", browser.getDataString());
        assertTrue(screen.findViewById(R.id.translationLink).getVisibility() != View.VISIBLE);
    }
}
