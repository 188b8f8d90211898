/*
 * Runs a scheduled job that asks WeatherUpdater for a refresh with no data and every flag false.
 * It returns true so the job stays open until the updater's callback calls jobFinished without a
 * reschedule.
 */
package com.mm.weather.notification;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.weather.notifier.WeatherUpdater;

public class UpdateJobService extends JobService {
    @Override
    public boolean onStartJob(final JobParameters params) {
        new WeatherUpdater(this).update(null, false, false, false, new Runnable() {
            @Override
            public void run() {
                jobFinished(params, false);
            }
        });
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
