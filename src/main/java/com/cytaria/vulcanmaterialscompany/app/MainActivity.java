/*
 * A single activity swaps fragments in R.id.container and serves them as
 * CommonFragmentInteractionListener. It shows, hides and titles the support action bar, shows
 * toasts, and holds one density value. That value is the hand-off between screens: DensityFrag
 * writes it with setDensity, and the calculator reads it with getDensity. The up arrow and Back
 * both pop the fragment back stack, so the start screen reappears and hides the bar again in its
 * onResume.
 */
package com.cytaria.vulcanmaterialscompany.app;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * Hosts every screen in R.id.container, starting on a screen with one button per calculator.
 */
public class MainActivity extends AppCompatActivity implements CommonFragmentInteractionListener {

	/**
	 * Starts at 0.0; a picked density row overwrites it.
	 */
	private double density = 0.0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// On recreation the fragment manager restores the container's fragments itself, so adding
		// StartFragment again would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new StartFragment()).commit();
		}
	}

	@Override
	public void onFragmentInteraction(Uri uri) {
	}

	@Override
	public void showActionBar() {
		getSupportActionBar().show();
		// The up arrow enabled here is handled by onSupportNavigateUp below.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public void hideActionBar() {
		getSupportActionBar().hide();
	}

	@Override
	public ActionBar getOurActionBar() {
		return getSupportActionBar();
	}

	@Override
	public boolean onSupportNavigateUp() {
		// Returning true tells the framework the up press was handled; with an empty back stack
		// the pop does nothing.
		getSupportFragmentManager().popBackStack();
		return true;
	}

	@Override
	public void sendToast(String toast) {
		Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
	}

	@Override
	public double getDensity() {
		return density;
	}

	@Override
	public void setDensity(double density) {
		this.density = density;
	}

	@Override
	public void setActionBarTitle(String title) {
		getSupportActionBar().setTitle(title);
	}

	/**
	 * The start screen: each button opens its calculator on the back stack. The action bar is
	 * hidden here, also when Back returns to it.
	 */
	public static class StartFragment extends Fragment implements View.OnClickListener {

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_main, container, false);

			rootView.findViewById(R.id.aggregateBtn).setOnClickListener(this);
			rootView.findViewById(R.id.asphaltBtn).setOnClickListener(this);
			rootView.findViewById(R.id.readymixBtn).setOnClickListener(this);

			return rootView;
		}

		@Override
		public void onResume() {
			// This runs again when Back pops a calculator, which is why the bar is hidden here and
			// not only when the view is created.
			super.onResume();
			((CommonFragmentInteractionListener) getActivity()).hideActionBar();
		}

		@Override
		public void onClick(View v) {
			Fragment frag;

			// Any id other than the first two opens ready mix.
			if (v.getId() == R.id.aggregateBtn)
				frag = aggregate.newInstance();
			else if (v.getId() == R.id.asphaltBtn)
				frag = asphalt.newInstance();
			else
				frag = readymix.newInstance();

			FragmentTransaction ft = getFragmentManager().beginTransaction();
			ft.replace(R.id.container, frag);
			// Adding to the back stack is what lets Back and the up arrow return to this screen.
			ft.addToBackStack(null);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			ft.commit();
		}
	}
}
