/*
 * Mutable holder for contact, OS, title and description text, where each field is nullable.
 */
package dalvirex.wewe.data.network.model.support

data class SupportModel(
    var contact: String? = null,
    var os: String? = null,
    var title: String? = null,
    var desc: String? = null
)
