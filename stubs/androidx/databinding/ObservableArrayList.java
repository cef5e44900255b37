// Stand-in for the Android data-binding runtime, written for this app.
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;

/** An ArrayList that tells its list callbacks about every insert, removal and replacement. */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private static final long serialVersionUID = 1L;

    private transient ListChangeRegistry listeners;

    @Override
    public void addOnListChangedCallback(
            ObservableList.OnListChangedCallback<? extends ObservableList<T>> callback) {
        synchronized (this) {
            if (listeners == null) {
                listeners = new ListChangeRegistry();
            }
        }
        listeners.add(callback);
    }

    @Override
    public void removeOnListChangedCallback(
            ObservableList.OnListChangedCallback<? extends ObservableList<T>> callback) {
        ListChangeRegistry registry = listeners;
        if (registry != null) {
            registry.remove(callback);
        }
    }

    @Override
    public boolean add(T item) {
        super.add(item);
        if (listeners != null) {
            listeners.notifyInserted(this, size() - 1, 1);
        }
        return true;
    }

    @Override
    public void add(int index, T item) {
        super.add(index, item);
        if (listeners != null) {
            listeners.notifyInserted(this, index, 1);
        }
    }

    @Override
    public boolean addAll(Collection<? extends T> items) {
        int oldSize = size();
        boolean changed = super.addAll(items);
        if (changed && listeners != null) {
            listeners.notifyInserted(this, oldSize, size() - oldSize);
        }
        return changed;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> items) {
        int oldSize = size();
        boolean changed = super.addAll(index, items);
        if (changed && listeners != null) {
            listeners.notifyInserted(this, index, size() - oldSize);
        }
        return changed;
    }

    @Override
    public void clear() {
        int oldSize = size();
        super.clear();
        if (oldSize != 0 && listeners != null) {
            listeners.notifyRemoved(this, 0, oldSize);
        }
    }

    @Override
    public T remove(int index) {
        T removed = super.remove(index);
        if (listeners != null) {
            listeners.notifyRemoved(this, index, 1);
        }
        return removed;
    }

    @Override
    public boolean remove(Object item) {
        int index = indexOf(item);
        if (index < 0) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override
    public T set(int index, T item) {
        T old = super.set(index, item);
        if (listeners != null) {
            listeners.notifyChanged(this, index, 1);
        }
        return old;
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
        // An empty range (toIndex equal to fromIndex) sends no callback in this stub, unlike the
        // data-binding library's ObservableArrayList, which still reports a removal of zero items.
        if (toIndex > fromIndex && listeners != null) {
            listeners.notifyRemoved(this, fromIndex, toIndex - fromIndex);
        }
    }
}
