/*
 * Stores each URL it receives, as a string, in the fragment's castUrl; null becomes "null".
 */
package app.player

import java.net.URL

class FragmentUrlSetter(
  private val fragment: VideoPlayerFragment
) : Function1<URL?, Unit> {

  override fun invoke(url: URL?) {
    val value = url.toString()
    val fragment = fragment
    fragment.castUrl = value
  }
}
