/*
 * Sets up the app process at launch: crash reporting and Firebase, an encrypted Realm database, a
 * default font applied during view inflation, and vector drawable support. onCreate calls
 * initRealm, which gets a string from getEncodedPublicKey. On first run that method creates an RSA
 * key pair in the Android Keystore under a fixed alias, and on every run it returns the Base64
 * text of that pair's public key. initRealm uses the first 64 characters of that text as the
 * database key. If the stored database won't open with that key, it deletes the database and
 * starts empty.
 */
package com.renvelin.android;

import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.util.Calendar;

import javax.security.auth.x500.X500Principal;

public class RenvelinApp extends MultiDexApplication {

    /**
     * Returns null if any keystore step throws, because the exception is only printed; initRealm
     * then skips database setup entirely.
     */
    private String getEncodedPublicKey() {
        String encodedPublicKey = null;
        // API 23 and up use KeyGenParameterSpec; older devices need the legacy
        // KeyPairGeneratorSpec, which requires a certificate subject, serial number and validity
        // window.
        boolean useMarshmallowSpec =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        KeyStore keyStore;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android Keystore must be loaded with a null parameter before its aliases can be
            // queried.
            keyStore.load(null);
            if (!keyStore.containsAlias("renvelin_realm_key_256_aes")) {
                PrivateKey privateKey;
                KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
                if (useMarshmallowSpec) {
                    keyPairGenerator.initialize(
                        new KeyGenParameterSpec.Builder(
                            "renvelin_realm_key_256_aes",
                            KeyProperties.PURPOSE_ENCRYPT |
                                KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                            .setEncryptionPaddings(
                                KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                            .setRandomizedEncryptionRequired(false)
                            .build());
                    keyPairGenerator.generateKeyPair();
                    privateKey = (PrivateKey) keyStore.getKey("renvelin_realm_key_256_aes", null);
                } else {
                    Calendar start = Calendar.getInstance();
                    Calendar end = Calendar.getInstance();
                    // The legacy certificate is valid from the moment of creation until 30 years
                    // later.
                    int key_period = 30;
                    end.add(Calendar.YEAR, key_period);
                    keyPairGenerator.initialize(
                        new KeyPairGeneratorSpec.Builder(getApplicationContext())
                            .setAlias("renvelin_realm_key_256_aes")
                            .setSubject(new X500Principal("CN=renvelin_realm_key_256_aes"))
                            .setSerialNumber(BigInteger.TEN)
                            .setStartDate(start.getTime())
                            .setEndDate(end.getTime())
                            .build());
                    keyPairGenerator.generateKeyPair();
                    privateKey = (PrivateKey) keyStore.getKey("renvelin_realm_key_256_aes", null);
                }
                // The public key is read from the certificate stored under the alias. DEFAULT
                // Base64 inserts a line break every 76 characters, so the 64-character prefix
                // taken later contains no newline.
                encodedPublicKey = Base64.encodeToString(
                    keyStore.getCertificate("renvelin_realm_key_256_aes")
                        .getPublicKey().getEncoded(),
                    Base64.DEFAULT);
            } else {
                PrivateKey privateKey = (PrivateKey) keyStore.getKey("renvelin_realm_key_256_aes", null);
                encodedPublicKey = Base64.encodeToString(
                    keyStore.getCertificate("renvelin_realm_key_256_aes")
                        .getPublicKey().getEncoded(),
                        Base64.DEFAULT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodedPublicKey;
    }

    private void initRealm() {
        String encodedRealmKey = getEncodedPublicKey();
        // The length check keeps substring(0, 64) from throwing; a null or short string leaves
        // Realm uninitialised and sets no default configuration.
        if (!TextUtils.isEmpty(encodedRealmKey) && encodedRealmKey.length() >= 64) {
            Realm.init(this);
            // Realm needs a 64-byte encryption key
            encodedRealmKey = encodedRealmKey.substring(0, 64);
            RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .name("renvelin.realm")
                .schemaVersion(1)
                .encryptionKey(encodedRealmKey.getBytes())
                .build();
            try {
                Realm.setDefaultConfiguration(realmConfiguration);
                // Opening and closing one instance forces the file to be opened with the key right
                // away, so a key mismatch shows up here rather than at first use elsewhere.
                Realm.getDefaultInstance().close();

            } catch (Exception e) {
                // The existing database can't be opened with this key: start over
                Realm.deleteRealm(realmConfiguration);
                // After deletion, the next open creates a new empty file encrypted with the
                // current key.
                Realm.setDefaultConfiguration(realmConfiguration);
            }

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseCrashlytics.getInstance();
        FirebaseApp.initializeApp(getApplicationContext());

        initRealm();

        ViewPump.Builder config =
            ViewPump.builder();
        // Every inflated text view gets the regular font unless its fontPath attribute names
        // another.
        config.addInterceptor(
            new CalligraphyInterceptor(
                new CalligraphyConfig.Builder()
                    .setDefaultFontPath("fonts/proxima-nova-regular.ttf")
                    .setFontAttrId(R.attr.fontPath)
                    .build()));
        ViewPump.init(config.build());
        // Allows AppCompat to inflate vector drawables from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
