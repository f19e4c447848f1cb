/*
 * Runs MainActivity against a local stub of the media-library service that serves the shows in
 * stubs/shows.json on port 8089. Each test starts on the show list, and the stub is stopped after
 * it. The tests check the first rows, that opening a show displays its details and stores it once,
 * and which message appears for a query with no match and for an unreachable service.
 */
package de.dalrivan.code.zapp.app.sellelio;

import static de.dalrivan.code.zapp.Screen.find;
import static de.dalrivan.code.zapp.Screen.settle;
import static de.dalrivan.code.zapp.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.sun.net.httpserver.HttpServer;

import de.dalrivan.code.zapp.R;
import de.dalrivan.code.zapp.app.ZappApplication;
import de.dalrivan.code.zapp.app.main.MainActivity;

import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.SellelioStub;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class SellelioListFragmentTest {

	private HttpServer stub;
	private MainActivity activity;
	private View root;

	@Before
	public void openTheList() throws Exception {
		stub = SellelioStub.start(8089, "stubs/shows.json");
		activity = Robolectric.setupActivity(MainActivity.class);
		root = activity.getWindow().getDecorView();
		activity.findViewById(R.id.sellelioListFragment).performClick();
		settle();
	}

	@After
	public void stopStub() {
		stub.stop(0);
	}

	@Test
	public void showsThePageAndAClickOpensAndStoresTheShow() throws Exception {
		assertTrue(texts(root).containsAll(Arrays.asList("Reportage 69", "Wissen 68", "heute journal 67")));

		// Opening the same show twice must still leave a single stored row, as checked after the
		// loop.
		for (int i = 0; i < 2; i++) {
			((View) find(root, "Wissen 68").getParent()).performClick();
			settle();
			assertEquals(Arrays.asList("Show", "Quarks", "Wissen 68", "WDR"), texts(root).subList(0, 4));
			activity.onBackPressed();
			settle();
		}

		assertEquals(1, storedRows("show-68"));
	}

	@Test
	public void showsNoResultsAndTheErrorOfAnUnreachableService() {
		((EditText) activity.findViewById(R.id.search)).setText("xyz");
		settle();
		assertTrue(texts(root).contains("No shows match the query."));

		// With the stub stopped, the next query cannot connect, so the error message replaces the
		// no-results message.
		stub.stop(0);
		((EditText) activity.findViewById(R.id.search)).setText("maus");
		settle();
		assertTrue(texts(root).contains("The media library is not available right now."));
		assertTrue(!texts(root).contains("No shows match the query."));
	}

	private static long storedRows(String apiId) throws Exception {
		// Counts the stored rows for one apiId by running a read-only Room query outside a
		// transaction on the application's database, blocking until the coroutine returns.
		return (long) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> DBUtil.performSuspending(
				((ZappApplication) RuntimeEnvironment.getApplication()).getDatabaseHolder().database, true, false, connection -> {
					try (SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM PersistedMediathekShow WHERE apiId=?")) {
						statement.bindText(1, apiId);
						// COUNT(*) yields exactly one row, so a single step reaches it and column
						// 0 holds the count.
						statement.step();
						return statement.getLong(0);
					}
				}, continuation));
	}
}
