/*
 * For every element of each field, compares GaloisField12 and GaloisField13 with BouncyCastle's
 * GF12 and GF13 for multiplication, squaring and inversion. The reference classes are reached
 * through reflection: bc builds one with its no-argument constructor, and op fetches one of its
 * methods that take short arguments. The reference result and the local result come from the same
 * x and y on each pass.
 */
package crypto.galois;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import org.junit.Test;

/** Checks GF(2^12) and GF(2^13) against BouncyCastle's Classic McEliece GF12 and GF13. */
public class GaloisFieldTest {

    private static Object bc(String name) throws Exception {
        Constructor<?> c = Class.forName("org.bouncycastle.pqc.crypto.cmce." + name).getDeclaredConstructor();
        c.setAccessible(true);
        return c.newInstance();
    }

    private static Method op(Object field, String name, int arity) throws Exception {
        // The arity chooses one or two short parameters, matching the one-argument gf_sq and
        // gf_inv and the two-argument gf_mul.
        Class<?>[] types = arity == 1 ? new Class<?>[] {short.class} : new Class<?>[] {short.class, short.class};
        Method m = field.getClass().getDeclaredMethod(name, types);
        m.setAccessible(true);
        return m;
    }

    @Test
    public void gf12MultiplySquareInverseMatchBouncyCastle() throws Exception {
        Object ref = bc("GF12");
        Method mul = op(ref, "gf_mul", 2), sq = op(ref, "gf_sq", 1), inv = op(ref, "gf_inv", 1);
        GaloisField12 gf = new GaloisField12();
        for (int a = 0; a < 1 << 12; a++) {
            // Because 2741 is odd, a * 2741 + 1 masked to 12 bits visits every field element
            // exactly once. For a = 1, y is 2742, so each x is paired with a different partner
            // rather than with itself.
            short x = (short) a, y = (short) ((a * 2741 + 1) & 0xFFF);
            assertEquals(mul.invoke(ref, x, y), gf.decodeShortPair(x, y));
            // reduce is checked against gf_sq and decodeShortValue against gf_inv. Since the loop
            // includes x = 0, both must also agree with the reference at zero.
            assertEquals(sq.invoke(ref, x), gf.reduce(x));
            assertEquals(inv.invoke(ref, x), gf.decodeShortValue(x));
        }
        // 0x5A5 multiplied by its computed inverse must give 1, a direct check that
        // decodeShortValue inverts without relying on the reference.
        assertEquals(1, gf.decodeShortPair((short) 0x5A5, gf.decodeShortValue((short) 0x5A5)));
    }

    @Test
    public void gf13MultiplySquareInverseMatchBouncyCastle() throws Exception {
        Object ref = bc("GF13");
        Method mul = op(ref, "gf_mul", 2), sq = op(ref, "gf_sq", 1), inv = op(ref, "gf_inv", 1);
        GaloisField13 gf = new GaloisField13();
        for (int a = 0; a < 1 << 13; a++) {
            // 5923 is odd as well, so a * 5923 + 7 masked to 13 bits visits each of the 8192
            // elements once.
            short x = (short) a, y = (short) ((a * 5923 + 7) & 0x1FFF);
            assertEquals(mul.invoke(ref, x, y), gf.decodeShortPair(x, y));
            // Squaring in this field is checked through multiplyMod7 with a second argument of 1.
            assertEquals(sq.invoke(ref, x), gf.multiplyMod7(x, (short) 1));
            assertEquals(inv.invoke(ref, x), gf.decodeShortValue(x));
        }
    }
}
