package app.data

/**
 * States of a load: in progress, done with the loaded items, or failed.
 */
sealed class ResultState {
    data class ProgressMessage(val message: String) : ResultState()
    data class SuccessMessage<T>(val items: T) : ResultState()
    data class ErrorResult(val exception: Exception) : ResultState()
}
