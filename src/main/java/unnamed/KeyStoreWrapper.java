/*
 * Keeps an asymmetric key pair under an alias in a key store and creates it on first use. It wraps
 * secret keys with the public key and unwraps them with the private key. Both operations share one
 * Cipher, which is re-initialized before each call.
 */
package unnamed;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.security.auth.x500.X500Principal;

import security.strings.StringDecoder;

public class KeyStoreWrapper {
    public final Cipher cipher = Cipher.getInstance(StringDecoder.decode("PVCd8k"));
    public final KeyPair keyPair;

    public KeyStoreWrapper(Context context, KeyStoreProvider keyStore, String keyStoreAlias) throws GeneralSecurityException, IOException {
        KeyStore store = keyStore.getKeyStore();
        // The generated pair must end up under keyStoreAlias in this same store, because the entry
        // is read back right after.
        if (!store.containsAlias(keyStoreAlias)) {
            createKeyPair(context, StringDecoder.decode("PVCd8H"), keyStoreAlias);
        }
        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) store.getEntry(keyStoreAlias, null);
        this.keyPair = new KeyPair(privateKeyEntry.getCertificate().getPublicKey(), privateKeyEntry.getPrivateKey());
    }

    public static void createKeyPair(Context context, String type, String alias) throws GeneralSecurityException {
        Calendar instance = new GregorianCalendar();
        Calendar instance2 = new GregorianCalendar();
        // Calendar field 1 is YEAR, so the certificate is valid from now for 100 years.
        instance2.add(1, 100);
        KeyPairGeneratorSpec build = new KeyPairGeneratorSpec.Builder(context).setAlias(alias).setSubject(new X500Principal(StringFormatter.format(StringDecoder.decode("PVCd8T"), alias))).setSerialNumber(BigInteger.ONE).setStartDate(instance.getTime()).setEndDate(instance2.getTime()).build();
        // type is passed as the provider name to KeyPairGenerator.getInstance.
        KeyPairGenerator instance3 = KeyPairGenerator.getInstance(StringDecoder.decode("PVCd8R"), type);
        instance3.initialize(build);
        instance3.generateKeyPair();
    }

    public SecretKey unwrapKey(byte[] bArr) throws GeneralSecurityException {
        // Mode 4 is Cipher.UNWRAP_MODE and key type 3 is Cipher.SECRET_KEY. init resets the shared
        // cipher, so one wrap or unwrap must finish before the next call on the same instance
        // starts.
        this.cipher.init(4, this.keyPair.getPrivate());
        return (SecretKey) this.cipher.unwrap(bArr, StringDecoder.decode("PVCd88"), 3);
    }

    public byte[] wrapKey(SecretKey key) throws GeneralSecurityException {
        // Mode 3 is Cipher.WRAP_MODE with the public key; the bytes returned are what unwrapKey
        // takes.
        this.cipher.init(3, this.keyPair.getPublic());
        return this.cipher.wrap(key);
    }
}
