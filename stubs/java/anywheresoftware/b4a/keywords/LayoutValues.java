// Stand-in for the B4A runtime's LayoutValues: the device that a layout is loaded on (pixels, density).
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public int Width;
	public int Height;
	public float Scale;
}
