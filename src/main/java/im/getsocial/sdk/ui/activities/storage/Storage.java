/*
 * Contract for an ordered store of items addressed by ID: replace one item, add batches at either
 * end, look one up, and subscribe to whole-list or per-item changes.
 */
package im.getsocial.sdk.ui.activities.storage;

import java.util.List;

public interface Storage<ID, T> {

    List<T> getAll();

    void replace(T result);

    void addToEnd(List<T> list);

    void addToStart(List<T> list);

    T getById(ID id);

    void setSingleDataUpdateListener(T item, OnSingleDataUpdateListener<T> listener);

    void addOnDataUpdateListener(OnDataUpdateListener<T> listener);

    void removeOnDataUpdateListener(OnDataUpdateListener<T> listener);

    interface OnDataUpdateListener<T> {
        void onDataUpdate(List<T> list);
    }

    interface OnSingleDataUpdateListener<T> {
        void onSingleDataUpdate(T oldItem, T newItem);
    }
}
