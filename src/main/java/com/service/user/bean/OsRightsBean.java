/*
 * Gson model of a user's rights: five RightDTO entries for ad removal, the VIP tiers and maps,
 * plus the current-skin and all-skin strings.
 */
package com.service.user.bean;

import com.google.gson.annotations.SerializedName;

public class OsRightsBean {

    @SerializedName("nonAd")
    public RightDTO nonAd;
    @SerializedName("vipGold")
    public RightDTO vipGold;
    @SerializedName("vipDiamond")
    public RightDTO vipDiamond;
    @SerializedName("vipWhite")
    public RightDTO vipWhite;
    @SerializedName("maps")
    public RightDTO maps;
    @SerializedName("currentSkin")
    public String currentSkin;
    @SerializedName("allSkin")
    public String allSkin;

    public static class RightDTO {

        @SerializedName("expireDate")
        public long expireDate;
        /**
         * No SerializedName, so Gson maps it by its field name; expireDate is a raw long and its
         * unit is not stated.
         */
        public String rightType;
        @SerializedName("status")
        public boolean status;
    }
}
