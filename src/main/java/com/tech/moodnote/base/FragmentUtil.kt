package com.tech.moodnote.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows one fragment at a time in a container: the shown one is added once and later only
 * shown again; the one shown before is hidden.
 */
class FragmentUtil(private val manager: FragmentManager) {

    private var current: Fragment? = null

    fun showFragment(fragment: Fragment, containerId: Int) {
        if (current === fragment) return
        val transaction = manager.beginTransaction()
        current?.let { transaction.hide(it) }
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(containerId, fragment)
        transaction.commitAllowingStateLoss()
        current = fragment
    }
}
