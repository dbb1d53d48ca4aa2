package crypto.xmss

import bytes.ByteArrays
import identifiers.DigestIdentifier
import keyfactory.PublicKeyDecoder
import keyfactory.PublicKeyEncoder
import keyinfo.PublicKeyInfo
import keyparams.XmssMtKeyParameters
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.security.PublicKey
import java.util.Arrays
import kotlin.jvm.internal.a0_2

/**
 * Both fields are transient. Serialization writes the encoded key instead, and readObject rebuilds
 * both fields from those bytes.
 */
class XmssMtPublicKey @Throws(IOException::class) constructor(b: PublicKeyInfo) : PublicKey {

    @Transient
    var keyParams: XmssMtKeyParameters

    @Transient
    var parameters: DigestIdentifier

    init {
        keyParams = PublicKeyDecoder.decode(b) as XmssMtKeyParameters
        parameters = a0_2.q(keyParams.digestName)
    }

    @Throws(java.io.IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()

        val enc = ois.readObject() as ByteArray

        // keyParams must be decoded first, because parameters is derived from keyParams.digestName
        // on the next line.
        keyParams = PublicKeyDecoder.decode(PublicKeyInfo.fromEncoded(enc)) as XmssMtKeyParameters
        parameters = a0_2.q(keyParams.digestName)
    }

    @Throws(IOException::class)
    private fun writeObject(oos: ObjectOutputStream) {
        oos.defaultWriteObject()

        // The encoded key is the only data written after the default fields. readObject reads it
        // back in this same order.
        oos.writeObject(encoded)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        if (other is XmssMtPublicKey) {
            // Equality needs both the identifier and the raw key bytes to match, and hashCode uses
            // the same two inputs.
            return parameters.isSame(other.parameters) && Arrays.equals(keyParams.toByteArray(), other.keyParams.toByteArray())
        }

        return false
    }

    override fun getAlgorithm(): String {
        return "XMSSMT"
    }

    override fun getEncoded() = try {
        PublicKeyEncoder.encode(keyParams).encoded
    } catch (e: java.io.IOException) {
        null
    }

    override fun getFormat() = "X.509"

    override fun hashCode(): Int {
        return parameters.hashCode() + ByteArrays.hash(keyParams.toByteArray()) * 37
    }
}
