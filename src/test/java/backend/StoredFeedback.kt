package backend

/** App feedback the backend has received, as JSON, for the test that rates the app. */
fun BackendServer.storedFeedback(): String = synchronized(store) { store.feedback.toString() }
