package backend

/** The stored member with this email as JSON, for tests that check what the app sent. */
fun BackendServer.storedMember(email: String): String = synchronized(store) { store.memberByEmail(email).toString() }

/** App feedback the backend has received, as JSON. */
fun BackendServer.storedFeedback(): String = synchronized(store) { store.feedback.toString() }

/** Puts back a member's stored fields from [json] (a storedMember snapshot), undoing a test's changes. */
fun BackendServer.restoreMember(email: String, json: String) = synchronized(store) {
    val m = store.memberByEmail(email)
    m.keySet().toList().forEach { m.remove(it) }
    com.google.gson.JsonParser.parseString(json).asJsonObject.entrySet().forEach { (k, v) -> m.add(k, v) }
}
