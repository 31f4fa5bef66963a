/*
 * Updates a SuperGaugeView on each animation frame. In mode 0 the animated Int goes straight to
 * the progress view. In other modes it is a step index that walks the scale labels, and at step 9
 * it reveals the needle. The animator must produce Int values, or the casts throw.
 */
package ui.animation

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import internet.speedtest.connection.network.R
import internet.speedtest.connection.network.ui.view.SuperGaugeView

class SuperGaugeUpdateListener(private val mGauge: SuperGaugeView, private val mMode: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mMode) {
            0 -> {
                val speed = animator.animatedValue as Int
                mGauge.progressView.setProgress(speed)
            }
            else -> {
                val seconds = animator.animatedValue as Int
                val labels = mGauge.labelViews
                // Highlight the current scale label and grey out the previous one
                if (seconds >= 0 && seconds < 9) {
                    val second = labels[seconds]
                    second?.setTextColor(Color.WHITE)
                }
                if (seconds > 0) {
                    val prevSecond = labels[seconds - 1]
                    prevSecond?.setTextColor(ContextCompat.getColor(mGauge.context, R.color.text_gray_color))
                }
                // The needle and its centre are shown at rotation 0 once the label sweep ends.
                if (seconds == 9) {
                    val needle = mGauge.imageViewNeedle
                    needle.visibility=View.VISIBLE
                    mGauge.needleCenterView.visibility=View.VISIBLE
                    needle.rotation = 0F
                }
            }
        }
    }
}
