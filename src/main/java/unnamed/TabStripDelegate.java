package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * Implements both interfaces by forwarding: dh0 calls go to secondary and xa calls go to primary,
 * with results returned unchanged.
 */
public class TabStripDelegate implements dh0, xa {
   
   public dh0 secondary;
   public xa primary;
   
   /**
    * Neither argument is checked; a null one fails only when a method of its interface is first
    * called.
    */
   public TabStripDelegate(xa primary, dh0 secondary) {
      this.primary = primary;
      this.secondary = secondary;
   }
   
   ///////////////////////////////////////////////////
   ////////////////////// dh0
   ///////////////////////////////////////////////////
   
   @Override
   public void f(int index, @NonNull String title) {
      secondary.f(index, title);
   }
   
   @Override
   public void h(@NonNull gk3 listener) {
      secondary.h(listener);
   }
   
   @Override
   public void l(@NonNull fg2 listener) {
      secondary.l(listener);
   }
   
   @Override
   public void i(int index, @NonNull Drawable defaultDrawable, @NonNull Drawable selectedDrawable, @NonNull String selectedColor, int tabContainsImage) {
      // The only method that alters its arguments: secondary receives what a94.c returns for each
      // drawable, not the drawables passed in.
      Drawable defaultDrawableCopy = a94.c(defaultDrawable);
      Drawable selectedDrawableCopy = a94.c(selectedDrawable);
      
      secondary.i(index, defaultDrawableCopy, selectedDrawableCopy, selectedColor, tabContainsImage);
   }
   
   
   @Override
   public void n(int index, @NonNull BaseTabItem item) {
      secondary.n(index, item);
   }
   
   @Override
   public void j(int index, int messageNumber) {
      secondary.j(index, messageNumber);
   }
   
   @Override
   public void k(int index, boolean hasMessage) {
      secondary.k(index, hasMessage);
   }
   
   @Override
   public void m(int index, @NonNull Drawable drawable) {
      secondary.m(index, drawable);
   }
   
   @Override
   public void b(int index, @NonNull Drawable drawable) {
      secondary.b(index, drawable);
   }
   
   @Override
   public void setSelect(int index) {
      secondary.setSelect(index);
   }
   
   @Override
   public int getSelected() {
      return secondary.getSelected();
   }
   
   @Override
   public int getItemCount() {
      return secondary.getItemCount();
   }
   
   @Override
   public boolean removeItem(int index) {
      return secondary.removeItem(index);
   }
   
   @Override
   public void e(int index, boolean enable) {
      secondary.e(index, enable);
   }
   
   @Override
   public String a(int index) {
      return secondary.a(index);
   }
   
   ///////////////////////////////////////////////////
   ////////////////////// xa 
   ///////////////////////////////////////////////////
   
   @Override
   public void c() {
      // From here on, calls reach primary and leave secondary untouched.
      primary.c();
   }
   
   @Override
   public void d(@NonNull ViewPager viewPager) {
      primary.d(viewPager);
   }
   
   @Override
   public void g() {
      primary.g();
   }
  
}
