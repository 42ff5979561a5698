/*
 * Collects toast settings in fields and applies them only when show() inflates a fresh
 * my_dynamic_toast view, so each show reflects the settings at that call and one instance can be
 * shown again after changes. Boxed fields use null for a setting never given, which leaves the
 * layout's value; messageIcon and backgroundDrawable use 0 for that. The background colour and
 * drawable setters clear each other, so whichever was called last decides the background.
 */
package com.lorvenia.vatsal.mydynamictoast;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast built from layout my_dynamic_toast with the settings given so far; a setting that was
 * never given keeps the layout's default.
 */
public class MyCustomToast {
    private final Context context;
    private String messageText = "";
    /**
     * null means never set; show() then leaves the layout's own value.
     */
    private Integer messageTextSize, messageTextColor, iconColor, backgroundColor, gravity;
    /**
     * 0 means no icon or no drawable; gravityX and gravityY are read only once gravity is set.
     */
    private int messageIcon, backgroundDrawable, gravityX, gravityY;
    private String iconPosition = "left";
    private Typeface messageTypeface;
    private int duration = Toast.LENGTH_SHORT;

    public MyCustomToast(Context context) {
        this.context = context;
    }

    public void setCustomMessageText(String messageText) {
        this.messageText = messageText;
    }

    /** In sp. */
    public void setCustomMessageTextSize(int messageTextSize) {
        this.messageTextSize = messageTextSize;
    }

    public void setCustomMessageTextColor(int messageTextColor) {
        this.messageTextColor = messageTextColor;
    }

    /** The icon shows only at iconPosition: "left", "right", "top" or "bottom". */
    public void setCustomMessageIcon(int messageIcon, String iconPosition) {
        this.messageIcon = messageIcon;
        this.iconPosition = iconPosition;
    }

    public void setCustomMessageIconColor(int iconColor) {
        this.iconColor = iconColor;
    }

    /** The background colour and the background drawable replace each other. */
    public void setCustomMessageBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.backgroundDrawable = 0;
    }

    public void setCustomMessageBackgroundDrawable(int backgroundDrawable) {
        this.backgroundDrawable = backgroundDrawable;
        this.backgroundColor = null;
    }

    public void setCustomMessageDuration(int duration) {
        this.duration = duration;
    }

    public void setGravity(int gravity, int x, int y) {
        this.gravity = gravity;
        this.gravityX = x;
        this.gravityY = y;
    }

    public void setCustomMessageTypeface(Typeface messageTypeface) {
        this.messageTypeface = messageTypeface;
    }

    @SuppressWarnings("deprecation")
    public void show() {
        // Inflated anew on each call with no parent, so no view is shared between toasts.
        View layout = LayoutInflater.from(context).inflate(R.layout.my_dynamic_toast, null);
        TextView message = layout.findViewById(R.id.tv_msg);
        message.setText(messageText);
        // Applied in sp, so 20 gives 20 px at mdpi density.
        if (messageTextSize != null)
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, messageTextSize);
        if (messageTextColor != null)
            message.setTextColor(messageTextColor);
        if (messageTypeface != null)
            message.setTypeface(messageTypeface);
        // icons and positions are parallel arrays: index i pairs an icon view with its side name.
        int[] icons = {R.id.iv_left_icon, R.id.iv_right_icon, R.id.iv_top_icon, R.id.iv_bottom_icon};
        String[] positions = {"left", "right", "top", "bottom"};
        for (int i = 0; i < icons.length; i++) {
            ImageView icon = layout.findViewById(icons[i]);
            // Hidden when no icon is set or when this is not the chosen side; a position matching
            // none of the four hides every icon.
            boolean shown = messageIcon != 0 && positions[i].equals(iconPosition);
            // GONE rather than INVISIBLE, so hidden icons take no room in the layout.
            icon.setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown) {
                icon.setImageResource(messageIcon);
                // The tint goes only onto the icon that is shown.
                if (iconColor != null)
                    icon.setColorFilter(iconColor);
            }
        }
        View parent = layout.findViewById(R.id.parent_layout);
        // The setters keep at most one of drawable and colour set; if neither is set, the layout's
        // background stays.
        if (backgroundDrawable != 0)
            parent.setBackgroundResource(backgroundDrawable);
        else if (backgroundColor != null)
            parent.setBackgroundColor(backgroundColor);
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setDuration(duration);
        // Without a gravity the stored offsets are not used and the toast keeps its default
        // position.
        if (gravity != null)
            toast.setGravity(gravity, gravityX, gravityY);
        toast.show();
    }
}
