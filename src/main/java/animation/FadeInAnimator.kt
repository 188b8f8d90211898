package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class FadeInAnimator @JvmOverloads constructor(private val startAlpha: Float = 0.0f) :
    AnimatorProvider {
    companion object {

    }

    override fun createAnimators(view: View): Array<out Animator> {
        // Animates alpha from startAlpha up to fully opaque, so the default of 0 fades in from
        // invisible.
        val holderAnimator: ObjectAnimator = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f)
        // Fixed 300 ms at a linear rate.
        holderAnimator.duration = 300
        holderAnimator.interpolator = LinearInterpolator()
        return arrayOf(holderAnimator)
    }
}
