/*
 * Wraps Bouncy Castle NTRU public-key parameters as a JCA PublicKey. The constructor turns a
 * SubjectPublicKeyInfo structure into NTRUPublicKeyParameters, and getEncoded turns those
 * parameters back into the DER bytes of a SubjectPublicKeyInfo, which is why the reported format
 * is X.509.
 */
package ntru.keys;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.crypto.ntru.NTRUPublicKeyParameters;
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;

/**
 * NTRU public key, the X.509 counterpart of NtruPrivateKey that NtruKeyFactory builds.
 */
public final class NtruPublicKey
    implements PublicKey, Key
{
    public final NTRUPublicKeyParameters keyData;

    public NtruPublicKey(SubjectPublicKeyInfo publicKeyInfo)
        throws IOException
    {
        // The cast throws ClassCastException when the info holds a key of another algorithm, and a
        // structure that cannot be read surfaces as the declared IOException.
        this.keyData = (NTRUPublicKeyParameters)PublicKeyFactory.createKey(publicKeyInfo);
    }

    public final String getAlgorithm()
    {
        return "NTRU";
    }

    public final byte[] getEncoded()
    {
        try
        {
            SubjectPublicKeyInfo publicKeyInfo = SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(keyData);
            return publicKeyInfo.getEncoded();
        }
        catch (IOException ioe)
        {
            // Same contract as NtruPrivateKey: an encoding failure returns null.
            return null;
        }
    }

    public final String getFormat()
    {
        return "X.509";
    }
}
