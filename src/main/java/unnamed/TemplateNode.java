/*
 * Tree node for a template. It holds a name, child nodes, and maps of attributes, properties,
 * handlers, values and listeners, all supplied by the caller. The getters hand back the stored
 * maps and list themselves, so changes made through them or through putValue are seen by every
 * holder of the same objects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import obfuscation.strings.StringDecoder;

public class TemplateNode {
    public final ArrayList<TemplateNode> children;
    public final HashMap<ValueKey, Object> values;
    public final HashMap<String, String> attributes;
    public String name;

    public HashMap<String, EventHandler> handlers;
    public final HashMap<String, String> properties;
    public final HashMap<ListenerKey, NodeListener> listeners;

    /**
     * Each collection is stored as passed, not copied; a null map or list makes the matching
     * getters and has-checks throw NullPointerException.
     */
    public TemplateNode(HashMap<String, String> attributes, HashMap<String, EventHandler> handlers, HashMap<ValueKey, Object> values,
            HashMap<String, String> properties, ArrayList<TemplateNode> children, HashMap<ListenerKey, NodeListener> listeners, String name) {
        this.attributes = attributes;
        this.values = values;
        this.handlers = handlers;
        this.properties = properties;
        this.children = children;
        this.listeners = listeners;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Iterable<TemplateNode> getChildren() {
        return this.children;
    }

    public HashMap<ListenerKey, NodeListener> getListeners() {
        return this.listeners;
    }

    public Iterable<ListenerKey> getListenerKeys() {
        return this.listeners.keySet();
    }

    public Iterable<ValueKey> getValueKeys() {
        return this.values.keySet();
    }

    public HashMap<ValueKey, Object> getValues() {
        return this.values;
    }

    public Iterable<String> getAttributeKeys() {
        return this.attributes.keySet();
    }

    /**
     * Returns null both for a missing key and for a key mapped to null; hasAttribute tells the two
     * cases apart.
     */
    public String getAttribute(String key) {
        return this.attributes.get(key);
    }

    /**
     * The same null rule holds here: a missing key also gives null.
     */
    public EventHandler getHandler(String key) {
        return this.handlers.get(key);
    }

    public String getProperty(String key) {
        return this.properties.get(key);
    }

    public HashMap<String, String> getProperties() {
        return this.properties;
    }

    public HashMap<String, EventHandler> getHandlers() {
        return this.handlers;
    }

    public boolean hasChildren() {
        return this.children.size() > 0;
    }

    public boolean hasValues() {
        return this.values.size() > 0;
    }

    public boolean hasAttributes() {
        return this.attributes.size() > 0;
    }

    public boolean hasAttribute(String name) {
        return this.attributes.containsKey(name);
    }

    /**
     * Replaces any earlier value stored under an equal key, because values is a HashMap.
     */
    public void putValue(ValueKey key, Object value) {
        this.values.put(key, value);
    }

    @Override
    @NonNull
    public String toString() {
        // Child nodes print through their own toString, so the output nests recursively down the
        // tree.
        return new StringBuilder(StringDecoder.decode("PVCkkR"))
                .append(this.attributes)
                .append(StringDecoder.decode("PVCkk8"))
                .append(this.values)
                .append(StringDecoder.decode("PVCkke"))
                .append(this.children)
                .append(StringDecoder.decode("PVCkkn"))
                .append(this.listeners)
                .append(StringDecoder.decode("PVCkkS"))
                .append(this.properties)
                .append(StringDecoder.decode("PVCkkE"))
                .append(this.handlers)
                .append(StringDecoder.decode("PVCkkd"))
                .toString();
    }
}
