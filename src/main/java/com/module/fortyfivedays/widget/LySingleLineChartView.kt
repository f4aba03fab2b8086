/*
 * Draws a horizontally scrollable chart of day records: each day's average temperature becomes a
 * point on a smoothed curve with a gradient fill below it, and the chart also has a date label per
 * day, dashed horizontal grid lines and a vertical indicator driven by an external scroll offset.
 * setTempDay supplies the list and resizes the position arrays. Each onDraw recomputes x positions
 * from the column width and y positions from the temperature range, then drawChart walks the days.
 * drawSegment draws each curve piece and, when the indicator falls inside it, searches the path
 * for the y value under the indicator. The resulting pointX/pointY and temperatureDesc are then
 * used by drawChart to draw the tooltip bubble and the ringed dot.
 */
package com.module.fortyfivedays.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Shader
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.comm.common_res.entity.TsD45RainDayInfo
import com.cyberia.sky.R

import kotlin.math.abs

import unnamed.ScreenUtils

class LySingleLineChartView : View {
    /**
     * Starts at 45 and is replaced by the list size in setTempDay. It sizes the position arrays,
     * sets the measured width in onMeasure and scales the indicator range in getScrollBarX.
     */
    private var pointCount = 45

    /**
     * Space reserved under the curve for date labels; the gradient fill and the indicator line
     * both stop at height minus this value.
     */
    private val bottomPadding = dpToPx(36)

    /**
     * Column centres without leftMargin. Indices must line up with dayInfos, so setTempDay
     * reallocates this array and yPositions together with the new count.
     */
    private var xPositions = FloatArray(pointCount)
    private var yPositions = FloatArray(pointCount)

    /**
     * Owned copy of the day list; setTempDay clears it and copies the caller's items in.
     */
    private val dayInfos = ArrayList<TsD45RainDayInfo>(pointCount)

    /** 上方浮窗的高度dp  */
    private val floatHeightDp = 28

    /** 上方浮窗到中间指示器的距离dp  */
    private val floatXMarginDp = 0

    /**
     * Description:列宽
     */
    private val columnWidth = dpToPx(25).toFloat()

    /**
     * Description:Item左边距
     */
    private val leftMargin = dpToPx(15)

    /**
     * Description:Item右边距
     */
    private val rightMargin = dpToPx(10)

    /** 折线颜色  */
    private var lineColor = 0

    /** 球体颜色  */
    private var pointColor = 0

    /** 默认颜色  */
    private val defaultColor = 0x45A8FF

    /**
     * 是否是两个
     */
    private var notDouble = false

    /** 是否更换数据了  */
    private var dataChanged = true // 是否需要重新刷新数据

    private var paddingDp = 0

    /**
     * Tooltip height in pixels. updateYPositions also subtracts it from the drawing height so the
     * highest point leaves room for the bubble above it.
     */
    private fun getFloatHeight(): Int {
        return dpToPx(floatHeightDp)
    }

    private fun getFloatXMargin(): Int {
        return dpToPx(floatXMarginDp)
    }

    /**
     * Maps each average temperature linearly: the minimum lands at viewHeight - topPadding -
     * bottomPadding and the maximum drawHeight above that. It reads viewHeight, so initXPositions
     * must run first. With fewer than two days it returns and leaves the arrays as they were.
     */
    fun updateYPositions() {
        if (dayInfos.size < 2)
            return
        var minTemp = dayInfos[0].getAvgTemp()
        var maxTemp = dayInfos[0].getAvgTemp()
        dayInfos.forEach {
            if (it.getAvgTemp() < minTemp) minTemp = it.getAvgTemp()
            if (it.getAvgTemp() > maxTemp) maxTemp = it.getAvgTemp()
        }

        val tempDelta = maxTemp - minTemp
        val topPadding = verticalPadding + pointRadius
        val drawHeight =
            (viewHeight - 2 * topPadding - bottomPadding - getFloatHeight())
        // Example at density 2 with viewHeight 400: topPadding 12, bottomPadding 72, float height
        // 56, so drawHeight = 400 - 24 - 72 - 56 = 248. For temperatures 10 to 30 the scale is
        // 12.4, so 20° lands at y = 400 - 124 - 12 - 72 = 192.
        val heightScale = drawHeight / tempDelta
        for (i in 0 until dayInfos.size) {
            val info = dayInfos[i]
            yPositions[i] = viewHeight - (info.getAvgTemp() - minTemp) * heightScale - topPadding - bottomPadding
        }
    }

    /**
     * Rounds half away from zero; for example, 15dp at density 2.75 gives 41.25 + 0.5, which
     * truncates to 41.
     */
    fun dpToPx(dp: Int): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + if (dp >= 0) 0.5f else -0.5f).toInt()
    }

    /**
     * Draws nothing for a null record. Horizontal position is leftMargin plus the column centre
     * minus half the width measured with linePaint. The baseline sits 12dp above the bottom, less
     * half the text height.
     */
    fun drawDateLabel(canvas: Canvas, xAxi: Float, dataBean: TsD45RainDayInfo?) {
        dataBean ?: return
        val dateRect = getTextRect(dataBean.getDateDesc(), linePaint)

        val dateTextWidth = dateRect.width()
        val dateTextHeight = dateRect.height()

        canvas.drawText(
            dataBean.getDateDesc(),
            leftMargin + xAxi - dateTextWidth / 2,
            (height - dpToPx(12) - dateTextHeight / 2).toFloat(),
            dateTextPaint
        )
    }

    /**
     * For each index it draws the segment to the next point. Index 0 also gets a lead-in segment
     * and the last index a tail segment. After the loop it draws the tooltip, the halo and the dot
     * at pointX/pointY. Those fields are not reset per frame, so if no segment contains the
     * indicator they keep their previous values.
     */
    fun drawChart(
        canvas: Canvas,
        @ColorRes startColor: Int,
        @ColorInt lineColor: Int,
        @ColorInt pointColor: Int,
        temp: MutableList<TsD45RainDayInfo>,
        yAxis: FloatArray,
        type: Int
    ) {
        // Paint colours are reapplied from the arguments on every draw, so values passed in here
        // override those set in initPaints.
        linePaint.color = lineColor
        pointPaint.color = pointColor
        haloPaint.color = whiteColor

        val startp = Point()
        val endp = Point()
        // 遍历取点
        val itemCount = temp.size
        for (i in 0 until itemCount) {
            drawSegment(i, i, startp, endp, yAxis, canvas, pointColor, temp[i])

            //绘制横向刻度线
            if (i !=0 && i < 6){
                val path = Path()
                path.moveTo(
                    (0.0).toFloat(),
                    (ScreenUtils.dpToPx(context, 0f) + i * ((height - ScreenUtils.dpToPx(
                        context, 44f
                    )) / 5)).toFloat()
                )
                path.lineTo(
                    width.toFloat(),
                    (ScreenUtils.dpToPx(context, 0f) + i * ((height - ScreenUtils.dpToPx(
                        context,
                        44f
                    )) / 5)).toFloat()
                )

                canvas.drawPath(path, hLinePaint)
            }


            // With a single day, i = 0 matches the first branch, so only the lead-in is drawn and
            // the tail is skipped.
            when (i) {
                0 -> {
                    drawSegment(-1, i, startp, endp, yAxis, canvas, pointColor, temp[i])
                }

                temp.size - 1 -> {
                    drawSegment(-2, i, startp, endp, yAxis, canvas, pointColor, temp[i])
                }
            }
        }

        // 4. 白色气泡框
        drawTooltip(
            canvas,
            pointX,
            pointY - dpToPx(3),
            temperatureDesc
        )

        // 5. 白色光环
        canvas.drawCircle(
            pointX, pointY, pointRadius + 3, haloPaint
        )
        // 6. 绘制中心点
        canvas.drawCircle(
            pointX, pointY, pointRadius, pointPaint
        )
    }

    public override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        Log.d(TAG, "SingleLineChartView->dispatchDraw()")
    }

    /**
     * Returns on a null or empty description. The bubble is text width + 20dp wide, with its
     * bottom edge at maxTextY - xMargin and a height of the float height. By default it opens to
     * the right of cx using the left-box drawable.
     */
    fun drawTooltip(canvas: Canvas, cx: Float, maxTextY: Float, desc: String?) {
        if (TextUtils.isEmpty(desc)) {
            return
        }
        val xMargin = getFloatXMargin()

        val floatHeight = getFloatHeight()
        bubbleTextPaint.textSize = spToPx(12).toFloat()
        val descRect = getTextRect(desc!!, bubbleTextPaint)

        val descRectWidth = descRect.width()
        var bgStartX = cx.toInt() + xMargin
        var bgEndX = bgStartX + descRectWidth + dpToPx(20)
        var bgDrawable = ContextCompat.getDrawable(
            context, R.drawable.ly_bg_left_box
        )
        // 指示器到右边的距离
        val scrollBarDistanceToRight = 1 - (scrollOffset * 1f / maxOffset)
        // 右侧空间不足时浮窗改放到指示器左侧
        if (ScreenUtils.getScreenWidthSafe(context) * scrollBarDistanceToRight < descRectWidth + dpToPx(
                45
            )
        ) {
            // Flips to the left of cx when the screen width times the remaining scroll fraction is
            // below text width + 45dp. Example: offset 900 of 1000 leaves 0.1, and 0.1 × 1080 =
            // 108 px, which is less than 100 + 90, so the bubble flips.
            bgEndX = cx.toInt() - xMargin
            bgStartX = bgEndX - (descRectWidth + dpToPx(20))
            bgDrawable = ContextCompat.getDrawable(
                context, R.drawable.ly_bg_right_box
            )
        }
        // Bubble rectangle spans the float height and ends just above the anchor y passed in,
        // which drawChart places 3dp above the dot.
        val rect = Rect(
            bgStartX, maxTextY.toInt() - xMargin - floatHeight, bgEndX,
            maxTextY.toInt() - xMargin
        )
        bgDrawable!!.bounds = rect
        bgDrawable.draw(canvas)

        // 文字
        bubbleTextPaint.color = -0x1
        // Picks the smaller of the two x edges as the left side before centring the text.
        var canvasX = bgStartX
        if (bgStartX >= bgEndX) {
            canvasX = bgEndX
        }
        // Centres the text inside the bubble width (text width + 20dp).
        val textX = (canvasX + (descRectWidth + dpToPx(20)) / 2 - descRect.width() / 2).toFloat()
        val maxTextYTemp = maxTextY - xMargin
        // Vertical placement inside the bubble is derived from the float height and half the text
        // height, then nudged down 1.2dp.
        val textY =
            maxTextYTemp - (floatHeight - descRect.height() / 2) / 2 + ScreenUtils.dpToPx(context, 1.2f)
        canvas.drawText(desc, textX, textY, bubbleTextPaint)
    }

    /**
     * Written by drawSegment during the loop and read by drawChart afterwards. The last segment
     * that contains the indicator wins.
     */
    private var temperatureDesc: String? = null
    private var pointX = 0f
    private var pointY = 0f
    /**
     * stat -1 draws a lead-in from leftMargin (10 px below the first y) to the first point. stat
     * -2 draws a tail from the last point to 150 px right and 30 px down. Any other value draws
     * segment i to i + 1.
     */
    fun drawSegment(
        stat: Int,
        i: Int,
        startp: Point,
        endp: Point,
        yAxis: FloatArray,
        canvas: Canvas,
        pointColor: Int,
        temp: TsD45RainDayInfo
    ) {
        if (-1 == stat) {
            startp.x = leftMargin

            endp.y = yAxis[0].toInt()
            endp.x = xPositions[0].toInt()

            startp.y = yAxis[i].toInt() + 10
        } else if (-2 == stat) {
            endp.y = yAxis[i].toInt() + 30
            endp.x = xPositions[i].toInt() + 150

            startp.x = xPositions[i].toInt()
            startp.y = yAxis[i].toInt()
        } else {
            // The last index has no following point, so the regular segment is skipped. This
            // relies on pointCount matching the list size set in setTempDay.
            if (i >= pointCount - 1) {
                return
            }
            startp.y = yAxis[i].toInt()
            startp.x = xPositions[i].toInt()

            endp.y = yAxis[i + 1].toInt()
            endp.x = xPositions[i + 1].toInt()
        }
        // Both control points share the midpoint x and keep the start and end y values, giving
        // flat tangents at each end. Example: start x 50, end x 150 gives controls (100, y0) and
        // (100, y1).
        val midX = (startp.x + endp.x) / 2
        val s1 = Point()
        val s2 = Point()
        s1.y = startp.y
        s1.x = midX
        s2.y = endp.y
        s2.x = midX

        // 贝塞尔曲线
        val path = Path()
        path.moveTo(startp.x.toFloat(), startp.y.toFloat())
        path.cubicTo(
            s1.x.toFloat(),
            s1.y.toFloat(),
            s2.x.toFloat(),
            s2.y.toFloat(),
            endp.x.toFloat(),
            endp.y.toFloat()
        )
        canvas.drawPath(path, linePaint)


        // 渐变区域
        val fillPath = Path(path)
        fillPath.lineTo(endp.x.toFloat(), endp.y.toFloat())
        fillPath.lineTo(endp.x.toFloat(), (height - bottomPadding).toFloat())
        fillPath.lineTo(startp.x.toFloat(), (height - bottomPadding).toFloat())
        fillPath.close()
        canvas.drawPath(fillPath, gradientPaint)


        pointPaint.alpha = 255

        //绘制底部日期
        drawDateLabel(canvas, xPositions[i], temp)


        //气泡中显示的天气
        val scrollBarX = getScrollBarX()
        // The tooltip text comes from whichever point lies within one column width of the
        // indicator. At density 2 that is within 50 px.
        if (abs(xPositions[i] - scrollBarX) <= columnWidth) {
            temperatureDesc = temp.getTemperatureDesc()

        }

        // Only a segment whose x range contains the indicator sets pointX/pointY.
        if (scrollBarX < startp.x || scrollBarX > (endp.x)) return     //根据滑块位置在曲线上定位温度点显示气泡
        val targetY = findYOnPath(scrollBarX, path)
        pointX = scrollBarX
        pointY = targetY
    }

    private lateinit var posBuffer: FloatArray

    /**
     * Binary search on arc length. It assumes x grows with distance along the path, which holds
     * for these curves when start x is below end x. It stops once x is within 1 px and moves the
     * bounds by 0.1. It uses posBuffer, so initPaints must have run.
     */
    fun findYOnPath(xTarget: Float, path: Path): Float {
        val pathMeasure = PathMeasure(path, false)
        val length = pathMeasure.length
        var low = 0f
        var high = length

        posBuffer[0] = 0f
        posBuffer[1] = 0f

        while (low <= high) {
            val mid = (low + high) / 2
            pathMeasure.getPosTan(mid, posBuffer, null)
            val currentX = posBuffer[0]

            if (abs(xTarget - currentX) < 1f) {
                return posBuffer[1]
            }

            if (currentX > xTarget) {
                high = mid - 0.1f
            } else {
                low = mid + 0.1f
            }
        }

        // 未找到，返回大值
        return 1073741824f
    }


    /**
     * Description:获取滚动条象箭头的横坐标
     */
    fun getScrollBarX(): Float {
        // Before setScrollOffset supplies a non-zero maximum, the indicator sits at a fixed 10 px.
        if (maxOffset == 0) {
            return 10f
        }
        // Moves the indicator across the full chart width in proportion to offset/maxOffset and
        // clamps it at the right end. Example: 45 days at density 2 gives 89 columns × 50 px =
        // 4450, so offset 500 of 1000 puts it at 30 + 2225 = 2255.
        val x =
            (leftMargin + columnWidth * (pointCount * 2 - 1) * scrollOffset / maxOffset)
        val endX =
            (leftMargin + columnWidth * (pointCount * 2 - 1))

        if (x >= endX) {
            Log.e(
                "tttttttttttttttttt",
                "x:$endX    MmaxScrollOffset:$maxOffset    offset:$scrollOffset")
            return endX

        }
        Log.e(
            "tttttttttttttttttt",
            "x:$x    MmaxScrollOffset:$maxOffset    offset:$scrollOffset")
        return x
    }


    /**
     * Throws if either argument is null, because of the !! operators.
     */
    fun getTextRect(text: String?, paint: Paint?): Rect {
        val rect = Rect()
        paint!!.getTextBounds(text!!, 0, text.length, rect)
        return rect
    }

    /**
     * Each day takes two columns except the last; for example, 45 days span 89 columns of 25dp
     * each.
     */
    fun getChartWidth(length: Int): Float {
        return (columnWidth * (length * 2 - 1))
    }

    private var density = 0f
    private var verticalPadding = 0f
    private var textSize = 0f
    private var pointRadius = 0f
    private var smallGap = 0f
    private var largeGap = 0f
    private var whiteColor = 0


    /**
     * This creates every paint and posBuffer. It must run before any draw or findYOnPath call.
     * Both constructors call it.
     */
    fun initPaints() {
        // Density-based sizes are captured once here. They do not follow later configuration
        // changes unless this method is run again.
        density = resources.displayMetrics.density
        textSize = 12 * resources.displayMetrics.scaledDensity
        pointRadius = 3 * density
        smallGap = 5 * density
        verticalPadding = 3 * density
        largeGap = 10 * density
        posBuffer = FloatArray(2)

        // lineColor is also the opaque start colour of the fill gradient.
        lineColor = resources.getColor(R.color.xt_angling_site_line_color)
        pointColor = resources.getColor(R.color.xt_angling_site_line_color)
        whiteColor = resources.getColor(R.color.white)
        val factText = resources.getColor(R.color.white)
        linePaint = Paint()
        linePaint.isAntiAlias = true
        linePaint.strokeWidth = (2 * density + 0.5f)
        linePaint.style = Paint.Style.STROKE
        pointPaint = Paint()
        haloPaint = Paint()
        pointPaint.setAntiAlias(true)
        haloPaint.setAntiAlias(true)

        labelPaint = Paint()
        labelPaint.isAntiAlias = true
        labelPaint.color = factText
        labelPaint.textSize = textSize
        labelPaint.textAlign = Paint.Align.CENTER

        dateTextPaint = Paint()
        dateTextPaint.isAntiAlias = true
        dateTextPaint.color = resources.getColor(R.color.xt_angling_txt_color)
        dateTextPaint.textSize = textSize
        dateTextPaint.textAlign = Paint.Align.CENTER

        bubbleTextPaint = Paint()
        bubbleTextPaint.isAntiAlias = true
        bubbleTextPaint.color = factText
        bubbleTextPaint.textSize = textSize

        middleLinePaint = Paint()
        middleLinePaint.isAntiAlias = true
        middleLinePaint.color = resources.getColor(R.color.xt_angling_middle_line_color)
        middleLinePaint.style = Paint.Style.STROKE
        middleLinePaint.strokeWidth = 1 * density + 0.5f

        hLinePaint = Paint()
        hLinePaint.isAntiAlias = true
        hLinePaint.color = resources.getColor(R.color.xt_angling_h_line_color)
        hLinePaint.style = Paint.Style.STROKE
        hLinePaint.strokeWidth = 0.5f * density

        // Dashes and gaps are each 4 px long.
        val dashPathEffect = DashPathEffect(floatArrayOf(4f, 4f), 0f)
        hLinePaint.pathEffect = dashPathEffect

        // 2. 初始化渐变画笔
        gradientPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        // 3. 计算渐变结束位置
        val endY =
            1f * (ScreenUtils.dipToPx(context, 160f))

        // The gradient runs in canvas coordinates from y 0 to 160dp. With CLAMP, everything below
        // 160dp takes the transparent end colour.
        val gradient = LinearGradient(
            0f, 0f, 0f, endY,
            lineColor,
            resources.getColor(R.color.transparent),
            Shader.TileMode.CLAMP
        )

        // 应用渐变到画笔
        gradientPaint.shader = gradient
    }


    /**
     * Captures viewHeight for updateYPositions and places centres at columnWidth × (2i + 1). At
     * density 2 that is 50, 150, 250 and so on. Date labels add leftMargin to these x values,
     * while the curve does not.
     */
    fun initXPositions() {
        viewHeight = height
        val viewWidth = width
        val columnWidth = this.columnWidth
        for (i in 0 until pointCount) {
            val centerX = columnWidth * (1 + 2 * i)
            xPositions[i] = centerX
        }
    }

    /**
     * Both values feed getScrollBarX and the tooltip's flip test; invalidate schedules a redraw
     * with the new indicator position.
     */
    public fun setScrollOffset(offset: Int, maxOffset: Int) {
        Log.e("tttttttttttttttt", "offset:$offset     maxOffset:$maxOffset")
        scrollOffset = offset
        this.maxOffset = maxOffset
        invalidate()
    }


    // SP转PX
    fun spToPx(sp: Int): Int {
        val density = context.resources.displayMetrics.scaledDensity
        return (sp * density + if (sp >= 0) 0.5f else -0.5f).toInt()
    }

    /** 绘制中间竖线Paint  */
    private lateinit var middleLinePaint: Paint
    private lateinit var hLinePaint: Paint

    /** 绘制上方白色提示框Paint  */
    private lateinit var bubbleTextPaint: Paint

    /** 绘制下方日期Paint  */
    private lateinit var dateTextPaint: Paint

    /** 绘制描述温度Paint  */
    private lateinit var labelPaint: Paint

    /** 绘制折线Paint  */
    private lateinit var linePaint: Paint
    private lateinit var gradientPaint: Paint

    /** 绘制中心色Paint  */
    private lateinit var pointPaint: Paint

    /** 绘制白色光环Paint  */
    private lateinit var haloPaint: Paint
    private var viewHeight = 0
    private var scrollOffset = 0
    private var maxOffset = 0

    /**
     * Order matters: positions first, then the indicator line, then the chart over it. Any
     * exception is printed and the frame stays partly drawn.
     */
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Log.d(TAG, "SingleLineChartView->onDraw()")

        try {

            initXPositions()
            updateYPositions()
            canvas.drawLine(
                getScrollBarX(),
                0f,
                getScrollBarX(),
                (height - bottomPadding).toFloat(),
                middleLinePaint
            )
            Log.d(TAG, "SingleLineChartView->onDraw()->1")
            drawChart(
                canvas,
                R.color.xt_singling_site_shadow_color,
                lineColor,
                pointColor,
                dayInfos,
                yPositions, 0
            )
            Log.d(TAG, "SingleLineChartView->onDraw()->2")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()

        }
    }

    /**
     * The width comes from pointCount as it stands at measure time, regardless of the width spec.
     * The height follows the spec.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        Log.d(TAG, "SingleLineChartView->onMeasure()")
        setMeasuredDimension(
            (getChartWidth(pointCount) + leftMargin + rightMargin).toInt(),
            getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        )
        Log.e("view", "onMeasure")
    }

    fun setNotDouble(notDouble: Boolean) {
        this.notDouble = notDouble
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Log.d(
            TAG,
            "SingleLineChartView->onSizeChanged()->w:" + w + ",h:" + h + ",oldw:" + oldw + ",oldh:" + oldh
        )
    }


    constructor(context: Context?) : super(context) {
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initPaints()
    }

    /**
     * Replaces the data and resizes both position arrays to the new count; the new values appear
     * on the next draw pass.
     */
    fun setTempDay(tempDay: List<TsD45RainDayInfo>) {
        dataChanged = true
        dayInfos.clear()
        dayInfos.addAll(tempDay)
        pointCount = tempDay.size
        xPositions = FloatArray(pointCount)
        yPositions = FloatArray(pointCount)
    }

    companion object {
        const val TAG = "SingleLineChartView"
    }
}
