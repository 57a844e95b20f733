package hotelsearch;

/** The screen that runs the hotel search shown and hands its filter screen (HotelResultsActivity). */
public interface HotelSearchController {
}
