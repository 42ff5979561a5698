/*
 * Positions views for this screen: LS_general rescales every view in m, while LS_320x480_1 centres
 * btnparamsok and lblloadparams horizontally using only the screen width.
 */
package welderix.webeft.android.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_loadparams {

public static void LS_320x480_1(BA ba, View view, LayoutValues la, Map new_name, Map<String, LayoutBuilder.ViewWrapperAndAnchor> m, int width, int height, float scale) throws Exception {
	// This variant sets a rate but calls no scaleAll, so only the two left edges change here.
	LayoutBuilder.setScaleRate(0.3d);
	// centre the button and the label horizontally
	double MiddleX = 1d * (width) /2;
	// With width 320, MiddleX is 160, so a 100-wide button gets left 110; a key missing from m
	// makes the .vw access fail.
	m.get("btnparamsok").vw.setLeft ((int)(1d * (MiddleX) - 1d * (m.get("btnparamsok").vw.getWidth()) /2));
	m.get("lblloadparams").vw.setLeft ((int)(1d * (MiddleX) - 1d * (m.get("lblloadparams").vw.getWidth()) /2));

}
public static void LS_general(BA ba, View view, LayoutValues la, Map new_name, Map<String, LayoutBuilder.ViewWrapperAndAnchor> m, int width, int height, float scale) throws Exception {
	LayoutBuilder.setScaleRate(0.3d);
	// The 0.5 rate is set last, right before scaleAll, so it is the one the scaling uses.
	LayoutBuilder.setScaleRate(0.5d);
	LayoutBuilder.scaleAll(m);

}
}
