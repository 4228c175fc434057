/*
 * Models a response holding a status string and one question record with its text and type, each
 * bound to a JSON key by Gson annotations.
 */
package com.app.aaochat.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetReviewQuestionResponse {
    @SerializedName("status")
    @Expose
    var status: String? = null
        /**
         * Private setters make every field read-only to callers, so only reflection-based mapping
         * fills them.
         */
        private set

    @SerializedName("data")
    @Expose
    var data: QuestionModel? = null
        private set

    /**
     * As an inner class, each QuestionModel keeps a reference to its enclosing response.
     */
    inner class QuestionModel {
        @SerializedName("question")
        @Expose
        var question: String? = null
            private set

        @SerializedName("question_type")
        @Expose
        var questionType: String? = null
            private set
    }
}
