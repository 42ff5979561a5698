// Stand-in for the B4A runtime's LayoutBuilder: loads a layout and runs its designer script, with
// B4A's auto scale.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class LayoutBuilder {
	private static double scaleRate;
	private static LayoutValues device;

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** scale = 1 + rate x ((width + height) / (750 x density) - 1), on left, top, width, height and text size. */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		double scale = 1 + scaleRate * ((device.Width + device.Height) / (750d * device.Scale) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			ConcreteViewWrapper vw = v.vw;
			vw.setLeft((int) (vw.getLeft() * scale));
			vw.setTop((int) (vw.getTop() * scale));
			vw.setWidth((int) (vw.getWidth() * scale));
			vw.setHeight((int) (vw.getHeight() * scale));
			if (vw.getObject() instanceof TextView) {
				TextView tv = (TextView) vw.getObject();
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * scale));
			}
		}
	}

	/**
	 * Inflates res/layout/[name] into parent, maps its views by lower-case name and runs
	 * LS_general of designerscripts.LS_[name], then the variant named for the device where the
	 * script has one (LS_320x480_1 is 320 x 480 dip at scale 1).
	 */
	public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		int first = parent.getChildCount();
		// This stub inflates an Android XML layout resource of that name, whereas B4A's own
		// LayoutBuilder reads the layout from a .bal file in the assets.
		LayoutInflater.from(parent.getContext()).inflate(
				parent.getResources().getIdentifier(name, "layout", BA.packageName), parent, true);
		Map<String, ViewWrapperAndAnchor> views = new HashMap<String, ViewWrapperAndAnchor>();
		for (int i = first; i < parent.getChildCount(); i++)
			addViews(parent.getChildAt(i), views);
		DisplayMetrics dm = parent.getResources().getDisplayMetrics();
		device = new LayoutValues();
		device.Width = dm.widthPixels;
		device.Height = dm.heightPixels;
		device.Scale = dm.density;
		String variant = "LS_" + Math.round(dm.widthPixels / dm.density) + "x" + Math.round(dm.heightPixels / dm.density)
				+ "_" + String.valueOf(dm.density).replaceAll("\\.0$", "").replace('.', '_');
		Class<?> script = Class.forName(BA.packageName + ".designerscripts.LS_" + name);
		for (String sub : new String[] { "LS_general", variant }) {
			Method m;
			try {
				m = script.getMethod(sub, BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class,
						int.class, float.class);
			} catch (NoSuchMethodException e) {
				continue;
			}
			try {
				m.invoke(null, ba, parent, device, new HashMap<String, Object>(), views, device.Width, device.Height,
						device.Scale);
			} catch (InvocationTargetException e) {
				throw (Exception) e.getCause();
			}
		}
	}

	private static void addViews(View v, Map<String, ViewWrapperAndAnchor> views) {
		if (v.getId() != View.NO_ID) {
			ViewWrapperAndAnchor a = new ViewWrapperAndAnchor();
			a.vw = new ConcreteViewWrapper();
			a.vw.setObject(v);
			views.put(v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul), a);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				addViews(((ViewGroup) v).getChildAt(i), views);
		}
	}

	public static class ViewWrapperAndAnchor {
		public ConcreteViewWrapper vw;
	}
}
