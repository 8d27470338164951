/*
 * Uploads the file at path under a users/ folder keyed by the Android ID, named by current
 * milliseconds plus .jpg; a successful non-empty URL becomes a sticker image, and on failure the
 * url value goes to toastError.
 */
package com.tech.moodnote.feature.main.home

import com.tech.moodnote.feature.oss.OssUtil
import com.tech.moodnote.ktx.getAndroidId

/**
 * 上传OSS 服务协程
 */
internal suspend fun NoteActivity.uploadOss(path: String) {
    OssUtil.syncData(
        path,
        "users/" + this.getAndroidId(),
        System.currentTimeMillis().toString() + ".jpg",
    ) { status, url ->
        if (status) {
            if (!url.isNullOrEmpty()) {
                stickerManager.addImage(url)
            }
        } else {
            toastError(url)
        }
    }
}
