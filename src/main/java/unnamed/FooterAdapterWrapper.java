/*
 * Wraps a BaseAdapter and, while the footer flag is on, appends one extra row after the wrapped
 * items whose view comes from footerHolder. Every count, position and view-type query checks the
 * flag first. The footer takes the last index and its own view type, and every other position
 * passes through to the wrapped adapter unchanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

public class FooterAdapterWrapper extends BaseAdapter implements WrapperListAdapter {
    public final eq0 footerHolder;
    public final BaseAdapter wrappedAdapter;

    public boolean footerEnabled = true;

    public FooterAdapterWrapper(BaseAdapter wrappedAdapter, eq0 footerHolder) {
        this.wrappedAdapter = wrappedAdapter;
        this.footerHolder = footerHolder;
    }

    /**
     * Sets whether a footer view is appended after the wrapped adapter's items.
     */
    public void setFooterEnabled(boolean footerEnabled) {
        if (this.footerEnabled != footerEnabled) {
            this.footerEnabled = footerEnabled;
            // Count and positions depend on the flag, so the list must be told when it flips;
            // setting the same value again triggers no refresh.
            notifyDataSetChanged();
        }
    }

    public final int getFooterPosition() {
        // With 5 wrapped items and the footer on, getCount is 6, so the footer sits at 5; with it
        // off, -1 matches no position.
        return footerEnabled ? getCount() - 1 : -1;
    }

    public boolean isFooterPosition(int position) {
        return footerEnabled && position == getFooterPosition();
    }

    @Override
    public int getCount() {
        return footerEnabled ? wrappedAdapter.getCount() + 1 : wrappedAdapter.getCount();
    }

    /**
     * Returns null for the footer position.
     *
     * @param position index of the item to return
     * @return wrapped adapter item
     */
    @Override
    public Object getItem(int position) {
        return isFooterPosition(position) ? null : wrappedAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return isFooterPosition(position) ? -1 : wrappedAdapter.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer type equals the wrapped adapter's type count, one past its highest type, so
        // it never clashes: with 2 wrapped types the footer gets type 2 out of 3.
        return isFooterPosition(position) ? getViewTypeCount() - 1
                : wrappedAdapter.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isFooterPosition(position)) {
            if (convertView == null) {
                // footerHolder.b is called only when no recycled view is offered; either way the
                // view then goes through footerHolder.a for this position.
                convertView = footerHolder.b(position, parent);
            }
            footerHolder.a(position, convertView);
            return convertView;
        }
        return wrappedAdapter.getView(position, convertView, parent);
    }

    @Override
    public int getViewTypeCount() {
        return footerEnabled ? wrappedAdapter.getViewTypeCount() + 1
                : wrappedAdapter.getViewTypeCount();
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return wrappedAdapter;
    }

    @Override
    public boolean isEnabled(int position) {
        // The footer row is never enabled, so the list treats it as not clickable or selectable.
        return !isFooterPosition(position) && wrappedAdapter.isEnabled(position);
    }

}
