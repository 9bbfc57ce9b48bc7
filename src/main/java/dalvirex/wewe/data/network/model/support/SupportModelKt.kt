/*
 * Flattens a SupportModel into a string map with the keys Contact, Description, Version and Topic.
 */
@file:JvmName("SupportModelKt")

package dalvirex.wewe.data.network.model.support

/**
 * A null field becomes the text "null". For example, os "13", sdk 33 and temp "x" give the Version
 * "13 (SDK version: 33 ", then a line break, then " User Info: x)".
 */
fun SupportModel.toSendTicket(sdk: Int,temp:String): Map<String, String> {
    return mapOf(Pair("Contact", contact.toString()),
        Pair("Description", desc.toString()),
        Pair("Version", os + " (SDK version: "+sdk+" \n User Info: "+temp+")"),
        Pair("Topic", title.toString()))
}
