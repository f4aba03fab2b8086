/*
 * Shared string constants for the HTTP layer: service names, header names, a video API base URL,
 * and host sets for each environment, plus endpoint paths. ProdHosts and TestHosts hold matching
 * fields, and HostUrls chooses between them by server environment. ApiPaths holds paths that are
 * joined onto those hosts. As interface members, all fields are implicitly public static final and
 * the nested classes are implicitly public static.
 */
package com.comm.common_sdk.base.http;

public interface ApiConstants {
  /**
   * These short service identifiers are plain names, separate from the host URLs below.
   */
  String xiaomanService = "xiaoman";

  String weatherService = "weather";

  String weatherMockService = "weather-mock";

  String healthMockService = "health-mock";

  /**
   * 用户相关service
   */
  String userService = "user";

  String yilanService = "yilan";

  String yidianService = "yidian";

  /**
   * 资讯service
   */
  String informationService = "information";

  /**
   * 用户accessToken，Header
   */
  String accessTokenHeader = "access-token";

  /**
   * customerId，Header
   */
  String customerIdHeader = "customer-id";

  /**
   * 视频API地址
   */
  String videoApiBaseUrl = "https://videoapis.yladm.com/";

  //正式域名
  class ProdHosts {
    /**
     * Base URLs that end with a slash (apiHost, apiRootUrl, apiServerUrl, informationApiUrl,
     * richUrl) are meant to have paths appended. wwwHost, activitysHost, goodsHost, weatherHost
     * and staticHost have no trailing slash.
     */
    public static final String apiHost = "https://api.appsvc.example/";
    public static final String wwwHost = "https://www.appsvc.example";
    public static final String activitysHost = "https://activitys.appsvc.example";
    public static final String goodsHost = "https://goods.appsvc.example";
    /**
     * goodsApiHost holds the same value as goodsHost.
     */
    public static final String goodsApiHost = "https://goods.appsvc.example";
    /**
     * The query parameter value is percent-encoded, so anything appended to this URL lands inside
     * that encoded value.
     */
    public static final String goodsTransferUrl = "https://goods.appsvc.example/transfer?f=%2Factivity%2Flikes%3Fprogress%3D";
    public static final String informationApiUrl = "https://api.appsvc.example/information/";
    public static final String apiRootUrl = "https://api.appsvc.example/";
    public static final String apiServerUrl = "https://api.appsvc.example/";
    /**
     * This is a bare host name with no scheme or slash, returned by HostUrls.getApiDomain.
     */
    public static final String apiHostName = "api.appsvc.example";
    public static final String agreementActivitiesUrl = "https://www.appsvc.example/agreement/activities";
    public static final String richUrl = "https://rich.appsvc.example/";
    public static final String weatherHost = "https://forecast.appsvc.example";
    public static final String staticHost = "https://static.appsvc.example";
  }

  //测试域名
  class TestHosts {
    /**
     * Each field mirrors a ProdHosts field with a test prefix. These use plain http, except
     * testStaticHost, which uses https on a different domain.
     */
    public static final String testApiHost = "http://test-api.appsvc.example/";
    public static final String testWwwHost = "http://test-www.appsvc.example";
    public static final String testActivitysHost = "http://test-activitys.appsvc.example";
    public static final String testGoodsHost = "http://test-goods.appsvc.example";
    public static final String testGoodsApiHost = "http://test-goods.appsvc.example";
    public static final String testGoodsTransferUrl = "http://test-goods.appsvc.example/transfer?f=%2Factivity%2Flikes%3Fprogress%3D";
    public static final String testInformationApiUrl = "http://test-api.appsvc.example/information/";
    public static final String testApiRootUrl = "http://test-api.appsvc.example/";
    public static final String testApiServerUrl = "http://test-api.appsvc.example/";
    public static final String testApiHostName = "test-api.appsvc.example";
    /**
     * This is built on the test www host, just as the production agreement URL is built on
     * wwwHost.
     */
    public static final String testAgreementActivitiesUrl = "http://test-www.appsvc.example/agreement/activities";
    public static final String testRichUrl = "http://test-rich.appsvc.example/";
    public static final String testWeatherHost = "http://test-forecast.appsvc.example";
    /**
     * This is the only test host on https and the only one outside the test-*.appsvc domain
     * family.
     */
    public static final String testStaticHost = "https://test-static.cdnsvc.example";
  }

  /**
   * The weatapi paths start with a slash and are host-absolute. The richapi paths have none and
   * are written to follow a base URL ending in a slash. Keep each path's leading form when
   * editing, because it decides how the path joins a base URL.
   */
  class ApiPaths {
    /**
     * oss token 获取
     */
    public static final String ossTokenPath = "/weatapi/v1/oss/token";

    /**
     * tos token 获取
     */
    public static final String tosTokenPath = "/weatapi/v1/tos/tok";

    /**
     * 最新版本信息获取
     */
    public static final String lastVersionPath = "/weatapi/versionSdk/getLastVersion/v1";

    /**
     * 策略查询
     */
    public static final String strategyQueryPath = "richapi/strategy/v1/query";

    /**
     * 广告配置
     */
    public static final String adsConfigPath = "richapi/config/v6/ads";

    /**
     * 广告运营信息
     */
    public static final String operatingInfoPath = "richapi/ads/v1/operatingInfo";

    /**
     * 获取广告的评论List
     */
    public static final String adsCommentListPath = "richapi/ads/comment/list";

    /**
     * 用户评论
     */
    public static final String userCommentAddPath = "richapi/ads/user/comment/add";

    /**
     * 广告请求控制
     */
    public static final String requestControlPath = "richapi/ads/request-control";

    /**
     * gac接口
     */
    public static final String gacPath = "richapi/ads/api/gac";

    /**
     * sen接口
     */
    public static final String senPath = "richapi/ads/api/sen";

    /**
     * gal接口
     */
    public static final String galPath = "richapi/ads/api/gal";

    /**
     * rp列表
     */
    public static final String rpListPath = "/weatapi/rp/list";

    /**
     * 内容获取
     */
    public static final String contentGetPath = "/weatapi/content/v2/get";

    /**
     * 获得广告评论
     */
    public static final String weatherAdsCommentListPath = "/weatapi/ads/comment/list";

    /**
     * 用户提交广告评论
     */
    public static final String weatherAdsUserCommentAddPath = "/weatapi/ads/user/comment/add";

    /**
     * 内容标记
     */
    public static final String contentMarkPath = "/weatapi/content/mark";
  }
}
