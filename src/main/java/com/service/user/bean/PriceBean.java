/*
 * Parcelable, Gson-mapped model of one price option of a commodity, with display tips, price
 * strings, an optional CouponBean and a selection flag. JSON keys come from SerializedName, or
 * from the field name where that is absent. The Parcel constructor, readFromParcel and
 * writeToParcel move 26 fields in one shared order that differs from the declaration order.
 * CREATOR rebuilds it through the Parcel constructor.
 */
package com.service.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import unnamed.Selectable;

public class PriceBean implements Selectable, Parcelable {

  /**
   * isTicket, ticketTitle, ticketName, goodsId and coupon have no SerializedName; Gson reads them
   * by field name when JSON has those keys, and otherwise they stay false, null or 0.
   */
  public boolean isTicket;
  public String ticketTitle;
  public String ticketName;
  public int goodsId;
  @SerializedName(value = "limitedTimeTips")
  public String limitedTimeTips;
  @SerializedName(value = "saveMoneyTips")
  public String saveMoneyTips;
  /**
   * Unlike CommodityBean, selection is both read from JSON and parcelled, so a preselected option
   * from the JSON is kept after a round trip through a Parcel.
   */
  @SerializedName(value = "selected")
  public boolean selected = false;
  /**
   * Written with writeParcelable and read back with CouponBean's class loader; a null coupon comes
   * back as null.
   */
  public CouponBean coupon;
  @SerializedName(value = "commodityPrice")
  public String commodityPrice;
  @SerializedName(value = "commodityInfoId")
  public String commodityInfoId;
  @SerializedName(value = "description")
  public String description;
  @SerializedName(value = "id")
  public String id;
  @SerializedName(value = "name")
  public String name;
  /**
   * Prices and most flags are Strings rather than numbers, so any arithmetic needs parsing first,
   * and a missing key leaves null.
   */
  @SerializedName(value = "price")
  public String price;
  @SerializedName(value = "sellOut")
  public String sellOut;
  @SerializedName(value = "appleId")
  public String appleId;
  @SerializedName(value = "buyOnce")
  public String buyOnce;
  @SerializedName(value = "continuousPrice")
  public String continuousPrice;
  @SerializedName(value = "effectiveTime")
  public String effectiveTime;
  @SerializedName(value = "effectiveTimeType")
  public String effectiveTimeType;
  @SerializedName(value = "extraEffectiveTime")
  public String extraEffectiveTime;
  @SerializedName(value = "hasBuyAuth")
  public String hasBuyAuth;
  @SerializedName(value = "salesType")
  public String salesType;
  @SerializedName(value = "tag")
  public String tag;
  /**
   * Unlike the String flags around it, this is an int, and it defaults to 0 when JSON omits it.
   */
  @SerializedName(value = "isDefault")
  public int isDefault;
  @SerializedName(value = "vipPrice")
  public String vipPrice;

  public PriceBean() {
  }

  @Override
  public boolean getSelected() {
    return selected;
  }

  /**
   * Refills an existing instance with the same reads as the Parcel constructor; both must follow
   * writeToParcel field for field, since a Parcel is read purely by position.
   */
  public void readFromParcel(Parcel parcel) {
    limitedTimeTips = parcel.readString();
    saveMoneyTips = parcel.readString();
    // Booleans travel as one byte, 1 for true and 0 for false, matching the writeByte calls.
    selected = parcel.readByte() != 0;
    commodityPrice = parcel.readString();
    commodityInfoId = parcel.readString();
    description = parcel.readString();
    id = parcel.readString();
    name = parcel.readString();
    price = parcel.readString();
    sellOut = parcel.readString();
    isTicket = parcel.readByte() != 0;
    ticketTitle = parcel.readString();
    ticketName = parcel.readString();
    goodsId = parcel.readInt();
    appleId = parcel.readString();
    buyOnce = parcel.readString();
    continuousPrice = parcel.readString();
    effectiveTime = parcel.readString();
    effectiveTimeType = parcel.readString();
    extraEffectiveTime = parcel.readString();
    hasBuyAuth = parcel.readString();
    salesType = parcel.readString();
    tag = parcel.readString();
    isDefault = parcel.readInt();
    coupon = parcel.readParcelable(CouponBean.class.getClassLoader());
    vipPrice = parcel.readString();
  }

  @Override
  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(limitedTimeTips);
    parcel.writeString(saveMoneyTips);
    parcel.writeByte((byte) (selected ? 1 : 0));
    parcel.writeString(commodityPrice);
    parcel.writeString(commodityInfoId);
    parcel.writeString(description);
    parcel.writeString(id);
    parcel.writeString(name);
    parcel.writeString(price);
    parcel.writeString(sellOut);
    parcel.writeByte((byte) (isTicket ? 1 : 0));
    parcel.writeString(ticketTitle);
    parcel.writeString(ticketName);
    parcel.writeInt(goodsId);
    parcel.writeString(appleId);
    parcel.writeString(buyOnce);
    parcel.writeString(continuousPrice);
    parcel.writeString(effectiveTime);
    parcel.writeString(effectiveTimeType);
    parcel.writeString(extraEffectiveTime);
    parcel.writeString(hasBuyAuth);
    parcel.writeString(salesType);
    parcel.writeString(tag);
    parcel.writeInt(isDefault);
    parcel.writeParcelable(coupon, flags);
    parcel.writeString(vipPrice);
  }

  public PriceBean(Parcel parcel) {
    limitedTimeTips = parcel.readString();
    saveMoneyTips = parcel.readString();
    selected = parcel.readByte() != 0;
    commodityPrice = parcel.readString();
    commodityInfoId = parcel.readString();
    description = parcel.readString();
    id = parcel.readString();
    name = parcel.readString();
    price = parcel.readString();
    sellOut = parcel.readString();
    isTicket = parcel.readByte() != 0;
    ticketTitle = parcel.readString();
    ticketName = parcel.readString();
    goodsId = parcel.readInt();
    appleId = parcel.readString();
    buyOnce = parcel.readString();
    continuousPrice = parcel.readString();
    effectiveTime = parcel.readString();
    effectiveTimeType = parcel.readString();
    extraEffectiveTime = parcel.readString();
    hasBuyAuth = parcel.readString();
    salesType = parcel.readString();
    tag = parcel.readString();
    isDefault = parcel.readInt();
    coupon = parcel.readParcelable(CouponBean.class.getClassLoader());
    vipPrice = parcel.readString();
  }

  /**
   * CommodityBean's createTypedArrayList uses this to rebuild each price entry.
   */
  public static final Creator<PriceBean> CREATOR = new Creator<PriceBean>() {
    @Override
    public PriceBean createFromParcel(Parcel in) {
      return new PriceBean(in);
    }

    @Override
    public PriceBean[] newArray(int size) {
      return new PriceBean[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }
}
