/*
 * Parcelable, Gson-mapped model of one sellable commodity with its list of PriceBean options and a
 * selection flag. Gson fills the fields from JSON by their annotated keys. The Parcel constructor,
 * readFromParcel and writeToParcel copy the same 22 fields in one fixed order, so the bean can be
 * put in Intents or Bundles. CREATOR rebuilds it through the Parcel constructor.
 */
package com.service.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.Selectable;

public class CommodityBean implements Selectable, Parcelable {

  /**
   * Parcelled with writeTypedList, so each PriceBean goes through its own writeToParcel, and a
   * null list comes back as null.
   */
  @SerializedName(value = "commodityPriceList")
  public List<PriceBean> commodityPriceList;
  @SerializedName(value = "commodityTitle")
  public String commodityTitle;
  @SerializedName(value = "id")
  public int id;
  @SerializedName(value = "version")
  public int version;
  @SerializedName(value = "commodityType")
  public String commodityType;
  @SerializedName(value = "subType")
  public String subType;
  /**
   * Carries no SerializedName, so Gson maps it by its field name, requestType; it is still
   * parcelled like the other fields.
   */
  public String requestType;
  @SerializedName(value = "isBuy")
  public int isBuy;
  @SerializedName(value = "minVersionCode")
  public int minVersionCode;
  @SerializedName(value = "status")
  public int status;
  @SerializedName(value = "uuid")
  public String uuid;
  /**
   * Boxed Long, so JSON without createTime leaves it null; writeValue and readValue keep that null
   * across a Parcel, which writeLong could not do.
   */
  @SerializedName(value = "createTime")
  public Long createTime;
  @SerializedName(value = "expireTime")
  public int expireTime;
  @SerializedName(value = "buyNum")
  public int buyNum;
  @SerializedName(value = "commodityCoverUrl")
  public String commodityCoverUrl;
  @SerializedName(value = "commodityDetail")
  public String commodityDetail;
  @SerializedName(value = "commodityDetailUrl")
  public String commodityDetailUrl;
  @SerializedName(value = "commodityName")
  public String commodityName;
  @SerializedName(value = "commodityStatus")
  public int commodityStatus;
  @SerializedName(value = "commodityHelpUrl")
  public String commodityHelpUrl;
  @SerializedName(value = "byMore")
  public int byMore;
  @SerializedName(value = "luckDrawZone")
  public int luckDrawZone;

  /**
   * Gson uses this no-arg constructor; fields keep their Java defaults, null or 0, until JSON or a
   * Parcel fills them.
   */
  public CommodityBean() {
  }

  @Override
  public boolean getSelected() {
    return selected;
  }

  /**
   * Refills an existing instance with the same reads as the Parcel constructor. The order must
   * mirror writeToParcel exactly, because a Parcel holds no field names and one misplaced read
   * shifts every later value.
   */
  public void readFromParcel(Parcel parcel) {
    commodityPriceList = parcel.createTypedArrayList(PriceBean.CREATOR);
    commodityTitle = parcel.readString();
    id = parcel.readInt();
    version = parcel.readInt();
    commodityType = parcel.readString();
    subType = parcel.readString();
    requestType = parcel.readString();
    isBuy = parcel.readInt();
    minVersionCode = parcel.readInt();
    status = parcel.readInt();
    uuid = parcel.readString();
    createTime = (Long) parcel.readValue(Long.class.getClassLoader());
    expireTime = parcel.readInt();
    buyNum = parcel.readInt();
    commodityCoverUrl = parcel.readString();
    commodityDetail = parcel.readString();
    commodityDetailUrl = parcel.readString();
    commodityName = parcel.readString();
    commodityStatus = parcel.readInt();
    commodityHelpUrl = parcel.readString();
    byMore = parcel.readInt();
    luckDrawZone = parcel.readInt();
  }

  @Override
  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeTypedList(commodityPriceList);
    parcel.writeString(commodityTitle);
    parcel.writeInt(id);
    parcel.writeInt(version);
    parcel.writeString(commodityType);
    parcel.writeString(subType);
    parcel.writeString(requestType);
    parcel.writeInt(isBuy);
    parcel.writeInt(minVersionCode);
    parcel.writeInt(status);
    parcel.writeString(uuid);
    parcel.writeValue(createTime);
    parcel.writeInt(expireTime);
    parcel.writeInt(buyNum);
    parcel.writeString(commodityCoverUrl);
    parcel.writeString(commodityDetail);
    parcel.writeString(commodityDetailUrl);
    parcel.writeString(commodityName);
    parcel.writeInt(commodityStatus);
    parcel.writeString(commodityHelpUrl);
    parcel.writeInt(byMore);
    parcel.writeInt(luckDrawZone);
  }

  /**
   * Selection state behind getSelected and setSelected; it has no SerializedName, but Gson still
   * maps a plain public field by its name.
   */
  public boolean selected = false;

  public CommodityBean(Parcel parcel) {
    commodityPriceList = parcel.createTypedArrayList(PriceBean.CREATOR);
    commodityTitle = parcel.readString();
    id = parcel.readInt();
    version = parcel.readInt();
    commodityType = parcel.readString();
    subType = parcel.readString();
    requestType = parcel.readString();
    isBuy = parcel.readInt();
    minVersionCode = parcel.readInt();
    status = parcel.readInt();
    uuid = parcel.readString();
    createTime = (Long) parcel.readValue(Long.class.getClassLoader());
    expireTime = parcel.readInt();
    buyNum = parcel.readInt();
    commodityCoverUrl = parcel.readString();
    commodityDetail = parcel.readString();
    commodityDetailUrl = parcel.readString();
    commodityName = parcel.readString();
    commodityStatus = parcel.readInt();
    commodityHelpUrl = parcel.readString();
    byMore = parcel.readInt();
    luckDrawZone = parcel.readInt();
  }

  public static final Creator<CommodityBean> CREATOR = new Creator<CommodityBean>() {
    @Override
    public CommodityBean createFromParcel(Parcel in) {
      return new CommodityBean(in);
    }

    @Override
    public CommodityBean[] newArray(int size) {
      return new CommodityBean[size];
    }
  };

  /**
   * 0 means the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
