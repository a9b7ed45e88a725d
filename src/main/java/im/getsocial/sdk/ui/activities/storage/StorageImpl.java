/*
 * Keeps items in one list in the order added, with subclasses supplying getId to decide which
 * items match. Each synchronized mutator changes the list and, still holding the lock, calls every
 * whole-list listener with a fresh copy; replace first calls the per-item listener registered
 * under the item's ID.
 */
package im.getsocial.sdk.ui.activities.storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public abstract class StorageImpl<ID, T> implements Storage<ID, T> {

    /**
     * Adding the same listener twice has no effect, and listeners are called in the order they
     * were first added.
     */
    private final Set<OnDataUpdateListener<T>> _onDataUpdateListeners = new LinkedHashSet<>();
    /**
     * Holds one listener per ID, so setting again for the same item overwrites the old one; a
     * stored null counts as no listener.
     */
    private final Map<ID, OnSingleDataUpdateListener<T>> _onSingleDataUpdateListenerMap = new HashMap<>();
    private final List<T> _objs = new ArrayList<>();

    public synchronized List<T> getAll() {
        return new ArrayList<>(_objs);
    }

    /**
     * Swaps in the result for the first item with an equal ID; if none matches, nothing changes
     * and no listener fires.
     */
    public synchronized void replace(T result) {
        ID resultId = getId(result);
        for (int i = 0, count = _objs.size(); i < count; ++i) {
            T current = _objs.get(i);

            if (getId(current).equals(resultId)) {
                _objs.set(i, result);
                notifyListener(current, result);
                notifyListeners();
                break;
            }
        }
    }

    public synchronized void addToEnd(List<T> list) {
        _objs.addAll(list);

        notifyListeners();
    }

    public synchronized void addToStart(List<T> list) {
        _objs.addAll(0, list);

        notifyListeners();
    }

    /**
     * Linear scan returning the first item with an equal ID, or null when none has it.
     */
    public T getById(ID id) {
        for (int i = 0, count = _objs.size(); i < count; ++i) {
            T current = _objs.get(i);

            if (getId(current).equals(id)) {
                return current;
            }
        }

        return null;
    }

    public void setSingleDataUpdateListener(T item, @Nullable OnSingleDataUpdateListener<T> listener) {
        _onSingleDataUpdateListenerMap.put(getId(item), listener);
    }

    public void addOnDataUpdateListener(OnDataUpdateListener<T> listener) {
        _onDataUpdateListeners.add(listener);
    }

    public void removeOnDataUpdateListener(OnDataUpdateListener<T> listener) {
        _onDataUpdateListeners.remove(listener);
    }

    protected abstract ID getId(T item);

    private void notifyListener(T oldItem, T newItem) {
        ID id = getId(oldItem);
        OnSingleDataUpdateListener<T> dataUpdateListener = _onSingleDataUpdateListenerMap.get(id);
        if (dataUpdateListener != null) {
            dataUpdateListener.onSingleDataUpdate(oldItem, newItem);
        }
    }

    private void notifyListeners() {
        for (OnDataUpdateListener<T> onDataUpdateListener : _onDataUpdateListeners) {
            onDataUpdateListener.onDataUpdate(getAll());
        }
    }
}
