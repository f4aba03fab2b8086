/*
 * Draws a single column of a temperature line chart. A ring is placed at currentTemp's height,
 * scaled between maxTemp at the top and minTemp at the bottom. Unless final is set, a cubic curve
 * runs from the ring to the right edge at nextTemp's height. Nothing is drawn until updateChart
 * has been called.
 */
package com.dallelor.weather.business.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.View

import com.cyberia.sky.R

import unnamed.ContextResourceExt

class LyHome15DayChartView : View {
    /**
     * Stays false until updateChart runs, so onDraw returns early.
     */
    var init = false
    var final = false
    var minTemp = 6
    var maxTemp = 10
    var currentTemp = 7
    var nextTemp = 10
    /**
     * These radius and width values are pixel sizes read from dimension resources when the view is
     * constructed.
     */
    var circleCenterRadius = ContextResourceExt.getDimenPx(context, R.dimen.dp_3)
    var circleOutRadius = ContextResourceExt.getDimenPx(context, R.dimen.dp_5)
    var lineWidth = ContextResourceExt.getDimenPx(context, R.dimen.dp_2)
    var circleCenterColor = Color.parseColor("#FF8222")
    var circleOutColor = Color.parseColor("#FFFFFF")
    var lineColor = Color.parseColor("#FF8222")

    /**
     * The paints are created lazily from the colour fields, which is why updateChart copies the
     * new colours into them explicitly.
     */
    val circle1Paint by lazy {
        Paint().apply {
            isAntiAlias = true

            color = circleCenterColor
        }
    }

    val circle2Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = circleOutColor
        }
    }

    val linePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = lineColor
            style = Paint.Style.STROKE
            strokeWidth = lineWidth.toFloat()
        }
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun updateChart(minTemp:Int,
                       maxTemp:Int,
                       currentTemp:Int,
                       nextTemp:Int,
                    circleCenterRadius:Int = this.circleCenterRadius,
                    circleOutRadius:Int = this.circleOutRadius,
                    lineWidth:Int = this.lineWidth,
                    circleCenterColor:Int = this.circleCenterColor,
                    circleOutColor:Int = this.circleOutColor,
                    lineColor:Int = this.lineColor,
                    final:Boolean = false){
        init = true

        this.minTemp = minTemp
        this.maxTemp = maxTemp
        this.currentTemp = currentTemp
        this.nextTemp = nextTemp
        this.circleCenterRadius = circleCenterRadius
        this.circleOutRadius = circleOutRadius
        this.lineWidth = lineWidth
        this.circleCenterColor = circleCenterColor
        this.circleOutColor = circleOutColor
        this.lineColor = lineColor
        this.final = final

        circle1Paint.color = circleCenterColor
        circle2Paint.color = circleOutColor
        linePaint.color = lineColor

        requestLayout()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (!init) return

        val viewHeight = height.toFloat()
        val viewWidth = width.toFloat()
        val centerX = viewWidth/2
        val centerY = viewHeight/2

        // 先计算y轴变化区间
        val yMax = viewHeight - circleOutRadius
        // The vertical range is inset by the outer radius at both ends so the ring never gets
        // clipped at the top or bottom.
        val yMin = circleOutRadius

        // 先计算当前点的y值
        val currentY = if (maxTemp == minTemp){
            centerY
        }else{
            // Example: height 100 and radius 5 give the range 5..95. With max 10, min 6 and
            // current 7, y = 5 + 90*3/4 = 72.5. When all temperatures are equal, the centre is
            // used so there is no division by zero.
            circleOutRadius.toFloat() + ((yMax - yMin)*(maxTemp-currentTemp))/(maxTemp-minTemp)
        }

        // 不是最后一天时，画出到下一天的连线
        // next的y值
        if (!final){
            val nextY = if (maxTemp == minTemp){
                centerY
            }else{
                circleOutRadius.toFloat() + ((yMax - yMin)*(maxTemp-nextTemp))/(maxTemp-minTemp)
            }

            val startPoint = Point().apply {
                this.y = currentY.toInt()
                this.x = centerX.toInt()
            }

            val endPoint = Point().apply {
                this.y = nextY.toInt()
                this.x = viewWidth.toInt()
            }

            // 控制点
            val midX = (startPoint.x + endPoint.x)/2
            val ctrl1Point = Point().apply {
                this.y = startPoint.y
                this.x = midX
            }
            val ctrl2Point = Point().apply {
                this.y = endPoint.y
                this.x = midX
            }

            val path = Path().apply {
                moveTo(startPoint.x.toFloat(),startPoint.y.toFloat())
                cubicTo(ctrl1Point.x.toFloat(),ctrl1Point.y.toFloat(),ctrl2Point.x.toFloat(),ctrl2Point.y.toFloat(), endPoint.x.toFloat(),endPoint.y.toFloat())
            }

            canvas.drawPath(path,linePaint)
        }

        // The outer circle is drawn first and the centre circle on top of it, producing a ring.
        canvas.drawCircle(centerX,currentY,circleOutRadius.toFloat(),circle2Paint)

        canvas.drawCircle(centerX,currentY,circleCenterRadius.toFloat(),circle1Paint)
    }
}
