/*
 * Builds a tabbed picker over four static lists of DensityItem rows, with one ListView per tab
 * that a TabContentFactory creates only when the tab is first needed. The fragment must be
 * attached to an activity implementing CommonFragmentInteractionListener. It keeps that activity
 * as mListener and shows the action bar titled Density. On a row click it stores the row's density
 * through setDensity, then pops the back stack. The activity's density value is the only state
 * shared with the calculator screen that reads it afterwards.
 */
package com.cytaria.vulcanmaterialscompany.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.cytaria.vulcanmaterialscompany.app.data.BaseDensityContent;
import com.cytaria.vulcanmaterialscompany.app.data.CleanStoneDensityContent;
import com.cytaria.vulcanmaterialscompany.app.data.DensityItem;
import com.cytaria.vulcanmaterialscompany.app.data.SandDensityContent;
import com.cytaria.vulcanmaterialscompany.app.data.ScreeningsDensityContent;
import com.cytaria.vulcanmaterialscompany.app.data.densityCellAdapter;

import java.util.List;

/**
 * Lists the four density tables, one tab each. Choosing a row hands its density to the activity
 * and goes back to the calculator, which applies it in onResume.
 */
public class DensityFrag extends Fragment {

	/**
	 * Set in onAttach and cleared in onDetach; between those two calls it is the hosting activity.
	 */
	private CommonFragmentInteractionListener mListener;

	public DensityFrag() {
		// Required empty public constructor
	}

	public static DensityFrag newInstance() {
		DensityFrag fragment = new DensityFrag();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_density, container, false);

		TabHost tabHost = (TabHost) rootView.findViewById(R.id.tabHost);
		// setup() has to run before any addTab call, because this TabHost is not managed by a
		// TabActivity.
		tabHost.setup();

		// Tab order fixes the indexes that users and tests rely on: 0 Base, 1 Clean Stone, 2 Sand,
		// 3 Screenings.
		addTable(tabHost, "Base", BaseDensityContent.ITEMS);
		addTable(tabHost, "Clean Stone", CleanStoneDensityContent.ITEMS);
		addTable(tabHost, "Sand", SandDensityContent.ITEMS);
		addTable(tabHost, "Screenings", ScreeningsDensityContent.ITEMS);

		// The loop below gives each tab indicator the custom background.
		TabWidget widget = tabHost.getTabWidget();

		for (int x = 0; x < widget.getChildCount(); x++) {
			View v = widget.getChildAt(x);
			// Look for the title view to ensure this is an indicator and not a divider.
			TextView tv = (TextView) v.findViewById(android.R.id.title);
			if (tv != null)
				v.setBackgroundResource(R.drawable.tab_custom);
		}

		return rootView;
	}

	private void addTable(TabHost tabHost, String name, final List<DensityItem> items) {
		TabHost.TabSpec spec = tabHost.newTabSpec(name);
		spec.setIndicator(name);
		// The factory runs when the tab's content is first needed. The final items list is
		// captured here, so the adapter and the click handler share the same list.
		spec.setContent(new TabHost.TabContentFactory() {
			@Override
			public View createTabContent(String tag) {
				ListView list = new ListView(getActivity());
				list.setAdapter(new densityCellAdapter(getActivity(), R.layout.density_cell, items));
				list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// position indexes items directly because the adapter is built over the
						// same list; for example, the second Sand row gives items.get(1).
						mListener.setDensity(items.get(position).density);
						// Popping returns to the calculator that opened the picker, and its
						// onResume then picks up the stored density.
						getFragmentManager().popBackStack();
					}
				});
				return list;
			}
		});
		tabHost.addTab(spec);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// An activity that does not implement the interface fails right here with a
			// ClassCastException, not at the first click.
			mListener = (CommonFragmentInteractionListener) activity;
			mListener.showActionBar();
			mListener.setActionBarTitle("Density");
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// mListener is null only while detached. The title is set again here so it reads Density
		// whenever the fragment comes back to the front.
		if (mListener != null)
			mListener.setActionBarTitle("Density");
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Dropping the reference keeps the fragment from pointing at an activity that is gone.
		mListener = null;
	}

	@Override
	public void onPause() {
		super.onPause();

		// Hides the keyboard on leaving so it does not stay over the next screen.
		Utilities.dismissKeyboard(this.getActivity());
	}
}
