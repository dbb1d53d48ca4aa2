/*
 * Wraps a Bouncy Castle XMSSMT public key as a java.security.PublicKey. The constructor and
 * readObject both decode a SubjectPublicKeyInfo into keyParams and then take parameters from it.
 * Both fields are transient, so serialization carries the key only as the encoded bytes that
 * writeObject appends.
 */
package crypto.xmss

import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory
import org.bouncycastle.pqc.crypto.xmss.XMSSMTPublicKeyParameters
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.security.PublicKey
import java.util.Arrays

class XmssMtPublicKey @Throws(IOException::class) constructor(b: SubjectPublicKeyInfo) : PublicKey {

    @Transient
    var keyParams: XMSSMTPublicKeyParameters

    @Transient
    var parameters: ASN1ObjectIdentifier

    init {
        // The cast throws ClassCastException when the info holds another key type, such as a
        // single-tree XMSS key.
        keyParams = PublicKeyFactory.createKey(b) as XMSSMTPublicKeyParameters
        parameters = keyParams.parameters.treeDigestOID
    }

    @Throws(java.io.IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()

        val enc = ois.readObject() as ByteArray

        // keyParams must be decoded first, because parameters is derived from keyParams.parameters
        // on the next line.
        keyParams = PublicKeyFactory.createKey(SubjectPublicKeyInfo.getInstance(enc)) as XMSSMTPublicKeyParameters
        parameters = keyParams.parameters.treeDigestOID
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

        if (other is XmssMtPublicKey) {
            // Besides the same digest OID, the raw parameter bytes must match byte for byte.
            return parameters == other.parameters && Arrays.equals(keyParams.toByteArray(), other.keyParams.toByteArray())
        }

        return false
    }

    override fun getAlgorithm(): String {
        return "XMSSMT"
    }

    override fun getEncoded() = try {
        SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(keyParams).encoded
    } catch (e: java.io.IOException) {
        null
    }

    override fun getFormat() = "X.509"

    override fun hashCode(): Int {
        // The OID hash is added to 37 times a content hash of the key bytes, so an OID hash of 5
        // and a byte hash of 2 give 5 + 2 * 37 = 79.
        return parameters.hashCode() + org.bouncycastle.util.Arrays.hashCode(keyParams.toByteArray()) * 37
    }
}
