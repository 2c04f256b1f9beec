/*
 * Base for a pager's data source. Subclasses supply a header view, a page count and an item view
 * for each position. The final notify and register methods route change events through one
 * DataSetObservable to every registered DataSetObserver.
 */
package unnamed;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract  class DataSetPagerAdapter {

    private final DataSetObservable observable = new DataSetObservable();

     public abstract PagerHeaderView createHeaderView(Context context);

    public abstract int getCount();

     public abstract PagerItemView createItemView(Context context, int position);

    /**
     * Returns 1 for every position unless a subclass overrides it.
     */
    public float getPageWidth(Context context, int position) {
        return 1;
    }

    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public final void notifyDataSetInvalidated() {
        observable.notifyInvalidated();
    }

    public final void registerObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public final void unregisterObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
