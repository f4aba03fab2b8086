package unnamed

import android.view.View
import androidx.annotation.Nullable

import com.service.video.bean.VideoBean

/**
 * Player callbacks in three groups: general playback, callbacks shared by normal and fullscreen
 * play, and fullscreen-only callbacks. Every View argument and the VideoBean may be null, so
 * implementers must handle null. State and status values are plain ints passed through unchanged.
 * Some progress and position values are passed as ints too.
 */
interface VideoPlayerListener {

    /**
     * 视频播放过程状态 (the news rows' scroll state; a page that does not follow it ignores it)
     *
     * @param newState
     */
    fun onStateChanged(newState: Int) {}

    /**
     * 视频点击
     *
     * @param position 位置
     */
    fun onClickActiveItem(position: Int)

    /**
     * Tab 点击
     */
    fun onClickTabForMore()

    /**
     * 快速反馈
     */
    fun onFeedback()

    /**
     * 设置点击
     *
     * @param v 设置按钮
     */
    fun onDefinitionClick(@Nullable v: View?)

    /**
     * 寻址回调
     *
     * @param progress 进度
     */
    fun onVideoSeekChanged(progress: Int)

    /**
     * 播放处于的状态
     *
     * @param status 播放状态
     */
    fun onPlayStatus(position: Int, status: Int, @Nullable bean: VideoBean?)

    /**
     * 播放完成
     *
     * @param position 位置
     */
    fun onPlayComplete(position: Int)

    //----------------------------------------普通播放，全屏播放回调--------------------------------------------------//

    /**
     * 返回按钮
     *
     * @param v 返回按钮
     */
    fun onFullBackClick(@Nullable v: View?)

    /**
     * 返回按钮
     *
     */
    fun onFullBackPressed()

    /**
     * 播放帧点击
     *
     * @param v 播放帧
     */
    fun onFrameClick(@Nullable v: View?)

    /**
     * 暂停或播放
     *
     * @param v 播放按钮
     */
    fun onPlayOrPauseClick(@Nullable v: View?)

    /**
     * 滑动条滑动
     *
     * @param curProcess 进度
     */
    fun onVoiceSeek(curProcess: Int)

    /**
     * 进入全屏
     */
    fun onEnterFull()

    /**
     * 退出全屏
     */
    fun onQuitFull()

    /**
     * 进入全屏按钮
     *
     * @param v
     */
    fun onEnterFullClick(@Nullable v: View?)

    /**
     * 退出全屏按钮
     *
     * @param v
     */
    fun onQuitFullClick(@Nullable v: View?)

    //----------------------------------------全屏播放回调--------------------------------------------------//

    /**
     * 点击排序
     *
     * @param v    排序按钮
     * @param tips 下拉排序选择列表
     */
    fun onOrderClick(@Nullable v: View?, @Nullable tips: View?)

    /**
     * 全屏暂停或播放
     *
     * @param v 播放按钮
     */
    fun onFullPlayOrPauseClick(@Nullable v: View?)

    /**
     * 全屏滑动条滑动
     *
     * @param progress 进度
     */
    fun onFullVideoSeekChanged(progress: Int)

    /**
     * 全屏播放帧点击
     *
     * @param v 播放帧
     */
    fun onFullFrameClick(@Nullable v: View?)
}
