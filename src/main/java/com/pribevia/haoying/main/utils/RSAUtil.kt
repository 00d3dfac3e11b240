/*
 * Wraps the JCA RSA API: it generates key pairs, rebuilds keys from X.509 or PKCS#8 encoded bytes,
 * and encrypts or decrypts with RSA/ECB/PKCS1Padding ciphers. The string form of encrypt
 * Base64-decodes the key, passes it through getPublicKey(ByteArray) and encrypt(ByteArray,
 * PublicKey), then Base64-encodes the ciphertext. decrypt needs the private key from the same pair
 * as the public key used to encrypt.
 */
package com.pribevia.haoying.main.utils

import com.blankj.utilcode.util.EncodeUtils
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object RSAUtil {
    private const val ENCRYPT = "RSA"
    private const val ALGORITHM = "RSA/ECB/PKCS1Padding"

    /**
     * 用 Base64 编码的公钥加密字符串，返回 Base64 编码的密文
     */
    @Throws(Exception::class)
    fun encrypt(input: String, publicKey: String): String {
        // input.toByteArray() uses UTF-8. PKCS#1 v1.5 padding limits the plaintext to the modulus
        // length minus 11 bytes, so a 1024-bit key (128 bytes) accepts at most 117 bytes in one
        // call. Longer input makes doFinal throw, because the data is not split into chunks.
        return encrypt(
            input.toByteArray(),
            getPublicKey(EncodeUtils.base64Decode(publicKey.toByteArray()))
        ).let {
            EncodeUtils.base64Encode2String(it)
        }
    }

    /**
     * 生成 RSA 密钥对
     */
    @Throws(NoSuchAlgorithmException::class)
    fun generateKeyPair(): KeyPair {
        val keyPairGen = KeyPairGenerator.getInstance(ENCRYPT)
        // Key size in bits; a 1024-bit modulus gives 128-byte ciphertext blocks.
        keyPairGen.initialize(1024)
        return keyPairGen.generateKeyPair()
    }

    /**
     * 获取密钥对中的公钥
     */
    fun getPublicKey(keyPair: KeyPair): PublicKey {
        return keyPair.public
    }

    /**
     * 获取密钥对中的私钥
     */
    fun getPrivateKey(keyPair: KeyPair): PrivateKey {
        return keyPair.private
    }

    /**
     * 将公钥字节数组恢复成PublicKey，用于加密
     */
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun getPublicKey(publicKeyBytes: ByteArray?): PublicKey {
        // The bytes must be a DER-encoded X.509 SubjectPublicKeyInfo, as produced by
        // PublicKey.getEncoded(). Any other bytes make generatePublic throw
        // InvalidKeySpecException.
        val x509KeySpec = X509EncodedKeySpec(publicKeyBytes)
        return KeyFactory.getInstance(ENCRYPT)
            .generatePublic(x509KeySpec) // X509公钥规范
    }

    /**
     * 将私钥字节数组恢复成PrivateKey，用于解密
     */
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun getPrivateKey(privateKeyBytes: ByteArray?): PrivateKey {
        val pkcs8KeySpec = PKCS8EncodedKeySpec(privateKeyBytes)
        return KeyFactory.getInstance(ENCRYPT)
            .generatePrivate(pkcs8KeySpec) // PKCS8私钥规范
    }

    /**
     * 数据加密
     */
    @Throws(Exception::class)
    fun encrypt(data: ByteArray?, publicKey: PublicKey?): ByteArray {
        // A new Cipher is created on each call, so no cipher state is shared between calls.
        val cipher = Cipher.getInstance(ALGORITHM)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        return cipher.doFinal(data)
    }

    /**
     * 数据解密
     */
    @Throws(Exception::class)
    fun decrypt(data: ByteArray?, privateKey: PrivateKey?): ByteArray {
        val cipher = Cipher.getInstance(ALGORITHM)
        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        return cipher.doFinal(data)
    }
}
