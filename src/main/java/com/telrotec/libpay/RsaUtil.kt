/*
 * Provides RSA public-key encryption for request signing. Keys arrive either as Base64 X.509
 * encodings or as a Base64 raw modulus. The string entry points turn their key into X.509 bytes
 * and pass it to encryptByPublicKey2, which encrypts in 117-byte slices and concatenates the
 * cipher blocks. encryptByPublicKeyForSpilt instead cuts input into 245-byte pieces, encrypts each
 * with the explicit PKCS#1 transformation, and joins the results with a separator. Key pair
 * generation shares no state with the encryption paths.
 */
package com.telrotec.libpay

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.interfaces.RSAPublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.RSAPublicKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Util calls encrypt through this alias.
 */
typealias RSAEncrypt = RsaUtil

class RsaUtil {
    companion object {

        private var RSA = "RSA"
        private var ECB_PKCS1_PADDING = "RSA/ECB/PKCS1Padding"
        private var DEFAULT_KEY_SIZE = 2048
        /**
         * encryptByPublicKeyForSpilt puts these bytes between consecutive encrypted pieces, but
         * not before the first piece.
         */
        private val DEFAULT_SPLIT = "#PART#".toByteArray()
        /**
         * 2048 / 8 - 11 = 245. This is the largest PKCS#1 v1.5 plaintext for a 2048-bit key,
         * because padding takes 11 bytes. It sets the piece size for encryptByPublicKeyForSpilt.
         */
        private var DEFAULT_BUFFERSIZE =
            (DEFAULT_KEY_SIZE / 8) - 11
        /**
         * Slice size for the two loop-based encryptors. It is fixed on its own and is not derived
         * from DEFAULT_KEY_SIZE.
         */
        private var MAX_ENCRYPT_BLOCK = 117


        /**
         * 公钥加密
         *
         * @param data      要加密的数据
         * @param publicKey 公钥
         * @return 加密后的数据
         */
        @Throws(Exception::class)
        fun encryptByPublicKey(data: ByteArray, publicKey: String): ByteArray {


            // The DEFAULT flag accepts Base64 that contains line breaks.
            val base641 = Base64.decode(publicKey, Base64.DEFAULT)

            //通过X509编码的Key指令获得公钥对象
            val keySpec = X509EncodedKeySpec(base641)
            // Asks for the provider named "BC" by name. getInstance throws if no such provider is
            // registered.
            val keyFactory = KeyFactory.getInstance(RSA, "BC")
            val key = keyFactory.generatePublic(keySpec)
            // Only the algorithm name is given, so the provider's default mode and padding for RSA
            // apply.
            val cipher = Cipher.getInstance(keyFactory.algorithm)
            cipher.init(Cipher.ENCRYPT_MODE, key)
            // 对数据分段加密
            val inputLen = data.size
            val out = ByteArrayOutputStream()
            var offSet = 0
            var cache: ByteArray

            var i = 0
            // Each pass encrypts at most 117 bytes with its own doFinal call. For example, 300
            // bytes gives slices at offsets 0, 117 and 234, of lengths 117, 117 and 66, and so
            // three cipher blocks are written back to back.
            while ((inputLen - offSet) > 0) {
                if ((inputLen - offSet) > MAX_ENCRYPT_BLOCK) {
                    cache = cipher.doFinal(data, offSet, MAX_ENCRYPT_BLOCK)
                } else {
                    cache = cipher.doFinal(data, offSet, inputLen - offSet)
                }
                out.write(cache, 0, cache.size)
                i++
                offSet = i * MAX_ENCRYPT_BLOCK
            }
            val encryptedData = out.toByteArray()
            out.close()
            return encryptedData

        }

        /**
         * Encrypts data with the Base64 X.509 public key in 117-byte slices; the result is Base64.
         */
        @Throws(Exception::class)
        fun encrypt(data: String, publicKey: String): String =
            Base64.encodeToString(encryptByPublicKey2(data.toByteArray(), Base64.decode(publicKey, Base64.DEFAULT)), Base64.NO_WRAP)

        @Throws(Exception::class)
        fun encryptByPublicKey(data: String, publicKey: String): String {
            // The raw modulus is rebuilt into a key object, and its encoded form is X.509. That is
            // the format encryptByPublicKey2 parses.
            val encyted = encryptByPublicKey2(
                data.toByteArray(),
                publicKeyCToJava(publicKey).encoded
            )
            // The ciphertext bytes are returned as Base64 text.
            return Base64.encodeToString(encyted, Base64.NO_WRAP)


        }

        /**
         * 随机生成RSA密钥对
         *
         * @param keyLength 密钥长度
         * @return 密钥对，算法不可用时为 null
         */
        fun generateRSAKeyPair(keyLength: Int): KeyPair? {
            try {
                // getInstance throws NoSuchAlgorithmException if RSA is unavailable. That case
                // returns null, so callers must null-check the result.
                val kpg = KeyPairGenerator.getInstance(RSA)
                kpg.initialize(keyLength)
                return kpg.genKeyPair()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                return null
            }

        }


        /**
         * 使用公钥加密
         * @param data
         * @param publicKey
         * @return
         * RSA/ECB/PKCS1Padding
         */
        @Throws(Exception::class)
        fun encryptByPublicKey(data: ByteArray, publicKey: ByteArray): ByteArray {

            //通过X509编码的Key指令获得公钥对象
            val keySpec = X509EncodedKeySpec(publicKey)
            val keyFactory = KeyFactory.getInstance(RSA)
            val key = keyFactory.generatePublic(keySpec)
            // Unlike the other encryptors, this names mode and padding explicitly.
            val cipher = Cipher.getInstance(ECB_PKCS1_PADDING)
            cipher.init(Cipher.ENCRYPT_MODE, key)
            // The data is encrypted in a single block, so it must fit in one PKCS#1 block. Longer
            // input goes through encryptByPublicKeyForSpilt.
            val encryptedData = cipher.doFinal(data)

            return encryptedData
        }


        /**
         * 对大长度数据进行分段加密
         */
        @Throws(Exception::class)
        fun encryptByPublicKeyForSpilt(data: ByteArray, publicKey: ByteArray): ByteArray {
            val dataLen = data.size
            // Input of 245 bytes or fewer needs no splitting and has no separator.
            if (dataLen <= DEFAULT_BUFFERSIZE) {
                return encryptByPublicKey(data, publicKey)
            }
            val allBytes = ArrayList<Byte>(2048)
            var bufIndex = 0
            var subDataLoop = 0
            var buf: ByteArray? = ByteArray(DEFAULT_BUFFERSIZE)
            for (i in 0 until dataLen) {
                buf!![bufIndex] = data[i]
                // A piece is flushed when the buffer is full or the last input byte is reached.
                // For example, 500 bytes flushes at indices 244, 489 and 499, giving pieces of
                // 245, 245 and 10 bytes.
                if (++bufIndex == DEFAULT_BUFFERSIZE || i == dataLen - 1) {
                    subDataLoop++
                    if (subDataLoop != 1) {
                        for (b in DEFAULT_SPLIT) {
                            allBytes.add(b)//分段之间多一个间隔
                        }
                    }
                    val encryptBytes = encryptByPublicKey(buf, publicKey)
                    for (b in encryptBytes) {
                        allBytes.add(b)
                    }
                    bufIndex = 0
                    if (i == dataLen - 1) {
                        buf = null
                    } else {
                        // The next buffer is sized to the bytes left, capped at 245. The last
                        // piece is therefore exactly full when flushed. After index 489 of 500,
                        // min(245, 10) = 10.
                        buf = ByteArray(Math.min(DEFAULT_BUFFERSIZE, dataLen - i - 1))
                    }
                }
            }
            // Copies the boxed list into a primitive array for the caller.
            val bytes = ByteArray(allBytes.size)
            var i = 0
            for (b in allBytes) {
                bytes[i++] = b
            }
            return bytes
        }


        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        fun publicKeyCToJava(publicKey: String): RSAPublicKey {
            // The decoded bytes are read as an unsigned big-endian modulus, not as an X.509
            // structure.
            val pubKeyBytes = Base64.decode(publicKey, Base64.DEFAULT)
            // The public exponent comes from a fixed Base64 constant, so every key built here
            // shares it.
            val pubExponentBytes = Base64.decode("AQAB", Base64.DEFAULT)

            val pubModulus = BigInteger(1, pubKeyBytes)
            val pubExponent = BigInteger(1, pubExponentBytes)

            val rsaPubKeySpec =
                RSAPublicKeySpec(pubModulus, pubExponent)
            val keyFactory = KeyFactory.getInstance("RSA")

            val rsaPublicKey = keyFactory.generatePublic(rsaPubKeySpec) as RSAPublicKey

            return rsaPublicKey
        }


        @Throws(Exception::class)
        fun encryptByPublicKey2(data: ByteArray, publicKey: ByteArray): ByteArray {

            val keySpec = X509EncodedKeySpec(publicKey)
            val keyFactory = KeyFactory.getInstance(RSA)
            val key = keyFactory.generatePublic(keySpec)
            val cipher = Cipher.getInstance(keyFactory.algorithm)
            cipher.init(Cipher.ENCRYPT_MODE, key)
            // 对数据分段加密
            val inputLen = data.size
            val out = ByteArrayOutputStream()
            var offSet = 0
            var cache: ByteArray

            var i = 0
            // Works the same way as the String-key overload: 117-byte slices are encrypted one
            // after another, and their cipher blocks are concatenated.
            while ((inputLen - offSet) > 0) {
                if ((inputLen - offSet) > MAX_ENCRYPT_BLOCK) {
                    cache = cipher.doFinal(data, offSet, MAX_ENCRYPT_BLOCK)
                } else {
                    cache = cipher.doFinal(data, offSet, inputLen - offSet)
                }
                out.write(cache, 0, cache.size)
                i++
                offSet = i * MAX_ENCRYPT_BLOCK
            }
            val encryptedData = out.toByteArray()
            out.close()
            return encryptedData

        }
    }

}
