/*
 * Each collector reads from the Context and writes its results into the given target.
 */
package app.device.collect;

import android.content.Context;

/**
 * 定义收集项基类，所有收集项都需实现该接口.
 *
 */
public interface Collector<T> {
    void collectAndSet(Context context, T deviceInfo);
}
