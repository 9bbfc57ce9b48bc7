/*
 * Retrofit declarations for two suspend calls that take no token parameter: posting a support
 * request body, and fetching server details by the id placed in the path.
 */
package dalvirex.wewe.data.network.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import dalvirex.wewe.data.network.model.server.ServerInfo
import dalvirex.wewe.data.network.model.support.SupportRequest
import dalvirex.wewe.data.network.model.support.SupportResponse

interface ApiLicenseOutAuthorization {
    @POST("/api/support")
    suspend fun sendTicket(@Body supportRequest: SupportRequest): Response<SupportResponse>

    /**
     * Without a leading slash, Retrofit resolves this path against the base URL's path rather than
     * its host root.
     */
    @GET("api/server/{serverId}")
    suspend fun getServerInfoById(@Path("serverId") serverId: String): Response<ServerInfo>
}
