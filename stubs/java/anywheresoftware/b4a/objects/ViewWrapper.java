// Stand-in for the B4A runtime's ViewWrapper: the base of the view wrappers. Views are placed in
// AbsoluteLayouts (B4A's absolute layout): Left, Top, Width and Height are their layout params.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	/** A view initialised with an event name raises [event]_click on ba when tapped, with itself as sender. */
	protected void innerInitialize(final BA ba, String eventName, T view) {
		setObject(view);
		if (eventName.length() > 0) {
			final String event = eventName.toLowerCase(BA.cul) + "_click";
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(v, event);
				}
			});
		}
	}

	/** The view's place in its absolute layout, or null when it is not in one. */
	private AbsoluteLayout.LayoutParams placed() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p instanceof AbsoluteLayout.LayoutParams ? (AbsoluteLayout.LayoutParams) p : null;
	}

	private AbsoluteLayout.LayoutParams params() {
		View v = getObject();
		if (placed() == null)
			v.setLayoutParams(new AbsoluteLayout.LayoutParams(v.getWidth(), v.getHeight(), v.getLeft(), v.getTop()));
		v.requestLayout();
		return placed();
	}

	public int getLeft() {
		return placed() != null ? placed().x : getObject().getLeft();
	}

	public void setLeft(int left) {
		params().x = left;
	}

	public int getTop() {
		return placed() != null ? placed().y : getObject().getTop();
	}

	public void setTop(int top) {
		params().y = top;
	}

	public int getWidth() {
		return placed() != null ? placed().width : getObject().getWidth();
	}

	public void setWidth(int width) {
		params().width = width;
	}

	public int getHeight() {
		return placed() != null ? placed().height : getObject().getHeight();
	}

	public void setHeight(int height) {
		params().height = height;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** Fades the view in or out over ms milliseconds. */
	public void SetVisibleAnimated(int ms, boolean visible) {
		final View v = getObject();
		if (visible) {
			v.setAlpha(0);
			v.setVisibility(View.VISIBLE);
			v.animate().alpha(1).setDuration(ms);
		} else {
			v.animate().alpha(0).setDuration(ms).withEndAction(new Runnable() {
				public void run() {
					v.setVisibility(View.GONE);
				}
			});
		}
	}

	public void setBackground(Drawable background) {
		getObject().setBackground(background);
	}

	public void setElevation(float elevation) {
		getObject().setElevation(elevation);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	/** Moves the view behind its siblings. */
	public void SendToBack() {
		ViewGroup parent = (ViewGroup) getObject().getParent();
		parent.removeView(getObject());
		parent.addView(getObject(), 0);
	}
}
