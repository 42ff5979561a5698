// Stand-in for the B4A Phone library's PackageManager.
package anywheresoftware.b4a.phone;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

public class PackageManagerWrapper {
	/** The package's launch intent; an uninitialised wrapper when it is not installed. */
	public IntentWrapper GetApplicationIntent(String packageName) {
		IntentWrapper intent = new IntentWrapper();
		intent.setObject(BA.applicationContext.getPackageManager().getLaunchIntentForPackage(packageName));
		return intent;
	}
}
