/*
 * Keeps a mutable list of animation address strings per instance.
 */
package com.belvetra.lib.tools

class SvgLooperUtil {

    val animationLooper: MutableList<String> = mutableListOf()

     fun addAnimationLooper(animationUrl: String) {
    }


}
