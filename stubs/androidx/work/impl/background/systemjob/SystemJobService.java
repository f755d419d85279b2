// Stand-in for androidx.work:work-runtime's SystemJobService (not served here): the JobService that
// runs scheduled work. Only the class is named by this app (SystemJobInfoConverter's ComponentName);
// it finishes each job it is given.
package androidx.work.impl.background.systemjob;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class SystemJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        // Unlike the work library's service, this one runs no scheduled work.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
