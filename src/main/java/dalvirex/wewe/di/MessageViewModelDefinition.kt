/*
 * Assembles a MessageViewModel for Koin from ten collaborators resolved out of the scope: message
 * and chat use cases, the web socket client and listener, RSA encryption and key services, session
 * storage, the file-sending DAO, the nick use case and the network manager. Each is fetched into a
 * local with an explicit type and then passed by position, so the order of the locals must follow
 * the constructor.
 */
package dalvirex.wewe.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dalvirex.wewe.data.network.socet.WebSocketClient
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.MessageViewModel

object MessageViewModelDefinition : Function2<Scope, ParametersHolder, MessageViewModel> {
    override fun invoke(viewModel: Scope, it: ParametersHolder): MessageViewModel {
        val muc =
            viewModel.get<dalvirex.wewe.data.useCase.message.MessageUseCase>()
        val wsc =
            viewModel.get<WebSocketClient>()
        // Looked up by the OkHttp listener interface, so whichever WebSocketListener the scope
        // binds is the one handed over.
        val ws =
            viewModel.get<okhttp3.WebSocketListener>()

        val es =
            viewModel.get<dalvirex.wewe.data.crypto.rsa.EncryptionService>()
        val kgs =
            viewModel.get<dalvirex.wewe.data.crypto.rsa.KeyGeneratorService>()

        val msr =
            viewModel.get<dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository>()
        val sdao =
            viewModel.get<dalvirex.wewe.data.db.dao.SendFileDao>()
        val cuc =
            viewModel.get<dalvirex.wewe.data.useCase.chats.ChatsUseCase>()
        val un =
            viewModel.get<dalvirex.wewe.data.useCase.userNick.UserNickUseCase>()
        val nm =
            viewModel.get<dalvirex.wewe.data.network.manager.NetworkManager>()
        return MessageViewModel(
            muc, wsc, ws,

            es,
            kgs,
            msr,
            sdao,
            cuc,
            un,
            nm


        )
    }
}
