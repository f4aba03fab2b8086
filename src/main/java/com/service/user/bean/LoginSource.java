/*
 * String tags naming, per the inline notes, the page or flow where a login or user action starts:
 * home tabs, voting, product detail, red packet, splash, specific login entries and others. Each
 * value is the lowercase form of its constant name, so a tag can be matched by plain string
 * equality.
 */
package com.service.user.bean;

public interface LoginSource {
    String STATE_HOME_COUPONS= "state_home_coupons";//首页（消费券页）
    String STATE_HOME_TASK = "state_home_task";//首页（任务页）
    String STATE_HOME_DRINK= "state_home_drink";//首页（喝水页）
    String STATE_HOME_WALK= "state_home_walk";//首页（走路页）
    String STATE_HOME_SIGNIN = "state_home_signin";//首页（签到页）
    String STATE_VOTE_DETAIL= "state_vote_detail";//投票详情
    String STATE_VOTE_LIST_TASK= "state_vote_list_task"; //投票列表任务页
    String STATE_PRODUCT_DETAIL= "state_product_detail";//商品详情页
    String STATE_RED_PACKET= "state_red_packet";//红包页
    /**
     * The LOGIN-infixed tags share the state_login_ prefix; changing any literal changes the value
     * that every receiver of that tag sees.
     */
    String STATE_LOGIN_OPEN= "state_login_open";//开屏页
    String STATE_LOGIN_MINE = "state_login_mine";//登录-我的页面
    String STATE_LOGIN_PANORAMA= "state_login_panorama";//登录-全景页面
    String STATE_LOGIN_ORDER= "state_login_order";//登录-订单页面
    String STATE_LOGIN_SAFE= "state_login_safe";//登录-平安卡页面
    String STATE_LOGIN_RELIEVED_PAY= "state_login_relieved_pay";//登录-支付解除卡的订单
    String STATE_LOGIN_PHONE_PAY= "state_login_phone_pay";//登录-话费充值
    String STATE_LOGIN_PAYCONTER= "state_login_payconter";//登录-购买消费券（购买会员）
    String STATE_LOGIN_PAYCONTER_ORDER= "state_login_payconter_order";//登录-购买消费券（无会员商品）下单
    String STATE_LOGIN_COUNTERSIGN_PAY= "state_login_countersign_pay";//登录-签约商户的支付
    String STATE_LOGIN_PHONE_PAY_TICKET= "state_login_phone_pay_ticket";//登录-话费充值（含赠券）
    String STATE_PANORAMA= "state_panorama";//全景页
    String STATE_WEATHER_VOICE= "state_weather_voice";//天气播报
    String STATE_19_9_COUPON= "state_19_9_coupon";//19.9消费券
    String STATE_PERSONAL_RANKING= "state_personal_ranking";//个人排名

}
