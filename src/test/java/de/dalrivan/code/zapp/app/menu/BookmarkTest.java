/*
 * Checks DatabaseHolder.setBookmarked against the stored row. Bookmarking sets the flag and a
 * time, removing the bookmark clears the flag, and an unknown apiId changes no row. Each suspend
 * call runs inside runBlocking, so it finishes before the row is read back.
 */
package de.dalrivan.code.zapp.app.menu;

import static org.junit.Assert.assertEquals;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import de.dalrivan.code.zapp.Screen;
import de.dalrivan.code.zapp.app.ZappApplication;

import jobs.DatabaseHolder;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {

	/**
	 * The database of the application Robolectric creates for this test, the same one
	 * Screen.insertShow writes to.
	 */
	private final DatabaseHolder holder = ((ZappApplication) RuntimeEnvironment.getApplication()).getDatabaseHolder();

	@Test
	public void bookmarkStoresItsTimeAndRemovingKeepsNoFlag() throws Exception {
		Screen.insertShow("a", "A show", 0, 0, 0);
		long before = System.currentTimeMillis();

		BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> holder.setBookmarked("a", true, continuation));
		assertEquals(1, column("bookmarked"));
		long bookmarkedAt = column("bookmarkedAt");
		// The time must fall between the clock reading taken before the call and now, so it is
		// stored in milliseconds from the system clock.
		assertEquals(true, bookmarkedAt >= before && bookmarkedAt <= System.currentTimeMillis());

		BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> holder.setBookmarked("a", false, continuation));
		assertEquals(0, column("bookmarked"));
	}

	@Test
	public void showWithoutRowChangesNothing() throws Exception {
		Screen.insertShow("a", "A show", 0, 0, 0);

		// Row a must keep its flag at 0 when the call names an apiId that has no row.
		BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> holder.setBookmarked("missing", true, continuation));

		assertEquals(0, column("bookmarked"));
	}

	/**
	 * Reads one column of row a. The name goes straight into the SQL, and both callers pass fixed
	 * column names.
	 */
	private long column(String name) throws Exception {
		return (long) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> DBUtil.performSuspending(holder.database, true, false, connection -> {
			try (SQLiteStatement statement = connection.prepare("SELECT " + name + " FROM PersistedMediathekShow WHERE apiId='a'")) {
				statement.step();
				return statement.getLong(0);
			}
		}, continuation));
	}
}
