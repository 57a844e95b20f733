/*
 * Holds a name with up to three float coordinates, with NaN marking any coordinate that was not
 * given. parseList scans bracketed text one character at a time and appends a point for each entry
 * that has a non-empty name. parse builds one point from a single delimited string, and toString
 * writes a point as text that shows coordinates only up to the last one set. Both parsers go
 * through parseFloatOrNaN to turn each field into a float or NaN.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

import guard.strings.StringDecoder;

public class NamedPoint
{
    public String name;
    
    /**
     * toString uses NaN to decide which coordinates to print, and the shorter constructors leave
     * the remaining coordinates at NaN.
     */
    public float x = Float.NaN;
    public float y = Float.NaN;
    public float z = Float.NaN;
    
    public NamedPoint(String name, float x, float y, float z) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
    }
    
    public NamedPoint(String name, float x, float y) {
        this.name = name;
        this.x = x;
        this.y = y;
    }

    public NamedPoint(String name, float x) {
        this.name = name;
        this.x = x;
    }

    public NamedPoint(String name) {
        this.name = name;
    }
    
    // Parses bracketed name/coordinate lists and appends each entry to out.
    public static void parseList(String s, ArrayList<NamedPoint> out) {
        if( s == null || s.length() == 0 )
            return;
        
        // depth counts open brackets. item holds the name and up to three coordinates. slot is the
        // next slot to fill.
        int depth = 0;
        StringBuilder current = new StringBuilder();
        Object[] item = new Object[4];
        int slot = 0;
        
        // Spaces and single quotes are dropped wherever they appear. Tracing [['a',1,2],['b']]
        // adds a with x 1, y 2 and z NaN, then b with no coordinates; the empty-named entries
        // built at the comma between the groups and at the outer closing bracket are not added.
        for( int i = 0; i < s.length(); i++ ) {
            char c = s.charAt(i);
            switch( c ) {
                case '[':
                    depth++;
                    break;
                case ']':
                    // An unmatched closing bracket is ignored. Otherwise the pending text fills
                    // the current slot, and any slot that was never filled parses as NaN.
                    if( depth > 0 ) {
                        depth--;
                        item[slot] = current.toString();
                        current.setLength(0);
                        
                        if( item[0] == null )
                            break;

                        NamedPoint np = new NamedPoint(
                                item[0].toString(),
                                parseFloatOrNaN(item[1]),
                                parseFloatOrNaN(item[2]),
                                parseFloatOrNaN(item[3])
                            );
                        if( item[0].toString().length() > 0 )
                            out.add( np );

                        Arrays.fill(item, null);
                        slot = 0;
                    }
                    break;
                case ',':
                    // Only the first three commas of an entry store a field, which keeps slot at
                    // most 3 and inside item.
                    if( slot < 3 ) {
                        item[slot] = current.toString();
                        current.setLength(0);
                        slot++;
                    }
                    
                    // A comma directly inside the outer bracket ends a name-only entry. For
                    // example, [a,b] yields points a and b with no coordinates, so coordinates
                    // need a nested bracket.
                    if( depth == 1 ) {
                        if( item[0] == null )
                            break;

                        NamedPoint np = new NamedPoint(item[0].toString());
                        if( item[0].toString().length() > 0 )
                            out.add( np );
                        item[0] = null;
                        slot = 0;
                    }
                    break;
                case ' ':
                case '\'':
                    break;
                default:
                    current.append(c);
                    break;
            }
        }
    }
    
    public static float parseFloatOrNaN(Object obj) {
        try {
            // Any failure gives NaN, including a null argument, whose toString throws, and text
            // that is not a number; for example, "1.5" gives 1.5f.
            return Float.parseFloat(obj.toString());
        } catch( Exception e ) {
            return Float.NaN;
        }
    }

    static public NamedPoint parse(String s) {
        String pattern = StringDecoder.decode("PVCDn");
        String replacement = StringDecoder.decode("PVCDS");
        String[] tokens = s.replaceAll(pattern, replacement).split(StringDecoder.decode("PVCDE"));
        // Up to four tokens fill name, x, y and z in that order, and any missing token becomes
        // NaN.
        if( tokens.length == 0 )
            return null;
        
        Object[] item = new Object[4];
        for( int i = 0; i < tokens.length && i < item.length; i++ )
            item[i] = tokens[i];

        return new NamedPoint(
                item[0].toString().replace(StringDecoder.decode("PVCDd"), replacement),
                parseFloatOrNaN(item[1]),
                parseFloatOrNaN(item[2]),
                parseFloatOrNaN(item[3])
            );
    }
    
    public String getName() {
        return name;
    }

    public float getZ() {
        return z;
    }

    public float getY() {
        return y;
    }

    public float getX() {
        return x;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setZ(float z) {
        this.z = z;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setX(float x) {
        this.x = x;
    }

    @Override
    public String toString() {
        // A null or empty name gives fixed decoded text with no coordinates and no trailing
        // separator.
        if( name == null || name.length() == 0 )
            return StringDecoder.decode("PVCDu");
        
        StringBuilder os = new StringBuilder();
        
        boolean hasAnyXYZ = !Float.isNaN(x) || !Float.isNaN(y) || !Float.isNaN(z);
        if( hasAnyXYZ )
            os.append(StringDecoder.decode("PVCD2"));
        
        String nameMarker = StringDecoder.decode("PVCDf");
        os.append(nameMarker).append(name).append(nameMarker);
        
        String separator = StringDecoder.decode("PVCD9");
        // Unset coordinates before the last set one print as 0.0. For example, x NaN, y 2 and z
        // NaN print 0.0 and then 2.0.
        if( !Float.isNaN(z) )
            os.append(separator).append(!Float.isNaN(x) ? x : 0).append(separator).append(!Float.isNaN(y) ? y : 0).append(separator).append(z);
        else if( !Float.isNaN(y) )
            os.append(separator).append(!Float.isNaN(x) ? x : 0).append(separator).append(y);
        else if( !Float.isNaN(x) )
            os.append(separator).append(x);

        if( hasAnyXYZ )
            os.append(StringDecoder.decode("PVCDx"));
        
        // In every non-empty-name case the text ends with the separator.
        os.append(separator);
        
        return os.toString();
    }


}
