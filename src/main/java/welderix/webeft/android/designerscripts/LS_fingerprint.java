/*
 * Lays out this screen by setting a scale rate and then rescaling every view in m; the other
 * parameters go unused.
 */
package welderix.webeft.android.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_fingerprint {

public static void LS_general(BA ba, View view, LayoutValues la, Map new_name, Map<String, LayoutBuilder.ViewWrapperAndAnchor> m, int width, int height, float scale) throws Exception {
	LayoutBuilder.setScaleRate(0.3d);
	// Only the 0.3 rate is set here, unlike the screens that set 0.5 after it.
	LayoutBuilder.scaleAll(m);

}
}
