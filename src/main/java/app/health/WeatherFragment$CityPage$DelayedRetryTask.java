package app.health;

public class WeatherFragment$CityPage$DelayedRetryTask implements Runnable {
   public final WeatherFragment.CityPage cityPage;

   public WeatherFragment$CityPage$DelayedRetryTask(WeatherFragment.CityPage cityPage) {
      this.cityPage = cityPage;
   }

   @Override
   public void run() {
      // Makes the same reload call as DelayedRefreshTask.
      this.cityPage.loadWeatherData(true);
   }
}
