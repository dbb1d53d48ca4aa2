/*
 * Wraps exactly one UserAvatar in a request body under the property name user_avatar.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.userAvatar

data class UpdateAvatarBody (
    val user_avatar: UserAvatar
)
