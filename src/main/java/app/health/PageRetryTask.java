package app.health;

public class PageRetryTask implements Runnable {
   public final WeatherFragment.CityPage cityPage;

   public PageRetryTask(WeatherFragment.CityPage cityPage) {
      this.cityPage = cityPage;
   }

   @Override
   public void run() {
      // Makes the same reload call as PageRefreshTask.
      this.cityPage.loadWeatherData(true);
   }
}
