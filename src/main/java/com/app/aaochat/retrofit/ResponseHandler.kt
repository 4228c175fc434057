package com.app.aaochat.retrofit

/** The outcome of a server call: its data, the server's refusal, or a failure to reach it. */
interface ResponseHandler<T> {
    fun onSuccess(code: Int, data: T)

    fun onFailed(code: Int, message: String?, data: T?)

    fun onError(throwable: Throwable)
}
