/*
 * Runs one chat conversation for a service-request ticket. History loads through a repository
 * flow, and live traffic comes over a Socket.IO connection; both are published to the view as
 * WebSocketState values on webSocketState. The handshake follows a fixed order: on connect the
 * token is sent as "authenticate", the server's authenticate event triggers "connect_ticket"
 * carrying connectionId, and only a reply echoing that id counts as connected. History loading,
 * outgoing sends and incoming events all share lstMessage. Known offline participants in
 * lstOfflineUser cause each confirmed send to also request a push notification.
 */
package com.norrotor.asr.views.fragments.chatwithus.chatconversation

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.ReservationRepository
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.database.AsrDatabase
import com.norrotor.asr.services.odx.RetrofitClient
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.chatconversation.model.EnMessage
import com.norrotor.asr.views.fragments.chatwithus.chatconversation.model.EnMessageResponse
import com.norrotor.asr.views.fragments.chatwithus.chatconversation.model.EnMessageType
import com.norrotor.asr.views.fragments.chatwithus.chatconversation.model.EnSendNotificationRequest
import com.norrotor.asr.views.fragments.chatwithus.chatconversation.model.ServiceRequestStatus
import com.norrotor.asr.views.fragments.chatwithus.chatconversation.model.UserStatus
import com.norrotor.asr.views.fragments.chatwithus.chatconversation.repo.ChatConversationRepository
import com.norrotor.asr.views.fragments.chatwithus.chatconversation.sealedclass.WebSocketState
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.model.ContentItem
import io.socket.client.IO
import io.socket.client.Socket
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.json.JSONObject

class ChatConversationViewModel : BaseViewModel() {

    companion object {
        /**
         * Posted both when a history page has no items and when starting the history load throws.
         */
        const val ERRORLOADING = "Error loading conversation"
    }

    /**
     * Event names used with on() and emit(): reconnect and error are only listened for,
     * set_read_message is only emitted, and the rest go both ways.
     */
    private val EVENT_AUTHENTICATE = "authenticate"
    private val EVENT_RECONNECT = "reconnect"
    private val EVENT_ERROR = "error"
    private val CONNECT_TICKET = "connect_ticket"
    private val SET_READ_MESSAGE = "set_read_message"
    private val USER_UPDATE_STATUS = "user_update_status"
    private val MESSAGE = "message"

    private var webSocket: Socket? = null
    /**
     * Becomes true only after a connect_ticket reply matches connectionId, and is set back to
     * false on disconnect, reconnect or error.
     */
    private var isConnecting: Boolean = false
    /**
     * Guards openWebSocketConnection so a view model opens at most one socket; it is never reset.
     */
    private var isInitConnection: Boolean = false
    private var isBusy: Boolean = false
    /**
     * Run at most once, after the offline-user list loads for an in-progress ticket, and then
     * cleared.
     */
    private var onConnected: (() -> Unit)? = null
    private var serviceRequest: ContentItem? = null
    /**
     * Page number sent with each history request; the page size is fixed at "50".
     */
    private var pageIndex: Int = 0
    /**
     * Messages shown in the conversation, in display order: history pages first, then local sends
     * and incoming messages appended as they happen.
     */
    private var lstMessage: MutableList<EnMessage> = mutableListOf()
    private var reservationsData: Reservations? = null
    private var reservationsLiveData: LiveData<List<Reservations>>? = null
    private var reservationsObserver: Observer<List<Reservations>>? = null
    /**
     * Fixed for the lifetime of this view model; sent as verifyId in connect_ticket so the
     * matching reply can be recognised.
     */
    private val connectionId: String = UUID.randomUUID().toString();
    private val _webSocketState = MutableLiveData<WebSocketState<List<EnMessage>>>()
    val webSocketState: LiveData<WebSocketState<List<EnMessage>>> = _webSocketState

    private val reservationLocalDBRepository: ReservationRepository
    private val _reservations: MutableLiveData<Reservations?>
    val reservations: MutableLiveData<Reservations?>
        get() = _reservations

    /**
     * The repository and the LiveData must be assigned before getReservation runs, because its
     * coroutine reads both.
     */
    init {
        val reservationsDao =
            AsrDatabase.getDatabase(ASRApplication.applicationContext()).reservationDao
        reservationLocalDBRepository =
            ReservationRepository(reservationsDao)

        _reservations = MutableLiveData<Reservations?>()

        this.getStoreToken()
        this.getReservation()
    }

    fun getReservation() {
        viewModelScope.launch {
            val livedata: LiveData<List<Reservations>> =
                reservationLocalDBRepository.getAllReservation()
            // Picks the first reservation whose status is exactly "Arrived"; when none match, both
            // fields are set to null, so the handshake later sends an empty propertyId.
            val observer = Observer<List<Reservations>> { itData: List<Reservations> ->
                val dataReservations: Reservations? =
                    itData.firstOrNull { it.reservationStatus == "Arrived" }
                this@ChatConversationViewModel._reservations.value = dataReservations
                this@ChatConversationViewModel.reservationsData = dataReservations
            }
            // observeForever has no lifecycle owner, so the LiveData and observer are kept in
            // fields and removed in onCleared.
            livedata.observeForever(observer)
            this@ChatConversationViewModel.reservationsLiveData = livedata
            this@ChatConversationViewModel.reservationsObserver = observer
        }
    }

    /**
     * Returns true at once for a conversation that was never started, since there is nothing to
     * load. Otherwise it opens the socket only for tickets that are not closed, and always loads
     * history. The status match ignores case, so "closed" and "CLOSED" are both treated as closed.
     */
    fun initConversationView(serviceRequest: ContentItem): Boolean {
        this.serviceRequest = serviceRequest
        if (serviceRequest.conversationInited) {
            val isClosed =
                serviceRequest.status.uppercase() == ServiceRequestStatus.CLOSED.toString().uppercase()
            if (!isClosed) {
                openWebSocketConnection(serviceRequest)
            }
            return this.getConversation(serviceRequest)
        } else {
            return true
        }
    }

    private fun openWebSocketConnection(serviceRequest: ContentItem) {
        if (this.isInitConnection) return;
        this.isInitConnection = true
        this._webSocketState.postValue(WebSocketState.OnConnectingToWebSocket())
        val options = IO.Options()
        options.reconnection = true;
        // forceNew makes IO create a fresh manager instead of reusing one cached for the same URL.
        options.forceNew = true;
        val token = this.lyfLoginTokenResponse?.content?.token;
        val uri: String = "https://chat.example?token=${token}"
        try {
            // If IO.socket throws, webSocket stays null, every ?. call below does nothing, and no
            // handler is registered.
            this.webSocket = IO.socket(RetrofitClient.backendUrl(uri), options)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The token is read again at connect time, so a reconnect sends whatever token is current
        // then.
        this.webSocket?.on(Socket.EVENT_CONNECT) {
            val token = this.lyfLoginTokenResponse?.content?.token;
            if (token != null) this.webSocketConnected(token)

        }
        this.webSocket?.on(Socket.EVENT_DISCONNECT) { this.webSocketDisconnected() }
        this.webSocket?.on(EVENT_RECONNECT) { this.webSocketReconnect() }
        this.webSocket?.on(EVENT_ERROR) { this.webSocketError() }
        this.webSocket?.on(EVENT_AUTHENTICATE) { this.webSocketAuthentication() }
        // Each handler receives only the first argument of the event payload.
        this.webSocket?.on(CONNECT_TICKET) { data -> this.webSocketConnectTicket(data[0], serviceRequest) }
        this.webSocket?.on(USER_UPDATE_STATUS) { data -> this.webSocketUserUpdateStatus(data[0]) }
        this.webSocket?.on(MESSAGE) { data -> this.webSocketNewMessage(data[0]) }
        this.webSocket?.connect();

    }

    /**
     * Posts Loading, then collects the repository flow in viewModelScope. Every emission with
     * items appends them to lstMessage and posts ReloadData with just that page, not the whole
     * list. An emission with null or empty items posts ERRORLOADING instead. Returns true once the
     * coroutine has been launched.
     */
    private fun getConversation(serviceRequest: ContentItem): Boolean {
        this._webSocketState.postValue(WebSocketState.Loading())
        try {
            this.viewModelScope.launch {
                setBusy(true)
                val bearerToken = "Bearer ${this@ChatConversationViewModel.lyfLoginTokenResponse?.content?.token}"
                val response: Flow<ApiState<EnMessageResponse>> =
                    ChatConversationRepository.getChatConversation(
                        bearerToken,
                    serviceRequest.ticketId,
                    "50", pageIndex.toString())
                response.collect {
                    val items = it.data?.items
                    if (items != null && items.isNotEmpty()) {
                        this@ChatConversationViewModel.lstMessage.addAll(items)
                        this@ChatConversationViewModel._webSocketState.postValue(WebSocketState.ReloadData(items))
                    } else {
                        this@ChatConversationViewModel._webSocketState.postValue(
                            WebSocketState.ShowMessageConnectionError(
                                ERRORLOADING
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            CommonUtility.reportLog(e, "getConversation")
            this._webSocketState.postValue(
                WebSocketState.ShowMessageConnectionError(
                    ERRORLOADING
                )
            )
            return false
        } finally {
            this.setBusy(false);
            this.processMessage()
        }
        return true
    }

    private fun processMessage() {
        this.lstMessage.forEach {
            it.time
        }
    }

    /**
     * Removes the observeForever observer, which would otherwise outlive this view model, and
     * disconnects the socket.
     */
    override fun onCleared() {
        super.onCleared()
        this.reservationsObserver?.let { this.reservationsLiveData?.removeObserver(it) }
        this.webSocket?.disconnect()
    }


    /**
     * First handshake step: the server is expected to answer with the authenticate event, which is
     * handled by webSocketAuthentication.
     */
    private fun webSocketConnected(token: String) {
        this.invokeSocket(EVENT_AUTHENTICATE, toJsonObject(hashMapOf("token" to token)))
    }

    private fun webSocketDisconnected() {
        this.isConnecting = false
        this._webSocketState.postValue(WebSocketState.OnConnectingToWebSocket())
    }

    /**
     * Second handshake step: sends connect_ticket as an Event message whose verifyId is
     * connectionId, so the reply can be matched in webSocketConnectTicket. It then announces the
     * current user as online on this ticket.
     */
    private fun webSocketAuthentication() {
        val enMessage = EnMessage()
        enMessage.verifyId = this.connectionId
        enMessage.propertyId = this.reservationsData?.propertyCode ?: ""
        enMessage.messageType = EnMessageType.Event.toString()
        enMessage.userId = this.lyfLoginTokenResponse?.content?.profileDto?.memberId ?: ""
        enMessage.userName = this.lyfLoginTokenResponse?.content?.profileDto?.userName ?: ""
        val fullName = this.lyfLoginTokenResponse?.content?.profileDto?.fullName
        val lastName = this.lyfLoginTokenResponse?.content?.profileDto?.lastName
        enMessage.fullName = "$fullName $lastName"
        enMessage.ticketId = this.serviceRequest?.ticketId ?: ""
        val s = Gson()
        this.invokeSocket(CONNECT_TICKET, JSONObject(s.toJson(enMessage)))
        this.updateUserStatus(true)

    }

    /**
     * The reply counts only if its verifyId equals connectionId; replies from other connections
     * are ignored. For an in-progress ticket, the offline-user list is fetched before onConnected
     * runs.
     */
    private fun webSocketConnectTicket(args: Any, serviceRequest: ContentItem) {
        try {
            if (args is JSONObject) {
                val s = Gson()
                val connectReply = s.fromJson(args.toString(), EnMessage::class.java)
                if (this.connectionId == connectReply.verifyId) {
                    this.isConnecting = true
                    this._webSocketState.postValue(WebSocketState.OnOpenWebSocketSuccessful())
                    if (serviceRequest.status.uppercase() == ServiceRequestStatus.INPROGRESS.toString().uppercase()) {
                        this.getOfUserOffline {
                            this.onConnected?.invoke()
                            this.onConnected = null
                        }
                    }
                }
            }
        } catch (e: Exception) {

        } finally {
            // In finally, so the last loaded message is marked read even when the reply is not a
            // JSONObject, does not match, or fails to parse.
            if (this.lstMessage.isNotEmpty()) {
                val lastMessage = this.lstMessage.last()
                this.setRead(lastMessage)
            }
        }
    }

    private fun webSocketReconnect() {
        this.isConnecting = false
        this._webSocketState.postValue(WebSocketState.OnConnectingToWebSocket())
    }

    /**
     * Posts the connecting state first and the "Connection Lost" message second, so the error is
     * the later value.
     */
    private fun webSocketError() {
        this.isConnecting = false
        this._webSocketState.postValue(WebSocketState.OnConnectingToWebSocket())
        this._webSocketState.postValue(
            WebSocketState.ShowMessageConnectionError(
                "Connection Lost"
            )
        )
    }

    /**
     * The payload's string form is parsed with Gson; a parse failure is logged and the message is
     * dropped.
     */
    private fun webSocketNewMessage(args: Any) {
        try {
            val s = args.toString()
            val g = Gson()
            this.eventNewMessage(g.fromJson(s, EnMessage::class.java))
        } catch (e: Exception) {
            CommonUtility.reportLog(e, "WebSocket_NewMessage")
        }
    }

    private fun webSocketUserUpdateStatus(args: Any) {
        try {
            val userStatus: UserStatus = UserStatus.fromJson(args.toString())
            this.eventUserUpdateStatus(userStatus)
        } catch (e: Exception) {
            CommonUtility.reportLog(e, "WebSocket_UserUpdateStatus")
        }
    }

    /**
     * A message whose verifyId matches a local entry is this client's own send coming back. For
     * example, a send with verifyId "a" appears with isMessageSending true; when the echo with
     * verifyId "a" arrives, that entry gets the server id and is marked sent, and nothing new is
     * appended.
     */
    private fun eventNewMessage(message: EnMessage?) {
        if (message == null) return;

        val localCopy = this.lstMessage.firstOrNull { it.verifyId == message.verifyId }
        if (localCopy != null) {
            localCopy.isMessageSending = false
            localCopy.id = message.id
            this.onSentMessage(localCopy)
        } else {
            // close_ticket and join_ticket Event bodies drive conversation state: close ends the
            // conversation, and join reopens it only if the local ticket status is closed.
            if (message.isInComingMessage() && message.messageType == EnMessageType.Event.toString()) {
                if (message.body == "close_ticket") {
                    this._webSocketState.postValue(WebSocketState.OnConversationClosed())
                } else if (message.body == "join_ticket") {
                    if (this.serviceRequest?.status?.uppercase() == ServiceRequestStatus.CLOSED.toString().uppercase()) {
                        this._webSocketState.postValue(WebSocketState.OnReopenConversation())
                    }
                }
            }
            // Until the conversation is started, Event messages are dropped from the list, while
            // text messages are still appended.
            if ((this.serviceRequest?.conversationInited != true) && message.messageType == EnMessageType.Event.toString()) return;
            this.lstMessage.add(message)
            this._webSocketState.postValue(WebSocketState.ReloadData(this.lstMessage))
        }
    }

    private fun sendMessage(message: EnMessage?) {
        if (message != null) {
            // The emitted copy has no time (it keeps createdDate). The local entry keeps its time.
            val messageWithoutTime = message.copy(time = null)
            val g = Gson()
            this.invokeSocket(MESSAGE, JSONObject(g.toJson(messageWithoutTime)))
        }
    }

    /**
     * Adds the message to the list straight away with isMessageSending true and posts the full
     * list, then emits it. The flag is cleared only when a socket message with the same random
     * verifyId arrives, so a send made while disconnected stays marked as sending.
     */
    fun sendMessage(message: String): EnMessage {
        val newMessage = EnMessage(
            verifyId = UUID.randomUUID().toString(),
            userName = this.lyfLoginTokenResponse?.content?.profileDto?.userName ?: "",
            userId = this.lyfLoginTokenResponse?.content?.profileDto?.memberId ?: "",
            fullName = (this.lyfLoginTokenResponse?.content?.profileDto?.firstName ?: "") + " "
                    + (this.lyfLoginTokenResponse?.content?.profileDto?.lastName ?: ""),
            isMessageSending = true,
            ticketId = this.serviceRequest?.ticketId ?: "",
            propertyId = this.serviceRequest?.propertyId ?: "",
            body = message,
            messageType = EnMessageType.Text.toString(),
            time = Date(),
            createdDate = formatDate()
        )
        this.lstMessage.add(newMessage)
        this._webSocketState.postValue(WebSocketState.ReloadData(this.lstMessage))
        this.sendMessage(newMessage)
        return newMessage
    }


    /**
     * Formats the current time as UTC with milliseconds and a literal Z. The time zone is set to
     * UTC so the Z suffix matches the digits.
     */
    @SuppressLint("SimpleDateFormat")
    private fun formatDate(): String {
        val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        utcFormat.timeZone = TimeZone.getTimeZone("UTC")
        return utcFormat.format(Date())
    }

    /**
     * After a 300 ms delay, posts UpdateMessage for the confirmed message and then the full list.
     * The notification is requested at once, without waiting for that delay, and only when at
     * least one other participant is known to be offline.
     */
    private fun onSentMessage(message: EnMessage?) {
        GlobalScope.launch {
            delay(300)
            this@ChatConversationViewModel._webSocketState.postValue(
                message?.let {
                    WebSocketState.UpdateMessage(
                        it
                    )
                }
            )
            this@ChatConversationViewModel._webSocketState.postValue(
                message?.let {
                    WebSocketState.ReloadData(this@ChatConversationViewModel.lstMessage)
                }
            )
        }
        if (this.lstOfflineUser.isNotEmpty()) {
            val body = message?.body ?: ""
            this.sendNotification(body)
        }
    }

    /**
     * The current user's own status changes are ignored. Going online removes the id; going
     * offline adds it only if absent, so the list holds no duplicates. userIndex is the list
     * index, or -1 when not found.
     */
    private fun eventUserUpdateStatus(userStatus: UserStatus) {
        if (userStatus.userId != UserInfoSingleTon.info.profile.memberId.toString()) {
            val user = lstOfflineUser.withIndex().find { it.value == userStatus.userId }
            val userIndex = user?.index ?: -1
            // A non-negative index means the user is already in the offline list.
            val isOffline = userIndex >= 0
            if (userStatus.isOnline) {
                if (isOffline) lstOfflineUser.removeAt(userIndex)
            } else if (!isOffline) lstOfflineUser.add(userStatus.userId)
        }
    }

    /**
     * Sends this user's online flag for the current ticket, with an empty ticket id if no service
     * request is set.
     */
    private fun updateUserStatus(online: Boolean) {
        val userId = this.lyfLoginTokenResponse?.content?.profileDto?.memberId ?: ""
        val userStatus = UserStatus(online, userId, this.serviceRequest?.ticketId ?: "")
        val s = Gson()
        this.invokeSocket(USER_UPDATE_STATUS, JSONObject(s.toJson(userStatus)))
    }

    /**
     * Emits only while the socket is connected; otherwise the event is dropped, not queued. The
     * emit runs in viewModelScope, and any exception from it is ignored.
     */
    private fun invokeSocket(command: String, data: Any?) {
        if (this.webSocket?.connected() == true) {
            viewModelScope.launch {
                try {
                    this@ChatConversationViewModel.webSocket?.emit(command, data)
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Does nothing without a message or a live socket. The receipt carries only the message id
     * plus the user, property and ticket identity.
     */
    private fun setRead(message: EnMessage?) {
        if (message == null || this.webSocket?.connected() != true) return;
        val id = message.id
        val propertyId = this.serviceRequest?.propertyId ?: ""
        val ticketId = this.serviceRequest?.ticketId ?: ""
        val userId = this.lyfLoginTokenResponse?.content?.profileDto?.memberId ?: ""
        val userName = this.lyfLoginTokenResponse?.content?.profileDto?.userName ?: ""
        val readReceipt = EnMessage(userName = userName, userId = userId, id = id, propertyId = propertyId, ticketId = ticketId)
        val s = Gson()
        this.invokeSocket(SET_READ_MESSAGE, JSONObject(s.toJson(readReceipt)))
    }

    private fun toJsonObject(input: Any?): JSONObject {
        val s = Gson()
        return JSONObject(s.toJson(input))
    }

    /**
     * Clearing the busy flag also runs processMessage.
     */
    private fun setBusy(busy: Boolean) {
        this.isBusy = busy
        if (!busy) {
            this.processMessage()
        }
    }

    /**
     * Replaced as a whole when the offline-user list loads, then edited one entry at a time by
     * user_update_status events.
     */
    private var lstOfflineUser: MutableList<String> = mutableListOf()

    /**
     * Replaces lstOfflineUser with the server's list of ids. successAction runs only when an
     * emission carries JSON array data, so a failed or empty response leaves onConnected unrun.
     */
    private fun getOfUserOffline(successAction: () -> Unit) {
        this.viewModelScope.launch {
            setBusy(true)
            val response: Flow<ApiState<JsonArray>> = ChatConversationRepository.getOfflineUser("Bearer ${this@ChatConversationViewModel.lyfLoginTokenResponse?.content?.token}",
                this@ChatConversationViewModel.serviceRequest?.ticketId ?: "")
            response.collect {
                it.data?.let { data ->
                    if (data.isJsonArray) {
                        val s = Gson()
                        this@ChatConversationViewModel.lstOfflineUser = s.fromJson(
                            data.asJsonArray, object : TypeToken<ArrayList<String>>() {}.type
                        )
                        successAction()
                    }
                }
            }
        }
    }

    /**
     * Asks the backend to notify the offline users, with type "Guard" and the message body as
     * content. The response flow is collected only so that the request runs, and its result is
     * ignored.
     */
    private fun sendNotification(message: String) {
        viewModelScope.launch {
            val enSendNotificationRequest = EnSendNotificationRequest()
            enSendNotificationRequest.userIds = this@ChatConversationViewModel.lstOfflineUser
            enSendNotificationRequest.ticketId = this@ChatConversationViewModel.serviceRequest?.ticketId ?: ""
            enSendNotificationRequest.propertyId = this@ChatConversationViewModel.serviceRequest?.propertyId ?: ""
            enSendNotificationRequest.onAppNotiContent = message
            enSendNotificationRequest.memberId = this@ChatConversationViewModel.lyfLoginTokenResponse?.content?.profileDto?.memberId ?: ""
            enSendNotificationRequest.type = "Guard"
            val response = ChatConversationRepository.postSendNotification("Bearer ${this@ChatConversationViewModel.lyfLoginTokenResponse?.content?.token}", enSendNotificationRequest)
            response.collect { }
        }
    }
}
