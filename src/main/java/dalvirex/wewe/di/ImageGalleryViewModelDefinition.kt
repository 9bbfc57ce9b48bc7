/*
 * Builds an ImageGalleryViewModel for Koin from file storage, encryption, key generation, session
 * and network dependencies resolved by type.
 */
package dalvirex.wewe.di

import org.koin.core.definition.Definition
import dalvirex.wewe.data.crypto.rsa.EncryptionService
import dalvirex.wewe.data.crypto.rsa.KeyGeneratorService
import dalvirex.wewe.data.db.dao.SendFileDao
import dalvirex.wewe.data.network.manager.NetworkManager
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.imageGallery.ImageGalleryViewModel

/**
 * The lookups run when Koin creates the view model, so a type with no registered definition makes
 * creation throw at that point.
 */
val ImageGalleryViewModelDefinition : Definition<ImageGalleryViewModel> = {
	ImageGalleryViewModel(
		sendFileDao = get<SendFileDao>(),
		encryptionService = get<EncryptionService>(),
		keyGeneratorService = get<KeyGeneratorService>(),
		sessionRepository = get<MobileApiSessionRepository>(),
		networkManager = get<NetworkManager>(),
	)
}
