/*
 * Gives each thread its own AES/GCM-SIV Cipher from Tink's EngineFactory, created on that thread's
 * first get(). If no provider supplies it, that get() throws IllegalStateException.
 */
package app.crypto;

import com.google.crypto.tink.subtle.EngineFactory;

import java.security.GeneralSecurityException;

public final class CipherThreadLocal extends ThreadLocal {

    @Override
    public final Object initialValue() {
        try {
            Object cipher = EngineFactory.CIPHER.getInstance("AES/GCM-SIV/NoPadding");
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
