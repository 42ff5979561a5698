/*
 * Builds main under native graphics, draws its decor view into a bitmap, saves it as PNG and
 * prints the splash view's position.
 */
package welderix.webeft.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.AbsoluteLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README: mvn -Pstart test): launches the app's main activity under Robolectric and
 * leaves a picture of its screen in target/main-screen.png.
 */
@SuppressWarnings("deprecation")
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreen {
	@Test
	public void start() throws Exception {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		View screen = activity.getWindow().getDecorView();
		// The decor view has a size only because setup made the activity visible and laid it out;
		// createBitmap rejects a zero width or height.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		File file = new File("target/main-screen.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality 100 is ignored.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Child 0 of the view held by _activity is taken as the splash image.
		AbsoluteLayout.LayoutParams splash = (AbsoluteLayout.LayoutParams) activity._activity.getObject().getChildAt(0)
				.getLayoutParams();
		System.out.println("main started with layout splash, img_splash hidden at " + splash.x + ", " + splash.y
				+ "; its screen: " + file.getAbsolutePath());
	}
}
