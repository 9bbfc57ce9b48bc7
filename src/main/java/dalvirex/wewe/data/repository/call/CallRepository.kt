/*
 * Holds a nullable CallViewModel reference that other code can set and read; it starts out null.
 */
package dalvirex.wewe.data.repository.call

import dalvirex.wewe.ui.call.CallViewModel

class CallRepository {

    var callViewModel: CallViewModel? = null

}
