/*
 * Declares a flat set of string keys as interface constants, so each one is implicitly public,
 * static and final and, being a compile-time constant, is copied into the class files of code that
 * reads it; changing a value therefore needs those callers recompiled. The interface has no
 * methods and only serves as a namespace for these keys. Every value starts with the text held in
 * prefix, and values are told apart as exact, case-sensitive strings, so spellings that differ
 * only slightly are separate keys.
 */
package unnamed;

public interface AdPlacementIds {
    String addCityBottom = "ly_addcity_bottom";
    String healthBanner = "ly_health_banner";
    String weatherVoiceInsert2 = "ly_weather_voice_insert2";
    /**
     * Values may contain dots and numeric suffixes such as 2.0; a dot is an ordinary character in
     * the key, while the Java name swaps it for an underscore, so huafei19_9Banner2_0 holds
     * ly_huafei_19.9_banner_2.0.
     */
    String huafei19_9Banner2_0 = "ly_huafei_19.9_banner_2.0";
    String hbStayVideo = "ly_hb_stay_video";
    String startCold2 = "ly_start_cold_2";
    String weatherCalendarTails = "ly_weather_calendartails";
    String weatherVoiceInsert3 = "ly_weather_voice_insert3";
    String huafei19_9Banner = "ly_huafei_19.9_banner";
    String huafei29_9Receive = "ly_huafei_29.9_receive";
    String startHot2 = "ly_start_hot_2";
    /**
     * The value ends in upper-case AD1, so a key built by hand must copy the exact case of the
     * constant it targets; ly_hot_news_ad1 would not equal this value under equals.
     */
    String hotNewsAd1 = "ly_hot_news_AD1";
    String weatherVoicePlayInsert = "ly_weather_voice_play_insert";
    String huafei9_9Banner2_0 = "ly_huafei_9.9_banner_2.0";
    String huafei29_9 = "ly_huafei_29.9";
    String addCityTopBanner = "ly_addcity_topbanner";
    String hotNewsAd2 = "ly_hot_news_AD2";
    String weatherVoicePlayInsert1 = "ly_weather_voice_play_insert1";
    String huafei19_9Pay = "ly_huafei_19.9_pay";
    String insert29_9 = "ly_29.9_insert";
    String desktopUninstall = "ly_desktop_uninstall";
    String hotNewsAd3 = "ly_hot_news_AD3";
    String weatherVoiceFinishInsert = "ly_weather_voice_finish_insert";
    String huafei9_9Pay = "ly_huafei_9.9_pay";
    String orderInsert = "ly_order_insert";
    String applyTitle = "ly_apply_title";
    String hotNewsAd4 = "ly_hot_news_AD4";
    String startFullscreenColdinsertChange = "ly_start_fullscreen_coldinsert_change";
    String wishShouyeBannerVideo = "ly_wish_shouye_banner_video";
    String huafei29_9Direct = "ly_huafei_29.9_direct";
    String airquality24H = "ly_airquality_24H";
    String hotNewsdetailsAd1 = "ly_hot_newsdetails_AD1";
    String startFullscreenHotinsertChange = "ly_start_fullscreen_hotinsert_change";
    String huafeiBackSale = "ly_huafei_back_sale";
    String huafei29_9Insert = "ly_huafei_29.9_insert";
    String airquality15day = "ly_airquality_15day";
    String hotNewsdetailsAd2 = "ly_hot_newsdetails_AD2";
    String startFullscreenActivityCold3_0 = "ly_start_fullscreen_activity_cold_3.0";
    String huafeiBackNomal = "ly_huafei_back_nomal";
    String huodongPopup = "ly_huodong_popup";
    String weatherToday = "ly_weather_today";
    String xiaomanTitleVideo = "ly_xiaoman_title_video";
    String startFullscreenActivityHot3_0 = "ly_start_fullscreen_activity_hot_3.0";
    String huafeiBackSale3_0 = "ly_huafei_back_sale_3.0";
    String huafeiPaysuccessService = "ly_huafei_paysuccess_service";
    String weatherLifeTxtlink = "ly_weather_life_txtlink";
    String weatherIconVideo = "ly_weather_icon_video";
    String weatherOperateBanner = "ly_weather_operate_banner";
    String huafeiPaybackSale = "ly_huafei_payback_sale";
    String huafeiPaysuccessServiceGift = "ly_huafei_paysuccess_service_gift";
    String weather45dayTxtlink = "ly_weather_45day_txtlink";
    String setIconVideo = "ly_set_icon_video";
    String scenicspotOperateBanner = "ly_scenicspot_operate_banner";
    String huafei5 = "ly_huafei_5";
    String goodsActivityPopup = "ly_goods_activity_popup";
    String weatherLifeCard = "ly_weather_life_card";
    String edweatherIconVideo = "ly_edweather_icon_video";
    /**
     * The Java name puts pic3d first while the value keeps 3Dpic right after the prefix, because
     * an identifier cannot begin with a digit; when tracing where a key is used, search by value
     * as well as by name.
     */
    String pic3dRecommend = "ly_3Dpic_recommend";
    String huafei3 = "ly_huafei_3";
    String goodsIntroductionPopup = "ly_goods_introduction_popup";
    String lifeDetail = "ly_life_detail";
    String weatherSlide = "ly_weather_slide";
    String map3dRecommendAd1 = "ly_3Dmap_recommend_AD1";
    String huafei1 = "ly_huafei_1";
    String goodsNonmemberPopup = "ly_goods_nonmember_popup";
    String weather45dayVideo = "ly_weather_45day_video";
    String home2FBigpig = "ly_home_2F_bigpig";
    String map3dRecommendAd2 = "ly_3Dmap_recommend_AD2";
    String hongbaoIcon = "ly_hongbao_icon";
    String goodsMemberPopup = "ly_goods_member_popup";
    String weather45dayFullinsert = "ly_weather_45day_fullinsert";
    String weather24hVideo = "ly_weather_24h_video";
    String map3dRecommendAd3 = "ly_3Dmap_recommend_AD3";
    String hbWeatherVideo = "ly_hb_weather_video";
    String goodsPopupDetain = "ly_goods_popup_detain";
    String edweatherBanner = "ly_edweather_banner";
    /**
     * Holds the same string as weather24HInsertAlt further down; as compile-time constants both
     * are equal by equals and refer to the same interned String, so code receiving the value
     * cannot tell which constant produced it.
     */
    String weather24HInsert = "ly_weather_24H_insert";
    String map3dVideo = "ly_3Dmap_video";
    String hongbaoPopup2ndpage = "ly_hongbao_popup_2ndpage";
    String hongbaoMemberRetain = "ly_hongbao_member_retain";
    String edweatherInfo = "ly_edweather_info";
    String weatherVoice = "ly_weather_voice";
    String video3dMap = "ly_video_3Dmap";
    String hb2ndpageVideo = "ly_hb_2ndpage_video";
    String weatherContrastInsert = "ly_weather_contrast_insert";
    String edweather24H = "ly_edweather_24H";
    String weatherVoiceVideo = "ly_weather_voice_video";
    String map3dInsert = "ly_3Dmap_insert";
    String hongbaoPopupKai = "ly_hongbao_popup_kai";
    String weatherAirInsert = "ly_weather_air_insert";
    String edweather24HAir = "ly_edweather_24H_air";
    /**
     * Same value as weather24HInsert; editing only one of the two turns them into different keys,
     * while any code comparing them previously saw them as equal.
     */
    String weather24HInsertAlt = "ly_weather_24H_insert";
    String map3dFullscreenInsert = "ly_3Dmap_fullscreen_insert";
    String hongbaoPopupLing = "ly_hongbao_popup_ling";
    String weatherPeripheryInsert = "ly_weather_periphery_insert";
    String edweatherLifecard = "ly_edweather_lifecard";
    /**
     * Differs from weather45dayVideo only by the trailing 1, and that shorter value is a leading
     * part of this one, so only a whole-string comparison separates them.
     */
    String weather45dayVideo1 = "ly_weather_45day_video1";
    String map3dBackinsert = "ly_3Dmap_backinsert";
    String choujiangPopup = "ly_choujiang_popup";
    String weatherListInsert = "ly_weather_list_insert";
    String edweatherIcon = "ly_edweather_icon";
    String weathervideoVideo = "ly_weathervideo_video";
    String map3dFullscreenBackinsert = "ly_3Dmap_fullscreen_backinsert";
    String choujiangProduct = "ly_choujiang_product";
    String searchPage = "ly_search_page";
    String lifeCard1 = "ly_life_card1";
    String weathervideoAd1 = "ly_weathervideo_AD1";
    String huafeiEntryDoubleVideo = "ly_huafei_entry_double_video";
    /**
     * The name starts v2_8 while the value has v2.8; as elsewhere, a dot in a value becomes an
     * underscore in the identifier since dots are not allowed there.
     */
    String v2_8ChoujiangPopup = "ly_v2.8_choujiang_popup";
    String searchMycityInsert = "ly_search_mycity_insert";
    String lifeCard2 = "ly_life_card2";
    String broadcastToday = "ly_broadcast_today";
    String huafeiBackDoubleVideo = "ly_huafei_back_double_video";
    String v2_8ChoujiangProduct = "ly_v2.8_choujiang_product";
    String searchAddInsert = "ly_search_add_insert";
    String lifeHealthCard = "ly_life_health_card";
    String weatherNearday = "ly_weather_nearday";
    String huafeiFree = "ly_huafei_free";
    String choujiangPopup3_0 = "ly_choujiang_popup_3.0";
    String searchPeripheryInsert = "ly_search_periphery_insert";
    String lifeTravelCard = "ly_life_travel_card";
    String weatherWeathervideo = "ly_weather_weathervideo";
    String huafei9_9 = "ly_huafei_9.9";
    String choujiangProduct3_0 = "ly_choujiang_product_3.0";
    String searchListInsert = "ly_search_list_insert";
    String meteorology45dayVideo = "ly_meteorology_45day_video";
    String weatherMap = "ly_weather_map";
    String huafeiFreeBack = "ly_huafei_free_back";
    /**
     * Several groups (home_24H, home_contrast, home_nearday, edweather_info, edweather_24H,
     * broadcast_today) follow a double1, double2, single pattern for insert keys; only home_24H
     * and home_contrast also have matching replace keys.
     */
    String home24HInsertDouble1 = "ly_home_24H_insert_double1";
    String dianzanPopupEnterWeizan = "ly_dianzan_popup_enter_weizan";
    /**
     * prefix is the only value with nothing after the common start; every constant in this
     * interface begins with it, so startsWith(prefix) is true for each of them, prefix included.
     */
    String prefix = "ly_";
    String meteorology45dayFullinsert = "ly_meteorology_45day_fullinsert";
    String weatherVideoguide = "ly_weather_videoguide";
    String huafeiIcon = "ly_huafei_icon";
    String home24HInsertDouble2 = "ly_home_24H_insert_double2";
    String dianzanPopupEnterYizan = "ly_dianzan_popup_enter_yizan";
    /**
     * ly_start_cold is a leading part of ly_start_cold_2 held by startCold2, so startsWith or
     * contains checks on this value also hit that key; equals keeps the two apart, and the same
     * holds for startHot and startHot2.
     */
    String startCold = "ly_start_cold";
    String meteorologyInsert = "ly_meteorology_insert";
    String weatherHome2 = "ly_weather_home2";
    String weatherFloatIconRight = "ly_weather_float_icon_right";
    String home24HInsertSingle = "ly_home_24H_insert_single";
    String weatherTopPush = "ly_weather_top_push";
    String startHot = "ly_start_hot";
    String meteorologyBanner = "ly_meteorology_banner";
    String weather45days = "ly_weather_45days";
    String weatherFloatIconLeft = "ly_weather_float_icon_left";
    String home24HReplaceDouble1 = "ly_home_24H_replace_double1";
    String weatherBottomCard = "ly_weather_bottom_card";
    String startActivityCold3_0 = "ly_start_activity_cold_3.0";
    String meteorologyAgri = "ly_meteorology_agri";
    String weatherRain1 = "ly_weather_rain1";
    String weatherFloatIconUnderwarn = "ly_weather_float_icon_underwarn";
    String home24HReplaceDouble2 = "ly_home_24H_replace_double2";
    String weatherIconRightAmongsmall = "ly_weather_icon_right_amongsmall";
    String startActivityHot3_0 = "ly_start_activity_hot_3.0";
    String meteorologyFish = "ly_meteorology_fish";
    String weather45dayInsert = "ly_weather_45day_insert";
    String huafeiEntrybackDoubleVideo = "ly_huafei_entryback_double_video";
    String home24HReplaceSingle = "ly_home_24H_replace_single";
    String weatherIconRightAmongbig = "ly_weather_icon_right_amongbig";
    String weatherCalendar = "ly_weather_calendar";
    String meteorologyGram = "ly_meteorology_gram";
    String edweatherInsert = "ly_edweather_insert";
    String huafeiBack = "ly_huafei_back";
    String homeContrastInsertDouble1 = "ly_home_contrast_insert_double1";
    String weatherIconLeftAmongsmall = "ly_weather_icon_left_amongsmall";
    String editcityBottom = "ly_editcity_bottom";
    /**
     * day45 in the name corresponds to 45day in the value, for the same digit-first reason as the
     * 3D keys above.
     */
    String day45Weatherinfo = "ly_45day_weatherinfo";
    String weatherVoiceInsert = "ly_weather_voice_insert";
    String huafeiBackDoubleSuccess = "ly_huafei_back_double_success";
    String homeContrastInsertDouble2 = "ly_home_contrast_insert_double2";
    String weatherIconLeftAmongbig = "ly_weather_icon_left_amongbig";
    String setCity = "ly_set_city";
    String day45Rain = "ly_45day_rain";
    String airqualityInsert = "ly_airquality_insert";
    /**
     * The value has a doubled underscore after 8888, unlike the other ly_8888_ keys; matching must
     * use this constant or that exact string, not one rebuilt from the pattern of its neighbours.
     */
    String b8888Banner = "ly_8888__banner";
    String homeContrastInsertSingle = "ly_home_contrast_insert_single";
    /**
     * selfadPic1 to selfadPic8 differ only in their last digit; the numbers run without gaps from
     * 1 to 8 even though their declarations are interleaved with other keys.
     */
    String selfadPic1 = "ly_selfad_pic1";
    String setIcon = "ly_set_icon";
    String edweather24HTxtlink = "ly_edweather_24H_txtlink";
    String setInsert = "ly_set_insert";
    String b8888Popup = "ly_8888_popup";
    String homeContrastReplaceDouble1 = "ly_home_contrast_replace_double1";
    String selfadPic2 = "ly_selfad_pic2";
    String applyBack = "ly_apply_back";
    /**
     * The value reads 24Hair with no underscore, while edweather24HAir holds 24H_air; these are
     * different keys, and this one is not an extension of that value.
     */
    String edweather24HairTxtlink = "ly_edweather_24Hair_txtlink";
    String videoWeathervideo = "ly_video_weathervideo";
    String b8888VotinglistMantl = "ly_8888_votinglist_mantl";
    String homeContrastReplaceDouble2 = "ly_home_contrast_replace_double2";
    String selfadPic3 = "ly_selfad_pic3";
    String weatherBiginsertCold = "ly_weather_biginsert_cold";
    String agricultureAgriTxtlink = "ly_agriculture_agri_txtlink";
    String videoFarmingvideo = "ly_video_farmingvideo";
    String b8888TaskMantl = "ly_8888_task_mantl";
    String homeContrastReplaceSingle = "ly_home_contrast_replace_single";
    String wbVideo = "ly_wb_video";
    String weatherBiginsertHot = "ly_weather_biginsert_hot";
    String fishWeather = "ly_fish_weather";
    String videoInsert = "ly_video_insert";
    String b8888TaskSigninVideo = "ly_8888_task_signin_video";
    String homeNeardayInsertDouble1 = "ly_home_nearday_insert_double1";
    String wbInsert = "ly_wb_insert";
    /**
     * infoAd1 to infoAd5 use lower-case ad in their values, unlike videoAd1 to videoAd5, whose
     * values end in upper-case AD, so the two groups cannot be generated from one pattern.
     */
    String infoAd1 = "ly_info_ad1";
    String fishFishspace = "ly_fish_fishspace";
    String videoBackinsert = "ly_video_backinsert";
    String b8888TaskDrinkVideo = "ly_8888_task_drink_video";
    String homeNeardayInsertDouble2 = "ly_home_nearday_insert_double2";
    String selfadPic4 = "ly_selfad_pic4";
    String infoAd2 = "ly_info_ad2";
    String fishFishinfoAd1 = "ly_fish_fishinfo_AD1";
    String videoVideoviewInsert = "ly_video_videoview_insert";
    String b8888TaskWalkVideo = "ly_8888_task_walk_video";
    String homeNeardayInsertSingle = "ly_home_nearday_insert_single";
    String selfadPic5 = "ly_selfad_pic5";
    String infoAd3 = "ly_info_ad3";
    String fishTitle = "ly_fish_title";
    String videoVideoviewVideo = "ly_video_videoview_video";
    String b8888TaskGetupVideo = "ly_8888_task_getup_video";
    String edweatherInfoInsertDouble1 = "ly_edweather_info_insert_double1";
    String selfadPic6 = "ly_selfad_pic6";
    String infoAd4 = "ly_info_ad4";
    String healthInsert = "ly_health_insert";
    String videoVideoviewFullscreen = "ly_video_videoview_fullscreen";
    String b8888TaskSleepVideo = "ly_8888_task_sleep_video";
    String edweatherInfoInsertDouble2 = "ly_edweather_info_insert_double2";
    String selfadPic7 = "ly_selfad_pic7";
    String infoAd5 = "ly_info_ad5";
    String healthAsk = "ly_health_ask";
    String videoAd1 = "ly_video_AD1";
    String b8888VotingPersonMantl = "ly_8888_voting_person_mantl";
    String edweatherInfoInsertSingle = "ly_edweather_info_insert_single";
    String selfadPic8 = "ly_selfad_pic8";
    String weatherIcon = "ly_weather_icon";
    String healthScore = "ly_health_score";
    String videoAd2 = "ly_video_AD2";
    String huafeiBanner = "ly_huafei_banner";
    String edweather24HInsertDouble1 = "ly_edweather_24H_insert_double1";
    String weather24HCorner = "ly_weather_24H_corner";
    String weatherBanner = "ly_weather_banner";
    String healthMusic = "ly_health_music";
    String videoAd3 = "ly_video_AD3";
    String huafeiMidBanner = "ly_huafei_mid_banner";
    String edweather24HInsertDouble2 = "ly_edweather_24H_insert_double2";
    String weather15dayCorner = "ly_weather_15day_corner";
    String applyTopfixedBanner = "ly_apply_topfixed_banner";
    String healthKnowledgeCard1 = "ly_health_knowledge_card1";
    String videoAd4 = "ly_video_AD4";
    String huafeiFreePay = "ly_huafei_free_pay";
    String edweather24HInsertSingle = "ly_edweather_24H_insert_single";
    String weather45dayCorner = "ly_weather_45day_corner";
    String applyBottomInsert = "ly_apply_bottom_insert";
    String desktopAlarm = "ly_desktop_alarm";
    String videoAd5 = "ly_video_AD5";
    String huafeiPayVideo = "ly_huafei_pay_video";
    String broadcastTodayInsertDouble1 = "ly_broadcast_today_insert_double1";
    String weatherPeripheryCorner = "ly_weather_periphery_corner";
    String weatherFloatBanner = "ly_weather_float_banner";
    String agricultureAgriInfo = "ly_agriculture_agri_info";
    String infoInsert = "ly_info_insert";
    String huafei19_9 = "ly_huafei_19.9";
    String broadcastTodayInsertDouble2 = "ly_broadcast_today_insert_double2";
    String weatherListCorner = "ly_weather_list_corner";
    String weathervideoAd2 = "ly_weathervideo_AD2";
    String agricultureAgriIndex = "ly_agriculture_agri_index";
    /**
     * ly_edweather_info_insert is a leading part of the edweather_info_insert double1, double2 and
     * single keys declared earlier, so a prefix match on it would select all four.
     */
    String edweatherInfoInsert = "ly_edweather_info_insert";
    String huafeiFreeReceive = "ly_huafei_free_receive";
    String broadcastTodayInsertSingle = "ly_broadcast_today_insert_single";
    String voiceTodayCorner = "ly_voice_today_corner";
    String applyVideo = "ly_apply_video";
    String agricultureSoil = "ly_agriculture_soil";
    String edweatherBackinsert = "ly_edweather_backinsert";
    String huafeiFreeVideo = "ly_huafei_free_video";
    String choujiangRefundVideo = "ly_choujiang_refund_video";
    String voice15dayCorner = "ly_voice_15day_corner";
    String yidiannewsAd1 = "ly_yidiannews_AD1";
    String applyRobot = "ly_apply_robot";
    String weatherVoiceBackinsert = "ly_weather_voice_backinsert";
    String applyBackHuafei = "ly_apply_back_huafei";
    String choujiangGetVideo = "ly_choujiang_get_video";
    String setService = "ly_set_service";
    String yidiannewsAd2 = "ly_yidiannews_AD2";
    String hotTopbanner = "ly_hot_topbanner";
    /**
     * weatherVoiceInsert, weatherVoiceInsert1, weatherVoiceInsert2 and weatherVoiceInsert3 are
     * four separate keys; the unsuffixed value is a leading part of the other three, so only an
     * exact comparison tells them apart.
     */
    String weatherVoiceInsert1 = "ly_weather_voice_insert1";
    String applyBackHuafeiVideo = "ly_apply_back_huafei_video";
    /**
     * Adding a key means adding another field anywhere in this interface; reusing an existing
     * value, as the 24H insert pair does, makes the two names interchangeable to any code
     * comparing values.
     */
    String hbPassVideo = "ly_hb_pass_video";
}
