/*
 * Gives the list library an entry animation: each view fades linearly from startAlpha, 0 by
 * default, to fully opaque over 300 ms. @JvmOverloads also adds a no-argument constructor for Java
 * callers.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.chad.library.adapter.base.animation.BaseAnimation

class FadeInAnimator @JvmOverloads constructor(private val startAlpha: Float = 0.0f) :
    BaseAnimation {
    companion object {

    }

    override fun animators(view: View): Array<Animator> {
        // ObjectAnimator drives the view's "alpha" property through its setter.
        val holderAnimator: ObjectAnimator = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f)
        holderAnimator.duration = 300
        holderAnimator.interpolator = LinearInterpolator()
        return arrayOf(holderAnimator)
    }
}
