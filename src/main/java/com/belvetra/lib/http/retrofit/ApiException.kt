/*
 * Carries a server error message as the exception message, plus the error code as a string.
 */
package com.belvetra.lib.http.retrofit

class ApiException(errMsg: String, val errCode: String) : Exception(errMsg)
