/*
 * Turns a failed Retrofit response into one display string by parsing its error body with Gson as
 * ErrorBody. It prefers the first item's msg and falls back to message; on any parse exception it
 * returns a fixed text or the exception's own message.
 */
package dalvirex.wewe.data.network.parseError

import com.google.gson.Gson
import retrofit2.Response

fun <T> Response<T>.parseErrorBody(): String {
    try {
        val errorBody = errorBody()?.string()
        val errorResponse = Gson().fromJson(errorBody, ErrorBody::class.java)
        // Gson can leave errors null despite its non-null Kotlin type, so the safe calls fall back
        // to message when the list is absent or empty.
        return errorResponse.errors?.firstOrNull()?.msg ?: errorResponse.message
    } catch (e: Exception) {
        // Gson's type-mismatch messages name the expected token, such as BEGIN_OBJECT, so a body
        // that is not a JSON object yields the fixed text instead of a parser message.
        if (e.message?.contains("OBJECT") == true) {
            return "Помилка сервера"
        }
        return e.message ?: ""
    }

}
