package ntru.keys;

import d8.c0_2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

/**
 * Both fields are transient. Serialization stores only the encoded form and rebuilds the fields
 * from it on read.
 */
public final class NtruPrivateKey
    implements PrivateKey, Key
{
    public transient c0_2 parameters;
    public transient h9.c keyData;

    public NtruPrivateKey(i8.b_2 privateKeyInfo)
        throws IOException
    {
        this.parameters = privateKeyInfo.e;

        this.keyData = (h9.c)o9.a_2.a(privateKeyInfo);
    }

    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        // This must run first, in the same order as writeObject: default fields, then the encoded
        // byte array.
        in.defaultReadObject();

        byte[] enc = (byte[])in.readObject();

        i8.b_2 info = i8.b_2.l(enc);

        this.parameters = info.e;

        this.keyData = (h9.c)o9.a_2.a(info);
    }

    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        out.defaultWriteObject();

        // readObject expects this byte array directly after the default fields.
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

        // Equality and hashCode depend only on keyData.d, so keys with different parameters but
        // the same d are equal.
        return Arrays.equals(ha.a_2.a(keyData.d), ha.a_2.a(other.keyData.d));
    }

    public final String getAlgorithm()
    {
        return "NTRU";
    }

    public final byte[] getEncoded()
    {
        try
        {
            i8.b_2 privateKeyInfo = o9.b_2.a(keyData, parameters);
            return privateKeyInfo.getEncoded();
        }
        catch (IOException ioe)
        {
            // An encoding failure returns null instead of throwing, so callers must check for
            // null.
            return null;
        }
    }

    public final String getFormat()
    {
        return "PKCS#8";
    }

    public final int hashCode()
    {
        return ha.a_2.e(ha.a_2.a(keyData.d));
    }
}
