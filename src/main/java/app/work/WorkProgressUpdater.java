/*
 * Keeps the WorkDatabase and task executor given to its constructor in final fields. TAG is
 * computed once, when the class loads.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater implements h2.n_2
{
    public static final String TAG = h2.i_2.e("WorkProgressUpdater");
    public final WorkDatabase workDatabase;
    public final t2.a_2 taskExecutor;

    public WorkProgressUpdater(WorkDatabase workDatabase, t2.a_2 taskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }
}
