/*
 * Concrete binding for ly_activity_search_weather. A static table maps four view ids to slots 1
 * through 4, and mapBindings fills a five-slot array from the view tree. The private constructor
 * casts each slot into the matching field of the base class. There are no variables or observed
 * fields, so executeBindings has nothing to run.
 */
package com.component.modifycity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.comm.widget.recyclerview.TsParentRecyclerView;

/** Binds the views of ly_activity_search_weather by id; its variables are only stored. */
public class LyActivitySearchWeatherBindingImpl extends LyActivitySearchWeatherBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Example: the view with id et_search_city_content lands in bindings[1]. The constructor casts
    // it to TextView and stores it as etSearchCityContent.
    sViewsWithIds.put(com.cyberia.sky.R.id.et_search_city_content, 1);
    sViewsWithIds.put(com.cyberia.sky.R.id.recyclerView, 2);
    sViewsWithIds.put(com.cyberia.sky.R.id.v_root, 3);
    sViewsWithIds.put(com.cyberia.sky.R.id.v_search, 4);
  }

  public LyActivitySearchWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: index 0 for the root, and 1 to 4 for the mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private LyActivitySearchWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A slot stays null if the layout lacks that id. A view of another type makes its cast throw
    // ClassCastException.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TsParentRecyclerView) bindings[2], (View) bindings[3], (View) bindings[4]);
    setRootTag(root);
    // requestRebind schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns false because no binding expression can ever be pending.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
