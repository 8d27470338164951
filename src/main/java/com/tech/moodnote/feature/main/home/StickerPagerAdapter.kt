/*
 * Serves a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter, so the pages
 * and their order are exactly the list passed in.
 */
package com.tech.moodnote.feature.main.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * 贴纸ViewPager适配器
 */
class StickerPagerAdapter(
    manager: FragmentManager,
    private val fragments: ArrayList<Fragment>
) : FragmentStatePagerAdapter(manager) {

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
