/*
 * Captures the device's current UTC offset and its language-country tag, and serves them through
 * getters alongside overrides that expose parts of the shared app context holder. updateLocale
 * reads the default Calendar and Locale and stores both values. getUtcOffsetMinutes and
 * getLocaleTag call ensureInitialized before reading the stored fields.
 */
package unnamed;

import android.content.Context;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import crypto.strings.StringDecoder;

public final class LocaleInfo extends BaseComponent {

    /**
     * Both fields stay 0 and null until updateLocale assigns them.
     */
    public long utcOffsetMinutes;
    public String localeTag;

    public LocaleInfo(AppContextHolder appContextHolder) {
        super(appContextHolder);
    }

    /**
     * This and the other no-side-effect overrides each return a field or accessor result of
     * appContextHolder. getFacade returns the holder's LocaleInfo, which need not be this
     * instance.
     */
    @Override
    @NoSideEffects
    public final StateStore getStateStore() {
        return appContextHolder.stateStore();
    }

    @Override
    @NoSideEffects
    public final EventBus getEventBus() {
        return appContextHolder.eventBus;
    }

    @Override
    @NoSideEffects
    public final LocaleInfo getFacade() {
        return appContextHolder.localeInfo();
    }

    @Override
    @NoSideEffects
    public final TaskExecutor getExecutor() {
        return appContextHolder.executor;
    }

    @Override
    @NoSideEffects
    public final Flags getFlags() {
        return appContextHolder.flags();
    }

    @Override
    @NoSideEffects
    public final Tracker getTracker() {
        return appContextHolder.tracker();
    }

    @Override
    public final void onReset() {
        super.onReset();
        throw null;
    }

    @Override
    public final boolean updateLocale() {
        Calendar calendar = Calendar.getInstance();
        // Example: a zone offset of 3,600,000 ms plus a DST offset of 3,600,000 ms makes 7,200,000
        // ms, which converts to 120 minutes. TimeUnit.convert truncates, so −12,600,000 ms gives
        // −210.
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // DST_OFFSET (16) plus ZONE_OFFSET (15), converted to minutes
        long offsetMinutes = timeUnit.convert(calendar.get(16) + calendar.get(15), TimeUnit.MILLISECONDS);
        this.utcOffsetMinutes = offsetMinutes;
        Locale loc = Locale.getDefault();
        // Lowercasing with Locale.ENGLISH keeps the result independent of the default locale's
        // case rules, such as the Turkish dotted and dotless i.
        String language = loc.getLanguage().toLowerCase(Locale.ENGLISH);
        String country = loc.getCountry().toLowerCase(Locale.ENGLISH);
        // The tag is the language, a decoded separator, then the country, all lowercase.
        this.localeTag = StringConcat.concat(language, StringDecoder.decode("PVCx0d"), country);
        return false;
    }

    public final long getUtcOffsetMinutes() {
        ensureInitialized();
        return this.utcOffsetMinutes;
    }

    public final String getLocaleTag() {
        ensureInitialized();
        return this.localeTag;
    }

    @Override
    @NoSideEffects
    public final Context getContext() {
        return appContextHolder.context;
    }

    @Override
    @NoSideEffects
    public final SharedComponent getSharedComponent() {
        return appContextHolder.sharedComponent;
    }

    @Override
    @NoSideEffects
    public final Defaults getDefaults() {
        return appContextHolder.defaults;
    }

    @Override
    @NoSideEffects
    public final LogSink getLogSink() {
        return appContextHolder.logSink();
    }

    /**
     * The int argument is ignored; this behaves like the single-argument constructor.
     */
    public LocaleInfo(AppContextHolder appContextHolder, int i) {
        super(appContextHolder);
    }
}
