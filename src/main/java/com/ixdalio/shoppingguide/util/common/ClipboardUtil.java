/*
 * Reads the system clipboard through the application context, so callers need no Context of their
 * own.
 */
package com.ixdalio.shoppingguide.util.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.ixdalio.shoppingguide.ShoppingGuideApplication;

public class ClipboardUtil {

    /**
     * The text of the clipboard's first item, or "" when the clipboard holds no text.
     */
    public static String getClipText() {
        ClipboardManager clipboard = (ClipboardManager) ShoppingGuideApplication.getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // Each of these cases gives the empty string, so callers never get null.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString().trim();
    }
}
