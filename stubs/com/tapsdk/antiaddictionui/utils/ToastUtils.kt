// Stand-in for TapTap's toast helper.
package com.tapsdk.antiaddictionui.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {
    fun safeToast(context: Context, text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
