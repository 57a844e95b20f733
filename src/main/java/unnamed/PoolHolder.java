/*
 * Groups three xn4.b instances built with 256 and a 32-slot FieldEntry array that starts all null.
 */
package unnamed;

public class PoolHolder {
    public xn4.a<KeyValue> kvPool = new xn4.b<>(256);
    public xn4.a<KeyValue> kvBuffer = new xn4.b<>(256);
    public xn4.a<FieldEntry> entryPool = new xn4.b<>(256);

    public FieldEntry[] entries = new FieldEntry[32];
}
