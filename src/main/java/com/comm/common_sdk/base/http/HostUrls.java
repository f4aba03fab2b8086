/*
 * Resolves base URLs and host names for the current server environment, reading
 * AppEnvironment.getServerApiEnvironment() on every call. Each getter switches on that value: Test
 * returns the TestHosts field, and any other value falls to default and returns the ProdHosts
 * field. getGoodsHost, getGoodsHostWithOverride and getActivitysHost first return a non-empty
 * ConfigHelper value if there is one. Nothing is cached, so an environment change takes effect on
 * the next call.
 */
package com.comm.common_sdk.base.http;

import android.text.TextUtils;

import com.comm.common_sdk.base.http.ApiConstants.ProdHosts;
import com.comm.common_sdk.base.http.ApiConstants.TestHosts;

import unnamed.ConfigHelper;

public class HostUrls {

  /**
   * 统一获取Goods Host，含覆盖域名
   *
   */
  public static String getGoodsHost() {
    // A non-empty ConfigHelper override wins over both environments. TextUtils.isEmpty treats null
    // and empty alike, so either one falls through to the switch.
    String goodsHost = ConfigHelper.getApgu();

    if (!TextUtils.isEmpty(goodsHost)) {
      return goodsHost;
    }
    // Example: with an empty override and the Test environment, this returns the test goods host.
    // Any other environment value returns the production goods host.
    switch (AppEnvironment.getServerApiEnvironment()) {
      case Test:
        return TestHosts.testGoodsHost;
      default:
        return ProdHosts.goodsHost;
    }
  }

  /**
   * 统一获取Goods Host
   *
   */
  public static String getGoodsHostWithOverride() {
    // This lookup and its result are identical to getGoodsHost.
    String goodsHost = ConfigHelper.getApgu();

    if (!TextUtils.isEmpty(goodsHost)) {
      return goodsHost;
    }
    switch (AppEnvironment.getServerApiEnvironment()) {
      case Test:
        return TestHosts.testGoodsHost;
      default:
        return ProdHosts.goodsHost;
    }
  }

  /**
   * 统一获取Static Host
   *
   */
  public static String getStaticHost() {
    // This host has no override; only the goods and activitys hosts check ConfigHelper.
    switch (AppEnvironment.getServerApiEnvironment()) {
      case Test:
        return TestHosts.testStaticHost;
      default:
        return ProdHosts.staticHost;
    }
  }

  /**
   * 统一获取Goods Transfer Host
   *
   */
  public static String getGoodsTransferUrl() {
    // This ignores the goods override, so it stays on the environment's goods domain even when
    // getGoodsHost returns an override.
    switch (AppEnvironment.getServerApiEnvironment()) {
      case Test:
        return TestHosts.testGoodsTransferUrl;
      default:
        return ProdHosts.goodsTransferUrl;
    }
  }

  public static String getWwwHost() {
    switch (AppEnvironment.getServerApiEnvironment()) {
      case Test:
        return TestHosts.testWwwHost;
      default:
        return ProdHosts.wwwHost;
    }
  }

  /**
   * getApiHost and getApiUrl return the same fields. getApiBaseUrl and getApiServerUrl also return
   * equal values, which match getApiHost.
   */
  public static String getApiHost() {
    switch (AppEnvironment.getServerApiEnvironment()) {
      case Test:
        return TestHosts.testApiHost;
      default:
        return ProdHosts.apiHost;
    }
  }
  /**
   * 统一获取API Domain
   *
   */
  public static String getApiDomain() {
    // Unlike getApiHost, this returns a host name with no scheme and no trailing slash.
    switch (AppEnvironment.getServerApiEnvironment()) {
      case Test:
        return TestHosts.testApiHostName;
      default:
        return ProdHosts.apiHostName;
    }
  }

  public static String getActivitysHost() {
    // The override comes from ConfigHelper.getApau. Null and empty are treated alike by
    // TextUtils.isEmpty, so either falls through to the environment switch.
    String activitysHost = ConfigHelper.getApau();

    if (!TextUtils.isEmpty(activitysHost)) {
      return activitysHost;
    }

    switch (AppEnvironment.getServerApiEnvironment()) {
      case Test:
        return TestHosts.testActivitysHost;
      default:
        return ProdHosts.activitysHost;
    }
  }

  /**
   * 统一获取Api BaseUrl
   *
   */
  public static String getApiBaseUrl() {
    switch (AppEnvironment.getServerApiEnvironment()) {
      case Test:
        return TestHosts.testApiRootUrl;
      default:
        return ProdHosts.apiRootUrl;
    }
  }

  /**
   * 统一获取Information Api BaseUrl
   *
   */
  public static String getInformationApiUrl() {
    switch (AppEnvironment.getServerApiEnvironment()) {
      case Test:
        return TestHosts.testInformationApiUrl;
      default:
        return ProdHosts.informationApiUrl;
    }
  }


  /**
   *
   * 根据环境判断返回api基础地址，以/结尾
   *
   * @return String apiServerUrl
   */
  public static String getApiServerUrl() {
    switch (AppEnvironment.getServerApiEnvironment()) {
      case Test:
        return TestHosts.testApiServerUrl;
      default:
        return ProdHosts.apiServerUrl;
    }
  }

  public static String getApiUrl() {
    switch (AppEnvironment.getServerApiEnvironment()) {
      case Test:
        return TestHosts.testApiHost;
      default:
        return ProdHosts.apiHost;
    }
  }

  /**
   * 获取天气Host
   *
   */
  public static String getWeatherHost() {
    // The weather host has no trailing slash, so callers supply the slash through the path.
    switch (AppEnvironment.getServerApiEnvironment()) {
      case Test:
        return TestHosts.testWeatherHost;
      default:
        return ProdHosts.weatherHost;
    }
  }

  /**
   * 返回活动协议的地址
   *
   */
  public static String getAgreementActivitiesUrl() {
    switch (AppEnvironment.getServerApiEnvironment()) {
      case Test:
        return TestHosts.testAgreementActivitiesUrl;
      default:
        return ProdHosts.agreementActivitiesUrl;
    }
  }

  /**
   * 获取Rich Host
   *
   */
  public static String getRichHost() {
    // The rich URL ends with a slash, so the slash-less richapi paths in ApiPaths can follow it
    // directly.
    switch (AppEnvironment.getServerApiEnvironment()) {
      case Test:
        return TestHosts.testRichUrl;
      default:
        return ProdHosts.richUrl;
    }
  }
}
