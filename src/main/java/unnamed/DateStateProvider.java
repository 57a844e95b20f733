/*
 * Zero-argument function holding a LocalDate; each invoke passes that date to H.g with the
 * arguments null, 2 and null and returns the result.
 */
package unnamed;

import java.time.LocalDate;

public final class DateStateProvider implements Function0 {
    public final LocalDate date;

    public DateStateProvider(LocalDate date) {
        this.date = date;
    }

    @Override
    public final Object invoke() {
        return androidx.compose.runtime.H.g(date, null, 2, null);
    }
}
