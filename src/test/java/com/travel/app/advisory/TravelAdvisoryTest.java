/*
 * Runs the advisory screens on stored data. It covers a translated advisory's details screen
 * switching between its texts, AdvisoryActivity's traveller messages tab opening a message, and
 * its advisory list opening a details screen with links. Data goes in through the application's
 * AdvisoryRepository, whose insertAdvisories returns the id that AdvisoryActivity.createIntent
 * takes. Each activity that another one starts is read from its starter's shadow and then built
 * with Robolectric. Lists are measured and laid out by hand, since a RecyclerView has no child
 * rows until it has a size.
 */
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
import androidx.viewpager.widget.ViewPager;

import bradaDex.mhbkg9.dnW4C8.wMKH51.TravelAdvisoryAdditionalLink;
import com.dravavo.app.R;
import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisory;
import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisoryResponse;
import com.dravavo.app.advisory.destinationadvisory.model.ExternalLink;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.trips.model.response.messages.TravelerMessagesResponse;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.io.IOException;
import java.util.Collections;

import org.joda.time.DateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import prisanix.oB55R1.aBTJs0.nA7859.TravelAdvisoryViewModel;

import unnamed.AdvisoryItem;
import unnamed.AnalyticsLOB;
import unnamed.AdvisoryCategory;
import unnamed.AdvisoryState;
import unnamed.AdvisoryType;
import com.dravavo.app.manager.DravavoApplication;
import unnamed.ApplicationComponent;

@RunWith(AppTestRunner.class)
public class TravelAdvisoryTest {

    /**
     * One advisory with a title, a description, one external link that the details screen lists,
     * and one additional link that becomes its action button.
     */
    private static DestinationAdvisory advisory() {
        DestinationAdvisory advisory = new DestinationAdvisory();
        advisory.setTitle("Strike at Lyon airport");
        advisory.setDescription("Flights may be delayed on 12 March.");
        advisory.setExternalLinks(Collections.singletonList(new ExternalLink("https://example.org/lyon", "Airport news")));
        advisory.setAdditionalLinks(Collections.singletonList(
                new TravelAdvisoryAdditionalLink("web", "Rebooking policy", "https://example.org/rebook")));
        return advisory;
    }

    /** An auto-translated advisory offers its original text, and the link switches back. */
    @Test
    public void translatedAdvisorySwitchesToItsOriginalText() {
        // The first and third texts show at first; the first tap on the link switches to the
        // second argument's title, and the second tap brings back the third argument's
        // description.
        TravelAdvisoryViewModel viewModel = new TravelAdvisoryViewModel("Grève à l'aéroport", "Strike at the airport",
                "Vols retardés", "Flights delayed", null, null, true, null, null, null, null, "Machine translated");
        TravelAdvisoryDetailsActivity screen = Robolectric.buildActivity(TravelAdvisoryDetailsActivity.class,
                TravelAdvisoryDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), viewModel, AnalyticsLOB.AIR))
                .setup().get();
        TextView link = screen.findViewById(R.id.translationLink);
        // While the first texts show, the link offers the original text; after a tap it offers the
        // translation again.
        assertEquals(screen.getString(R.string.show_original_text_in_english), link.getText().toString());
        assertEquals("Machine translated", ((TextView) screen.findViewById(R.id.disclaimer)).getText().toString());

        link.performClick();
        assertEquals("Strike at the airport", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals(screen.getString(R.string.show_translation), link.getText().toString());
        link.performClick();
        assertEquals("Vols retardés", ((TextView) screen.findViewById(R.id.description)).getText().toString());
    }

    /** With stored traveller messages the screen has both tabs; a message opens with its text. */
    @Test
    public void showsTheTravellerMessagesTabAndOpensAMessage() throws Exception {
        // Registers a DateTime deserializer that parses the string with DateTime.parse, since a
        // plain ObjectMapper cannot build a Joda DateTime by itself.
        SimpleModule joda = new SimpleModule().addDeserializer(DateTime.class, new JsonDeserializer<DateTime>() {
            @Override
            public DateTime deserialize(JsonParser parser, DeserializationContext context) throws IOException {
                return DateTime.parse(parser.getValueAsString());
            }
        });
        // One message whose body is HTML; the message screen later shows it without the paragraph
        // tags.
        TravelerMessagesResponse messages = new ObjectMapper().registerModule(joda).readValue("{\"traveler_messages\": ["
                + "{\"importance\": \"48161\", \"created_at\": \"2026-03-10T09:00:00Z\","
                + " \"messages\": [{\"title\": \"Use the north terminal\", \"message\": \"<p>Buses leave from gate 4.</p>\"}]}]}",
                TravelerMessagesResponse.class);
        // The state has no items; the one advisory and the traveller messages go in together, and
        // the screen shows a page for each.
        int advisoryId = ((ApplicationComponent.Impl) DravavoApplication.getComponent()).getAdvisoryRepository()
                .insertAdvisories(new AdvisoryState(AdvisoryType.GENERAL, Collections.emptyList()),
                        new DestinationAdvisoryResponse(Collections.singletonList(advisory())), messages);

        AdvisoryActivity host = Robolectric.buildActivity(AdvisoryActivity.class,
                AdvisoryActivity.createIntent(RuntimeEnvironment.getApplication(), advisoryId)).setup().get();
        ViewPager pager = host.findViewById(R.id.advisoryViewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Traveller messages", pager.getAdapter().getPageTitle(1).toString());
        // Selecting the messages page and idling lets that page build its list before the list is
        // measured.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = host.findViewById(R.id.messageList);
        // An exact 360 by 640 size lets the RecyclerView lay out its rows, so getChildAt(0) is the
        // first message.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 640);
        View row = list.getChildAt(0);
        assertEquals("Use the north terminal", ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.performClick();
        // The tap starts TravelerMessageDetailsActivity, whose intent is taken from the host's
        // shadow and built here.
        TravelerMessageDetailsActivity details = Robolectric.buildActivity(TravelerMessageDetailsActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("Use the north terminal", ((TextView) details.findViewById(R.id.subject)).getText().toString());
        assertEquals("Buses leave from gate 4.", ((TextView) details.findViewById(R.id.messageContent)).getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.actionContainer).getVisibility());
    }

    /** The advisory screen lists the stored advisories; a tap opens one, which shows its texts and links. */
    @Test
    public void listsAdvisoriesAndOpensOneWithItsLinks() {
        // A general state with one warning item and the single advisory, with no traveller
        // messages.
        int advisoryId = ((ApplicationComponent.Impl) DravavoApplication.getComponent()).getAdvisoryRepository()
                .insertAdvisories(new AdvisoryState(AdvisoryType.GENERAL,
                                Collections.singletonList(new AdvisoryItem(AdvisoryCategory.WARNING))),
                        new DestinationAdvisoryResponse(Collections.singletonList(advisory())), null);

        AdvisoryActivity host = Robolectric.buildActivity(AdvisoryActivity.class,
                AdvisoryActivity.createIntent(RuntimeEnvironment.getApplication(), advisoryId)).setup().get();
        // Idling lets posted work finish before the title and list are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Travel advisories", host.getTitle().toString());
        RecyclerView list = host.findViewById(R.id.advisoryList);
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 640);
        View row = list.getChildAt(0);
        assertEquals("Strike at Lyon airport", ((TextView) row.findViewById(R.id.title)).getText().toString());

        row.performClick();
        // Idles first so that anything the tap posted runs before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = shadowOf(host).getNextStartedActivity();
        TravelAdvisoryDetailsActivity screen =
                Robolectric.buildActivity(TravelAdvisoryDetailsActivity.class, details).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Flights may be delayed on 12 March.",
                ((TextView) screen.findViewById(R.id.description)).getText().toString());
        ViewGroup links = screen.findViewById(R.id.linksList);
        // The external link fills the links list and the additional link fills the action button.
        assertEquals("Airport news", ((TextView) links.getChildAt(0).findViewById(R.id.linkText)).getText().toString());
        TextView action = screen.findViewById(R.id.actionButton);
        assertEquals("Rebooking policy", action.getText().toString());

        action.performClick();
        Intent browser = shadowOf(screen).getNextStartedActivity();
        // The action opens the additional link's address with an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/rebook", browser.getDataString());
        // For this advisory, built without translated texts, the translation link is not shown.
        assertTrue(screen.findViewById(R.id.translationLink).getVisibility() != View.VISIBLE);
    }
}
