package internet.speedtest.connection.network.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import internet.speedtest.connection.network.R

/**
 * Filled rings that grow from the centre and fade out while the ripple is on (the VPN tab's
 * connected state); crb_ripple_color and crb_ripple_width of CircularRippleButton style it.
 */
class CircularRippleFillButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val rippleWidth: Float
    private var rippling = false
    private var phase = 0f
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1800L
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            phase = it.animatedValue as Float
            invalidate()
        }
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircularRippleButton)
        paint.color = a.getColor(R.styleable.CircularRippleButton_crb_ripple_color, Color.WHITE)
        rippleWidth = a.getDimension(R.styleable.CircularRippleButton_crb_ripple_width, 4 * resources.displayMetrics.density)
        a.recycle()
    }

    fun setRippleState(on: Boolean) {
        if (on == rippling) return
        rippling = on
        if (on) animator.start() else animator.cancel()
        invalidate()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        rippling = false
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!rippling) return
        val max = minOf(width, height) / 2f
        for (ring in 0 until 3) {
            val p = (phase + ring / 3f) % 1f
            paint.alpha = ((1 - p) * 96).toInt()
            canvas.drawCircle(width / 2f, height / 2f, rippleWidth + p * (max - rippleWidth), paint)
        }
    }
}
