package app.health;

import android.animation.Animator;

/**
 * Cleanup lives only in onAnimationEnd. Android also calls onAnimationEnd after a cancel, so a
 * cancelled animation is cleaned up too.
 */
public class WeatherFragment$AnimationEndListener implements Animator.AnimatorListener {
   public final WeatherFragment this$0;

   public WeatherFragment$AnimationEndListener(WeatherFragment fragment) {
      this.this$0 = fragment;
   }

   @Override
   public void onAnimationCancel(Animator animator) {
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      // The current animator is cleared before the view is hidden.
      WeatherFragment.setCurrentAnimator(this.this$0, null);
      // 4 is View.INVISIBLE, so the view keeps its layout space.
      this.this$0.binding.weatherAnimBg.setVisibility(4);
   }

   @Override
   public void onAnimationRepeat(Animator animator) {
   }

   @Override
   public void onAnimationStart(Animator animator) {
   }
}
