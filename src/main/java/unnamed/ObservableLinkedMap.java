/*
 * Extends ConversationKeyMap so that each mutation reports the affected key to registered
 * listeners through notifyChanged, which passes this map, 0 and the key. The listener registry is
 * created on the first addListener and is transient. removeAll and retainAll go through removeAt,
 * so each removed entry sends its own notification.
 */
package unnamed;

import java.util.Collection;

public class ObservableLinkedMap<K, V> extends ConversationKeyMap<K, V> implements ChangeNotifyingMap<K, V> {

    public transient ListenerRegistry listeners;

    @Override
    public void addListener(ChangeNotifyingMap.ChangeListener<? extends ChangeNotifyingMap<K, V>, K, V> listener) {
        if (listeners == null) {
            listeners = new ListenerRegistry();
        }
        listeners.add(listener);
    }

    @Override
    public void clear() {
        // Clearing an empty map sends nothing. Otherwise one notification with a null key covers
        // all entries.
        if (!isEmpty()) {
            super.clear();
            notifyChanged(null);
        }
    }

    @Override
    public boolean removeAll(Collection<?> keys) {
        boolean removed = false;
        for (Object key : keys) {
            int index = indexOfKey((K) key);
            if (index >= 0) {
                removeAt(index);
                removed = true;
            }
        }
        return removed;
    }

    @Override
    public V removeAt(int index) {
        // The key is read before removal because removing shifts later entries. Nothing is sent
        // when the removed value is null.
        K key = keyAt(index);
        V result = super.removeAt(index);
        if (result != null) {
            notifyChanged(key);
        }
        return result;
    }

    @Override
    public V put(K key, V value) {
        // Notifies every time, even when the value is unchanged, and returns the value argument.
        super.put(key, value);
        notifyChanged(key);
        return value;
    }

    @Override
    public boolean retainAll(Collection<?> keys) {
        boolean removed = false;
        // Walks backwards so that removals do not shift the indices still to be visited.
        for (int i = size() - 1; i >= 0; i--) {
            if (!keys.contains(keyAt(i))) {
                removeAt(i);
                removed = true;
            }
        }
        return removed;
    }

    @Override
    public V setAt(int index, V value) {
        K key = keyAt(index);
        V result = super.setAt(index, value);
        notifyChanged(key);
        return result;
    }

    public final void notifyChanged(Object key) {
        if (listeners != null) {
            listeners.notifyChange(this, 0, key);
        }
    }

    @Override
    public void removeListener(ChangeNotifyingMap.ChangeListener<? extends ChangeNotifyingMap<K, V>, K, V> listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }
}
