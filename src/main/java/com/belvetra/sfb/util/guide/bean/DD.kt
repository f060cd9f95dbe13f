package com.belvetra.sfb.util.guide.bean

import ag.b
import bf.a_2
import io.reactivex.Observable
import io.reactivex.Observer

object DD {

  /**
   * "1" gives 2 and null gives -1. A non-numeric string throws NumberFormatException, which
   * reaches the empty onError.
   */
  private fun parseOrDefault(str: String?) = if (str != null) str.toInt() + 1 else -1

  fun demo() {
    Observable.fromArray("1", "2")
      .map(::parseOrDefault)
      .Z3(b.d())
      .H5(a_2.b())
      .subscribe(object : Observer<Int> {
        override fun onError(e: Throwable) {
        }

        override fun onComplete() {
        }

        override fun onSubscribe(d: df.b) {
        }

        override fun onNext(t: Int) {
          println(t)
        }
      })
  }

  @JvmStatic fun main(args: Array<String>) {
    demo()
  }
}
