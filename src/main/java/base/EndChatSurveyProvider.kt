package base

/** The survey the messaging client offers when a chat ends. */
class EndChatSurveyProvider(val params: Map<String, String>?, val configuration: String)
