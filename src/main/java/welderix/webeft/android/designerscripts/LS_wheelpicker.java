/*
 * Rescales all views at rate 0.3, then squares pnlcolors and centres it horizontally, and lays
 * pnloverlay over it. Each step reads sizes the step before it wrote, so the order matters. The
 * centring halves the panel width with integer division: with a screen width of 480 and a side of
 * 201, the half-width is 100 and the left edge is 140.
 */
package welderix.webeft.android.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_wheelpicker {

public static void LS_general(BA ba, View view, LayoutValues la, Map new_name, Map<String, LayoutBuilder.ViewWrapperAndAnchor> m, int width, int height, float scale) throws Exception {
	LayoutBuilder.setScaleRate(0.3d);
	LayoutBuilder.scaleAll(m);
	// make pnlColors square
	m.get("pnlcolors").vw.setWidth ((int)(Double.parseDouble (BA.NumberToString (Math.min (m.get("pnlcolors").vw.getWidth (),m.get("pnlcolors").vw.getHeight ())))));
	// The width was already cut to the smaller side, so this min equals it: a 300x200 panel
	// becomes 200x200.
	m.get("pnlcolors").vw.setHeight ((int)(Double.parseDouble (BA.NumberToString (Math.min (m.get("pnlcolors").vw.getWidth (),m.get("pnlcolors").vw.getHeight ())))));
	// centre pnlColors horizontally
	m.get("pnlcolors").vw.setLeft ((int)(1d * (width) * (0.5d) - 1d * (m.get("pnlcolors").vw.getWidth () / 2) ));
	// pnlOverlay covers pnlColors exactly
	m.get("pnloverlay").vw.setLeft (m.get("pnlcolors").vw.getLeft ());
	// These copies read pnlcolors after it was squared and centred, so they must stay below those
	// steps.
	m.get("pnloverlay").vw.setWidth (m.get("pnlcolors").vw.getWidth ());
	m.get("pnloverlay").vw.setTop (m.get("pnlcolors").vw.getTop ());
	m.get("pnloverlay").vw.setHeight (m.get("pnlcolors").vw.getHeight ());

}
}
