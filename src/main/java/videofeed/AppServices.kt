package videofeed

import android.content.Context
import app.content.ProfileRolesRepository
import app.feed3.NewsSingleton
import login.AuthPresenter
import app.session.AppManager

/**
 * Creates the NewsSingleton and ProfileRolesRepository instances if absent, reusing any existing
 * instance.
 */
class AppServices constructor(context_: Context): AuthPresenter(context_) {
    val imageLoader: AppManager?  = AppManager.InstanceProvider.get(context_)
    val preferences: NewsSingleton?
    val sessionStore: ProfileRolesRepository?
    companion object {
        // Volatile, so an instance written by one thread is visible to others.
        @Volatile
        var instance: AppServices? = null
    }
    init {
        // Checked again inside the class lock, so concurrent creation builds one instance.
        if (NewsSingleton.instance == null) {
            synchronized(NewsSingleton::class.java) {
                if (NewsSingleton.instance == null) {
                    NewsSingleton.instance = NewsSingleton(context_)
                }
            }
        }
        preferences = NewsSingleton.instance
        if (ProfileRolesRepository.instance == null) {
            synchronized(ProfileRolesRepository::class.java) {
                if (ProfileRolesRepository.instance == null) {
                    ProfileRolesRepository.instance = ProfileRolesRepository(context_)
                }
            }
        }
        sessionStore = ProfileRolesRepository.instance
    }
}
