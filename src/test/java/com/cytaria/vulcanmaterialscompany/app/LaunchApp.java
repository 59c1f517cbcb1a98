/*
 * Launches the app through the shared setup and walks the visible view tree to print every text.
 * It then draws the decor view into an ARGB bitmap and writes it out as a PNG under target.
 */
package com.cytaria.vulcanmaterialscompany.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command, not a test: Robolectric, this project's Android host, launches the
 * manifest's launcher activity; this prints the texts that the start screen shows and saves the
 * screen as target/start-screen.png. Its name keeps it out of the plain test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends AppScreens {

	@Test
	public void show() throws Exception {
		View screen = activity.getWindow().getDecorView();
		print(screen);

		// NATIVE graphics mode is what makes draw produce real pixels at the decor view's laid-out
		// size.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
			// PNG is lossless, so the quality argument 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/start-screen.png");
	}

	private void print(View view) {
		// A hidden view ends the walk for its whole subtree, so texts under hidden parents are not
		// printed.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
