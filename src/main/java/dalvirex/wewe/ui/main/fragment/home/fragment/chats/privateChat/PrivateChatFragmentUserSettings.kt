/*
 * Wraps a Koin lookup as a no-argument function: each invoke fetches a UserSettingsRepository from
 * the component's Koin scope with the stored qualifier and parameters. Nothing is kept between
 * calls, so every call repeats the lookup.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepository

private class PrivateChatFragmentUserSettings(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null,
) : () -> UserSettingsRepository {
    override fun invoke(): UserSettingsRepository = (thisInject.getKoinScope()).get(UserSettingsRepository::class,qualifier,parameters)
}
