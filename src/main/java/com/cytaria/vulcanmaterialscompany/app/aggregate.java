/*
 * Fragment that computes a total from the length, width, thickness and density the user enters.
 * onCreateView builds two unit tab hosts (length in miles or feet, thickness in feet or inches),
 * binds the fields, and wires the clear, density-screen and calculate buttons. The calculate
 * handler validates each input, converts the dimensions to feet and writes the formatted total.
 * The host activity, held as a listener from onAttach, supplies toasts and the action bar, and
 * holds a density value that onResume copies into the density field.
 */
package com.cytaria.vulcanmaterialscompany.app;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

public class aggregate extends Fragment {
	private TextView lengthLabel;
	private TextView thicknessLabel;
	/**
	 * Length unit tabs: index 0 is "mi" and index 1 is "ft"; the calculate handler reads the
	 * current index.
	 */
	private TabHost mTabHost;
	/**
	 * Thickness unit tabs: index 0 is "ft" and index 1 is "in", the reverse of mTabHost's order.
	 */
	private TabHost mTabHost3;
	private EditText length;
	private EditText width;
	private EditText density;
	private EditText thickness;
	private TextView total;
	
	private CommonFragmentInteractionListener mListener;

	public aggregate() {
		// Required empty public constructor
	}

	/**
	 * Creates the fragment with an empty arguments bundle; no values are passed in.
	 */
	public static aggregate newInstance() {
		aggregate fragment = new aggregate();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.fragment_aggregate,
				container, false);
		
		mTabHost = (TabHost)rootView.findViewById(R.id.tabHost);
		
		if(mTabHost != null)
		{
		   // setup() must run before addTab when the TabHost comes from an inflated layout rather
		   // than a TabActivity.
		   mTabHost.setup();
		   
		   
		   TabHost.TabSpec miSpec = mTabHost.newTabSpec("mi");
		   miSpec.setIndicator("MI");
		   miSpec.setContent(R.id.tab1);
		   
		   TabHost.TabSpec ftSpec = mTabHost.newTabSpec("ft");
		   ftSpec.setIndicator("FT");
		   ftSpec.setContent(R.id.tab2);
		   
		   mTabHost.addTab(miSpec);
		   mTabHost.addTab(ftSpec);
		   
		   // Starts on "FT". The change listener is attached only afterwards, so this initial
		   // selection resets no fields.
		   mTabHost.setCurrentTab(1);
		   
		   TabWidget widget = mTabHost.getTabWidget();
			
		   int x;
		   
			for (x = 0; x < widget.getChildCount(); x++) {
			    View v = widget.getChildAt(x);
			    // Look for the title view to ensure this is an indicator and not a divider.
			    TextView tv = (TextView) v.findViewById(android.R.id.title);
			    if(tv == null) {
			        continue;
			    }
			    else
			    {
			    	v.setBackgroundResource(R.drawable.tab_custom);
			    }
			}
			
			mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener()
			   {
					@Override
					public void onTabChanged(String tabId) {
						
						
						// Switching length units resets the length field and the total to "0" and
						// relabels, for example to "Length(mi)", so a value entered in one unit is
						// never reused in another.
						Utilities.onTabChangeResetAndSetLabel(lengthLabel, length, "Length",tabId, new TextView[] {total});
					}
			   });
		}
		
		mTabHost3 = (TabHost)rootView.findViewById(R.id.tabHost3);
		
		if(mTabHost3 != null)
		{
			mTabHost3.setup();
			
			TabHost.TabSpec inSpec = mTabHost3.newTabSpec("in");
			   inSpec.setIndicator("IN");
			   inSpec.setContent(R.id.inTab3);
			   
			   TabHost.TabSpec ftSpec = mTabHost3.newTabSpec("ft");
			   ftSpec.setIndicator("FT");
			   ftSpec.setContent(R.id.ftTab3);
			   
			   mTabHost3.addTab(ftSpec);
			   mTabHost3.addTab(inSpec);
			   
			   // Index 1 here is "IN", so thickness starts in inches while length starts in feet.
			   mTabHost3.setCurrentTab(1);
			   
			   TabWidget widget = mTabHost3.getTabWidget();
				
			   int x;
			   
				for (x = 0; x < widget.getChildCount(); x++) {
				    View v = widget.getChildAt(x);
				    // Look for the title view to ensure this is an indicator and not a divider.
				    TextView tv = (TextView) v.findViewById(android.R.id.title);
				    if(tv == null) {
				        continue;
				    }
				    else
				    {
				    	v.setBackgroundResource(R.drawable.tab_custom);
				    }
				}
				
				mTabHost3.setOnTabChangedListener(new TabHost.OnTabChangeListener()
				   {
						@Override
						public void onTabChanged(String tabId) {
							
							
							Utilities.onTabChangeResetAndSetLabel(thicknessLabel, thickness, "Thickness",tabId, new TextView[] {total});
						}
				   });
		}
		
		// Fields are looked up after the tab listeners are set; those listeners read the fields
		// only when a tab changes, by which point these assignments have run.
		length = (EditText)rootView.findViewById(R.id.length);
		width = (EditText)rootView.findViewById(R.id.width);
		density = (EditText)rootView.findViewById(R.id.density);
		thickness = (EditText)rootView.findViewById(R.id.thickness);
		lengthLabel = (TextView)rootView.findViewById(R.id.lengthLabel);
		thicknessLabel = (TextView)rootView.findViewById(R.id.thicknessLabel);
		total = (TextView)rootView.findViewById(R.id.total);
		
		Button clear = (Button)rootView.findViewById(R.id.clear);
		clear.setOnClickListener(new View.OnClickListener()
		   {

			@Override
			public void onClick(View v) {
				length.setText("0");
				width.setText("0");
				thickness.setText("0");
				density.setText("0");
				total.setText("0");
			}
			   
		   });
		
		// Replaces the fragment in R.id.container with DensityFrag on the back stack, so Back
		// returns here and onResume picks up any density the host then holds.
		ImageButton densityBtn = (ImageButton)rootView.findViewById(R.id.densityBtn);
		densityBtn.setOnClickListener(new View.OnClickListener()
		   {

			@Override
			public void onClick(View v) {
				FragmentManager fm = getFragmentManager();
				DensityFrag frag = DensityFrag.newInstance();
				FragmentTransaction ft = fm.beginTransaction();
				ft.replace(R.id.container, frag);
				ft.addToBackStack(null);
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				ft.commit();
			}
			   
		   });
		
		Button calc = (Button)rootView.findViewById(R.id.calculate);
		calc.setOnClickListener(new View.OnClickListener()
		   {

			@Override
			public void onClick(View v) {
				// Each input is parsed and checked in the order length, width, thickness, density;
				// the first empty, non-numeric or non-positive value shows a toast and returns,
				// leaving the total as it was.
				double l = 0.0, w = 0.0, thick = 0.0, d = 0.0, result = 0.0;
				
				try {
					
					l = Utilities.doubleFromString(length.getText().toString());
					
				}
				catch(NumberFormatException exception)
				{
					mListener.sendToast("Please enter a number for Length!");
					
					return;
				}		
					
				if( l<= 0 )
				{
					mListener.sendToast("Please enter a number greater than zero for Length!");
					
					return;
				}
				
				try {
					
					w = Utilities.doubleFromString(width.getText().toString());
					
				}
				catch(NumberFormatException exception)
				{
					mListener.sendToast("Please enter a number for Width!");
					
					return;
				}		
					
				if( w<= 0 )
				{
					mListener.sendToast("Please enter a number greater than zero for Width!");
					
					return;
				}
				
				try {
					
					thick = Utilities.doubleFromString(thickness.getText().toString());
					
				}
				catch(NumberFormatException exception)
				{
					mListener.sendToast("Please enter a number for Thickness!");
					
					return;
				}		
					
				if( thick<= 0 )
				{
					mListener.sendToast("Please enter a number greater than zero for Thickness!");
					
					return;
				}
				
				try {
					
					d = Utilities.doubleFromString(density.getText().toString());
					
				}
				catch(NumberFormatException exception)
				{
					mListener.sendToast("Please enter a number for Density!");
					
					return;
				}		
					
				if( d <= 0 )
				{
					mListener.sendToast("Please enter a number greater than zero for Density!");
					
					return;
				}
				
				// Miles become feet at 5280 feet per mile.
				if(mTabHost.getCurrentTab() == 0)// in case the tab is mi and not ft
				{
					l = l * 5280;
				}
				
				if(mTabHost3.getCurrentTab() == 1)
				{
					thick = thick/12;
				}
				
				// With all dimensions in feet, volume times density is divided by 2000. Example:
				// 100 ft by 10 ft by 6 in at density 100 gives 100 × 10 × 0.5 × 100 / 2000 = 25,
				// displayed as "25".
				result = (l * w * thick * d) / 2000;
				
				total.setText(Utilities.stringFromDouble(result));
			}
			   
		   });
		
		return rootView;
	}

	/**
	 * Forwards a URI to the host when one is attached.
	 */
	public void onButtonPressed(Uri uri) {
		if (mListener != null) {
			mListener.onFragmentInteraction(uri);
		}
	}

	/**
	 * The host must implement CommonFragmentInteractionListener, or attaching fails with a
	 * ClassCastException; on success the action bar is shown and titled.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			mListener = (CommonFragmentInteractionListener) activity;
			mListener.showActionBar();
			mListener.setActionBarTitle("Aggregate");
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	/**
	 * Takes a density left on the host: a positive value is rounded to a whole number, so 97.6
	 * becomes "98", then reset to 0 so a later resume does not overwrite the user's own entry.
	 */
	@Override
	public void onResume() {
		super.onResume();
		
		if(mListener != null)
		{
			mListener.setActionBarTitle("Aggregate");
			
			if(mListener.getDensity() > 0.0)
			{
				density.setText(Integer.toString((int) Math.round(mListener.getDensity())));
				
				mListener.setDensity(0.0);
			}
		}
	}

	/**
	 * Drops the host reference; onResume and onButtonPressed check for null.
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}
	
	/**
	 * Hides the keyboard when the fragment leaves the foreground.
	 */
	@Override
	public void onPause() {
		super.onPause();
		
		FragmentActivity act = this.getActivity();
		
		Utilities.dismissKeyboard(act);
	}
}
