/*
 * Adapts a list of fragment classes to ViewPager2. Each page is created by reflection through its
 * public no-argument constructor when `FragmentStateAdapter` asks for it. Item IDs are the
 * classes' `hashCode` values. `pageIds` holds the same values so `containsItem` can tell the pager
 * which IDs still exist. Each created instance is cached in `map` by position, and a listener is
 * told when position 0 is created.
 */
package com.dallelor.weather.main.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.comm.common_sdk.base.fragment.TsAppBaseFragment;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ListUtils;

public class LyBaseFragmentPagerAdapter<Entity extends TsAppBaseFragment> extends FragmentStateAdapter {
    private final List<Class<Entity>> mList = new ArrayList<>();
    /**
     * Mirrors `getItemId` for `containsItem`. `setList` rebuilds it from the page classes.
     */
    private final List<Long> pageIds = new ArrayList<>();
    private OnFirstFragmentLoadFinishListener mOnFirstFragmentLoadFinish;
    /**
     * Holds the last instance created for each position. A repeat `createFragment` for a position
     * overwrites the entry.
     */
    public Map<Integer, Entity> map = new LinkedHashMap<>();

    public LyBaseFragmentPagerAdapter(AppCompatActivity fragment) {
        super(fragment);
    }

    /**
     * Ignores a list that `ListUtils` reports empty. Otherwise it appends the classes and their
     * IDs and refreshes the whole pager.
     */
    public void appendList(List<Class<Entity>> list) {
        if (!ListUtils.isEmpty(list)) {
            mList.addAll(list);
            for (Class<Entity> entityClass : list) {
                pageIds.add((long) entityClass.hashCode());
            }
            notifyDataSetChanged();
        }
    }

    /**
     * `FragmentStateAdapter` calls this to decide whether the fragment kept for an ID still
     * belongs to a page.
     */
    @Override
    public boolean containsItem(long itemId) {
        return pageIds.contains(itemId);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return getItem(position);
    }

    /**
     * Returns null, after printing the error, when the class has no public no-argument constructor
     * or its constructor throws.
     */
    public Entity createItem(int position) {
        Entity entity = null;
        try {
            entity = mList.get(position).getConstructor().newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return entity;
    }

    public int getCount() {
        return mList.size();
    }

    /**
     * Returns the page class at an index. An index at or past the count gives null, while a
     * negative index makes `List.get` throw.
     */
    public Class getCurrentTab(int currentItem) {
        if (currentItem < getCount()) {
            return mList.get(currentItem);
        }
        return null;
    }

    /**
     * Creates a new instance on every call and passes it, possibly null, to the listener when the
     * position is 0.
     */
    public Entity getItem(int position) {
        Entity entity = createItem(position);
        map.put(position, entity);
        if (position == 0 && mOnFirstFragmentLoadFinish != null) {
            mOnFirstFragmentLoadFinish.onFirstFragmentLoaded(entity);
        }
        return entity;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        return mList.get(position).hashCode();
    }

    public List<Class<Entity>> getList() {
        return new ArrayList<>(mList);
    }

    /**
     * The bound is the cache size, not the page count. For example, with only positions 0 and 2
     * cached the size is 2, so asking for 2 returns null.
     */
    public Entity getPrimaryItem(int container) {
        if (container < map.size()) {
            return map.get(container);
        }
        return null;
    }

    public void removeItem(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Removal of the old range is notified before the new classes are inserted and notified, and
     * `pageIds` is rebuilt to match.
     */
    public void setList(List<Class<Entity>> list) {
        int oldSize = mList.size();
        mList.clear();
        pageIds.clear();
        notifyItemRangeRemoved(0, oldSize);
        if (!ListUtils.isEmpty(list)) {
            mList.addAll(list);
        }
        for (Class<Entity> entityClass : mList) {
            pageIds.add((long) entityClass.hashCode());
        }
        notifyItemRangeInserted(0, mList.size());
    }

    @SafeVarargs
    public final void setList(Class<Entity>... entityArr) {
        setList(Arrays.asList(entityArr));
    }

    public void setOnFirstFragmentLoadFinish(OnFirstFragmentLoadFinishListener onFirstFragmentLoadFinish) {
        this.mOnFirstFragmentLoadFinish = onFirstFragmentLoadFinish;
    }

    /**
     * Inserts at `index` but appends the ID to the end of `pageIds`. The order is irrelevant there
     * because it is only searched by `contains`. A null class is ignored.
     */
    public void appendList(int index, Class<Entity> entityClass) {
        if (entityClass != null) {
            mList.add(index, entityClass);
            pageIds.add((long) entityClass.hashCode());
            notifyItemInserted(index);
        }
    }

    public interface OnFirstFragmentLoadFinishListener {
        void onFirstFragmentLoaded(TsAppBaseFragment cpnNativeFragment);
    }
}
