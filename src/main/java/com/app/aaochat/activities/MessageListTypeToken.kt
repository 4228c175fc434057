/*
 * Gson type token capturing ArrayList<Message> for deserialising lists.
 */
package com.app.aaochat.activities

import com.app.aaochat.model.Message
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class MessageListTypeToken : TypeToken<ArrayList<Message>>()
