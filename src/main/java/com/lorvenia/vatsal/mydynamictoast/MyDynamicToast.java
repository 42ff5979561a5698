/*
 * Four static entry points each pass a fixed icon and background pair to show, always with the
 * icon on the left. Each call builds and shows a new MyCustomToast, so nothing carries over
 * between calls.
 */
package com.lorvenia.vatsal.mydynamictoast;

import android.content.Context;

/**
 * Toasts of four kinds, each with its own icon on the left and its own background.
 */
public class MyDynamicToast {
    /**
     * A fresh instance keeps the layout's text size, colour, typeface and position, and setting
     * the drawable leaves no background colour.
     */
    private static void show(Context context, String message, int icon, int background) {
        MyCustomToast toast = new MyCustomToast(context);
        toast.setCustomMessageText(message);
        toast.setCustomMessageIcon(icon, "left");
        toast.setCustomMessageBackgroundDrawable(background);
        toast.show();
    }

    public static void errorMessage(Context context, String message) {
        show(context, message, R.drawable.ic_error, R.drawable.error_message_background);
    }

    public static void warningMessage(Context context, String message) {
        show(context, message, R.drawable.ic_warning, R.drawable.warning_message_background);
    }

    public static void successMessage(Context context, String message) {
        show(context, message, R.drawable.ic_success, R.drawable.success_message_background);
    }

    public static void informationMessage(Context context, String message) {
        show(context, message, R.drawable.ic_info, R.drawable.info_message_background);
    }
}
