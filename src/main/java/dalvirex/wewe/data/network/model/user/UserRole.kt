package dalvirex.wewe.data.network.model.user

/**
 * The role strings as the server sends them in the user's role field: lower case, as the
 * migration's column default 'user' stores them.
 */
enum class UserRole(val role: String) {
    USER("user"), ADMIN("admin"), PRIVILEGED("privileged")
}
