/*
 * Lists the category strings that FileHelper's type lookup returns.
 */
package dalvirex.wewe.utils.helper.file

enum class FileType(val type: String) {
    IMAGE("IMAGE"),
    VIDEO("VIDEO"),
    AUDIO("AUDIO"),
    OTHER("OTHER")
}
