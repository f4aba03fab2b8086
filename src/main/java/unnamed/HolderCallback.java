package unnamed;

import android.view.View;

import com.comm.common_sdk.config.bean.TsConfigEntity;

import com.module.weathernews.bean.LyWeatherVideoBean;
import com.dallelor.weather.main.banner.LyLivingEntity;

import razerdp.basepopup.BasePopupWindow;

/**
 * What the cards of a weather list ask of their page: play or stop a voice broadcast, open a
 * module's voice, and the page actions of the cards.
 */
public interface HolderCallback {

    default void onTabChanged(int tabPosition) {
    }

    default void onWeatherRefresh() {
    }

    default void onConfigUpdate(TsConfigEntity.AttributeMapBean data) {
    }

    default void onVideoPlay(LyWeatherVideoBean videoData, boolean isPlaying) {
    }

    default void onPopupShow(View parentView, BasePopupWindow popup) {
    }

    default void onPopupDismiss() {
    }

    default void onLivingClick(LyLivingEntity item) {
    }

    default void onDetailClick(String url, String title) {
    }

    default void onClickTabForMore() {
    }

    default void onRouterClick(String url) {
    }

    default void onShareClick() {
    }

    default void onAdClick() {
    }

    default void onCollectClick() {
    }

    default void onExtraAction() {
    }

    /** Stops the broadcast of that id (day or month). */
    default void onStopVoice(View view, int broadcastId) {
    }

    /** Plays the broadcast of that id (day or month). */
    default void onPlayVoice(View view, int broadcastId) {
    }

    default void stop(View view, int broadcastId) {
        onStopVoice(view, broadcastId);
    }

    default void play(View view, int broadcastId) {
        onPlayVoice(view, broadcastId);
    }

    /** The voice button of a card: plays the weather broadcast of the area. */
    default void onVoiceClick(String areaCode, String from) {
    }

    /** A module's voice entry: plays the weather broadcast of the area. */
    default void onModuleClick(String areaCode, String from) {
        onVoiceClick(areaCode, from);
    }

    default void playVoice(String areaCode, String from) {
        onVoiceClick(areaCode, from);
    }
}
