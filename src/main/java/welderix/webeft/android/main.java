package welderix.webeft.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

/**
 * The app's start: sets up its BA and root view, runs the process globals once per process, loads
 * the first layout and hands activity results on to the BA.
 */
@SuppressWarnings("deprecation")
public class main extends Activity {
	public static BA processBA;
	public BA activityBA;
	public ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// processBA is static, so it outlives a recreated activity, and the globals run only
			// once per process.
			if (processBA == null) {
				// Set first, because CustomToast builds its toast from BA.applicationContext as a
				// field initialiser.
				BA.applicationContext = getApplicationContext();
				BA.packageName = getPackageName();
				processBA = new BA(null, main.class, null, "welderix.webeft.android.main");
				// zeevutils's subs use the shared objects that this creates.
				zeevutils._process_globals();
			}
			// Rebound on every create, so the shared BA refers to the current activity.
			processBA.activity = this;
			// One activityBA per instance, and it is rebuilt on each create.
			activityBA = new BA(processBA, this, null, "welderix.webeft.android.main");
			AbsoluteLayout layout = new AbsoluteLayout(this);
			setContentView(layout);
			_activity = (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), layout);
			_activity.LoadLayout("splash", activityBA);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Card scans started through processBA get their results only through this forwarding.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
}
