package app.health;

public class WeatherFragment$CityPage$DelayedRefreshTask implements Runnable {
   public final WeatherFragment.CityPage cityPage;

   public WeatherFragment$CityPage$DelayedRefreshTask(WeatherFragment.CityPage cityPage) {
      this.cityPage = cityPage;
   }

   @Override
   public void run() {
      // Reloads with the flag set to true, holding the page until the task runs.
      this.cityPage.loadWeatherData(true);
   }
}
