/*
 * Base for the Robolectric tests. Before each test it launches whatever activity the manifest
 * marks as launcher, casts it to MainActivity, and drains the main looper. The helpers act on
 * views of that activity by id. click and back idle afterwards, so committed fragment transactions
 * and onResume calls have run before the next assertion. tab and type change views in place
 * without idling.
 */
package com.cytaria.vulcanmaterialscompany.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a user does, through the manifest's launcher activity, and works its screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppScreens {

	protected Application app;
	protected MainActivity activity;

	@Before
	public void launch() throws Exception {
		app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The activity class is looked up from the launch intent, not named directly, so a
		// manifest pointing at another activity fails the cast below.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		activity = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
		idle();
	}

	protected void idle() {
		// Runs every queued main-thread task, including committed fragment transactions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	protected void back() {
		activity.onBackPressed();
		idle();
	}

	/** Presses a tab (a unit or a density table), as a user does. */
	protected void tab(int tabHostId, int index) {
		((TabHost) activity.findViewById(tabHostId)).getTabWidget().getChildTabViewAt(index).performClick();
	}

	protected void type(int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/** Fills a calculator's length, width and thickness. */
	protected void dimensions(String length, String width, String thickness) {
		type(R.id.length, length);
		type(R.id.width, width);
		type(R.id.thickness, thickness);
	}

	protected String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected String toast() {
		// Idling first lets a toast posted by the last action appear before its text is read.
		idle();
		return ShadowToast.getTextOfLatestToast();
	}
}
