/*
 * Raises a silent report through ACRA and waits for the mail intent it starts. It checks that the
 * intent is a send action addressed to both configured recipients and that its text carries the
 * exception message.
 */
package com.cytaria.vulcanmaterialscompany.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.acra.ACRA;
import org.junit.Test;

import java.util.Arrays;

/**
 * ACRA keeps the Application that first started it for the whole process, so this class runs in a
 * JVM of its own (surefire's reuseForks=false) and holds this one test.
 */
public class CrashReportTest extends AppScreens {

	@Test
	public void aHandledExceptionIsMailedToBothAddresses() throws Exception {
		ACRA.getErrorReporter().handleSilentException(new IllegalStateException("density lost"));

		Intent mail = null;
		// Polls up to 200 times with 50 ms sleeps, about ten seconds, because the intent may not
		// be started by the first drain of the looper. On a timeout, mail stays null and the next
		// line fails.
		for (int i = 0; i < 200 && mail == null; i++) {
			idle();
			mail = shadowOf(app).getNextStartedActivity();
			if (mail == null)
				Thread.sleep(50);
		}

		assertEquals(Intent.ACTION_SEND, mail.getAction());
		String to = Arrays.toString(mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertTrue(to, to.contains("dev.one@mail.example") && to.contains("dev.two@mail.example"));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("density lost"));
	}
}
