/*
 * Rescales every view in m at rate 0.3, then hides img_splash and moves it far off screen.
 */
package welderix.webeft.android.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_splash {

public static void LS_general(BA ba, View view, LayoutValues la, Map new_name, Map<String, LayoutBuilder.ViewWrapperAndAnchor> m, int width, int height, float scale) throws Exception {
	LayoutBuilder.setScaleRate(0.3d);
	LayoutBuilder.scaleAll(m);
	// hide the splash image and move it off screen
	m.get("img_splash").vw.setVisible (BA.parseBoolean("false"));
	// These run after scaleAll, so the -5000 offsets are the last position this method gives the
	// image.
	m.get("img_splash").vw.setLeft ((int)(-5000));
	m.get("img_splash").vw.setTop ((int)(-5000));

}
}
