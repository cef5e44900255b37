// Stand-in for the Android data-binding runtime, written for this app.
package androidx.databinding;

/** Holds list callbacks and tells each one which range of a list changed and how. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ListChangeRegistry extends CallbackRegistry<ObservableList.OnListChangedCallback,
        ObservableList, ListChangeRegistry.Range> {
    private static final int CHANGED = 1;
    private static final int INSERTED = 2;
    private static final int MOVED = 3;
    private static final int REMOVED = 4;

    /** Where a change happened: start, item count, and for a move the target position. */
    static final class Range {
        /**
         * Each notify call in this stub makes a new Range, where the library's ListChangeRegistry
         * takes its range objects from a small pool and returns them after notifying; callbacks
         * get the same start, count and target either way.
         */
        final int start;
        final int count;
        final int to;

        Range(int start, int count, int to) {
            this.start = start;
            this.count = count;
            this.to = to;
        }
    }

    private static final NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, Range>
            NOTIFIER = new NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, Range>() {
                @Override
                public void onNotifyCallback(ObservableList.OnListChangedCallback callback,
                        ObservableList sender, int kind, Range range) {
                    switch (kind) {
                        case CHANGED:
                            callback.onItemRangeChanged(sender, range.start, range.count);
                            break;
                        case INSERTED:
                            callback.onItemRangeInserted(sender, range.start, range.count);
                            break;
                        case MOVED:
                            callback.onItemRangeMoved(sender, range.start, range.to, range.count);
                            break;
                        case REMOVED:
                            callback.onItemRangeRemoved(sender, range.start, range.count);
                            break;
                        default:
                            callback.onChanged(sender);
                            break;
                    }
                }
            };

    public ListChangeRegistry() {
        super(NOTIFIER);
    }

    /** The whole list may have changed. */
    public void notifyChanged(ObservableList list) {
        notifyCallbacks(list, 0, null);
    }

    public void notifyChanged(ObservableList list, int start, int count) {
        notifyCallbacks(list, CHANGED, new Range(start, count, 0));
    }

    public void notifyInserted(ObservableList list, int start, int count) {
        notifyCallbacks(list, INSERTED, new Range(start, count, 0));
    }

    public void notifyMoved(ObservableList list, int from, int to, int count) {
        notifyCallbacks(list, MOVED, new Range(from, count, to));
    }

    public void notifyRemoved(ObservableList list, int start, int count) {
        notifyCallbacks(list, REMOVED, new Range(start, count, 0));
    }
}
