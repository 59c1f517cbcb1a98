/*
 * Picks densities through the real picker from the Aggregate screen. It checks the title switch,
 * the row texts, and what the calculator does with the chosen value.
 */
package com.cytaria.vulcanmaterialscompany.app;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;

public class DensityFragTest extends AppScreens {

	/** Opens the picker from Aggregate, shows the given table and chooses a row as a user does. */
	private void pick(int table, int row, String name, String density) {
		click(R.id.densityBtn);
		assertEquals("Density", activity.getSupportActionBar().getTitle());
		tab(R.id.tabHost, table);
		// The current tab's content is the ListView the factory built, so its adapter yields the
		// same cell the user sees.
		ListView list = (ListView) ((TabHost) activity.findViewById(R.id.tabHost)).getCurrentView();
		View cell = list.getAdapter().getView(row, null, list);
		assertEquals(name, ((TextView) cell.findViewById(R.id.name)).getText().toString());
		assertEquals(density, ((TextView) cell.findViewById(R.id.density)).getText().toString());
		// performItemClick reaches the fragment's click listener, which stores the density and
		// pops back to Aggregate.
		list.performItemClick(cell, row, list.getItemIdAtPosition(row));
		idle();
		assertEquals("Aggregate", activity.getSupportActionBar().getTitle());
	}

	@Test
	public void aPickedDensityFillsAggregateOnceAndCalculateUsesIt() {
		click(R.id.aggregateBtn);

		pick(2, 1, "Limestone", "106");
		assertEquals("106", text(R.id.density));
		// The activity's density is back at 0.0, so the value fills the field once and not again
		// on a later resume.
		assertEquals(0.0, activity.getDensity(), 0.0);

		dimensions("100", "10", "6");
		click(R.id.calculate);
		// 500 cu ft at 106 lb/cu ft is 53,000 lb, or 26.5 tons.
		assertEquals("26.5", text(R.id.total));

		pick(0, 2, "Granite", "145");
		assertEquals("145", text(R.id.density));
	}
}
