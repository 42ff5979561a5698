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
	@Test
	public void startsWithTheSplashLayoutScripted() {
		main.processBA = null;
		main activity = Robolectric.buildActivity(main.class).setup().get();
		View splash = activity.findViewById(activity.getResources().getIdentifier("img_splash", "id", activity.getPackageName()));
		assertEquals(View.GONE, splash.getVisibility());
		AbsoluteLayout.LayoutParams place = (AbsoluteLayout.LayoutParams) splash.getLayoutParams();
		assertEquals(-5000, place.x);
		assertEquals(-5000, place.y);
	}
}
