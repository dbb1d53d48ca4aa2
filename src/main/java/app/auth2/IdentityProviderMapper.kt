package app.auth2

import auth.sso.SsoAuthRepository.AuthProvider

class IdentityProviderMapper(private val resolver: PipelineFactory) : (String) -> AuthProvider {
    override fun invoke(provider: String): AuthProvider {
        // Any unrecognized name, including an empty one, falls back to Fensatro.
        return when (provider) {
            "sports_alliance" -> AuthProvider.SportAlliance
            else -> AuthProvider.Fensatro
        }
    }
}
