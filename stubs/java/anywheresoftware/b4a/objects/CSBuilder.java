// Stand-in for the B4A runtime's CSBuilder: styled text as spans over a SpannableStringBuilder.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import java.util.ArrayList;

public class CSBuilder {
	private SpannableStringBuilder text;
	private final ArrayList<Object> open = new ArrayList<Object>();
	private final ArrayList<Integer> starts = new ArrayList<Integer>();

	public CSBuilder Initialize() {
		text = new SpannableStringBuilder();
		open.clear();
		starts.clear();
		return this;
	}

	private CSBuilder push(Object span) {
		open.add(span);
		starts.add(text.length());
		return this;
	}

	public CSBuilder Alignment(Layout.Alignment alignment) {
		return push(new AlignmentSpan.Standard(alignment));
	}

	public CSBuilder Typeface(Typeface typeface) {
		return push(new TypefaceSpan(typeface));
	}

	public CSBuilder Color(int color) {
		return push(new ForegroundColorSpan(color));
	}

	/** Size in dip. */
	public CSBuilder Size(int size) {
		return push(new AbsoluteSizeSpan(size, true));
	}

	public CSBuilder Append(CharSequence s) {
		text.append(s);
		return this;
	}

	/** Closes every open span at the current end of the text. */
	public CSBuilder PopAll() {
		for (int i = open.size() - 1; i >= 0; i--)
			text.setSpan(open.get(i), starts.get(i), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		open.clear();
		starts.clear();
		return this;
	}

	public Object getObject() {
		return text;
	}
}
