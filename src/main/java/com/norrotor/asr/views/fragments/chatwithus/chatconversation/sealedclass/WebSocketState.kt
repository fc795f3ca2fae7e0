/*
 * Sealed set of UI states for a chat conversation's WebSocket. Each subclass decides which of
 * data, message and enMessage it fills. The plain signal states (loading, connecting, opened,
 * closed, reopened) leave all three null.
 */
package com.norrotor.asr.views.fragments.chatwithus.chatconversation.sealedclass

import com.norrotor.asr.views.fragments.chatwithus.chatconversation.model.EnMessage

/**
 * State for updating UI
 *
 */
sealed class WebSocketState<out T>(val data: T? = null, val message: String? = null, val enMessage: EnMessage? = null) {
    class Loading<out T> : WebSocketState<T>()
    class OnConnectingToWebSocket<out T> : WebSocketState<T>()
    class OnOpenWebSocketSuccessful<out T> : WebSocketState<T>()
    class OnConversationClosed<out T> : WebSocketState<T>()
    /**
     * UpdateMessage defaults message to an empty string rather than null, so message is never null
     * in this state.
     */
    class UpdateMessage<out T>(enMmessage: EnMessage, data: T? = null, message: String = "") : WebSocketState<T>(data, message, enMmessage)
    class ReloadData<out T>(listMessages: T) : WebSocketState<T>(listMessages)
    class ShowMessageConnectionError<out T>(message: String, data: T? = null) : WebSocketState<T>(data, message)
    class OnReopenConversation<out T> : WebSocketState<T>()
}
