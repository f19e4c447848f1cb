package app.personal;

import androidx.lifecycle.ViewModel;

import coroutines.Dispatchers;

import de.dalrivan.code.zapp.persistence.Database;

import flow.Flow;
import flow.FlowUtilsKt;

import jobs.DatabaseHolder;

import navutils.NavigationUtils;

import queries.QueryCallable;

import scheduling.DefaultIoScheduler;
import scheduling.DefaultScheduler;

public final class PersonalViewModel extends ViewModel {

    public final Flow downloads;
    public final Flow continueWatching;
    public final Flow bookmarks;

    /**
     * All three flows watch the PersistedSellelioShow table, so any change there re-runs each
     * query. distinctUntilChanged drops repeated equal results, and flowOn runs the upstream work
     * on the IO scheduler.
     */
    public PersonalViewModel(DatabaseHolder databaseHolder) {
        Database database = databaseHolder.database;
        Flow downloadsFlow = FlowUtilsKt.distinctUntilChanged(NavigationUtils.createFlow(
                database.showDao().db, false, new String[]{"PersistedSellelioShow"}, new QueryCallable(11)));
        DefaultScheduler defaultScheduler = Dispatchers.Default;
        DefaultIoScheduler io = DefaultIoScheduler.INSTANCE;
        this.downloads = FlowUtilsKt.flowOn(downloadsFlow, io);
        this.continueWatching = FlowUtilsKt.flowOn(FlowUtilsKt.distinctUntilChanged(NavigationUtils.createFlow(
                database.showDao().db, false, new String[]{"PersistedSellelioShow"}, new QueryCallable(13))), io);
        this.bookmarks = FlowUtilsKt.flowOn(FlowUtilsKt.distinctUntilChanged(NavigationUtils.createFlow(
                database.showDao().db, false, new String[]{"PersistedSellelioShow"}, new QueryCallable(10))), io);
    }
}
