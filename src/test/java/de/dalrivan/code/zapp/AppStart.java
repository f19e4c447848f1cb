package de.dalrivan.code.zapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;

import de.dalrivan.code.zapp.app.ZappApplication;
import de.dalrivan.code.zapp.app.main.MainActivity;
import de.dalrivan.code.zapp.persistence.Database;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * README's start command, not a test: surefire runs it only when it is named with -Dtest=AppStart.
 * It runs the SQL lines of the file -Dzapp.sql on the app's database, starts MainActivity through
 * the launcher intent, as a device does, then runs the steps of -Dzapp.steps (separated by ';')
 * and, after the start and after each step, prints the texts on screen and writes a screenshot.
 * Steps: "click:TEXT", "longclick:TEXT" (the view showing TEXT), "menu:TEXT" (an item of the open
 * popup menu), "sql:STATEMENT", "scroll" (the list to its end) and "back".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	private int shot;

	@Test
	public void start() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("de.dalrivan.code.zapp", MainActivity.class.getName());
		String sqlFile = System.getProperty("zapp.sql");
		if (sqlFile != null) {
			for (String line : Files.readAllLines(Paths.get(sqlFile))) {
				sql(line);
			}
		}
		Activity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
		show(activity, "start");
		for (String step : System.getProperty("zapp.steps", "").split(";")) {
			if (!step.isBlank()) {
				run(activity, step.trim());
				show(activity, step.trim());
			}
		}
	}

	private static void run(Activity activity, String step) throws InterruptedException {
		String argument = step.substring(step.indexOf(':') + 1);
		View root = activity.getWindow().getDecorView();
		if (step.startsWith("click:")) {
			View view = find(root, argument);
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
			PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
			for (int i = 0; i < menu.getMenu().size(); i++) {
				if (menu.getMenu().getItem(i).getTitle().toString().equals(argument)) {
					shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
					menu.dismiss();
				}
			}
		} else if (step.startsWith("sql:")) {
			sql(argument);
		} else if (step.equals("scroll")) {
			RecyclerView list = findList(root);
			list.scrollToPosition(list.getAdapter().getItemCount() - 1);
		} else if (step.equals("back")) {
			activity.onBackPressed();
		} else {
			throw new IllegalArgumentException("Unknown step " + step);
		}
	}

	private static void sql(String statement) throws InterruptedException {
		if (statement.isBlank()) {
			return;
		}
		Database database = ((ZappApplication) RuntimeEnvironment.getApplication()).getDatabaseHolder().database;
		// Room refuses the main thread, and then tells the screens of the change.
		Thread writer = new Thread(() -> DBUtil.performBlocking(database, false, true, connection -> {
			SQLite.execSQL(connection, statement);
			return null;
		}));
		writer.start();
		writer.join();
	}

	private static View find(View view, String text) {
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

	private static RecyclerView findList(View view) {
		if (view instanceof RecyclerView && view.isShown()) {
			return (RecyclerView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private void show(Activity activity, String step) throws Exception {
		settle();
		View root = activity.getWindow().getDecorView();
		System.out.println("== " + step + ": texts on screen");
		printTexts(root);
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		if (menu != null && shadowOf(menu).isShowing()) {
			for (int i = 0; i < menu.getMenu().size(); i++) {
				System.out.println("menu item: " + menu.getMenu().getItem(i).getTitle());
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/screen-" + (shot++) + ".png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== screenshot: " + file);
	}

	private static void printTexts(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	// Runs the main looper until background work (database, network) has had time to post back.
	private static void settle() throws InterruptedException {
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
