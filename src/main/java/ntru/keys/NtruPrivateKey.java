/*
 * A JCA private key that wraps Bouncy Castle NTRU private key parameters together with the PKCS#8
 * attribute set. Both fields are transient. Serialization writes the PKCS#8 encoding, and
 * readObject rebuilds the attributes and parameters from it just as the constructor does. Encoding
 * goes back through PrivateKeyInfoFactory with the stored attributes.
 */
package ntru.keys;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.pqc.crypto.ntru.NTRUPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class NtruPrivateKey
    implements PrivateKey, Key
{
    public transient ASN1Set parameters;
    public transient NTRUPrivateKeyParameters keyData;

    public NtruPrivateKey(PrivateKeyInfo privateKeyInfo)
        throws IOException
    {
        this.parameters = privateKeyInfo.getAttributes();

        this.keyData = (NTRUPrivateKeyParameters)PrivateKeyFactory.createKey(privateKeyInfo);
    }

    /**
     * Must mirror writeObject: after the default fields, it reads one byte array holding the
     * PKCS#8 encoding.
     */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();

        byte[] enc = (byte[])in.readObject();

        PrivateKeyInfo info = PrivateKeyInfo.getInstance(enc);

        this.parameters = info.getAttributes();

        this.keyData = (NTRUPrivateKeyParameters)PrivateKeyFactory.createKey(info);
    }

    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        out.defaultWriteObject();

        // The PKCS#8 bytes are written as a single object after the default fields, the order
        // readObject expects.
        out.writeObject(this.getEncoded());
    }

    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (!(o instanceof NtruPrivateKey))
        {
            return false;
        }

        NtruPrivateKey other = (NtruPrivateKey)o;

        // Equality and hashCode depend only on the key bytes, so keys with different parameters but
        // the same key bytes are equal.
        return Arrays.equals(keyData.getEncoded(), other.keyData.getEncoded());
    }

    public final String getAlgorithm()
    {
        return "NTRU";
    }

    public final byte[] getEncoded()
    {
        try
        {
            // The attributes kept at construction are passed back in, so they survive an encode
            // and decode round trip.
            PrivateKeyInfo privateKeyInfo = PrivateKeyInfoFactory.createPrivateKeyInfo(keyData, parameters);
            return privateKeyInfo.getEncoded();
        }
        catch (IOException ioe)
        {
            // An encoding failure is reported as null rather than as an exception.
            return null;
        }
    }

    public final String getFormat()
    {
        return "PKCS#8";
    }

    public final int hashCode()
    {
        // Uses Bouncy Castle's content-based array hash, so equal key bytes always give equal hash
        // codes, unlike the array's identity hash.
        return org.bouncycastle.util.Arrays.hashCode(keyData.getEncoded());
    }
}
