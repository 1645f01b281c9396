/** Stand-in for QMUI's display helper (com.qmuiteam:qmui, util.QMUIDisplayHelper), kept under its obfuscated name. */
package com.qmuiteam.qmui.g;

import android.content.Context;

public class e_2 {
    /** dp to px, rounded. */
    public static int a(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
