package de.dalrivan.code.zapp;

import static de.dalrivan.code.zapp.Screen.find;
import static de.dalrivan.code.zapp.Screen.settle;
import static de.dalrivan.code.zapp.Screen.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import de.dalrivan.code.zapp.app.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;

import stubs.SellelioStub;

/**
 * README's start command, not a test: surefire runs it only when it is named with -Dtest=AppStart.
 * It runs the SQL lines of the file -Dzapp.sql on the app's database, starts the media-library
 * stand-in on the shows of -Dzapp.stub, starts MainActivity through the launcher intent, as a
 * device does (then the activity -Dzapp.activity, when given), then runs the steps of -Dzapp.steps (separated by ';') and, after the start and
 * after each step, prints the texts on screen and writes a screenshot.
 * Steps: "click:TEXT", "longclick:TEXT" (the view showing TEXT), "menu:TEXT" (an item of the open
 * popup menu), "type:TEXT" (into the shown text field), "sql:STATEMENT", "scroll" (the shown list
 * to its end), "stop" (the stand-in) and "back".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	private int shot;
	private HttpServer stub;

	@Test
	public void start() throws Exception {
		// Log.isLoggable("Paging", INFO) then returns true, so the paging library's info lines are
		// logged.
		ShadowLog.setLoggable("Paging", Log.INFO);
		String sqlFile = System.getProperty("zapp.sql");
		if (sqlFile != null) {
			// Each nonblank line is sent as one whole statement; a statement split across lines is
			// sent in pieces.
			for (String line : Files.readAllLines(Paths.get(sqlFile))) {
				if (!line.isBlank()) {
					// These writes finish before any activity starts, so the first screen already
					// shows the rows.
					Screen.write(line);
				}
			}
		}
		String stubFile = System.getProperty("zapp.stub");
		if (stubFile != null) {
			stub = SellelioStub.start(8089, stubFile);
		}
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("de.dalrivan.code.zapp", MainActivity.class.getName());
		// setup() takes the activity through create, start and resume and makes it visible, so it
		// can be drawn.
		Activity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
		String other = System.getProperty("zapp.activity");
		if (other != null) {
			// Another screen of the manifest, as the launcher's app would start it.
			Intent intent = new Intent().setClassName("de.dalrivan.code.zapp", other);
			// Class.forName throws for an unknown name, and asSubclass throws for a class that is
			// not an Activity.
			activity = Robolectric.buildActivity(Class.forName(other).asSubclass(Activity.class), intent).setup().get();
		}
		show(activity, "start");
		// With no steps the default "" splits into one blank entry, which is skipped.
		for (String step : System.getProperty("zapp.steps", "").split(";")) {
			if (!step.isBlank()) {
				// Trimming allows spaces around ';', but it also removes spaces at the ends of a
				// TEXT.
				run(activity, step.trim());
				show(activity, step.trim());
			}
		}
		if (stub != null) {
			stub.stop(0);
		}
	}

	private void run(Activity activity, String step) {
		// A step without ':' gives indexOf -1, so the argument is the whole step, as for "scroll".
		String argument = step.substring(step.indexOf(':') + 1);
		View root = activity.getWindow().getDecorView();
		if (step.startsWith("click:")) {
			View view = find(root, argument);
			// The matched view is usually a text inside a row, so the search climbs to the nearest
			// clickable ancestor.
			while (!view.isClickable()) {
				view = (View) view.getParent();
			}
			view.performClick();
		} else if (step.startsWith("longclick:")) {
			View view = find(root, argument);
			while (!view.isLongClickable()) {
				view = (View) view.getParent();
			}
			view.performLongClick();
		} else if (step.startsWith("menu:")) {
			// The listener is called directly and the menu dismissed; every item with a matching
			// title is chosen.
			PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
			for (int i = 0; i < menu.getMenu().size(); i++) {
				if (menu.getMenu().getItem(i).getTitle().toString().equals(argument)) {
					shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
					menu.dismiss();
				}
			}
		} else if (step.startsWith("type:")) {
			// Takes the first shown EditText in depth-first order.
			findShown(root, EditText.class).setText(argument);
		} else if (step.startsWith("sql:")) {
			Screen.write(argument);
		} else if (step.equals("scroll")) {
			RecyclerView list = findShown(root, RecyclerView.class);
			// Moves to the last item; the next settle gives the list time to load what follows it.
			list.scrollToPosition(list.getAdapter().getItemCount() - 1);
		} else if (step.equals("stop")) {
			stub.stop(0);
		} else if (step.equals("back")) {
			activity.onBackPressed();
		} else {
			throw new IllegalArgumentException("Unknown step " + step);
		}
	}

	private void show(Activity activity, String step) throws Exception {
		// Settling first lets database and network results reach the screen before it is read.
		settle();
		View root = activity.getWindow().getDecorView();
		System.out.println("== " + step + ": texts on screen");
		for (String text : texts(root)) {
			if (!text.isEmpty()) {
				System.out.println(text);
			}
		}
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		// The latest menu stays known after it is dismissed, so its items are printed only while
		// it shows.
		if (menu != null && shadowOf(menu).isShowing()) {
			for (int i = 0; i < menu.getMenu().size(); i++) {
				System.out.println("menu item: " + menu.getMenu().getItem(i).getTitle());
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// Numbered in step order, so screen-0.png is the start; a new run overwrites the files of
		// the last.
		File file = new File("target/screen-" + (shot++) + ".png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== screenshot: " + file);
	}

	/**
	 * Depth-first; the first shown match wins, and null means there is none.
	 */
	private static <T extends View> T findShown(View view, Class<T> type) {
		if (type.isInstance(view) && view.isShown()) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = findShown(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
