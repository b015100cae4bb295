package app.state

/**
 * States of a download: in progress, done with the downloaded file's path, or failed.
 */
sealed class Message {
    data class ProgressMessage(val message: String) : Message()
    data class SuccessMessage<T>(val path: T) : Message()
    data class ErrorResult(val exception: Exception) : Message()
}
