/*
 * Pages through a fixed list of fragments, titling each page with the name of the sticker category
 * at the same index.
 */
package com.tech.moodnote.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.tech.moodnote.model.StickerCategory

open class FragmentPagerAdapter(
    fm: FragmentManager,
    val fragmentList: ArrayList<Fragment>,
    val titles: MutableList<StickerCategory>
) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = fragmentList[position]
    override fun getCount(): Int = fragmentList.size
    /**
     * titles needs at least as many entries as fragmentList, or this throws for the extra
     * positions.
     */
    override fun getPageTitle(position: Int): CharSequence? = titles[position].name


}
