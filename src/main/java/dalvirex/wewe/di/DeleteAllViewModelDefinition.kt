/*
 * Builds a DeleteAllViewModel for Koin from the user settings and session repositories plus four
 * DAOs (chat list, message, new-message count, sent file), all resolved from the given scope.
 */
package dalvirex.wewe.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dalvirex.wewe.data.db.dao.ChatListDao
import dalvirex.wewe.data.db.dao.MessageDao
import dalvirex.wewe.data.db.dao.NewMessageCountDao
import dalvirex.wewe.data.db.dao.SendFileDao
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepository
import dalvirex.wewe.utils.DeleteAllViewModel

internal object DeleteAllViewModelDefinition : Function2<Scope, ParametersHolder, DeleteAllViewModel> {
	override fun invoke(scope: Scope, parameter: ParametersHolder): DeleteAllViewModel {
		// Each get call throws if the scope has no definition for its type, so every listed
		// repository and DAO must be registered before this view model is requested.
		return DeleteAllViewModel(
			scope.get<UserSettingsRepository>(),
			scope.get<MobileApiSessionRepository>(),
			scope.get<ChatListDao>(),
			scope.get<MessageDao>(),
			scope.get<NewMessageCountDao>(),
			scope.get<SendFileDao>()
		)
	}
}
