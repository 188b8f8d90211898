/*
 * Runs a scheduled job that has OutsideAdUpdater refresh, keeping the job open until the updater's
 * callback calls jobFinished without a retry. Returning true from onStopJob asks the system to
 * reschedule a job stopped early.
 */
package com.mm.weather.notification;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.weather.notifier.OutsideAdUpdater;

public class UpdateOutsideAdJobService extends JobService {
    @Override
    public boolean onStartJob(final JobParameters params) {
        new OutsideAdUpdater(this).update(
                new Runnable() {
                    @Override
                    public void run() {
                        jobFinished(params, false);
                    }
                }
        );
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
