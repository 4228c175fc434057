/*
 * Success receives LoginResponse.Data, while the error callback carries no details at all.
 */
package com.app.aaochat.interFace

import com.app.aaochat.model.LoginResponse

public interface LoginInterface {
    public fun loginResult(data: LoginResponse.Data)

    public fun loginError()
}
