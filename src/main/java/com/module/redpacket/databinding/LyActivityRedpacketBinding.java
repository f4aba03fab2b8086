/*
 * View binding for the red-packet activity layout: inflate builds ly_activity_redpacket, and bind
 * resolves twenty-seven required children by id. Among them are five LyPacketView items, two
 * RecyclerViews, an LyMyScrollView and a CommonTitleLayout; bind hands all of them, with the
 * LinearLayout root, to the private constructor. An absent id aborts the whole bind with a
 * NullPointerException naming that id, and a view of the wrong class at an id throws
 * ClassCastException. So every listed view must exist with its declared type.
 */
package com.module.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.comm.widget.title.CommonTitleLayout;
import com.module.redpacket.view.LyPacketView;
import com.module.redpacket.widget.LyMyScrollView;
import com.cyberia.sky.R;

/** Binding for ly_activity_redpacket. */
public final class LyActivityRedpacketBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the view bind was called with, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three sections clPaid, clShopping and clShoppingFree are bound with their exact class, so
   * the layout must use ConstraintLayout for each of them.
   */
  @NonNull
  public final ConstraintLayout clPaid;

  @NonNull
  public final ConstraintLayout clShopping;

  @NonNull
  public final ConstraintLayout clShoppingFree;

  @NonNull
  public final CommonTitleLayout commonTitleLayout;

  /**
   * content, count, minePacketNotice, remainCount, todayReceive and tvCountDown are TextViews; the
   * binding only locates them and sets no text.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView count;

  /**
   * exchange, kfc, mockVip, noDataLayout, noDataRefresh, nonvipNotice, regulation and space are
   * typed as plain View, so any view class is accepted at those ids.
   */
  @NonNull
  public final View exchange;

  @NonNull
  public final ImageView ivPaid;

  @NonNull
  public final View kfc;

  @NonNull
  public final TextView minePacketNotice;

  @NonNull
  public final View mockVip;

  @NonNull
  public final View noDataLayout;

  @NonNull
  public final View noDataRefresh;

  @NonNull
  public final View nonvipNotice;

  /**
   * The five packet views use the custom LyPacketView class; the fields follow alphabetical order
   * of the id names, so packetFive comes before packetOne.
   */
  @NonNull
  public final LyPacketView packetFive;

  @NonNull
  public final LyPacketView packetFour;

  @NonNull
  public final LyPacketView packetOne;

  @NonNull
  public final LyPacketView packetThree;

  @NonNull
  public final LyPacketView packetTwo;

  @NonNull
  public final View regulation;

  @NonNull
  public final TextView remainCount;

  /**
   * These are two distinct RecyclerViews; the binding only finds them and sets nothing on them.
   */
  @NonNull
  public final RecyclerView rvShopping;

  @NonNull
  public final RecyclerView rvShoppingFree;

  /**
   * Must be the custom LyMyScrollView at this id, or the cast in bind fails.
   */
  @NonNull
  public final LyMyScrollView scrollView;

  @NonNull
  public final View space;

  @NonNull
  public final TextView todayReceive;

  @NonNull
  public final TextView tvCountDown;

  /**
   * Stores the views exactly as bind found them; nothing is checked here, so the non-null contract
   * rests on bind.
   */
  private LyActivityRedpacketBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clPaid, @NonNull ConstraintLayout clShopping, @NonNull ConstraintLayout clShoppingFree, @NonNull CommonTitleLayout commonTitleLayout, @NonNull TextView content, @NonNull TextView count, @NonNull View exchange, @NonNull ImageView ivPaid, @NonNull View kfc, @NonNull TextView minePacketNotice, @NonNull View mockVip, @NonNull View noDataLayout, @NonNull View noDataRefresh, @NonNull View nonvipNotice, @NonNull LyPacketView packetFive, @NonNull LyPacketView packetFour, @NonNull LyPacketView packetOne, @NonNull LyPacketView packetThree, @NonNull LyPacketView packetTwo, @NonNull View regulation, @NonNull TextView remainCount, @NonNull RecyclerView rvShopping, @NonNull RecyclerView rvShoppingFree, @NonNull LyMyScrollView scrollView, @NonNull View space, @NonNull TextView todayReceive, @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.clPaid = clPaid;
    this.clShopping = clShopping;
    this.clShoppingFree = clShoppingFree;
    this.commonTitleLayout = commonTitleLayout;
    this.content = content;
    this.count = count;
    this.exchange = exchange;
    this.ivPaid = ivPaid;
    this.kfc = kfc;
    this.minePacketNotice = minePacketNotice;
    this.mockVip = mockVip;
    this.noDataLayout = noDataLayout;
    this.noDataRefresh = noDataRefresh;
    this.nonvipNotice = nonvipNotice;
    this.packetFive = packetFive;
    this.packetFour = packetFour;
    this.packetOne = packetOne;
    this.packetThree = packetThree;
    this.packetTwo = packetTwo;
    this.regulation = regulation;
    this.remainCount = remainCount;
    this.rvShopping = rvShopping;
    this.rvShoppingFree = rvShoppingFree;
    this.scrollView = scrollView;
    this.space = space;
    this.todayReceive = todayReceive;
    this.tvCountDown = tvCountDown;
  }

  /**
   * Returns the LinearLayout that bind cast once, so callers get the narrow type without casting
   * again.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyActivityRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyActivityRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and attaching happens below, so attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ly_activity_redpacket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyActivityRedpacketBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id first and breaks on null, so after a break id names the first absent
    // view in alphabetical order of the id names. With twenty-seven steps, a layout missing only
    // tv_count_down still runs every other lookup before failing.
    missingId: {
      id = R.id.cl_paid;
      ConstraintLayout clPaid = ViewBindings.findChildViewById(rootView, id);
      if (clPaid == null) {
        break missingId;
      }

      id = R.id.cl_shopping;
      ConstraintLayout clShopping = ViewBindings.findChildViewById(rootView, id);
      if (clShopping == null) {
        break missingId;
      }

      id = R.id.cl_shopping_free;
      ConstraintLayout clShoppingFree = ViewBindings.findChildViewById(rootView, id);
      if (clShoppingFree == null) {
        break missingId;
      }

      id = R.id.commonTitleLayout;
      CommonTitleLayout commonTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleLayout == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.exchange;
      // exchange is accepted as any View, so this lookup can fail only by absence, never by class.
      View exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.iv_paid;
      ImageView ivPaid = ViewBindings.findChildViewById(rootView, id);
      if (ivPaid == null) {
        break missingId;
      }

      id = R.id.kfc;
      View kfc = ViewBindings.findChildViewById(rootView, id);
      if (kfc == null) {
        break missingId;
      }

      id = R.id.mine_packet_notice;
      TextView minePacketNotice = ViewBindings.findChildViewById(rootView, id);
      if (minePacketNotice == null) {
        break missingId;
      }

      id = R.id.mock_vip;
      View mockVip = ViewBindings.findChildViewById(rootView, id);
      if (mockVip == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.no_data_refresh;
      View noDataRefresh = ViewBindings.findChildViewById(rootView, id);
      if (noDataRefresh == null) {
        break missingId;
      }

      id = R.id.nonvip_notice;
      View nonvipNotice = ViewBindings.findChildViewById(rootView, id);
      if (nonvipNotice == null) {
        break missingId;
      }

      id = R.id.packet_five;
      // findChildViewById searches the root's children again on each call, so bind costs one
      // descendant search per field, 27 in all, for every call.
      LyPacketView packetFive = ViewBindings.findChildViewById(rootView, id);
      if (packetFive == null) {
        break missingId;
      }

      id = R.id.packet_four;
      LyPacketView packetFour = ViewBindings.findChildViewById(rootView, id);
      if (packetFour == null) {
        break missingId;
      }

      id = R.id.packet_one;
      LyPacketView packetOne = ViewBindings.findChildViewById(rootView, id);
      if (packetOne == null) {
        break missingId;
      }

      id = R.id.packet_three;
      LyPacketView packetThree = ViewBindings.findChildViewById(rootView, id);
      if (packetThree == null) {
        break missingId;
      }

      id = R.id.packet_two;
      LyPacketView packetTwo = ViewBindings.findChildViewById(rootView, id);
      if (packetTwo == null) {
        break missingId;
      }

      id = R.id.regulation;
      View regulation = ViewBindings.findChildViewById(rootView, id);
      if (regulation == null) {
        break missingId;
      }

      id = R.id.remain_count;
      TextView remainCount = ViewBindings.findChildViewById(rootView, id);
      if (remainCount == null) {
        break missingId;
      }

      id = R.id.rv_shopping;
      // A missing rv_shopping is reported before rv_shopping_free is even searched, because the
      // steps stop at the first null.
      RecyclerView rvShopping = ViewBindings.findChildViewById(rootView, id);
      if (rvShopping == null) {
        break missingId;
      }

      id = R.id.rv_shopping_free;
      RecyclerView rvShoppingFree = ViewBindings.findChildViewById(rootView, id);
      if (rvShoppingFree == null) {
        break missingId;
      }

      id = R.id.scrollView;
      LyMyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.today_receive;
      TextView todayReceive = ViewBindings.findChildViewById(rootView, id);
      if (todayReceive == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // Reached only when all 27 lookups return non-null; a root that is not a LinearLayout fails
      // here with ClassCastException, after every child was found.
      return new LyActivityRedpacketBinding((LinearLayout) rootView, clPaid, clShopping, clShoppingFree, commonTitleLayout, content, count, exchange, ivPaid, kfc, minePacketNotice, mockVip, noDataLayout, noDataRefresh, nonvipNotice, packetFive, packetFour, packetOne, packetThree, packetTwo, regulation, remainCount, rvShopping, rvShoppingFree, scrollView, space, todayReceive, tvCountDown);
    }
    // The name comes from the resources of the view being bound, in package:id/entry form; for
    // example, it ends in id/no_data_layout when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
