/*
 * A shared callback that does nothing when invoked.
 */
package com.tech.moodnote.feature.main.home

/**
 * showPermissionTips 的空回调
 */
internal object PermissionTipsEmptyAction : (() -> Unit) {
    override fun invoke() {
    }
}
