package crypto.xmss

import bytes.ByteArrays
import identifiers.DigestIdentifier
import keyfactory.PublicKeyDecoder
import keyfactory.PublicKeyEncoder
import keyinfo.PublicKeyInfo
import keyparams.XmssKeyParameters
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.security.PublicKey
import java.util.Arrays
import kotlin.jvm.internal.a0_2

/**
 * Both fields are transient. Serialization stores only the encoded key, and readObject rebuilds
 * both fields from it.
 */
class XmssPublicKey @Throws(IOException::class) constructor(b: PublicKeyInfo) : PublicKey {

    @Transient
    var keyParams: XmssKeyParameters

    @Transient
    var parameters: DigestIdentifier

    init {
        this.keyParams = PublicKeyDecoder.decode(b) as XmssKeyParameters
        this.parameters = a0_2.q(keyParams.digestName)
    }

    @Throws(java.io.IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()

        val enc = ois.readObject() as ByteArray

        // keyParams must be decoded before parameters, because parameters is taken from its
        // digestName.
        keyParams = PublicKeyDecoder.decode(PublicKeyInfo.fromEncoded(enc)) as XmssKeyParameters
        parameters = a0_2.q(keyParams.digestName)
    }

    @Throws(IOException::class)
    private fun writeObject(oos: ObjectOutputStream) {
        oos.defaultWriteObject()

        oos.writeObject(encoded)
    }


    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        if (other is XmssPublicKey) {
            try {
                // Reading keyParams.encoded can throw IOException. When it does, the keys are
                // treated as unequal rather than letting the exception escape.
                return parameters.isSame(other.parameters) && Arrays.equals(keyParams.encoded, other.keyParams.encoded)
            } catch (e: IOException) {
                return false
            }

        }

        return false
    }

    override fun getAlgorithm() = "XMSS"

    override fun getEncoded() = try {
        PublicKeyEncoder.encode(keyParams).encoded
    } catch (e: IOException) {
        null
    }

    override fun getFormat() = "X.509"

    override fun hashCode() = try {
        // If encoding fails, the hash falls back to the identifier alone. Keys that compare equal
        // still hash equally.
        parameters.hashCode() + ByteArrays.hash(keyParams.encoded) * 37
    } catch (e: IOException) {
        parameters.hashCode()
    }
}
