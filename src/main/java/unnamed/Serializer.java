/*
 * Abstract base whose subclasses serialize from a JsonReader3, with a mutable static current field
 * shared by all subclasses.
 */
package unnamed;

import java.io.IOException;

public abstract class Serializer {
    public static Serializer current;

    public Serializer() {
    }

    public abstract void serialize(JsonReader3 reader) throws IOException;

    public Serializer(int i) {
    }
}
