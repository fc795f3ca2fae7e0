package backend

/** The stored member with this email as JSON, for tests that check what the app sent. */
fun BackendServer.storedMember(email: String): String = synchronized(store) { store.memberByEmail(email).toString() }

/** App feedback the backend has received, as JSON. */
fun BackendServer.storedFeedback(): String = synchronized(store) { store.feedback.toString() }
