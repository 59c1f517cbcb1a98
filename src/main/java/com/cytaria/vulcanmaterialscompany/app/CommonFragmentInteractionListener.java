/*
 * Callbacks the host activity supplies to the calculator fragments: action bar control, toasts,
 * titles, and a shared density value that fragments read and then reset to zero.
 */
package com.cytaria.vulcanmaterialscompany.app;

import android.net.Uri;
import android.support.v7.app.ActionBar;

public interface CommonFragmentInteractionListener {

	public void onFragmentInteraction(Uri uri);
	public void showActionBar();
	public void hideActionBar();
	public ActionBar getOurActionBar();
	boolean onSupportNavigateUp();
	public void sendToast(String toast);
	double getDensity();
	void setDensity(double density);
	void setActionBarTitle(String title);

}
