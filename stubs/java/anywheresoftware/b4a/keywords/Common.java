// Stand-in for the B4A runtime's keywords (Common): the members that the project calls.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

import java.lang.reflect.Method;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final Colors Colors = new Colors();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	private static final Random random = new Random();

	public static int DipToCurrent(int length) {
		return (int) (length * BA.applicationContext.getResources().getDisplayMetrics().density);
	}

	public static String GetType(Object o) {
		return o.getClass().getName();
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	/** A component is a Class (an activity or code module: its static subs) or a B4A class instance. */
	private static Method findSub(Object component, String sub) {
		Class<?> c = component instanceof Class ? (Class<?>) component : component.getClass();
		String name = "_" + sub.toLowerCase(BA.cul);
		for (Method m : c.getMethods()) {
			if (m.getName().equals(name))
				return m;
		}
		return null;
	}

	public static boolean SubExists(BA ba, Object component, String sub) {
		return component != null && findSub(component, sub) != null;
	}

	/** Resumes the sub on the main thread after ms milliseconds. */
	public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
		new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				try {
					rs.resume(ba, null);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, ms);
	}

	/** Calls the component's sub later on the main thread. */
	public static void CallSubDelayed2(BA ba, final Object component, final String sub, final Object arg) {
		new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				Method m = findSub(component, sub);
				try {
					m.invoke(component instanceof Class ? null : component, arg);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	public static void LogImpl(String id, String message, int color) {
		BA.Log(message);
	}

	/**
	 * The format is ignored in this stub, unlike B4A, where a smart string's format (such as 1.2
	 * in $1.2{x}) shapes the value.
	 */
	public static String SmartStringFormatter(String format, Object value) {
		return BA.ObjectToString(value);
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		// The dialog is shown and the call returns at once in this stub, unlike B4A's Msgbox,
		// which is modal and waits until the box is closed.
		new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) throws Exception {
		return new String(data, start, length, charset);
	}

	/** max is excluded. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static boolean IsNumber(String s) {
		try {
			Double.parseDouble(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static void StartActivity(BA ba, Object intent) {
		ba.activity.startActivity((Intent) intent);
	}
}
