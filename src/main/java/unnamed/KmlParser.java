/*
 * Reads map geometry from an XmlPullParser and turns coordinate text into LatLng values.
 * readElement dispatches on the current tag name to readPoint, readLineString, readPlacemark,
 * readPolygon, readFolder or readDocument, and readFolder and readNetworkLink call readElement
 * again for nested elements. The readers walk events until the end tag they expect and, except
 * when readName returns early, leave the parser on that end tag, so the caller's own loop resumes
 * from there. Tag names and separators are compared against strings from StringDecoder, and the
 * static helpers share no mutable state.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import secure.strings.StringDecoder;

/**
 * Utilitaire permettant de lire des éléments géographiques depuis un {@link XmlPullParser}.
 */
public class KmlParser {

    /**
     * Decoded once when the class is initialized, while each reader below calls
     * StringDecoder.decode again on every comparison.
     */
    public static final String FIRST_TAG = StringDecoder.decode("PVCY7f");
    public static final String SECOND_TAG = StringDecoder.decode("PVCY79");
    public static final String THIRD_TAG = StringDecoder.decode("PVCY7x");
    public static final String FOURTH_TAG = StringDecoder.decode("PVCY7u");
    public static final String FIFTH_TAG = StringDecoder.decode("PVCY7I");
    public static final String SIXTH_TAG = StringDecoder.decode("PVCY73");
    public static final String SEVENTH_TAG = StringDecoder.decode("PVCY71");
    public static final String EIGHTH_TAG = StringDecoder.decode("PVCY7U");

    public static final int MODE_NONE = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;

    /**
     * Représente une coordonnée : une position et une altitude éventuelle.
     */
    public static class Coordinate {
        public final LatLng latLng;
        /**
         * Null when the source text had no third value; no default altitude is substituted.
         */
        public final Double altitude;

        public Coordinate(LatLng latLng, Double altitude) {
            this.latLng = latLng;
            this.altitude = altitude;
        }
    }

    /**
     * Permet de parser une coordonnée définie dans une chaîne sous la forme longitude,
     * latitude puis z éventuel, séparés par le délimiteur par défaut. Si z n'est pas défini,
     * l'altitude sera à {@code null}.
     *
     * @return une coordonnée valide.
     * @throws IllegalArgumentException si la chaîne contient moins de deux valeurs.
     */
    public static Coordinate parseCoordinate(String coordinate) {
        // The one-argument form splits on a default delimiter from StringDecoder; the two-argument
        // overload describes how the fields are read.
        return parseCoordinate(coordinate, StringDecoder.decode("PVCY7M"));
    }

    public static Coordinate parseCoordinate(String coordinate,
            String delimiter) {
        // The delimiter is a regular expression for String.split, and split drops trailing empty
        // fields, so text ending in a delimiter counts only its real values.
        final String[] stringOfCoords = coordinate.split(delimiter);
        // Fewer than two fields is rejected here, including empty text, which split returns as one
        // empty field. Non-numeric fields fail later in Double.parseDouble with
        // NumberFormatException.
        if (stringOfCoords.length < 2) {
            throw new IllegalArgumentException(StringDecoder.decode("PVCY7w"));
        }

        // Fields are read as longitude first, then latitude, then optional altitude. For example,
        // parseCoordinate("2.35,48.85,35", ",") gives LatLng(48.85, 2.35) with altitude 35.0, and
        // any fields after the third are ignored.
        final double latitude = Double.parseDouble(stringOfCoords[1]);
        final double longitude = Double.parseDouble(stringOfCoords[0]);
        final Double altitude = stringOfCoords.length > 2
                ? Double.parseDouble(stringOfCoords[2])
                : null;
        return new Coordinate(new LatLng(latitude, longitude), altitude);
    }

    public static ArrayList<Coordinate> parseCoordinateList(String listOfCoordinate) {
        ArrayList<Coordinate> coordinates = new ArrayList<>();
        // Surrounding whitespace is trimmed before the text is split into points. Blank input
        // therefore becomes a single empty point, which parseCoordinate rejects with
        // IllegalArgumentException.
        final String[] points = listOfCoordinate.trim().split(
                StringDecoder.decode("PVCY7b"));
        for (String point : points) {
            coordinates.add(parseCoordinate(point, StringDecoder.decode("PVCY7X")));
        }
        return coordinates;
    }

    public static ArrayList<LatLng> parseLatLngList(String listOfCoordinate) {
        // Altitudes parsed by parseCoordinateList are discarded; only the positions are kept, in
        // input order.
        ArrayList<Coordinate> coordinates = parseCoordinateList(listOfCoordinate);
        ArrayList<LatLng> latLngs = new ArrayList<>();
        for (Coordinate coordinate : coordinates) {
            latLngs.add(coordinate.latLng);
        }
        return latLngs;
    }

    public static Geometry readElement(XmlPullParser parser,
            String stopElement) throws IOException, XmlPullParserException {
        while (!(parser.getEventType() == XmlPullParser.END_TAG
                && parser.getName().equals(stopElement))) {
            // The stop test runs before each event, so if the parser already sits on stopElement's
            // end tag the method returns null without reading. Only the first start tag matching
            // one of the six names is handled: its reader's result is returned at once and the
            // rest of the content is left unread. Other events just advance the parser.
            switch (parser.getEventType()) {
                case XmlPullParser.START_TAG:
                    if (parser.getName().equals(StringDecoder.decode("PVCY7J"))) {
                        return readPoint(parser);
                    } else if (parser.getName().equals(StringDecoder.decode("PVCY7g"))) {
                        return readLineString(parser);
                    } else if (parser.getName().equals(StringDecoder.decode("PVCY7l"))) {
                        return readPlacemark(parser);
                    } else if (parser.getName().equals(StringDecoder.decode("PVCY7G"))) {
                        return readPolygon(parser);
                    } else if (parser.getName().equals(StringDecoder.decode("PVCY7y"))) {
                        return readFolder(parser);
                    } else if (parser.getName().equals(StringDecoder.decode("PVCY7N"))) {
                        return readDocument(parser);
                    }
                    break;
            }
            parser.next();
        }
        return null;
    }

    public static GroundOverlayParams readGroundOverlay(XmlPullParser parser)
            throws IOException, XmlPullParserException {
        // Defaults used when a tag is absent: no name, opacity and rotation 0, z-index 1.
        String name = null;
        float opacity = 0;
        float rotation = 0;
        int zIndex = 1;
        HashMap<String, String> properties = new HashMap<>();
        HashMap<String, Double> bounds = new HashMap<>();
        // Starting from getEventType rather than next means the opening tag the caller stopped on
        // is examined too.
        for (int eventType = parser.getEventType();
             !(eventType == XmlPullParser.END_TAG &&
                parser.getName().equals(StringDecoder.decode("PVCY7p")));
             eventType = parser.next())
        {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    // Branches are tested in order, so a tag name that passes several of the
                    // equals or regex tests is handled by the first one only.
                    if (parser.getName().equals(StringDecoder.decode("PVCY7L"))) {
                        name = readName(parser);
                    } else if (parser.getName().equals(
                            StringDecoder.decode("PVCY7W"))) {
                        String text = parser.nextText();
                        opacity = Float.parseFloat(text);
                    } else if (parser.getName().equals(
                            StringDecoder.decode("PVCY7Q"))) {
                        zIndex = Integer.parseInt(parser.nextText());
                    } else if (parser.getName().equals(
                            StringDecoder.decode("PVCY7z"))) {
                        properties.putAll(readAttributes(parser));
                    } else if (parser.getName().equals(
                            StringDecoder.decode("PVCY7q"))) {
                        // The rotation text is stored negated, so "30" becomes -30.0;
                        // readNegatedFloat does the same conversion.
                        rotation = -Float.parseFloat(parser.nextText());
                    } else if (parser.getName().matches(
                            StringDecoder.decode("PVCY7a"))
                            || parser.getName().equals(
                            StringDecoder.decode("PVCY7m"))) {
                        // Tags that match this pattern or the name below are kept as raw text
                        // properties keyed by tag name. A repeated tag overwrites the earlier
                        // value.
                        properties.put(parser.getName(), parser.nextText());
                    } else if (parser.getName().matches(
                            StringDecoder.decode("PVCY7i"))) {
                        // Bound values are keyed by tag name, so the four corners can be looked up
                        // after the loop in whatever order they appeared.
                        bounds.put(parser.getName(),
                                Double.parseDouble(parser.nextText()));
                    }
                    break;
            }
        }

        // All four bound entries must be present. A missing one comes back from the map as null,
        // and unboxing it in buildBounds throws NullPointerException.
        LatLngBounds llBounds = buildBounds(
                bounds.get(StringDecoder.decode("PVCY70")),
                bounds.get(StringDecoder.decode("PVCY76")),
                bounds.get(StringDecoder.decode("PVCY7r")),
                bounds.get(StringDecoder.decode("PVCY7D")));
        return new GroundOverlayParams(name, llBounds, opacity, zIndex,
                properties, rotation);
    }

    /**
     * Takes the edges in north, south, east, west order and builds the south-west and north-east
     * corners. For example, north 10, south 5, east 3 and west 1 give corners (5, 1) and (10, 3).
     * Null arguments fail when unboxed into LatLng.
     */
    public static LatLngBounds buildBounds(Double north, Double south,
            Double east, Double west) {
        LatLng southwest = new LatLng(south, west);
        LatLng northeast = new LatLng(north, east);
        return new LatLngBounds(southwest, northeast);
    }

    public static PolylineData readLineString(XmlPullParser parser)
            throws XmlPullParserException, IOException {
        // Altitudes are appended only for points that have one, so additionalSegments can be
        // shorter than latLngs and its indices need not line up. For example, a point without
        // altitude followed by one with altitude 5 gives two positions but only [5.0].
        ArrayList<LatLng> latLngs = new ArrayList<>();
        ArrayList<Double> additionalSegments = new ArrayList<>();
        for (int eventType = parser.getEventType();
             !(eventType == XmlPullParser.END_TAG &&
                parser.getName().equals(StringDecoder.decode("PVCY7Z")));
             eventType = parser.next()) {
            if (eventType == XmlPullParser.START_TAG &&
                    parser.getName().equals(StringDecoder.decode("PVCY7K"))) {
                // Every matching coordinate tag before the end tag contributes, so several such
                // tags are concatenated in document order.
                final String tagCoordinates = parser.nextText();
                final ArrayList<Coordinate> coordinates =
                        parseCoordinateList(tagCoordinates);
                for (Coordinate coordinate : coordinates) {
                    latLngs.add(coordinate.latLng);
                    if (coordinate.altitude != null) {
                        additionalSegments.add(coordinate.altitude);
                    }
                }
            }
        }
        return new PolylineData(latLngs, additionalSegments);
    }

    public static Folder readFolder(XmlPullParser parser)
            throws XmlPullParserException, IOException {
        List<Geometry> folderElements = new ArrayList<>();
        // Begins with parser.next() so that the folder's own start tag, where the caller left the
        // parser, is not treated as a child.
        for (int eventType = parser.next();
             !(eventType == XmlPullParser.END_TAG &&
                parser.getName().equals(StringDecoder.decode("PVCY74")));
             eventType = parser.next()) {
            if (eventType == XmlPullParser.START_TAG &&
                    parser.getName().matches(StringDecoder.decode("PVCY7s"))) {
                // Each matching child is read by readElement with its own name as stop element.
                // When none of the six readers applies, readElement returns null, and that null is
                // still added to the list.
                folderElements.add(readElement(parser, parser.getName()));
            }
        }
        return new Folder(folderElements);
    }

    public static Document readDocument(XmlPullParser parser)
            throws XmlPullParserException, IOException {
        ArrayList<RouteData> placemarks = new ArrayList<>();
        // As in readFolder, the document's own start tag is skipped before looking for children.
        // Each matching child is parsed by readPlacemark directly, not through readElement.
        for (int eventType = parser.next();
             !(eventType == XmlPullParser.END_TAG &&
                parser.getName().equals(StringDecoder.decode("PVCY7o")));
             eventType = parser.next()) {
            if (eventType == XmlPullParser.START_TAG &&
                    parser.getName().matches(StringDecoder.decode("PVCY75"))) {
                placemarks.add(readPlacemark(parser));
            }
        }
        return new Document(placemarks);
    }

    public static NetworkLink readNetworkLink(XmlPullParser parser)
            throws IOException, XmlPullParserException {
        String href = null;
        Region region = null;
        Geometry geom = null;
        HashMap<String, String> properties = new HashMap<>();
        for (int eventType = parser.getEventType();
             !(eventType == XmlPullParser.END_TAG &&
                parser.getName().equals(StringDecoder.decode("PVCY7c")));
             eventType = parser.next()) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    if (parser.getName().equals(StringDecoder.decode("PVCY7t"))) {
                        // A repeated link tag overwrites href, and a later geometry overwrites
                        // geom, so only the last of each is kept.
                        href = parser.nextText();
                    } else if (parser.getName().matches(
                            StringDecoder.decode("PVCY7j"))) {
                        geom = readElement(parser, parser.getName());
                    } else if (parser.getName().matches(
                            StringDecoder.decode("PVCY77"))) {
                        properties.put(parser.getName(), parser.nextText());
                    } else if (parser.getName().equals(
                            StringDecoder.decode("PVCY7v"))) {
                        properties.putAll(readAttributes(parser));
                    } else if (parser.getName().equals(
                            StringDecoder.decode("PVCY7C"))) {
                        region = RegionParser.parseRegion(parser);
                    }
                    break;
            }
        }
        return new NetworkLink(geom, href, region, properties);
    }

    public static Point readPoint(XmlPullParser parser)
            throws XmlPullParserException, IOException {
        // If no matching coordinate tag occurs before the end tag, coordinate stays null and the
        // dereference at the return throws NullPointerException. With several such tags, the last
        // one wins.
        Coordinate coordinate = null;
        for (int eventType = parser.getEventType();
             !(eventType == XmlPullParser.END_TAG &&
                parser.getName().equals(StringDecoder.decode("PVCY7h")));
             eventType = parser.next()) {
            if (eventType == XmlPullParser.START_TAG
                    && parser.getName().equals(
                    StringDecoder.decode("PVCYvF"))) {
                coordinate = parseCoordinate(
                        parser.nextText(), StringDecoder.decode("PVCYvV"));
            }
        }
        return new Point(coordinate.latLng, coordinate.altitude);
    }

    public static Polygon readPolygon(XmlPullParser parser)
            throws XmlPullParserException, IOException {
        ArrayList<LatLng> outer = new ArrayList<>();
        ArrayList<List<LatLng>> inner = new ArrayList<>();
        // newBoundary records whether the latest boundary tag was the outer one. It starts false,
        // so coordinates seen before any boundary tag go into the inner list.
        boolean newBoundary = false;
        for (int eventType = parser.getEventType();
             !(eventType == XmlPullParser.END_TAG &&
                parser.getName().equals(
                        StringDecoder.decode("PVCYvP")));
             eventType = parser.next()) {
            if (eventType == XmlPullParser.START_TAG) {
                if (parser.getName().matches(
                        StringDecoder.decode("PVCYvY"))) {
                    // Every tag matching the boundary pattern resets the flag, setting it to true
                    // only for the one outer name.
                    newBoundary = parser.getName().equals(
                            StringDecoder.decode("PVCYvA"));
                } else if (parser.getName().equals(
                        StringDecoder.decode("PVCYvO"))) {
                    if (newBoundary) {
                        // Outer coordinates replace the list, so a second outer boundary keeps
                        // only the last ring, while inner rings accumulate in order.
                        outer = parseLatLngList(parser.nextText());
                    } else {
                        inner.add(parseLatLngList(parser.nextText()));
                    }
                }
            }
        }
        return new Polygon(outer, inner);
    }

    public static RouteData readPlacemark(XmlPullParser parser)
            throws XmlPullParserException, IOException {
        // A new formatter with a pattern and time zone from StringDecoder is created on each call,
        // so no formatter instance is shared between calls. Parsing also follows the device's
        // default locale.
        DateFormat dateFormat = new SimpleDateFormat(
                StringDecoder.decode("PVCYvB"), Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone(
                StringDecoder.decode("PVCYvk")));

        ArrayList<LatLng> latLngs = new ArrayList<>();
        ArrayList<Double> additionalSegments = new ArrayList<>();
        ArrayList<Long> timestamps = new ArrayList<>();
        HashMap<String, String> properties = new HashMap<>();

        for (int eventType = parser.getEventType();
             !(eventType == XmlPullParser.END_TAG &&
                parser.getName().equals(
                        StringDecoder.decode("PVCYvH")));
             eventType = parser.next()) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    if (parser.getName().equals(
                            StringDecoder.decode("PVCYvT"))) {
                        // Each matching tag adds one point, and its altitude is added only if
                        // present, so the positions and altitudes lists may differ in length.
                        final String nextText = parser.nextText();
                        final Coordinate coordinate = parseCoordinate(
                                nextText,
                                StringDecoder.decode("PVCYvR"));
                        latLngs.add(coordinate.latLng);
                        if (coordinate.altitude != null) {
                            additionalSegments.add(coordinate.altitude);
                        }
                    } else if (parser.getName().equals(
                            StringDecoder.decode("PVCYv8"))) {
                        try {
                            // Timestamps are stored as epoch milliseconds from Date.getTime() and
                            // are collected apart from the points, so their count need not match
                            // the number of positions.
                            timestamps.add(dateFormat.parse(parser.nextText())
                                    .getTime());
                        } catch (ParseException e) {
                            // A date that does not fit the pattern is rethrown as
                            // XmlPullParserException, carrying the parser position and the
                            // original ParseException as its cause.
                            throw new XmlPullParserException(
                                    StringDecoder.decode("PVCYve"),
                                    parser, e);
                        }
                    } else if (parser.getName().equals(
                            StringDecoder.decode("PVCYvn"))) {
                        properties.putAll(readAttributes(parser));
                    }
                    break;
            }
        }
        return new RouteData(
                latLngs, additionalSegments, timestamps, properties);
    }

    public static String readName(XmlPullParser parser)
            throws IOException, XmlPullParserException {
        // Returns the text of the first matching inner tag, which leaves the parser on that tag's
        // end tag rather than on the outer end tag. If the outer end tag comes first, the method
        // returns null.
        for (int eventType = parser.getEventType();
             !(eventType == XmlPullParser.END_TAG &&
                parser.getName().equals(
                        StringDecoder.decode("PVCYvS")));
             eventType = parser.next()
        ) {
            if (eventType == XmlPullParser.START_TAG
                    && parser.getName().equals(
                    StringDecoder.decode("PVCYvE"))) {
                return parser.nextText();
            }
        }
        return null;
    }

    public static float readNegatedFloat(XmlPullParser parser)
            throws IOException, XmlPullParserException {
        // Reads the current element's text and negates it, so "45.5" becomes -45.5. Non-numeric
        // text throws NumberFormatException.
        return -Float.parseFloat(parser.nextText());
    }

    public static HashMap<String, String> readAttributes(
            XmlPullParser parser) throws XmlPullParserException, IOException {
        HashMap<String, String> extras = new HashMap<>();
        int eventType = parser.getEventType();

        // currentKey holds the key announced by the last key tag until a value tag uses it.
        String currentKey = null;
        while (!(eventType == XmlPullParser.END_TAG &&
                parser.getName().equals(
                        StringDecoder.decode("PVCYvd")))) {
            if (eventType == XmlPullParser.START_TAG) {
                if (parser.getName().equals(
                        StringDecoder.decode("PVCYv2"))) {
                    // The key comes from an attribute in no namespace. If that attribute is
                    // absent, currentKey becomes null and the following value is skipped.
                    currentKey = parser.getAttributeValue(
                            null, StringDecoder.decode("PVCYvf"));
                } else if (parser.getName().equals(
                        StringDecoder.decode("PVCYv9"))
                        && currentKey != null) {
                    // Clearing the key after storing pairs each key with at most one value. A
                    // value tag with no pending key is ignored, and a repeated key overwrites the
                    // earlier value.
                    extras.put(currentKey, parser.nextText());
                    currentKey = null;
                }
            }
            // Advancing at the bottom of the loop lets the first check see the event the parser
            // was already on when the method was called.
            eventType = parser.next();
        }
        return extras;
    }
}
