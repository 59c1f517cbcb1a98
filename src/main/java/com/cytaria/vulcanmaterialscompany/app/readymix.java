/*
 * Ready-mix calculator screen. The user enters length, width and thickness, and two tab hosts
 * choose miles or feet for length and feet or inches for thickness. Calculate turns these into
 * cubic yards and shows them in total. Calculate aggregate reads that total back and multiplies it
 * by the coarse and fine per-yard amounts to fill the two aggregate results. Errors appear as
 * toasts through the attached activity, which must implement CommonFragmentInteractionListener;
 * onAttach enforces this.
 */
package com.cytaria.vulcanmaterialscompany.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

/**
 * {@link Fragment} subclass.
 * <p/>
 * Use the {@link readymix#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class readymix extends Fragment {
    /**
     * Set in onAttach and cleared in onDetach. The click handlers use it without a null check, so
     * they expect the fragment to be attached.
     */
    private CommonFragmentInteractionListener mListener;
    private TabHost mTabHost;
    private TabHost mTabHost3;
    private EditText width, length, thickness, fineAgg, courseAgg;
    private TextView lengthLabel,thicknessLabel, total, totalCourseAggregate, totalFineAggregate;

    public static readymix newInstance() {
        readymix fragment = new readymix();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public readymix() {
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
        final View rootView =  inflater.inflate(R.layout.fragment_readymix, container, false);

        // Length units: index 0 is miles and index 1 is feet. The calculate handler tests for
        // index 0 to scale by 5280.
        mTabHost = (TabHost)rootView.findViewById(R.id.tabHost);
        if ( mTabHost != null ) {
            mTabHost.setup();

            TabHost.TabSpec spec;

            spec = mTabHost.newTabSpec("mi");
            spec.setIndicator("MI");
            spec.setContent(R.id.tab1);

            TabHost.TabSpec ftSpec = mTabHost.newTabSpec("ft");
            ftSpec.setIndicator("FT");
            ftSpec.setContent(R.id.tab2);


            mTabHost.addTab(spec);
            mTabHost.addTab(ftSpec);
            // Feet is preselected. The change listener is attached only after this, so this
            // selection does not fire it while the label, field and result views it passes on are
            // still unassigned.
            mTabHost.setCurrentTab(1);

            TabWidget twd = mTabHost.getTabWidget();

            // Gives the custom background to every tab indicator that has a title view.
            for (int index = 0; index < twd.getChildCount(); index++) {
                View tabView = twd.getChildAt(index);
                TextView tv = (TextView) tabView.findViewById(android.R.id.title);
                if (tv != null)
                    tabView.setBackgroundResource(R.drawable.tab_custom);
            }

            mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
                @Override
                public void onTabChanged(String tabId) {

                    Utilities.onTabChangeResetAndSetLabel(lengthLabel, length, "Length", tabId, new TextView[]{total, totalCourseAggregate, totalFineAggregate});

                }});
        }


        mTabHost3 = (TabHost)rootView.findViewById(R.id.tabHost3);
        if ( mTabHost3 != null ) {
            mTabHost3.setup();

            TabHost.TabSpec inSpec3, ftSpec3;


            inSpec3 = mTabHost3.newTabSpec("in");
            inSpec3.setIndicator("IN");
            inSpec3.setContent(R.id.inTab3);

            ftSpec3 = mTabHost3.newTabSpec("ft");
            ftSpec3.setIndicator("FT");
            ftSpec3.setContent(R.id.ftTab3);

            // Feet is added before inches, so on this host index 0 is feet and index 1 is inches,
            // the reverse of the length tabs. The handler's index 1 test depends on this order.
            mTabHost3.addTab(ftSpec3);
            mTabHost3.addTab(inSpec3);
            // Inches is preselected.
            mTabHost3.setCurrentTab(1);

            TabWidget twd = mTabHost3.getTabWidget();

            for (int index = 0; index < twd.getChildCount(); index++) {
                View tabView = twd.getChildAt(index);
                TextView tv = (TextView) tabView.findViewById(android.R.id.title);
                if (tv != null)
                    tabView.setBackgroundResource(R.drawable.tab_custom);
            }

            mTabHost3.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
                @Override
                public void onTabChanged(String tabId) {

                    Utilities.onTabChangeResetAndSetLabel(thicknessLabel, thickness, "Thickness", tabId, new TextView[]{total, totalCourseAggregate, totalFineAggregate});

                }});
        }

        // These lookups run after the tab listeners are registered. That works because the
        // listeners read the fields only when a tab changes later, and by then the fields are set.
        length = (EditText)rootView.findViewById(R.id.length);
        width = (EditText)rootView.findViewById(R.id.width);
        courseAgg = (EditText)rootView.findViewById(R.id.courseAgg);
        thickness = (EditText)rootView.findViewById(R.id.thickness);
        fineAgg = (EditText)rootView.findViewById(R.id.fineAgg);

        lengthLabel = (TextView)rootView.findViewById(R.id.lengthLabel);
        thicknessLabel = (TextView)rootView.findViewById(R.id.thicknessLabel);

        total = (TextView)rootView.findViewById(R.id.total);
        totalCourseAggregate = (TextView)rootView.findViewById(R.id.totalCourseAggregate);
        totalFineAggregate = (TextView)rootView.findViewById(R.id.totalFineAggregate);

        Button clear = (Button)rootView.findViewById(R.id.clear);
        // Resets every input and result to the text 0.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                length.setText("0");
                width.setText("0");
                thickness.setText("0");
                fineAgg.setText("0");
                courseAgg.setText("0");
                total.setText("0");
                totalFineAggregate.setText("0");
                totalCourseAggregate.setText("0");
            }
        });

        Button calc = (Button)rootView.findViewById(R.id.calculate);
        calc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each dimension is parsed and must be greater than zero. The first bad field
                // shows a toast and stops the calculation, so the fields after it are not checked.
                double len_f;
                try {
                    len_f = Utilities.doubleFromString(length.getText().toString());
                } catch (NumberFormatException e) {
                    mListener.sendToast("Please enter a number for Length!");
                    return;
                }

                if(len_f <= 0){
                    mListener.sendToast("Please enter a number greater than zero for Length!");

                    return;
                }

                double wid_f;
                try {
                    wid_f = Utilities.doubleFromString(width.getText().toString());
                } catch (NumberFormatException e) {
                    mListener.sendToast("Please enter a number for Width!");
                    return;
                }

                if(wid_f <= 0){
                    mListener.sendToast("Please enter a number greater than zero for Width!");

                    return;
                }

                double thick_f;
                try {
                    thick_f = Utilities.doubleFromString(thickness.getText().toString());
                } catch (NumberFormatException e) {
                    mListener.sendToast("Please enter a number for Thickness!");
                    return;
                }

                if(thick_f <= 0){
                    mListener.sendToast("Please enter a number greater than zero for Thickness!");

                    return;
                }

                // Converts miles to feet when the MI tab, index 0, is selected.
                if(mTabHost.getCurrentTab() == 0) // mi
                    len_f*= 5280;

                // Converts inches to feet when the IN tab, index 1 on this host, is selected.
                if(mTabHost3.getCurrentTab() == 1) // in
                    thick_f /= 12;

                // Dividing cubic feet by 27 gives cubic yards. For example, 100 ft by 10 ft by 4
                // in gives 100 × 10 × 4/12 ≈ 333.3 cubic feet, or about 12.35 yards.
                double yards = (len_f * wid_f * thick_f)/27;

                total.setText(Utilities.stringFromDouble(yards));

                return;
            }
        });

        Button calcAgg = (Button)rootView.findViewById(R.id.CalcAggAmount);
        calcAgg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the displayed total instead of recomputing it, so the result depends on
                // Calculate having run and on the total's text parsing back to a positive number.
                double total_f;
                try {
                    total_f = Utilities.doubleFromString(total.getText().toString());
                } catch (NumberFormatException e) {
                    Log.e("readymix double ERROR", e.getLocalizedMessage());

                    mListener.sendToast("Please calculate cubic yards of ready mix first!");
                    return;
                }

                if(total_f <= 0){
                    mListener.sendToast("Please calculate cubic yards of ready mix first!");

                    return;
                }

                double aggregatePerYard;
                try {
                    aggregatePerYard = Utilities.doubleFromString(courseAgg.getText().toString());
                } catch (NumberFormatException e) {
                    mListener.sendToast("Please enter a number for Coarse Aggregate!");
                    return;
                }

                // A coarse amount of zero skips this result and leaves its previous text, and the
                // handler goes on to the fine amount. For example, 12 yards at 1800 per yard gives
                // 12 × 1800 / 2000 = 10.8.
                if(aggregatePerYard != 0) {
                    double tons = (total_f * aggregatePerYard)/2000;

                    totalCourseAggregate.setText(Utilities.stringFromDouble(tons));
                }

                // Unlike the coarse step, a fine amount of zero ends the handler and leaves the
                // fine result unchanged. If the coarse amount failed to parse, this step never
                // runs.
                try {
                    aggregatePerYard = Utilities.doubleFromString(fineAgg.getText().toString());
                    if (aggregatePerYard == 0)
                        return;
                } catch (NumberFormatException e) {
                    mListener.sendToast("Please enter a number for Fine Aggregate!");
                    return;
                }


                double tons = (total_f * aggregatePerYard)/2000;

                totalFineAggregate.setText(Utilities.stringFromDouble(tons));

                return;
            }
        });

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast checks the contract: an activity without the listener interface fails here,
            // and the rethrown ClassCastException carries the activity's description.
            mListener = (CommonFragmentInteractionListener ) activity;
            mListener.showActionBar();
            mListener.setActionBarTitle("Ready Mix");
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the detached activity. onResume checks for
        // null before using it.
        mListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentActivity act = this.getActivity();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        Utilities.dismissKeyboard(act);
    }

    @Override
    public void onResume(){
        super.onResume();

        // Sets the title again on each resume, because onAttach sets it only when the fragment
        // attaches.
        if(mListener != null)
            mListener.setActionBarTitle("Ready Mix");
    }
}
