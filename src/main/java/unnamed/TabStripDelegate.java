/*
 * Lets one object act as a whole bottom tab strip by combining two controllers. Titles, drawables,
 * badges, selection and removal go to one; showing, hiding and ViewPager linking go to the other.
 * Neither reference is checked or copied, so each must be non-null before a call routed to it.
 * State such as the selected index or item count lives only in the wrapped controllers.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import me.majiajie.pagerbottomtabstrip.BottomLayoutController;
import me.majiajie.pagerbottomtabstrip.ItemController;
import me.majiajie.pagerbottomtabstrip.internal.Utils;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

/**
 * Implements both interfaces by forwarding: ItemController calls go to secondary and BottomLayoutController calls go to primary,
 * with results returned unchanged.
 */
public class TabStripDelegate implements ItemController, BottomLayoutController {
   
   /**
    * Receives every ItemController call; public, so reassigning it redirects all of them at once.
    */
   public ItemController secondary;
   /**
    * Receives only the three layout calls: hide, show and ViewPager setup.
    */
   public BottomLayoutController primary;
   
   public TabStripDelegate(BottomLayoutController primary, ItemController secondary) {
      this.primary = primary;
      this.secondary = secondary;
   }
   
   ///////////////////////////////////////////////////
   ////////////////////// ItemController
   ///////////////////////////////////////////////////
   
   @Override
   public void setTitle(int index, @NonNull String title) {
      secondary.setTitle(index, title);
   }
   
   @Override
   public void setListener(@NonNull OnTabItemSelectedListener listener) {
      secondary.setListener(listener);
   }
   
   @Override
   public void addSimpleTabItemSelectedListener(@NonNull SimpleTabItemSelectedListener listener) {
      secondary.addSimpleTabItemSelectedListener(listener);
   }
   
   @Override
   public void addMaterialItem(int index, @NonNull Drawable defaultDrawable, @NonNull Drawable selectedDrawable, @NonNull String selectedColor, int tabContainsImage) {
      // The only method that alters its arguments: secondary receives what Utils.newDrawable returns for each
      // drawable, not the drawables passed in.
      Drawable defaultDrawableCopy = Utils.newDrawable(defaultDrawable);
      Drawable selectedDrawableCopy = Utils.newDrawable(selectedDrawable);
      
      // Index, colour string and tabContainsImage flag go through as received.
      secondary.addMaterialItem(index, defaultDrawableCopy, selectedDrawableCopy, selectedColor, tabContainsImage);
   }
   
   
   @Override
   public void addItem(int index, @NonNull BaseTabItem item) {
      // The BaseTabItem itself is passed on, with no copying as in addMaterialItem.
      secondary.addItem(index, item);
   }
   
   @Override
   public void setMessageNumber(int index, int messageNumber) {
      secondary.setMessageNumber(index, messageNumber);
   }
   
   @Override
   public void setHasMessage(int index, boolean hasMessage) {
      secondary.setHasMessage(index, hasMessage);
   }
   
   @Override
   public void setDefaultDrawable(int index, @NonNull Drawable drawable) {
      // Passes the caller's drawable object, not a Utils.newDrawable result, unlike
      // addMaterialItem.
      secondary.setDefaultDrawable(index, drawable);
   }
   
   @Override
   public void setSelectedDrawable(int index, @NonNull Drawable drawable) {
      secondary.setSelectedDrawable(index, drawable);
   }
   
   @Override
   public void setSelect(int index) {
      // The one-argument form forwards only the index; any default for the enable flag is
      // secondary's choice.
      secondary.setSelect(index);
   }
   
   @Override
   public int getSelected() {
      // The selected index comes straight from secondary; this class keeps no copy to go stale.
      return secondary.getSelected();
   }
   
   @Override
   public int getItemCount() {
      return secondary.getItemCount();
   }
   
   @Override
   public boolean removeItem(int index) {
      // Secondary's removal result comes back unchanged, so a false return is secondary's answer
      // for that index.
      return secondary.removeItem(index);
   }
   
   @Override
   public void setSelect(int index, boolean enable) {
      secondary.setSelect(index, enable);
   }
   
   @Override
   public String getTabTitle(int index) {
      return secondary.getTabTitle(index);
   }
   
   ///////////////////////////////////////////////////
   ////////////////////// BottomLayoutController 
   ///////////////////////////////////////////////////
   
   @Override
   public void hideBottomLayout() {
      primary.hideBottomLayout();
   }
   
   @Override
   public void setupWithViewPager(@NonNull ViewPager viewPager) {
      // Only primary is handed the ViewPager; secondary is not told of it here.
      primary.setupWithViewPager(viewPager);
   }
   
   @Override
   public void showBottomLayout() {
      primary.showBottomLayout();
   }
  
}
