/*
 * Checks the launch path end to end. It covers the application class and ACRA's silent mail mode.
 * It also checks that each start button opens the calculator titled with the button's own text,
 * and that Back or the up arrow returns to the start screen with the action bar hidden again.
 */
package com.cytaria.vulcanmaterialscompany.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.junit.Test;

public class AppTest extends AppScreens {

	@Test
	public void startsOnTheStartScreenAndEachButtonOpensItsScreen() {
		assertTrue(app instanceof VMApplication);
		assertEquals("dev.one@mail.example;dev.two@mail.example", ACRA.getConfig().mailTo());
		assertEquals(ReportingInteractionMode.SILENT, ACRA.getConfig().mode());
		assertFalse(activity.getSupportActionBar().isShowing());

		int[] buttons = { R.id.aggregateBtn, R.id.asphaltBtn, R.id.readymixBtn };
		String[] titles = { "Aggregate", "Asphalt", "Ready Mix" };
		for (int i = 0; i < buttons.length; i++) {
			assertEquals(titles[i], text(buttons[i]));
			click(buttons[i]);
			assertTrue(activity.getSupportActionBar().isShowing());
			assertEquals(titles[i], activity.getSupportActionBar().getTitle());
			back();
			assertFalse(activity.getSupportActionBar().isShowing());
			assertEquals(titles[i], text(buttons[i]));
		}

		// Up navigation goes through onSupportNavigateUp, which returns true and pops the back
		// stack once the looper is idled.
		click(R.id.asphaltBtn);
		assertTrue(activity.onSupportNavigateUp());
		idle();
		assertFalse(activity.getSupportActionBar().isShowing());
		assertEquals("Asphalt", text(R.id.asphaltBtn));
	}
}
