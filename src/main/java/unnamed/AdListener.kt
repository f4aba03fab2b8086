/*
 * Ad lifecycle callbacks, each receiving the OsAdCommModel concerned, which may be null. Every
 * member has an empty default body except onAdClicked, onAdClose, onAdError, onAdExposed and
 * onAdSuccess, which implementers must override. The rest, such as the reward, video and routing
 * events, are optional.
 */
package unnamed

import com.comm.ads.lib.bean.OsAdCommModel

/**
 * 广告监听
 */
public interface AdListener {
    /**
     * 广告加载成功
     */
    public fun onAdLoad(adInfoModel: OsAdCommModel<*>?) {}

    /**
     * 广告开屏
     */
    public fun onAdShow(model: OsAdCommModel<*>?) {}

    /**
     * 离开广告页面
     */
    public fun onAdLeave(model: OsAdCommModel<*>?) {}

    public fun onAdRender(model: OsAdCommModel<*>?) {}

    public fun onAdSkip(model: OsAdCommModel<*>?) {}

    /**
     * onAdVideoStart and onAdVideoComplete are separate from onAdStart and onAdFinish below, so an
     * implementer that needs both kinds must override each one.
     */
    public fun onAdVideoStart(model: OsAdCommModel<*>?) {}

    public fun onAdReport(model: OsAdCommModel<*>?, first: String?, second: String?, third: String?) {}

    public fun onAdVideoComplete(model: OsAdCommModel<*>?) {}

    /**
     * This is separate from onAdRewarded below. CouponsExitAdHolder tracks rewards only through
     * onAdRewarded, so an event sent only here is not counted there.
     */
    public fun onAdReward(model: OsAdCommModel<*>?) {}

    public fun onAdPause(model: OsAdCommModel<*>?) {}

    public fun onAdResume(model: OsAdCommModel<*>?) {}

    /**
     * 点击广告内容
     */
    public fun onAdDetail(model: OsAdCommModel<*>?) {}

    /**
     * 跳转
     */
    public fun onRouterJump(adInfoModel: OsAdCommModel<*>?, routerPath: String?, tabName: String?, extraData: String?) {}

    /**
     * 获得广告奖励
     */
    public fun onAdRewarded(model: OsAdCommModel<*>?) {}

    /**
     * 广告开始播放
     */
    public fun onAdStart(adInfoModel: OsAdCommModel<*>?) {}

    /**
     * 广告全部播放完毕，结束
     */
    public fun onAdFinish(model: OsAdCommModel<*>?) {}

    /**
     * 广告中途取消
     */
    public fun onAdCancel(model: OsAdCommModel<*>?) {}

    /**
     * 广告被点击
     */
    public fun onAdClicked(model: OsAdCommModel<*>?)

    /**
     * 广告已经关闭
     */
    public fun onAdClose(model: OsAdCommModel<*>?)

    /**
     * 广告错误
     */
    public fun onAdError(model: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?)

    /**
     * 广告展示
     */
    public fun onAdExposed(model: OsAdCommModel<*>?)

    /**
     * 广告加载成功
     */
    public fun onAdSuccess(model: OsAdCommModel<*>?)
}
