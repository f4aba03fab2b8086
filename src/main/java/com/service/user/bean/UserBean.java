/*
 * Gson model of the stored user profile, which OsUserCenter parses from LocalCache JSON; status
 * holds a code that is compared against the static STATUS constants.
 */
package com.service.user.bean;

import com.google.gson.annotations.SerializedName;

public class UserBean {

  @SerializedName(value = "appId")
  public String appId;
  @SerializedName(value = "appleId")
  public String appleId;
  @SerializedName(value = "avatar")
  public String avatar;
  @SerializedName(value = "bindPhoneTime")
  public String bindPhoneTime;
  @SerializedName(value = "bindWechatTime")
  public String bindWechatTime;
  @SerializedName(value = "deviceToken")
  public String deviceToken;
  @SerializedName(value = "hasBuyFreeAd")
  public String hasBuyFreeAd;
  @SerializedName(value = "hasBuySkin")
  public String hasBuySkin;
  @SerializedName(value = "id")
  public String id;
  @SerializedName(value = "isNewUser")
  public boolean isNewUser;
  @SerializedName(value = "lastDeviceId")
  public String lastDeviceId;
  @SerializedName(value = "lastLoginTime")
  public String lastLoginTime;
  @SerializedName(value = "logoffDesc")
  public String logoffDesc;
  @SerializedName(value = "msgStatus")
  public int msgStatus;
  /**
   * Typed Object, so Gson keeps whatever JSON value arrives, such as a String, a Double for a
   * number or a map for an object; callers must check the type before use.
   */
  @SerializedName(value = "name")
  public Object name;
  @SerializedName(value = "nickName")
  public String nickName;
  @SerializedName(value = "openId")
  public String openId;
  @SerializedName(value = "osVersion")
  public Object osVersion;
  @SerializedName(value = "password")
  public Object password;
  @SerializedName(value = "phone")
  public String phone;
  @SerializedName(value = "registerTime")
  public String registerTime;
  @SerializedName(value = "sendType")
  public String sendType;
  @SerializedName(value = "slat")
  public String slat;
  @SerializedName(value = "status")
  public int status;
  @SerializedName(value = "token")
  public String token;
  @SerializedName(value = "updateTime")
  public String updateTime;

  /**
   * Status codes 1 to 4, matched against the status field.
   */
  public static int STATUS_NORMAL = 1;
  public static int STATUS_LOG_OF = 2;
  public static int STATUS_ILEGAL = 3;
  public static int STATUS_VISITOR = 4;

  /**
   * True only when status equals STATUS_VISITOR, which is 4; an empty UserBean from OsUserCenter
   * has status 0 and so is not a visitor.
   */
  public boolean isVisitor() {
    return status == STATUS_VISITOR;
  }
}
