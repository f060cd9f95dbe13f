/*
 * Serves a ViewPager its pages from a list of fragments that callers fill. The page count and each
 * page, by position, come straight from datas.
 */
package com.belvetra.sfb.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.belvetra.lib.base.BaseFragment

class ViewPagerFragmentUseAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    var datas: MutableList<BaseFragment> = ArrayList()

    override fun getCount(): Int = datas.size

    override fun getItem(position: Int): Fragment = datas[position]

}
