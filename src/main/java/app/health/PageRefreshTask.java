/*
 * Wraps one city page so that a call to loadWeatherData(true) can be posted or scheduled as a
 * Runnable.
 */
package app.health;

public class PageRefreshTask implements Runnable {
   public final WeatherFragment.CityPage cityPage;

   public PageRefreshTask(WeatherFragment.CityPage cityPage) {
      this.cityPage = cityPage;
   }

   @Override
   public void run() {
      this.cityPage.loadWeatherData(true);
   }
}
