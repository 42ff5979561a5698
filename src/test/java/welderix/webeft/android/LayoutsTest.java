/*
 * Loads the app's layouts on a started main activity and compares view placement with B4A's auto
 * scale formula in scale. Each test reads views by name through mainTest's helpers and their
 * AbsoluteLayout params. The rates come from each layout's script, 0.5 for most, 0.3 for some and
 * 0.6 for firstpage, and the screen height is Robolectric's default unless a test pins it with
 * qualifiers.
 */
package welderix.webeft.android;

import static org.junit.Assert.assertEquals;
import static welderix.webeft.android.mainTest.place;
import static welderix.webeft.android.mainTest.start;
import static welderix.webeft.android.mainTest.view;

import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
	/** B4A's auto scale on a width x height dip screen at scale 1. */
	private static double scale(double rate, int width, int height) {
		// For example rate 0.5 on 320 x 480: 800 / 750 - 1 is 0.0667, times 0.5 is 0.0333, so the
		// scale is 1.0333.
		return 1 + rate * ((width + height) / 750d - 1);
	}

	@Test
	@Config(qualifiers = "w320dp-h480dp-mdpi")
	public void loadparamsScalesAtHalfThenCentresOn320x480() throws Exception {
		main app = start();
		app._activity.LoadLayout("loadparams", app.activityBA);
		// With s at 1.0333, the 100-wide button becomes 103 and its y of 300 becomes 310.
		double s = scale(0.5, 320, 480);
		AbsoluteLayout.LayoutParams button = place(view(app, "btnParamsOk"));
		AbsoluteLayout.LayoutParams label = place(view(app, "lblLoadParams"));
		assertEquals((int) (100 * s), button.width);
		assertEquals((int) (300 * s), button.y);
		// Centred on x 160, half the 320 dip width, with the int cast truncating.
		assertEquals((int) (160 - button.width / 2d), button.x);
		assertEquals((int) (200 * s), label.width);
		assertEquals((int) (160 - label.width / 2d), label.x);
	}

	@Test
	public void theVariantRunsOnlyOnItsScreen() throws Exception {
		main app = start();
		app._activity.LoadLayout("loadparams", app.activityBA);
		// Read from the running configuration, so the expected value uses the real height; here
		// the button keeps the plain x of 20, scaled.
		int height = app.getResources().getConfiguration().screenHeightDp;
		assertEquals((int) (20 * scale(0.5, 320, height)), place(view(app, "btnParamsOk")).x);
	}

	@Test
	public void wheelpickerSquaresAndCentresColorsUnderTheOverlay() throws Exception {
		main app = start();
		app._activity.LoadLayout("wheelpicker", app.activityBA);
		int height = app.getResources().getConfiguration().screenHeightDp;
		AbsoluteLayout.LayoutParams colors = place(view(app, "pnlColors"));
		AbsoluteLayout.LayoutParams overlay = place(view(app, "pnlOverlay"));
		// The square's side comes from a 200 dip design size at rate 0.3.
		int side = (int) (200 * scale(0.3, 320, height));
		assertEquals(side, colors.width);
		assertEquals(side, colors.height);
		// Centred horizontally at 160 minus half the side.
		assertEquals(160 - side / 2, colors.x);
		assertEquals((int) (60 * scale(0.3, 320, height)), colors.y);
		// The overlay matches the colours panel in place and size, so it lies exactly over it.
		assertEquals(colors.x, overlay.x);
		assertEquals(colors.y, overlay.y);
		assertEquals(side, overlay.width);
		assertEquals(side, overlay.height);
	}

	@Test
	public void everyLayoutLoadsWithItsScriptsRate() throws Exception {
		Map<String, Double> rates = new HashMap<String, Double>();
		for (String name : new String[] { "splash", "wheelpicker", "helpform", "fingerprint" })
			rates.put(name, 0.3);
		rates.put("firstpage", 0.6);
		main app = start();
		int height = app.getResources().getConfiguration().screenHeightDp;
		for (String name : new String[] { "about", "cvv2", "dotrans", "exitpage", "fingerprint", "firstpage", "helpform",
				"ini", "lastdump", "loadparams", "mainmenu", "register", "shownote", "splash", "transactionpage",
				"transconfirm", "transdb", "waitmsg", "wheelpicker" }) {
			app._activity.LoadLayout(name, app.activityBA);
			View probe = new View(app);
			// scaleAll applies the scale left by the layout just loaded, and a 1000-wide probe
			// makes the truncated width reveal the rate, e.g. a scale of 1.0333 gives 1033.
			probe.setLayoutParams(new AbsoluteLayout.LayoutParams(1000, 1000, 0, 0));
			LayoutBuilder.ViewWrapperAndAnchor v = new LayoutBuilder.ViewWrapperAndAnchor();
			v.vw = new ConcreteViewWrapper();
			v.vw.setObject(probe);
			Map<String, LayoutBuilder.ViewWrapperAndAnchor> m = new HashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
			m.put("probe", v);
			LayoutBuilder.scaleAll(m);
			// Layouts not listed use the default rate of 0.5.
			double rate = rates.containsKey(name) ? rates.get(name) : 0.5;
			assertEquals(name, (int) (1000 * scale(rate, 320, height)), place(probe).width);
		}
	}
}
