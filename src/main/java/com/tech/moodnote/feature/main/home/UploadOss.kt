/*
 * A suspend block that uploads the image at path through the given NoteActivity. The scope goes
 * unused.
 */
package com.tech.moodnote.feature.main.home

import kotlinx.coroutines.CoroutineScope

/**
 * 裁剪后的图片上传OSS，成功后作为图片贴纸加入页面
 */
internal class UploadOss(
    private val path: String,
    private val activity: NoteActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.uploadOss(path)
    }
}
