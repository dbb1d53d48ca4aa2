/*
 * Wraps a Bouncy Castle single-tree XMSS public key as a java.security.PublicKey, keeping the
 * decoded parameters and their tree digest OID. Both fields are transient: writeObject appends the
 * X.509 encoding after the default fields, and readObject reads it back in the same order and
 * rebuilds both fields.
 */
package crypto.xmss

import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory
import org.bouncycastle.pqc.crypto.xmss.XMSSPublicKeyParameters
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.security.PublicKey
import java.util.Arrays

class XmssPublicKey @Throws(IOException::class) constructor(b: SubjectPublicKeyInfo) : PublicKey {

    @Transient
    var keyParams: XMSSPublicKeyParameters

    @Transient
    var parameters: ASN1ObjectIdentifier

    init {
        // The cast fails with ClassCastException when the info holds a different key type.
        this.keyParams = PublicKeyFactory.createKey(b) as XMSSPublicKeyParameters
        this.parameters = keyParams.parameters.treeDigestOID
    }

    @Throws(java.io.IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()

        val enc = ois.readObject() as ByteArray

        // keyParams must be decoded before parameters, because parameters is taken from its
        // parameter set.
        keyParams = PublicKeyFactory.createKey(SubjectPublicKeyInfo.getInstance(enc)) as XMSSPublicKeyParameters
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

        if (other is XmssPublicKey) {
            try {
                // Two keys are equal only when both the digest OID and the full parameter encoding
                // match.
                return parameters == other.parameters && Arrays.equals(keyParams.encoded, other.keyParams.encoded)
            } catch (e: IOException) {
                // When either encoding fails, the keys count as unequal instead of letting the
                // IOException escape.
                return false
            }

        }

        return false
    }

    override fun getAlgorithm() = "XMSS"

    override fun getEncoded() = try {
        SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(keyParams).encoded
    } catch (e: IOException) {
        null
    }

    override fun getFormat() = "X.509"

    override fun hashCode() = try {
        // For example, an OID hash of 5 and a byte hash of 2 give 5 + 2 * 37 = 79.
        parameters.hashCode() + org.bouncycastle.util.Arrays.hashCode(keyParams.encoded) * 37
    } catch (e: IOException) {
        // The fallback uses the OID hash alone; such keys are never equal to anything else, so the
        // hash stays consistent with equals.
        parameters.hashCode()
    }
}
