// Stand-in for the Reflection library: runs methods and reads fields by name.
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
	public Object Target;

	/** types are class names; null args and types call the method without arguments. */
	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types == null ? 0 : types.length];
		for (int i = 0; i < classes.length; i++)
			classes[i] = Class.forName(types[i]);
		return Class.forName(className).getMethod(method, classes).invoke(null, args == null ? new Object[0] : args);
	}

	public Object RunMethod(String method) throws Exception {
		return Target.getClass().getMethod(method).invoke(Target);
	}

	public Object GetStaticField(String className, String field) throws Exception {
		java.lang.reflect.Field f = Class.forName(className).getDeclaredField(field);
		f.setAccessible(true);
		return f.get(null);
	}
}
