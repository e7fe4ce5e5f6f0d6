/*
 * Encrypts strings with AES in CBC mode. encrypt draws a fresh random 16-byte IV and puts it in
 * front of the ciphertext. decrypt splits the decoded bytes back into IV and ciphertext with the
 * same derived key.
 */
package com.talviren.commonlib.utils

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** AES/CBC, key = SHA-256 of the key string; text = Base64(iv + cipher). */
object AESUtils {
    private const val MODE = "AES/CBC/PKCS5Padding"

    private fun key(key: String) = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray()), "AES")

    fun encrypt(key: String, text: String): String {
        // Because the IV is new on each call, encrypting the same text twice gives different
        // output.
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(MODE)
        cipher.init(Cipher.ENCRYPT_MODE, key(key), IvParameterSpec(iv))
        return Base64.encodeToString(iv + cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
    }

    /** "" when the text cannot be decrypted. */
    fun decrypt(key: String, text: String?): String = try {
        val bytes = Base64.decode(text, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(MODE)
        // The first 16 bytes are the IV; input shorter than that throws and ends in the catch.
        cipher.init(Cipher.DECRYPT_MODE, key(key), IvParameterSpec(bytes, 0, 16))
        String(cipher.doFinal(bytes, 16, bytes.size - 16))
    } catch (e: Exception) {
        ""
    }
}
