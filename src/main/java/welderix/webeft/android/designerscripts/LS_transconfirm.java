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

public class LS_transconfirm {

public static void LS_general(BA ba, View view, LayoutValues la, Map new_name, Map<String, LayoutBuilder.ViewWrapperAndAnchor> m, int width, int height, float scale) throws Exception {
	LayoutBuilder.setScaleRate(0.3d);
	// The 0.5 rate is set last, right before scaleAll, so this value rather than 0.3 is what the
	// scaling uses.
	LayoutBuilder.setScaleRate(0.5d);
	LayoutBuilder.scaleAll(m);

}
}
