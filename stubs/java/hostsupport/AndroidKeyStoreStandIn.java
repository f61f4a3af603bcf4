// Stand-in for Android's "AndroidKeyStore" security provider (a device facility: Robolectric has none).
// A plain java.security.Provider named "AndroidKeyStore" offering KeyStore.AndroidKeyStore and
// KeyPairGenerator.RSA. The key pairs are made in software (the JDK's RSA generator) and kept in memory
// for the life of the process (per class loader), under the alias of the
// android.security.keystore.KeyGenParameterSpec or android.security.KeyPairGeneratorSpec given to
// KeyPairGenerator.initialize. KeyStore: load(null) is a no-op; containsAlias, getKey(alias, null) (the
// private key), getCertificate(alias) (a certificate that carries only the public key: not encoded,
// not signed), aliases, deleteEntry. install() registers the provider; the test host and the start call
// it before the app starts.
package hostsupport;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AndroidKeyStoreStandIn extends Provider {

    public static final String NAME = "AndroidKeyStore";

    /** alias -> key pair, for the life of the process. */
    private static final Map<String, Entry> KEYS = Collections.synchronizedMap(new LinkedHashMap<>());

    private static final class Entry {
        final KeyPair keyPair;
        final Date created = new Date();

        Entry(KeyPair keyPair) {
            this.keyPair = keyPair;
        }
    }

    /**
     * Registers the provider (at the end of the provider list) unless this class's provider is already
     * there; a provider of that name from another class loader (an earlier test sandbox) is replaced.
     */
    public static synchronized void install() {
        Provider present = Security.getProvider(NAME);
        if (present != null && present.getClass() == AndroidKeyStoreStandIn.class) {
            return;
        }
        if (present != null) {
            Security.removeProvider(NAME);
        }
        Security.addProvider(new AndroidKeyStoreStandIn());
    }

    private AndroidKeyStoreStandIn() {
        super(NAME, "1.0", "Stand-in for Android's AndroidKeyStore provider: software RSA keys kept in memory");
        putService(new Service(this, "KeyStore", NAME, KeyStoreSpiImpl.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new KeyStoreSpiImpl();
            }
        });
        // Only RSA key pairs are offered here. Android's provider also makes EC key pairs and has
        // KeyGenerator services (AES, HMAC), so asking this provider for those throws
        // NoSuchAlgorithmException.
        putService(new Service(this, "KeyPairGenerator", "RSA", KeyPairGeneratorSpiImpl.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new KeyPairGeneratorSpiImpl();
            }
        });
    }

    /** A certificate that only carries the public key of a stored pair. */
    private static final class PublicKeyCertificate extends Certificate {
        private final PublicKey publicKey;

        PublicKeyCertificate(PublicKey publicKey) {
            super("X.509");
            this.publicKey = publicKey;
        }

        @Override
        public PublicKey getPublicKey() {
            return publicKey;
        }

        @Override
        public byte[] getEncoded() throws CertificateEncodingException {
            throw new CertificateEncodingException("The stand-in keystore's certificates have no encoding");
        }

        @Override
        public void verify(PublicKey key) throws SignatureException {
            throw new SignatureException("The stand-in keystore's certificates are not signed");
        }

        @Override
        public void verify(PublicKey key, String sigProvider) throws SignatureException {
            throw new SignatureException("The stand-in keystore's certificates are not signed");
        }

        @Override
        public String toString() {
            return "Stand-in certificate for " + publicKey;
        }
    }

    public static final class KeyStoreSpiImpl extends KeyStoreSpi {

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("AndroidKeyStore cannot be stored to a stream");
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            Entry entry = KEYS.get(alias);
            // This is a JDK RSA private key, so it can be encoded and exported. Android's keystore
            // keys return null from getEncoded() because their material stays in the keystore.
            return entry == null ? null : entry.keyPair.getPrivate();
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Certificate certificate = engineGetCertificate(alias);
            return certificate == null ? null : new Certificate[]{certificate};
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            Entry entry = KEYS.get(alias);
            return entry == null ? null : new PublicKeyCertificate(entry.keyPair.getPublic());
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            Entry entry = KEYS.get(alias);
            return entry == null ? null : new Date(entry.created.getTime());
        }

        /**
         * Android's provider can import keys through setKeyEntry and setEntry. Here every import
         * throws, so only generateKeyPair adds aliases.
         */
        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("The stand-in keystore only holds keys made by its KeyPairGenerator");
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("The stand-in keystore only holds keys made by its KeyPairGenerator");
        }

        /**
         * Android's provider can also keep trusted-certificate entries. This one refuses them,
         * which matches engineIsCertificateEntry always answering false.
         */
        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            throw new KeyStoreException("The stand-in keystore only holds keys made by its KeyPairGenerator");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            synchronized (KEYS) {
                return Collections.enumeration(new java.util.ArrayList<>(KEYS.keySet()));
            }
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            synchronized (KEYS) {
                for (Map.Entry<String, Entry> entry : KEYS.entrySet()) {
                    if (entry.getValue().keyPair.getPublic().equals(cert.getPublicKey())) {
                        return entry.getKey();
                    }
                }
            }
            return null;
        }
    }

    public static final class KeyPairGeneratorSpiImpl extends KeyPairGeneratorSpi {

        private String alias;
        private int keySize;
        private SecureRandom random;

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new IllegalArgumentException("AndroidKeyStore needs a KeyGenParameterSpec or KeyPairGeneratorSpec with the alias");
        }

        /**
         * Takes the alias and key size of a KeyGenParameterSpec or KeyPairGeneratorSpec (read by name:
         * both have getKeystoreAlias() and getKeySize(), and the spec may come from another class loader).
         */
        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            String name = params == null ? "" : params.getClass().getName();
            if (!name.equals("android.security.keystore.KeyGenParameterSpec") && !name.equals("android.security.KeyPairGeneratorSpec")) {
                throw new InvalidAlgorithmParameterException("Unsupported params: " + name);
            }
            // Only the alias and key size are read. The spec's purposes, digests, paddings,
            // validity, subject and user-authentication settings are ignored, though Android's
            // provider enforces them on the key, so these keys work for any operation.
            try {
                Method getAlias = params.getClass().getMethod("getKeystoreAlias");
                Method getKeySize = params.getClass().getMethod("getKeySize");
                this.alias = (String) getAlias.invoke(params);
                this.keySize = (Integer) getKeySize.invoke(params);
            } catch (ReflectiveOperationException e) {
                throw new InvalidAlgorithmParameterException(e);
            }
            if (alias == null || alias.isEmpty()) {
                throw new InvalidAlgorithmParameterException("The spec has no keystore alias");
            }
            this.random = random;
        }

        @Override
        public KeyPair generateKeyPair() {
            if (alias == null) {
                throw new IllegalStateException("Not initialized");
            }
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                int size = keySize > 0 ? keySize : 2048;
                if (random != null) {
                    generator.initialize(size, random);
                } else {
                    generator.initialize(size);
                }
                KeyPair keyPair = generator.generateKeyPair();
                KEYS.put(alias, new Entry(keyPair));
                return keyPair;
            } catch (NoSuchAlgorithmException | java.security.NoSuchProviderException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
