/*
 * Runs a small RxJava pipeline that turns the strings "1" and "2" into integers plus one on an io
 * thread and prints them on the Android main thread.
 */
package com.belvetra.sfb.util.guide.bean

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object DD {

  /**
   * For example, "1" gives 2 and null gives -1; a non-numeric string throws NumberFormatException.
   */
  private fun parseOrDefault(str: String?) = if (str != null) str.toInt() + 1 else -1

  fun demo() {
    Observable.fromArray("1", "2")
      .map(::parseOrDefault)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(object : Observer<Int> {
        override fun onError(e: Throwable) {
        }

        override fun onComplete() {
        }

        override fun onSubscribe(d: Disposable) {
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
