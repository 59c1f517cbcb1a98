/*
 * Registering these shadows, which add no behaviour, lets tab presses in the tests run Android's
 * actual TabHost code, content factories included.
 */
package com.cytaria.vulcanmaterialscompany.app;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Empty shadows that put aside Robolectric's own TabHost and TabSpec shadows, which fake the tabs,
 * so that the real TabHost runs.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}
}
