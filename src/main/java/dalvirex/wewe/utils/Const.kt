/*
 * Holds app-wide constants: sizes, request codes, the preferences name, notification channel names
 * and IDs, string keys for push events, timer and delay values and the runtime permission list.
 * They are top-level, so any file in this package reads them without a qualifier. The const val
 * entries are inlined where used, while REQUIRED_PERMISSIONS and SERVER_ID are plain vals set once
 * when the file's class loads.
 */
package dalvirex.wewe.utils

import android.Manifest

/**
 * 1,048,576 is 2^20.
 */
const val CHUNK_SIZE = 1_048_576
const val REQUEST_CODE_PERMISSIONS = 123

const val SHARED_PREFERENCES_REPOSITORY = "dalvirex.wewe"

/**
 * Kotlin const accepts only primitives and String, so this array is a plain val, and callers can
 * still overwrite its elements.
 */
val REQUIRED_PERMISSIONS = arrayOf(
    Manifest.permission.RECORD_AUDIO,
    Manifest.permission.CAMERA,
    Manifest.permission.INTERNET,
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE
)

//Channels Notification
const val CHANNEL_DESCRIPTION = "Channel description"
const val CHANNEL_CALL_DESCRIPTION = "Channel call description"

//Connection
const val ANSWER_TIMEOUT = 60 * 1000L
const val DEFAULT_TURN_LOGIN = "user1"
const val DEFAULT_TURN_PASSWORD = "<TURN_PASSWORD>"

//PushEvents types
const val ACTION_UPDATE_PUSH_TOKEN = "action_update_push_token"
const val ACTION_INCOMING_CALL = "action_incoming_call"
const val ACTION_UPDATE_CHAT_LIST = "action_update_chat_list"

const val NEW_PUSH_TOKEN = "new_push_token"
const val CHAT_ID = "chat_id"
const val CALL_ROOM_ID = "call_room_id"
const val CALL_DATA = "call_data"

const val OFFER = "offer"
const val ANSWER ="answer"

const val CLICK_ACTION_THRESHOLD = 200

const val CONST_10_SECONDS = 2 * 1000L
const val CONST_55_SECONDS = 52 * 1000L
/**
 * These day counts are plain Ints, not milliseconds like the Long timing values around them.
 */
const val ONE_DAY = 1
const val SEVEN_DAYS = 7
const val MONTH = 31
const val YEAR = 365
const val CONST_15_MIN = 14 * 60 * 1000L

/**
 * Sentinel -1; DeleteAllViewModel passes it to reset the current user and current chat ID.
 */
const val DEFAULT_VALUE = -1

const val EMPTY_TEXT = ""

//Notification channel for messages
const val WEWE_CHANNEL_NAME = "wewe_chale_name"
const val WEWE_CHANNEL_ID = "wewe_chale_id"

const val OP_SHOW_WHEN_LOCKED = 10020
const val SCAN_RESULT = "SCAN_RESULT"
const val QR_SCAN_REQUEST_CODE = 752

//TAG for to keep user call data
const val WEWE_CALL_CHANNEL_NAME = "wewe_call_chale_name"
const val WEWE_CALL_CHANNEL_ID = "wewe_call_chale_id"
const val WEWE_CALL_TYPE = "wewe_call_type"

const val TIMER_DURATION = 59 * 1000L
const val TIMER_INTERVAL = 1 * 1000L

//App apk version type
const val APP_TESTER = "dev.firebase.appdistribution"

const val DELAY_AFTER_REFRESH = 500L
/**
 * Each Long duration is written as a count times 1000, so this one is 180,000.
 */
const val CONNECTION_TIMEOUT = 180 * 1000L
const val DELAY_ANSWER = 3 * 1000L

/**
 * The when tests a fixed literal, so it always takes the first branch and SERVER_ID is always
 * "001".
 */
val SERVER_ID: String = when ("mlp") {
    "mlp" -> "001"
    else -> "000"
}

const val PRIVACY_POLICY_UA = "https://3.policy-host.example/en/Privacy-policy/"

const val PRIVACY_POLICY_EN = "https://3.policy-host.example/en/Privacy-policy/"

const val PRIVACY_POLICY_DE = "https://3.policy-host.example/en/Privacy-policy/"
