/*
 * Encrypts, decrypts, signs and verifies with RSA, taking every key as a Base64 string that
 * Base64Util decodes. Public keys are parsed as X.509 specs and private keys as PKCS#8 specs
 * through a KeyFactory for KEY_ALGORITHM. The four cipher methods feed the data through
 * ECB_PKCS1_PADDING in fixed-size blocks and join the outputs. genKeyPair stores a new pair in a
 * map under PUBLIC_KEY and PRIVATE_KEY, and getPublicKey and getPrivateKey read the pair back as
 * Base64 strings that the other methods accept. Every method reads the shared algorithm names and
 * block sizes held on this object.
 */
package com.android.lyc.util

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Signature
import java.security.SignatureException
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.HashMap
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

/**
 * RSA加解密, 使用 RSA/ECB/PKCS1Padding transformation (并用Base64转码)
 */
object RSAUtil {

    // Transformation decide
    var ECB_PKCS1_PADDING = "RSA/ECB/PKCS1Padding"
        private set
    var KEY_ALGORITHM = "RSA"
        private set
    var SIGNATURE_ALGORITHM = "MD5withRSA"
        private set
    /**
     * Each RSA ciphertext block from a 1024-bit key, the size genKeyPair makes, is 128 bytes.
     * Decryption cuts its input at this size, so the input must be a run of whole blocks from a
     * key of that size.
     */
    private var MAX_DECRYPT_BLOCK = 128 //分段解密时，要跟加密时block大小对应

    /**
     * PKCS#1 v1.5 padding takes 11 bytes of each 128-byte block, so at most 117 plaintext bytes
     * fit in one block.
     */
    private var MAX_ENCRYPT_BLOCK = 117 //分段加密时, 每段的明文要小于这个值
    /**
     * Map key for the public half in the map from genKeyPair, read back by getPublicKey.
     */
    private var PUBLIC_KEY = "RSAPublicKey"

    /**
     * Map key for the private half, read back by getPrivateKey.
     */
    private var PRIVATE_KEY = "RSAPrivateKey"
    /**
     * Base64 X.509 public key that main uses to encrypt its sample data.
     */
    var PUBLISKEY
    = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDv5Odu8D7Qw4012+n7xG2RsGUZg87p07" +
            "iFxwz1R571pyAviQmDsGNVdMH/6Iged9XkOv7BVdC0G/90Q3bRUVkDCMGwIIJi+yEuujDX" +
            "4V02BoBLEjUwnEdIfydJuGubviB2dKMm3z2pmGdmzyIXCxYaPLv0BYozW6HXjIDH/5TQFw" +
            "IDAQAB"
        private set

    //用私钥对信息生成数字签名
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, SignatureException::class,
            InvalidKeySpecException::class)
    /**
     * Signs the raw bytes with SIGNATURE_ALGORITHM under the PKCS#8 private key and returns the
     * signature as Base64. verify with the matching public key checks the result.
     */
    fun sign(data: ByteArray, privateKey: String): String {
        val keyBytes = Base64Util.decode(privateKey)
        val keySpec = PKCS8EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance(KEY_ALGORITHM)
        val privateK = keyFactory.generatePrivate(keySpec)
        val signature = Signature.getInstance(SIGNATURE_ALGORITHM)
        signature.initSign(privateK)
        signature.update(data)
        return Base64Util.encode(signature.sign())
    }

    /**
     * 校验数字签名
     */
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, SignatureException::class,
            InvalidKeySpecException::class)
    /**
     * Returns false when the signature does not match. A malformed key or Base64 text throws one
     * of the declared exceptions instead.
     */
    fun verify(data: ByteArray, publicKey: String, sign: String): Boolean {
        val keyBytes = Base64Util.decode(publicKey)
        val keySpec = X509EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance(KEY_ALGORITHM)
        val publicK = keyFactory.generatePublic(keySpec)
        val signature = Signature.getInstance(SIGNATURE_ALGORITHM)
        signature.initVerify(publicK)
        signature.update(data)
        return signature.verify(Base64Util.decode(sign))
    }

    /**
     * 用私钥分段解密
     */
    @Throws(IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class,
            InvalidKeySpecException::class, BadPaddingException::class, IllegalBlockSizeException::class,
            NoSuchPaddingException::class)
    /**
     * Undoes encryptByPublicKey. Each doFinal call is its own RSA operation and resets the cipher,
     * so the blocks are decrypted one at a time and their plaintexts are joined in order. Empty
     * input skips the loop and returns an empty array.
     */
    fun decryptByPrivateKey(encryptedData: ByteArray, privateKey: String): ByteArray {
        var encryptedData = encryptedData
        val keyBytes = Base64Util.decode(privateKey)
        val pkcs8KeySpec = PKCS8EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance(KEY_ALGORITHM)
        val privateK = keyFactory.generatePrivate(pkcs8KeySpec)
        val cipher = Cipher.getInstance(ECB_PKCS1_PADDING)
        cipher.init(Cipher.DECRYPT_MODE, privateK)
        val inputLen = encryptedData.size
        val out = ByteArrayOutputStream()
        var offset = 0
        var i = 0
        // For a 300-byte input the loop decrypts bytes 0 to 127, then 128 to 255, then the last 44
        // bytes. That short tail is not a whole RSA block, so doFinal throws on it.
        while (inputLen - offset > 0) {
            val cache: ByteArray
            if (inputLen - offset > MAX_DECRYPT_BLOCK) {
                cache = cipher.doFinal(encryptedData, offset, MAX_DECRYPT_BLOCK)
            } else {
                cache = cipher.doFinal(encryptedData, offset, inputLen - offset)
            }
            out.write(cache, 0, cache.size)
            i++
            offset = i * MAX_DECRYPT_BLOCK
        }
        // The parameter variable is reused to hold the joined plaintext that is returned.
        encryptedData = out.toByteArray()
        out.close()
        return encryptedData
    }

    /**
     * 用公钥解密
     * @param encryptedData 用私钥加密后的byte数据
     * @param publicKey 公钥
     * @return 解密后的结果
     */
    @Throws(IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class,
            InvalidKeySpecException::class, BadPaddingException::class, IllegalBlockSizeException::class,
            NoSuchPaddingException::class)
    /**
     * Undoes encryptByPrivateKey using the X.509 public key, with the same 128-byte blocking as
     * decryptByPrivateKey.
     */
    fun decryptByPublicKey(encryptedData: ByteArray, publicKey: String): ByteArray {
        var encryptedData = encryptedData
        val keyBytes = Base64Util.decode(publicKey)
        val x509KeySpec = X509EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance(KEY_ALGORITHM)
        val publicK = keyFactory.generatePublic(x509KeySpec)
        val cipher = Cipher.getInstance(ECB_PKCS1_PADDING)
        cipher.init(Cipher.DECRYPT_MODE, publicK)
        val inputLen = encryptedData.size
        val out = ByteArrayOutputStream()
        var offset = 0
        var i = 0
        while (inputLen - offset > 0) {
            val cache: ByteArray
            if (inputLen - offset > MAX_DECRYPT_BLOCK) {
                cache = cipher.doFinal(encryptedData, offset, MAX_DECRYPT_BLOCK)
            } else {
                cache = cipher.doFinal(encryptedData, offset, inputLen - offset)
            }
            out.write(cache, 0, cache.size)
            i++
            offset = i * MAX_DECRYPT_BLOCK
        }
        encryptedData = out.toByteArray()
        out.close()
        return encryptedData
    }

    /**
     * 用公钥加密
     * @return 加密后的byte型数据
     */
    @Throws(IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class,
            InvalidKeySpecException::class, BadPaddingException::class, IllegalBlockSizeException::class,
            NoSuchPaddingException::class)
    /**
     * Encrypts in plaintext slices of up to 117 bytes. With a 1024-bit key, 250 bytes become
     * slices of 117, 117 and 16, which give three 128-byte blocks and 384 bytes of output.
     * decryptByPrivateKey undoes this.
     */
    fun encryptByPublicKey(data: ByteArray, publicKey: String): ByteArray {
        val keyBytes = Base64Util.decode(publicKey)
        val x509KeySpec = X509EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance(KEY_ALGORITHM)
        val publicK = keyFactory.generatePublic(x509KeySpec)
        val cipher = Cipher.getInstance(ECB_PKCS1_PADDING)
        cipher.init(Cipher.ENCRYPT_MODE, publicK)
        val inputLen = data.size
        val out = ByteArrayOutputStream()
        var offset = 0
        var i = 0
        while (inputLen - offset > 0) {
            val cache: ByteArray
            // Only the last slice can be shorter than MAX_ENCRYPT_BLOCK. Every earlier slice takes
            // the full 117 bytes.
            if (inputLen - offset > MAX_ENCRYPT_BLOCK) {
                cache = cipher.doFinal(data, offset, MAX_ENCRYPT_BLOCK)
            } else {
                cache = cipher.doFinal(data, offset, inputLen - offset)
            }
            out.write(cache, 0, cache.size)
            i++
            offset = i * MAX_ENCRYPT_BLOCK
        }
        val encryptedData = out.toByteArray()
        out.close()
        return encryptedData
    }

    /**
     * 用私钥加密
     * @return 加密后的byte型数据
     */
    @Throws(IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class,
            InvalidKeySpecException::class, BadPaddingException::class, IllegalBlockSizeException::class,
            NoSuchPaddingException::class)
    /**
     * Mirrors encryptByPublicKey using the private key. decryptByPublicKey undoes the result.
     */
    fun encryptByPrivateKey(data: ByteArray, privateKey: String): ByteArray {
        val keyBytes = Base64Util.decode(privateKey)
        val pkcs8KeySpec = PKCS8EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance(KEY_ALGORITHM)
        val privateK = keyFactory.generatePrivate(pkcs8KeySpec)
        val cipher = Cipher.getInstance(ECB_PKCS1_PADDING)
        cipher.init(Cipher.ENCRYPT_MODE, privateK)
        val inputLen = data.size
        val out = ByteArrayOutputStream()
        var offset = 0
        var i = 0
        while (inputLen - offset > 0) {
            val cache: ByteArray
            if (inputLen - offset > MAX_ENCRYPT_BLOCK) {
                cache = cipher.doFinal(data, offset, MAX_ENCRYPT_BLOCK)
            } else {
                cache = cipher.doFinal(data, offset, inputLen - offset)
            }
            out.write(cache, 0, cache.size)
            i++
            offset = i * MAX_ENCRYPT_BLOCK
        }
        val encryptedData = out.toByteArray()
        out.close()
        return encryptedData
    }

    /**
     * 取得私钥
     * @param keyMap genKeyPair()返回的密钥表
     * @return 私钥
     */
    fun getPrivateKey(keyMap: Map<String, Any>): String {
        // The cast throws if the map has no entry under PRIVATE_KEY. key.encoded is the PKCS#8
        // form, which sign and the private-key methods parse.
        val key = keyMap[PRIVATE_KEY] as Key
        return Base64Util.encode(key.encoded)
    }

    /**
     * 取得公钥
     * @param keyMap genKeyPair()返回的密钥表
     * @return 公钥
     */
    fun getPublicKey(keyMap: Map<String, Any>): String {
        // key.encoded is the X.509 form, which verify and the public-key methods parse. The cast
        // throws if the entry is missing.
        val key = keyMap[PUBLIC_KEY] as Key
        return Base64Util.encode(key.encoded)
    }

    /**
     * 初始化RSA密钥
     */
    @Throws(NoSuchAlgorithmException::class)
    fun genKeyPair(): Map<String, Any> {
        val keyPairGen = KeyPairGenerator.getInstance(KEY_ALGORITHM)
        // The 1024-bit size gives the 128-byte blocks that MAX_DECRYPT_BLOCK and MAX_ENCRYPT_BLOCK
        // assume.
        keyPairGen.initialize(1024)
        val keyPair = keyPairGen.generateKeyPair()
        val publicK = keyPair.`public` as RSAPublicKey
        val privateK = keyPair.`private` as RSAPrivateKey
        // The capacity of 2 matches the two entries stored below.
        val keyMap = HashMap<String, Any>(2)
        keyMap.put(PUBLIC_KEY, publicK)
        keyMap.put(PRIVATE_KEY, privateK)
        return keyMap
    }

    /**
     * Encrypts the toString text of a sample field map, which reads like {KEY=value, ...}, with
     * PUBLISKEY and prints the ciphertext as Base64. A HashMap keeps no fixed order, so the field
     * order in that text is not fixed. Any exception is printed rather than thrown.
     */
    @JvmStatic fun main(args: Array<String>) {
        val map = HashMap<String, String>()
        map.put("PWD", MD5.getMD5("123456"))
        map.put("REFERRER", "123456")
        map.put("PHONENO", "13800000000")
        map.put("AFFPWD", MD5.getMD5("123456"))
        map.put("CAPTCHA", "123456")
        try {
            val encryptByteArray = encryptByPublicKey(map.toString().toByteArray(), PUBLISKEY)
            println(Base64Util.encode(encryptByteArray))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
