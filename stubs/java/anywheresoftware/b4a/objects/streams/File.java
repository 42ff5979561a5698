// Stand-in for the B4A runtime's File keyword.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;

public class File {
	/**
	 * Unlike B4A's File.Exists, which also finds files in File.DirAssets, this checks only the
	 * file system.
	 */
	public static boolean Exists(String dir, String fileName) {
		return new java.io.File(dir, fileName).exists();
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static String getDirAssets() {
		return "AssetsDir";
	}
}
