/*
 * Passes a socket acknowledgement to one of three receivers, chosen by kind. Kinds 0 and 1 send
 * join acks to the chat or preview activity. Any other kind treats target as a
 * MessageSendCallBack.
 */
package com.app.aaochat.activities

import com.app.aaochat.interFace.MessageSendCallBack
import com.app.aaochat.utils.Constant
import io.socket.client.Ack
import org.json.JSONObject

/**
 * [SocketAckHandler] : socket acknowledgement shared by several call sites;
 * [kind] selects which handler of [target] receives the ack arguments.
 */
class SocketAckHandler(private val target: Any, private val kind: Int) : Ack {
    override fun call(vararg args: Any?) {
        when (kind) {
            0 -> (target as ChatMessageActivity).onJoinChannelAck(args)
            1 -> (target as ChatMessagePreviewActivity).handleJoinAck(args)
            else -> {
                // The cast sits outside the try, so target must be a MessageSendCallBack here. If
                // the first argument is not a JSONObject, the error is caught and logged, and no
                // callback runs. An empty ack calls onFailed.
                val cb = target as MessageSendCallBack
                if (args.isNotEmpty()) {
                    try {
                        val arg = args[0] as JSONObject
                        Constant.showlog("chatMessageActivity sendMessageToSocket args is   - $arg")
                        cb.onSucess(arg)
                    } catch (e: Exception) {
                        Constant.showlog("Exception chatMessageActivity sendMessageToSocket args message ${e.message}")
                    }
                } else {
                    cb.onFailed()
                }
            }
        }
    }
}
