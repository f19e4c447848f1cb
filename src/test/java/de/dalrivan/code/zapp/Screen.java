package de.dalrivan.code.zapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import de.dalrivan.code.zapp.app.ZappApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helpers: rows in the app's database, the texts on screen and waiting for the app.
 */
public final class Screen {

	private Screen() {
	}

	/** Stores a show; 0 leaves a time unset. */
	public static void insertShow(String apiId, String title, long bookmarkedAt, int downloadStatus, long downloadedAt) {
		// The bookmarked flag follows bookmarkedAt: 100 stores bookmarked 1, and 0 stores
		// bookmarked 0.
		write("INSERT INTO PersistedMediathekShow (createdAt, bookmarked, bookmarkedAt, downloadStatus, downloadedAt, apiId, topic, title, channel, timestamp, size, duration, filmlisteTimestamp, videoUrl) VALUES (1, ?, ?, ?, ?, ?, 'Topic', ?, 'ARD', 1700000000, 1, '60', 1, 'http://localhost/v.mp4')",
				bookmarkedAt != 0 ? 1 : 0, bookmarkedAt, downloadStatus, downloadedAt, apiId, title);
	}

	/** Runs one statement through Room on a worker thread, as the app writes; Room then tells the screens. */
	public static void write(String sql, Object... values) {
		// Writable and in a transaction; joining the thread makes the write finished before the
		// caller goes on.
		Thread writer = new Thread(() -> DBUtil.performBlocking(
				((ZappApplication) RuntimeEnvironment.getApplication()).getDatabaseHolder().database, false, true, connection -> {
					try (SQLiteStatement statement = connection.prepare(sql)) {
						for (int i = 0; i < values.length; i++) {
							// Values bind in order, values[0] to the first '?'. Anything that is
							// not a String must be a Number.
							if (values[i] instanceof String) {
								statement.bindText(i + 1, (String) values[i]);
							} else {
								statement.bindLong(i + 1, ((Number) values[i]).longValue());
							}
						}
						// Steps once, so each call runs exactly one statement and ignores any rows
						// it returns.
						statement.step();
					}
					return null;
				}));
		writer.start();
		try {
			writer.join();
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs the main looper until the database and network threads have had time to post back. */
	public static void settle() {
		// Thirty rounds give the looper 3 s of clock and other threads about 1.5 s of real time.
		for (int i = 0; i < 30; i++) {
			// Advancing the clock lets delayed work (the media list waits a second a page) run.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		// Runs whatever was posted during the last sleep.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts of the shown text views, in layout order. */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		collect(view, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		// isShown also checks the ancestors, so a hidden subtree is skipped whole.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	/** The shown view with this text. */
	public static View find(View view, String text) {
		// The whole text must match exactly; the first match in depth-first order wins, or null
		// when none matches.
		if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
