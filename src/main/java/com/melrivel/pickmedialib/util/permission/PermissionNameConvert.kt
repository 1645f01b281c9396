package com.melrivel.pickmedialib.util.permission

import android.Manifest

/** Readable names of permissions, for the request popup and dialogs. */
object PermissionNameConvert {
    private val NAMES = mapOf(
        Manifest.permission.MANAGE_EXTERNAL_STORAGE to "所有文件访问权限",
        Manifest.permission.READ_EXTERNAL_STORAGE to "存储权限",
        Manifest.permission.WRITE_EXTERNAL_STORAGE to "存储权限",
        Manifest.permission.CAMERA to "相机权限",
        Manifest.permission.RECORD_AUDIO to "麦克风权限"
    )

    /** The names joined with "、", each once; an unknown permission shows its last segment. */
    fun getPermissionNames(permissions: MutableList<String>): String =
        permissions.map { NAMES[it] ?: it.substringAfterLast('.') }.distinct().joinToString("、")
}
