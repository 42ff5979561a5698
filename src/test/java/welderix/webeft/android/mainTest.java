/*
 * Robolectric tests and helpers for the main activity: start builds a fresh activity, view finds a
 * child view by its resource name, and place reads its absolute position; zeevutilsTest reuses
 * start.
 */
package welderix.webeft.android;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AbsoluteLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class mainTest {
	/** Starts the app as a new process would: main's process globals run again. */
	public static main start() {
		main.processBA = null;
		// setup runs create, start, resume and visible, so the returned activity's views exist and
		// are laid out.
		return Robolectric.buildActivity(main.class).setup().get();
	}

	public static View view(main activity, String name) {
		// getIdentifier gives 0 for a name the package does not define.
		return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
	}

	/**
	 * Throws ClassCastException unless the view sits in an AbsoluteLayout.
	 */
	public static AbsoluteLayout.LayoutParams place(View view) {
		return (AbsoluteLayout.LayoutParams) view.getLayoutParams();
	}

	@Test
	public void startsWithTheSplashLayoutScripted() {
		View splash = view(start(), "img_splash");
		assertEquals(View.GONE, splash.getVisibility());
		assertEquals(-5000, place(splash).x);
		assertEquals(-5000, place(splash).y);
	}
}
