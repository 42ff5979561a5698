package welderix.webeft.android;

/**
 * A module of the app that the first commit does not hold; zeevutils only declares a field of
 * this type.
 */
public class dateutils {
}
