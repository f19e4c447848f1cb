/*
 * Tests SellelioPagingSource built on the application's service with a default QueryRequest. The
 * tests cover where a refresh restarts relative to the anchor, how a short page ends paging, and
 * how connection failures and error answers become LoadResult.Error.
 */
package de.dalrivan.code.zapp.app.sellelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.paging.PagingConfig;
import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import app.sellelio.paging.SellelioPagingSource;

import com.sun.net.httpserver.HttpServer;

import de.dalrivan.code.zapp.app.ZappApplication;
import de.dalrivan.code.zapp.app.sellelio.api.request.QueryRequest;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SellelioPagingSourceTest {

	private final SellelioPagingSource source = new SellelioPagingSource(
			((ZappApplication) RuntimeEnvironment.getApplication()).getSellelioService(), new QueryRequest(), StateFlowKt.MutableStateFlow(null));

	@Test
	public void refreshKeyIsHalfAPageBeforeTheAnchorAndNeverBelowZero() {
		// With a page size of 30 the key is the anchor minus 15: anchor 40 gives 25, and anchor 10
		// would give -5, which is clamped to 0.
		assertEquals(Integer.valueOf(25), source.getRefreshKey(state(40)));
		assertEquals(Integer.valueOf(0), source.getRefreshKey(state(10)));
	}

	@Test
	public void fewerRowsThanAskedIsTheLastPage() throws Exception {
		HttpServer stub = stubs.SellelioStub.start(8089, "stubs/shows.json");
		try {
			// Offset 60 with a load size of 30 leaves 11 rows, fewer than asked, so the page has
			// no next key.
			PagingSource.LoadResult.Page page = (PagingSource.LoadResult.Page) load(60);
			// The data file holds 71 shows.
			assertEquals(11, page.getData().size());
			assertNull(page.getNextKey());
		} finally {
			stub.stop(0);
		}
	}

	@Test
	public void failuresAreErrorResults() throws Exception {
		// No server is listening on the port yet, so the request fails to connect and surfaces as
		// an IOException.
		PagingSource.LoadResult.Error error = (PagingSource.LoadResult.Error) load(0);
		assertTrue(error.getThrowable() instanceof IOException);

		// The service answers an error message and no result.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8089), 0);
		server.createContext("/api/query", exchange -> {
			byte[] answer = "{\"err\":\"Bad query\"}".getBytes(StandardCharsets.UTF_8);
			// Status 200 with only an err field makes the body, not the HTTP status, the reason
			// for the error result, whose message is the err text.
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
		try {
			error = (PagingSource.LoadResult.Error) load(0);
			assertEquals("Bad query", error.getThrowable().getMessage());
		} finally {
			server.stop(0);
		}
	}

	private PagingSource.LoadResult load(int offset) throws Exception {
		// Appends from the given offset with a load size of 30 and placeholders off, blocking
		// until the suspend call finishes.
		return (PagingSource.LoadResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
				source.load(new PagingSource.LoadParams.Append<>(offset, 30, false), continuation));
	}

	private static PagingState state(int anchorPosition) {
		return new PagingState(Collections.emptyList(), anchorPosition, new PagingConfig(30), 0);
	}
}
