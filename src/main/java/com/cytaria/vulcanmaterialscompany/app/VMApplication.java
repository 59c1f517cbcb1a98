/*
 * Application subclass that starts ACRA crash reporting as the process is created, with reports
 * handled silently as configured in the annotation.
 */
package com.cytaria.vulcanmaterialscompany.app;

import android.app.Application;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes( formKey = "",
        mailTo = "dev.one@mail.example;dev.two@mail.example",
        mode = ReportingInteractionMode.SILENT
        )
public class VMApplication extends Application {
 
	@Override
	public void onCreate() {
		super.onCreate();
		ACRA.init(this);
	}

}
