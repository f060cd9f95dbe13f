/*
 * Serves a mutable list of fragments to a ViewPager2, one page per list entry.
 */
package com.belvetra.mike.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class NormalFragmentStateAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    var datas = mutableListOf<Fragment>()
    override fun getItemCount(): Int {
        return datas.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance itself; position must be within datas.
        return datas[position]
    }
}
