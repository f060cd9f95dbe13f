/*
 * Adapts a no-argument lambda to a LoginUserModel callback, ignoring the model it receives.
 */
package com.belvetra.sfb.activity

import com.belvetra.sfb.api.bean.login.LoginUserModel

internal class RefreshUserTokenOnSuccess(private val call: () -> Unit) : Function1<LoginUserModel, Unit> {
    override fun invoke(loginUserModel: LoginUserModel) = call()
}
