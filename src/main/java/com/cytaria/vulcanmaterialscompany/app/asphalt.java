/*
 * Fragment that computes an asphalt total from length, width, thickness and density, then the
 * aggregate share of that total after removing a binder percentage. The unit tabs match the
 * aggregate screen: length in miles or feet and thickness in feet or inches, with both totals
 * reset whenever a unit changes. The second calculation reads the first total back from its
 * displayed text, so it depends on that text staying parseable by doubleFromString. The host
 * activity supplies toasts, the action bar title and a waiting density value, which onResume
 * applies.
 */
package com.cytaria.vulcanmaterialscompany.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

public class asphalt extends Fragment {

	private EditText length;
	private EditText width;
	private EditText thickness;
	private EditText density;
	private EditText binder;
	private TextView total, totalAggregate;
	private TextView lengthLabel, thicknessLabel;
	private TabHost mTabHost, mTabHost3;

	private CommonFragmentInteractionListener mListener;

	public asphalt() {
		// Required empty public constructor
	}

	public static asphalt newInstance() {
		asphalt fragment = new asphalt();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater
				.inflate(R.layout.fragment_asphalt, container, false);

		if (rootView == null)
			return null;

		mTabHost = (TabHost) rootView.findViewById(R.id.tabHost);

		if (mTabHost != null) {
			mTabHost.setup();

			TabHost.TabSpec miSpec = mTabHost.newTabSpec("mi");
			miSpec.setIndicator("MI");
			miSpec.setContent(R.id.tab1);

			TabHost.TabSpec ftSpec = mTabHost.newTabSpec("ft");
			ftSpec.setIndicator("FT");
			ftSpec.setContent(R.id.tab2);

			mTabHost.addTab(miSpec);
			mTabHost.addTab(ftSpec);

			// Length starts on "FT" (index 1); the listener is attached afterwards, so this
			// selection resets no fields.
			mTabHost.setCurrentTab(1);

			TabWidget widget = mTabHost.getTabWidget();

			int x;

			for (x = 0; x < widget.getChildCount(); x++) {
				View v = widget.getChildAt(x);
				// Look for the title view to ensure this is an indicator and
				// not a divider.
				TextView tv = (TextView) v.findViewById(android.R.id.title);
				if (tv == null) {
					continue;
				} else {
					v.setBackgroundResource(R.drawable.tab_custom);
				}
			}

			mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
				@Override
				public void onTabChanged(String tabId) {

					// Changing length units clears the length input and both totals, so an
					// aggregate total cannot outlive the asphalt total it came from.
					Utilities.onTabChangeResetAndSetLabel(lengthLabel,
							length, "Length", tabId,
							new TextView[] { total, totalAggregate });
				}
			});
		}

		mTabHost3 = (TabHost) rootView.findViewById(R.id.tabHost3);

		if (mTabHost3 != null) {
			mTabHost3.setup();

			TabHost.TabSpec inSpec = mTabHost3.newTabSpec("in");
			inSpec.setIndicator("IN");
			inSpec.setContent(R.id.inTab3);

			TabHost.TabSpec ftSpec = mTabHost3.newTabSpec("ft");
			ftSpec.setIndicator("FT");
			ftSpec.setContent(R.id.ftTab3);

			// "ft" is added first, so index 1, selected next, is "IN"; the calculate handler
			// relies on index 1 meaning inches.
			mTabHost3.addTab(ftSpec);
			mTabHost3.addTab(inSpec);

			mTabHost3.setCurrentTab(1);

			TabWidget widget = mTabHost3.getTabWidget();

			int x;

			for (x = 0; x < widget.getChildCount(); x++) {
				View v = widget.getChildAt(x);
				// Look for the title view to ensure this is an indicator and
				// not a divider.
				TextView tv = (TextView) v.findViewById(android.R.id.title);
				if (tv == null) {
					continue;
				} else {
					v.setBackgroundResource(R.drawable.tab_custom);
				}
			}

			mTabHost3.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
				@Override
				public void onTabChanged(String tabId) {

					Utilities.onTabChangeResetAndSetLabel(thicknessLabel,
							thickness, "Thickness", tabId, new TextView[] { total, totalAggregate });
				}
			});
		}

		length = (EditText) rootView.findViewById(R.id.length);
		width = (EditText) rootView.findViewById(R.id.width);
		density = (EditText) rootView.findViewById(R.id.density);
		thickness = (EditText) rootView.findViewById(R.id.thickness);
		binder = (EditText) rootView.findViewById(R.id.binder);
		lengthLabel = (TextView) rootView.findViewById(R.id.lengthLabel);
		thicknessLabel = (TextView) rootView.findViewById(R.id.thicknessLabel);
		total = (TextView) rootView.findViewById(R.id.total);
		totalAggregate = (TextView) rootView.findViewById(R.id.totalAggregate);

		Button clear = (Button) rootView.findViewById(R.id.clear);
		// Clears every input and result except density, which returns to 145 rather than 0.
		clear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				length.setText("0");
				width.setText("0");
				thickness.setText("0");
				density.setText("145");
				binder.setText("0");
				total.setText("0");
				totalAggregate.setText("0");
			}

		});

		Button calc = (Button) rootView.findViewById(R.id.calculate);
		calc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Validates length, width, thickness and density in that order; the first empty,
				// non-numeric or non-positive value shows a toast and stops without touching
				// either total.
				double l = 0, w = 0, t = 0, d = 0, result = 0;

				try {

					l = Utilities.doubleFromString(length.getText().toString());

				} catch (NumberFormatException exception) {
					mListener.sendToast("Please enter a number for Length!");

					return;
				}

				if (l <= 0) {
					mListener
							.sendToast("Please enter a number greater than zero for Length!");

					return;
				}

				try {

					w = Utilities.doubleFromString(width.getText().toString());

				} catch (NumberFormatException exception) {
					mListener.sendToast("Please enter a number for Width!");

					return;
				}

				if (w <= 0) {
					mListener
							.sendToast("Please enter a number greater than zero for Width!");

					return;
				}

				try {

					t = Utilities
							.doubleFromString(thickness.getText().toString());

				} catch (NumberFormatException exception) {
					mListener.sendToast("Please enter a number for Thickness!");

					return;
				}

				if (t <= 0) {
					mListener
							.sendToast("Please enter a number greater than zero for Thickness!");

					return;
				}

				try {

					d = Utilities
							.doubleFromString(density.getText().toString());

				} catch (NumberFormatException exception) {
					mListener.sendToast("Please enter a number for Density!");

					return;
				}

				if (d <= 0) {
					mListener
							.sendToast("Please enter a number greater than zero for Density!");

					return;
				}

				// Index 0 is "MI": miles become feet at 5280 per mile.
				if (mTabHost.getCurrentTab() == 0)// in case the tab is mi
													// and not ft
				{
					l = l * 5280;
				}

				// Index 1 is "IN": inches become feet.
				if (mTabHost3.getCurrentTab() == 1) {
					t = t / 12;
				}

				// Volume in cubic feet times density, divided by 2000. Example: 200 ft by 12 ft by
				// 3 in at the default density 145 gives 200 × 12 × 0.25 × 145 / 2000 = 43.5, shown
				// as "43.5".
				result = l * w * t * d / 2000;

				total.setText(Utilities.stringFromDouble(result));
			}
			

		});
		
		// Works from the displayed asphalt total rather than recomputing, so it needs a prior
		// calculate; a total that fails to parse or is not positive produces the same toast.
		Button calcAgg = (Button) rootView.findViewById(R.id.CalcAggAmount);
		calcAgg.setOnClickListener(new View.OnClickListener()
		   {

			@Override
			public void onClick(View v) {
				double totalAsphalt = 0.0;
				double totalBinder = 0.0;
				
				try{
				totalAsphalt = Utilities.doubleFromString(total.getText().toString());
				}
				catch(NumberFormatException exception)
				{
					Log.e("asphalt double ERROR", exception.getLocalizedMessage());
					
					mListener
					.sendToast("Please calculate tons of asphalt first!");
					
					return;
				}
				
				if(totalAsphalt <= 0 )
				{
					mListener
					.sendToast("Please calculate tons of asphalt first!");
					
					return;
				}
				
				
				
				try{
					// The binder percentage is not range-checked; only empty or non-numeric text
					// is rejected, and 0 leaves the aggregate equal to the total.
					totalBinder = Utilities.doubleFromString(binder.getText().toString());
				}
				catch(NumberFormatException exception)
				{
					
					mListener
					.sendToast("Please enter a number for Asphalt Binder %!");
					
					return;
				}
				
				// Removes the binder share as total × (1 − binder/100). Example: a total of 25
				// with 5% binder gives 25 − 1.25 = 23.75, shown as "23.8".
				double result = totalAsphalt - ((totalBinder / 100) * totalAsphalt);
				
				totalAggregate.setText(Utilities.stringFromDouble(result));
			}
			   
		   });

		return rootView;
	}

	/**
	 * Requires the host to implement CommonFragmentInteractionListener, failing with a
	 * ClassCastException otherwise; then shows and titles the action bar.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			mListener = (CommonFragmentInteractionListener) activity;
			mListener.showActionBar();
			mListener.setActionBarTitle("Asphalt");
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	/**
	 * Releases the host; onResume checks for null before using it.
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	/**
	 * Hides any open soft keyboard as the fragment pauses.
	 */
	@Override
	public void onPause() {
		super.onPause();

		Utilities.dismissKeyboard(this.getActivity());
	}

	/**
	 * Applies a positive density waiting on the host, rounded to a whole number so 145.4 gives
	 * "145", then zeroes it so the value is used only once.
	 */
	@Override
	public void onResume() {
		super.onResume();

		if (mListener != null) {
			mListener.setActionBarTitle("Asphalt");

			if (mListener.getDensity() > 0.0) {
				density.setText(Integer.toString((int) Math.round(mListener.getDensity())));

				mListener.setDensity(0.0);
			}
		}
	}
}
