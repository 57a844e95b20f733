package com.dravavo.app.helpcenter.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import retrofit2.http.POST

/** The help centre's conversation service. */
interface ConversationApi {
    /** Opens a conversation of the signed-in user with the help centre. */
    @POST("conversations")
    suspend fun initiateConversation(): ConversationDto
}

/** An opened conversation: its id, its page's address and the page. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ConversationDto(
    @JsonProperty("conversationId") val conversationId: String,
    @JsonProperty("pageUrl") val pageUrl: String,
    @JsonProperty("content") val content: String
)
