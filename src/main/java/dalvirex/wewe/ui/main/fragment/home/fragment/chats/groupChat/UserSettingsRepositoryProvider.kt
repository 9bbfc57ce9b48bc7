/*
 * Resolves a UserSettingsRepository from the Koin scope of the given component on each invocation,
 * passing the optional qualifier and parameter supplier through to the lookup.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepository

class UserSettingsRepositoryProvider(
    private val inject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UserSettingsRepository {

    override fun invoke(): UserSettingsRepository {
        // Fetching the scope here defers resolution until the value is first requested.
        val scope = inject.getKoinScope()
        return scope.get(UserSettingsRepository::class, qualifier, parameters)
    }
}
