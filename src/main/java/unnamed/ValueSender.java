/*
 * Stores a float in a PropertyBag under a key, wrapped as FloatValue.
 */
package unnamed;

/**
 * 数据发射器
 */
public final class ValueSender {

    /**
     * 发送浮点类型
     */
    public static void sendFloat(float value, PropertyBag bag, String key) {
        bag.put(key, new FloatValue(value));
    }

}
