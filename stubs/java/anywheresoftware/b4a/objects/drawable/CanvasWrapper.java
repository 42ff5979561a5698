// Stand-in for the B4A runtime's Canvas: measures text as the target view's canvas would draw it.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

public class CanvasWrapper {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private View target;

	public void Initialize(View view) {
		target = view;
	}

	/** The width in pixels of text drawn with the typeface at a size in dip. */
	public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
		paint.setTypeface(typeface);
		paint.setTextSize(textSize * target.getResources().getDisplayMetrics().density);
		return paint.measureText(text);
	}
}
