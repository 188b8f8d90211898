/*
 * Listens to the fade of the fragment's weather background. When the fade ends, it clears the
 * fragment's current animator and hides the view. Start, repeat and cancel do nothing.
 */
package app.health;

import android.animation.Animator;
import android.view.View;

public class WeatherIconFadeListener implements Animator.AnimatorListener {
   public final WeatherFragment fragment;

   public WeatherIconFadeListener(WeatherFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onAnimationCancel(Animator animator) {
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      // The animator is cleared before hiding, so the fragment no longer treats the fade as
      // running.
      WeatherFragment.setCurrentAnimator(this.fragment, null);
      // INVISIBLE rather than GONE, so the view keeps its layout space.
      this.fragment.binding.weatherAnimBg.setVisibility(View.INVISIBLE);
   }

   @Override
   public void onAnimationRepeat(Animator animator) {
   }

   @Override
   public void onAnimationStart(Animator animator) {
   }
}
