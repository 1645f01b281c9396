/** Stand-in for anko's support-v4 intents (org.jetbrains.anko:anko-support-v4): startActivity with extras from a fragment. */
package org.jetbrains.anko.support.v4

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable

inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) {
    startActivity(putExtras(Intent(activity, T::class.java), params))
}

@PublishedApi
internal fun putExtras(intent: Intent, params: Array<out Pair<String, Any?>>): Intent {
    for ((key, value) in params) {
        // This stub rejects Short, Byte, Char and array values with IllegalArgumentException,
        // whereas anko accepts them and throws AnkoException only for other types.
        when (value) {
            null -> intent.putExtra(key, null as Serializable?)
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is Float -> intent.putExtra(key, value)
            is Double -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
            is CharSequence -> intent.putExtra(key, value)
            is Bundle -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            else -> throw IllegalArgumentException("Extra \"$key\" has an unsupported type ${value.javaClass.name}")
        }
    }
    return intent
}
