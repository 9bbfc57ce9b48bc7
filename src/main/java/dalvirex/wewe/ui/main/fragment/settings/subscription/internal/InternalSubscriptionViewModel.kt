/*
 * Backs the internal subscription screen: it generates promo codes for a chosen number of days,
 * activates codes the user enters, logs out and refreshes the user profile, publishing each
 * outcome through the LiveData fields the screen observes. Every action launches a coroutine in
 * viewModelScope and wraps its use case call in runCatching. Thrown exceptions are therefore
 * swallowed without posting anything, except in logout, where a failure still clears the session.
 * Set promoTime before calling generateCode.
 */
package dalvirex.wewe.ui.main.fragment.settings.subscription.internal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import dalvirex.wewe.data.network.model.RequestSuccess
import dalvirex.wewe.data.network.model.code.PromoCode
import dalvirex.wewe.data.network.model.code.QuantityDay
import dalvirex.wewe.data.network.model.server.PromoSettings
import dalvirex.wewe.data.network.model.user.UserRole
import dalvirex.wewe.data.network.parseError.ErrorBody
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.useCase.code.CodeUseCase
import dalvirex.wewe.data.useCase.login.LoginUseCase
import dalvirex.wewe.data.useCase.user.UserUseCase
import dalvirex.wewe.utils.helper.DataHelper

class InternalSubscriptionViewModel(
    private val loginUseCase: LoginUseCase,
    private val sessionRepository: MobileApiSessionRepository,
    private val userUseCase: UserUseCase,
    private val promoCodeUseCase: CodeUseCase
) : ViewModel() {
    val logout = MutableLiveData<Boolean>()
    val isActivate = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()
    val generatedCode = MutableLiveData<String>()
    val accountValidDate = MutableLiveData<Long>()
    /**
     * Read when generateCode runs, not when the value is assigned, so the latest value set by the
     * screen is the one sent. Defaults to one day.
     */
    var promoTime: Int = 1

    /**
     * Returns null when the session repository holds no server info, so callers must handle a
     * missing promo section.
     */
    fun getPromoInfo(): PromoSettings? {
        return sessionRepository.getServerInfo()?.promo
    }

    fun generateCode() {
        viewModelScope.launch {
            runCatching {
                promoCodeUseCase.generationCode(
                    QuantityDay(promoTime)
                )
            }.onSuccess {
                // A response without data posts null, which observers must tolerate. A thrown
                // failure posts nothing at all.
                generatedCode.value = it?.data?.code
            }
        }
    }

    fun applyCode(code: String) {
        viewModelScope.launch {
            runCatching {
                promoCodeUseCase.activateCode(PromoCode(code))
            }.onSuccess {
                // Results that are neither RequestSuccess nor ErrorBody are ignored, because the
                // when has no else branch. For ErrorBody, every message is written to error in
                // turn, so only the last one stays as the current value.
                when (it) {
                    is RequestSuccess -> {
                        isActivate.value = true
                    }

                    is ErrorBody -> it.errors.forEach { error ->
                        this@InternalSubscriptionViewModel.error.value = error.msg
                    }
                }
            }
        }
    }

    /**
     * The remote logout call goes first, while the session still holds its token and server; the
     * local session is cleared on failure too, so the user always ends up logged out locally and
     * the logout event always fires.
     */
    fun logout() {
        viewModelScope.launch {
            runCatching {
                loginUseCase.logout()
            }.onSuccess {
                logout.value = true
            }.onFailure {
                sessionRepository.clear()
                logout.value = true
            }
        }
    }


    fun getUser() {
        viewModelScope.launch {
            runCatching {
                // The remote profile is fetched first and the local copy second. If either call
                // throws, the local user is not synced and accountValidDate is not posted.
                userUseCase.getUser(sessionRepository.getCurrentUser())
            }.onSuccess { userUpdate ->
                kotlin.runCatching {
                    userUseCase.getLocalUser(sessionRepository.getCurrentUser())
                }.onSuccess { localUser ->
                    userUpdate?.data?.let { update ->
                        // Sync the locally stored user with the server profile
                        localUser?.let { user ->
                            userUseCase.update(
                                user.copy(
                                    nickname = update.nickname,
                                    weweId = update.weweId,
                                    avatar = update.avatar,
                                    lastPasswordUpdate = update.lastPasswordUpdate
                                )
                            )
                        }

                        // Only accounts with the plain USER role publish a validity value. It is
                        // converted by DataHelper.getSecondsUntil before posting, and a null date
                        // posts nothing.
                        if (update.role == UserRole.USER.role)
                            update.accountValidDate?.let { date ->
                                accountValidDate.value = DataHelper.getSecondsUntil(date)
                            }
                    }
                }
            }
        }
    }
}
