/*
 * Maps a property name to a converter and applies it to values; a name with no registered
 * converter returns its value unchanged.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ConverterRegistry implements ConverterProvider
{
    public Map<String, Converter3<?>> converters = new HashMap<>();

    @Override
    public Object convert(String cssProperty, Object value)
    {
        Converter3 converter = converters.get(cssProperty);
        if (converter == null) return value;
        return converter.convert(value);
    }

    public void register(String cssProperty, Converter3<?> converter)
    {
        // Registering a name again replaces its earlier converter.
        converters.put(cssProperty, converter);
    }
}
