/*
 * Static helpers shared by the calculator fragments. Numbers go out through stringFromDouble for
 * display and come back through doubleFromString when a later step reads a displayed total, so the
 * two formats must stay compatible. onTabChangeResetAndSetLabel clears inputs and relabels units
 * when a unit tab changes, and dismissKeyboard hides the soft keyboard as a fragment pauses.
 */
package com.cytaria.vulcanmaterialscompany.app;

import android.content.Context;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

public class Utilities {
	
	/**
	 * Hides the soft keyboard for whichever view holds focus; a null activity, window, focused
	 * view or input service makes it a no-op.
	 */
	public static void dismissKeyboard(FragmentActivity act)
	{
		if (act != null) {
			Window window = act.getWindow();
			if (window != null) {
				View view = window.getCurrentFocus();
				if (view != null) {
					InputMethodManager imm = (InputMethodManager) act
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					if (imm != null && imm.isAcceptingText())
						imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
			}
		}
	}
	
	/**
	 * One decimal with comma grouping and a point in any locale, so doubleFromString reads it back,
	 * then a trailing ".0" is dropped: 1234.0 gives "1,234", 36.25 gives "36.3".
	 */
	public static String stringFromDouble(double doubleToConvert)
	{
		String stringToReturn = String.format(Locale.US, "%1$,.1f", doubleToConvert);
		
		if(stringToReturn.endsWith(".0"))
		{
			stringToReturn = stringToReturn.substring(0,stringToReturn.length()-2);
		}
		
		return stringToReturn;
	}
	
	public static double doubleFromString(String stringToConvert)
	{
		// Commas are stripped first so grouped display text such as "1,234" parses as 1234; empty
		// or non-numeric text throws NumberFormatException, which the callers catch to show a
		// toast.
		return Double.parseDouble(stringToConvert.replace(",", ""));
	}
	
	/**
	 * Sets the edited field and each non-null extra field to "0", and sets the label to the text
	 * plus the lowercased tab id, so "Length" and "mi" give "Length(mi)". The tab id and the array
	 * must be non-null.
	 */
	public static void onTabChangeResetAndSetLabel(TextView label, EditText editTextFieldToClear, String textToSet, String tabId, TextView[] additionalTextFieldsToReset)
	{
		if(editTextFieldToClear != null)
			editTextFieldToClear.setText("0");
		
		String text = String.format("%s(%s)", textToSet, tabId.toLowerCase());

		if (label != null)
			label.setText(text);
		
		int x;

        for (x = 0; x < additionalTextFieldsToReset.length; x++) {
        	
        	if(additionalTextFieldsToReset[x] != null)
        		additionalTextFieldsToReset[x].setText("0");
        }
	}
	
	/**
	 * Maps the running SDK level to a release number through the switch; any level not listed,
	 * including those above KITKAT, keeps the 1.0 default.
	 */
	public static float getAPIVersion()
	{
		float versionNumber = 1.0f;
		
		switch (Build.VERSION.SDK_INT) {
		case Build.VERSION_CODES.BASE_1_1:
			versionNumber = 1.1f;
			break;
		case Build.VERSION_CODES.CUPCAKE:
			versionNumber = 1.5f;
			break;
		case Build.VERSION_CODES.DONUT:
			versionNumber = 1.6f;
			break;
		case Build.VERSION_CODES.ECLAIR:
			versionNumber = 2.0f;
			break;
		case Build.VERSION_CODES.ECLAIR_0_1:
			versionNumber = 2.01f;
			break;
		case Build.VERSION_CODES.ECLAIR_MR1:
			versionNumber = 2.1f;
			break;
		case Build.VERSION_CODES.FROYO:
			versionNumber = 2.2f;
			break;
		case Build.VERSION_CODES.GINGERBREAD:
			versionNumber = 2.3f;
			break;
		case Build.VERSION_CODES.GINGERBREAD_MR1:
			versionNumber = 2.33f;
			break;
		case Build.VERSION_CODES.HONEYCOMB:
			versionNumber = 3.0f;
			break;
		case Build.VERSION_CODES.HONEYCOMB_MR1:
			versionNumber = 3.1f;
			break;
		case Build.VERSION_CODES.HONEYCOMB_MR2:
			versionNumber = 3.2f;
			break;
		case Build.VERSION_CODES.ICE_CREAM_SANDWICH:
			versionNumber = 4.0f;
			break;
		case Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1:
			versionNumber = 4.03f;
			break;
		case Build.VERSION_CODES.JELLY_BEAN:
			versionNumber = 4.1f;
			break;
		case Build.VERSION_CODES.JELLY_BEAN_MR1:
			versionNumber = 4.2f;
			break;
		case Build.VERSION_CODES.JELLY_BEAN_MR2:
			versionNumber = 4.3f;
			break;
		case Build.VERSION_CODES.KITKAT:
			versionNumber = 4.4f;
			break;
		}
		
		return versionNumber;
	}

}
