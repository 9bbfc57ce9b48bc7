/*
 * Registers the key generator and encryption services for Koin dependency injection.
 */
package dalvirex.wewe.di

import org.koin.dsl.module
import dalvirex.wewe.data.crypto.rsa.EncryptionService
import dalvirex.wewe.data.crypto.rsa.KeyGeneratorService

val keyGeneratorModule = module{
    // Each single definition gives one shared instance, built when first requested.
    single { KeyGeneratorService() }
    single { EncryptionService() }
}
