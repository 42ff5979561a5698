// Stand-in for the B4A runtime's ActivityWrapper: wraps the activity's root absolute layout.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends PanelWrapper {
	/** The root's size once laid out, the display's before. */
	@Override
	public int getWidth() {
		int width = getObject().getWidth();
		return width > 0 ? width : getObject().getResources().getDisplayMetrics().widthPixels;
	}

	@Override
	public int getHeight() {
		int height = getObject().getHeight();
		return height > 0 ? height : getObject().getResources().getDisplayMetrics().heightPixels;
	}

	public void LoadLayout(String layout, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layout, ba, getObject());
	}
}
