/*
 * Drives each calculator through its screen as a user would, then checks the text of results,
 * toasts and cleared fields. Results are grouped by thousands with at most one decimal; for
 * example, 36.25 shows as 36.3. The second-stage buttons read their totals from the total field's
 * text.
 */
package com.cytaria.vulcanmaterialscompany.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Locale;

import org.junit.Test;

public class CalculatorsTest extends AppScreens {

	private static final int[] SCREENS = { R.id.aggregateBtn, R.id.asphaltBtn, R.id.readymixBtn };

	@Test
	public void aggregateTons() {
		click(R.id.aggregateBtn);
		dimensions("100", "10", "6");
		type(R.id.density, "145");
		click(R.id.calculate);
		// 100 ft x 10 ft x 6 in is 500 cu ft; at 145 lb/cu ft that is 72,500 lb, or 36.25 tons,
		// shown as 36.3.
		assertEquals("36.3", text(R.id.total));
	}

	@Test
	public void asphaltTonsThenAggregateLessBinder() {
		click(R.id.asphaltBtn);
		dimensions("100", "10", "12");
		type(R.id.density, "80");
		click(R.id.calculate);
		// 100 x 10 x 12 in is 1,000 cu ft; at 80 lb/cu ft, 80,000 lb is 40 tons.
		assertEquals("40", text(R.id.total));

		type(R.id.binder, "5");
		click(R.id.CalcAggAmount);
		// With 5% binder, 95% of 40 tons is aggregate, which gives 38.
		assertEquals("38", text(R.id.totalAggregate));

		// Under a German default locale, where the comma is the decimal sign, the test expects the
		// same entries to give the same texts.
		Locale shown = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			click(R.id.calculate);
			click(R.id.CalcAggAmount);
			assertEquals("40", text(R.id.total));
			assertEquals("38", text(R.id.totalAggregate));
		} finally {
			Locale.setDefault(shown);
		}
	}

	@Test
	public void readyMixYardsThenCoarseAndFineTons() {
		click(R.id.readymixBtn);
		dimensions("100", "10", "4");
		click(R.id.calculate);
		// 100 x 10 x 4 in is about 333.3 cu ft, or about 12.35 cu yd, shown as 12.3.
		assertEquals("12.3", text(R.id.total));

		type(R.id.courseAgg, "3000");
		type(R.id.fineAgg, "2500");
		click(R.id.CalcAggAmount);
		// 3000 lb per yard over 2000 lb per ton is 1.5 tons per yard, so about 12.3 yd gives 18.5.
		// 2500 lb gives 1.25 tons per yard, which gives 15.4.
		assertEquals("18.5", text(R.id.totalCourseAggregate));
		assertEquals("15.4", text(R.id.totalFineAggregate));
	}

	@Test
	public void theFirstBadFieldStopsCalculateWithItsToastAndKeepsTheTotal() {
		int[] fields = { R.id.length, R.id.width, R.id.thickness, R.id.density };
		String[] names = { "Length", "Width", "Thickness", "Density" };

		for (int screen : SCREENS) {
			click(screen);
			dimensions("100", "10", "6");
			if (screen != R.id.readymixBtn)
				type(R.id.density, "145");
			click(R.id.calculate);
			String total = text(R.id.total);

			// Ready mix has no density field, so only the first three fields are checked on that
			// screen.
			int count = screen == R.id.readymixBtn ? 3 : 4;
			for (int i = 0; i < count; i++) {
				// Each field is emptied, then zeroed, then restored, so only one field is bad at a
				// time.
				String good = text(fields[i]);
				type(fields[i], "");
				click(R.id.calculate);
				assertEquals("Please enter a number for " + names[i] + "!", toast());
				type(fields[i], "0");
				click(R.id.calculate);
				assertEquals("Please enter a number greater than zero for " + names[i] + "!", toast());
				// A rejected calculate leaves the earlier total untouched.
				assertEquals(total, text(R.id.total));
				type(fields[i], good);
			}
			back();
		}
	}

	@Test
	public void aUnitTabChangeResetsAndRelabelsAndMilesAndFeetConvert() {
		int[][] totals = { { R.id.total }, { R.id.total, R.id.totalAggregate },
				{ R.id.total, R.id.totalCourseAggregate, R.id.totalFineAggregate } };
		// 2 mi x 1 ft x 1 ft: 10560 cu ft, at 2000 lb/cu ft 10560 tons, or 391.1 cu yd.
		String[] expected = { "10,560", "10,560", "391.1" };

		for (int i = 0; i < SCREENS.length; i++) {
			click(SCREENS[i]);
			for (int id : totals[i])
				type(id, "9");
			// The results and length are made nonzero first, so the reset to 0 on a tab change can
			// be seen.
			type(R.id.length, "100");

			// Pressing a unit tab resets length and every result to 0 and relabels the field.
			tab(R.id.tabHost, 0);
			assertEquals("Length(mi)", text(R.id.lengthLabel));
			assertEquals("0", text(R.id.length));
			for (int id : totals[i])
				assertEquals("0", text(id));

			type(R.id.total, "9");
			// Thickness has a tab host of its own, and its first tab is feet.
			tab(R.id.tabHost3, 0);
			assertEquals("Thickness(ft)", text(R.id.thicknessLabel));
			assertEquals("0", text(R.id.thickness));
			assertEquals("0", text(R.id.total));

			dimensions("2", "1", "1");
			if (i < 2)
				type(R.id.density, "2000");
			click(R.id.calculate);
			assertEquals(expected[i], text(R.id.total));
			back();
		}
	}

	@Test
	public void clearSetsEveryFieldToZeroAndAsphaltDensityTo145() {
		int[][] fields = { { R.id.length, R.id.width, R.id.thickness, R.id.density, R.id.total },
				{ R.id.length, R.id.width, R.id.thickness, R.id.binder, R.id.total, R.id.totalAggregate },
				{ R.id.length, R.id.width, R.id.thickness, R.id.courseAgg, R.id.fineAgg, R.id.total,
						R.id.totalCourseAggregate, R.id.totalFineAggregate } };

		for (int i = 0; i < SCREENS.length; i++) {
			click(SCREENS[i]);
			for (int id : fields[i])
				type(id, "7");
			if (SCREENS[i] == R.id.asphaltBtn)
				type(R.id.density, "7");
			// Clear sets every field, results included, to 0, but puts asphalt's density back to
			// 145.
			click(R.id.clear);
			for (int id : fields[i])
				assertEquals("0", text(id));
			if (SCREENS[i] == R.id.asphaltBtn)
				assertEquals("145", text(R.id.density));
			back();
		}
	}

	@Test
	public void asphaltAggregateNeedsATotalAndABinder() {
		click(R.id.asphaltBtn);
		// With the total still empty the button refuses, and a total of 0 gets the same toast.
		click(R.id.CalcAggAmount);
		assertEquals("Please calculate tons of asphalt first!", toast());

		type(R.id.total, "0");
		click(R.id.CalcAggAmount);
		assertEquals("Please calculate tons of asphalt first!", toast());

		type(R.id.total, "40");
		click(R.id.CalcAggAmount);
		assertEquals("Please enter a number for Asphalt Binder %!", toast());
		// No aggregate result is written when the binder is missing.
		assertEquals("", text(R.id.totalAggregate));
	}

	@Test
	public void readyMixAggregateNeedsYardsAndKeepsAResultForAZeroEntry() {
		click(R.id.readymixBtn);
		click(R.id.CalcAggAmount);
		assertEquals("Please calculate cubic yards of ready mix first!", toast());

		type(R.id.total, "0");
		click(R.id.CalcAggAmount);
		assertEquals("Please calculate cubic yards of ready mix first!", toast());

		type(R.id.total, "10");
		type(R.id.fineAgg, "1000");
		click(R.id.CalcAggAmount);
		// The coarse entry is checked before the fine one.
		assertEquals("Please enter a number for Coarse Aggregate!", toast());

		type(R.id.courseAgg, "1000");
		type(R.id.fineAgg, "");
		click(R.id.CalcAggAmount);
		assertEquals("Please enter a number for Fine Aggregate!", toast());
		// The coarse result, 10 yd x 1000 lb / 2000 = 5 tons, is written before the fine entry is
		// rejected.
		assertEquals("5", text(R.id.totalCourseAggregate));

		type(R.id.fineAgg, "2000");
		click(R.id.CalcAggAmount);
		type(R.id.courseAgg, "0");
		type(R.id.fineAgg, "0");
		type(R.id.total, "20");
		click(R.id.CalcAggAmount);
		// With both entries 0 and a new total of 20, the results of the last run (10 yd at 1000
		// and 2000 lb) stay at 5 and 10.
		assertEquals("5", text(R.id.totalCourseAggregate));
		assertEquals("10", text(R.id.totalFineAggregate));
	}

	@Test
	public void utilitiesFormatAndParse() {
		// Formatting groups thousands and rounds to one decimal. Parsing accepts the grouping
		// comma and throws NumberFormatException on text that is not a number.
		assertEquals("1,234", Utilities.stringFromDouble(1234.0));
		assertEquals("36.3", Utilities.stringFromDouble(36.25));
		assertEquals(1234.5, Utilities.doubleFromString("1,234.5"), 0.0);
		try {
			Utilities.doubleFromString("ten");
			fail();
		} catch (NumberFormatException expected) {
		}
	}
}
