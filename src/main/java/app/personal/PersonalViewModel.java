/*
 * Exposes three observable query results over the persisted shows table: downloads, continue
 * watching and bookmarks. Each flow comes from a Room query that runs again whenever the
 * PersistedMediathekShow table changes.
 */
package app.personal;

import androidx.lifecycle.ViewModel;

import androidx.room.coroutines.FlowUtil;

import de.dalrivan.code.zapp.persistence.Database;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import jobs.DatabaseHolder;

import queries.QueryCallable;

public final class PersonalViewModel extends ViewModel {

    public final Flow downloads;
    public final Flow continueWatching;
    public final Flow bookmarks;

    public PersonalViewModel(DatabaseHolder databaseHolder) {
        Database database = databaseHolder.database;
        CoroutineDispatcher io = Dispatchers.getIO();
        // The QueryCallable number picks the query, and false means the query runs outside a
        // transaction. distinctUntilChanged drops a result equal to the previous one, so a write
        // that leaves the list unchanged emits nothing, and flowOn moves the upstream work to the
        // IO dispatcher.
        this.downloads = FlowKt.flowOn(FlowKt.distinctUntilChanged(FlowUtil.createFlow(
                database.showDao().db, false, new String[]{"PersistedMediathekShow"}, new QueryCallable(11))), io);
        this.continueWatching = FlowKt.flowOn(FlowKt.distinctUntilChanged(FlowUtil.createFlow(
                database.showDao().db, false, new String[]{"PersistedMediathekShow"}, new QueryCallable(13))), io);
        this.bookmarks = FlowKt.flowOn(FlowKt.distinctUntilChanged(FlowUtil.createFlow(
                database.showDao().db, false, new String[]{"PersistedMediathekShow"}, new QueryCallable(10))), io);
    }
}
