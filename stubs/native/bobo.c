/*
 * Stand-in for the app's native library libbobo (the real one is not part of the project).
 * It exports only the methods of com.norvinex.tc5.utils.NativeClass that the code calls:
 *   get(ctx, index)   -> the setting "bobo.<index>" read from a Java system property ("" when unset):
 *                        1 = server base URL ending in "/", 2 = request-signing salt,
 *                        5, 6, 7 = cloud credentials handed to the speech and COS stand-ins
 *   aesEncrypt(ctx,s) -> base64 of AES-128-ECB/PKCS#7 over s, key = setting "bobo.aes_key"
 *   aesDecrypt(ctx,s) -> its inverse ("" when s is not such a text)
 * It holds no value of the real library.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <openssl/evp.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID gp = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, name);
    return (jstring) (*env)->CallStaticObjectMethod(env, sys, gp, key);
}

JNIEXPORT jstring JNICALL Java_com_norvinex_tc5_utils_NativeClass_get(JNIEnv *env, jclass cls, jobject ctx, jint index) {
    (void) cls; (void) ctx;
    char name[32];
    snprintf(name, sizeof name, "bobo.%d", (int) index);
    jstring v = property(env, name);
    return v != NULL ? v : (*env)->NewStringUTF(env, "");
}

/* the 16-byte key: the setting's bytes, zero-padded or cut */
static void aes_key(JNIEnv *env, unsigned char key[16]) {
    memset(key, 0, 16);
    jstring k = property(env, "bobo.aes_key");
    if (k == NULL) return;
    const char *s = (*env)->GetStringUTFChars(env, k, NULL);
    size_t n = strlen(s);
    memcpy(key, s, n < 16 ? n : 16);
    (*env)->ReleaseStringUTFChars(env, k, s);
}

static jstring crypt(JNIEnv *env, jstring in, int encrypt) {
    if (in == NULL) return (*env)->NewStringUTF(env, "");
    unsigned char key[16];
    aes_key(env, key);
    const char *s = (*env)->GetStringUTFChars(env, in, NULL);
    int len = (int) strlen(s), outlen = 0, fin = 0, ok = 1;
    unsigned char *data = (unsigned char *) s;
    unsigned char *raw = NULL;
    if (!encrypt) { /* base64 text -> bytes */
        raw = malloc(len + 4);
        char *clean = malloc(len + 1);
        int c = 0;
        for (int i = 0; i < len; i++) if (s[i] != '\n' && s[i] != '\r') clean[c++] = s[i];
        int n = c % 4 == 0 && c > 0 ? EVP_DecodeBlock(raw, (unsigned char *) clean, c) : -1;
        if (n >= 0) { while (c > 0 && clean[--c] == '=') n--; }
        free(clean);
        if (n <= 0) ok = 0;
        data = raw; len = n;
    }
    unsigned char *out = malloc((ok ? len : 0) + 32);
    if (ok) {
        EVP_CIPHER_CTX *c = EVP_CIPHER_CTX_new();
        ok = EVP_CipherInit_ex(c, EVP_aes_128_ecb(), NULL, key, NULL, encrypt)
             && EVP_CipherUpdate(c, out, &outlen, data, len)
             && EVP_CipherFinal_ex(c, out + outlen, &fin);
        EVP_CIPHER_CTX_free(c);
        outlen += fin;
    }
    (*env)->ReleaseStringUTFChars(env, in, s);
    free(raw);
    jstring result;
    if (!ok) {
        result = (*env)->NewStringUTF(env, "");
    } else if (encrypt) {
        char *b64 = malloc(4 * ((outlen + 2) / 3) + 1);
        EVP_EncodeBlock((unsigned char *) b64, out, outlen);
        result = (*env)->NewStringUTF(env, b64);
        free(b64);
    } else {
        out[outlen] = 0;
        result = (*env)->NewStringUTF(env, (char *) out);
    }
    free(out);
    return result;
}

JNIEXPORT jstring JNICALL Java_com_norvinex_tc5_utils_NativeClass_aesEncrypt(JNIEnv *env, jclass cls, jobject ctx, jstring s) {
    (void) cls; (void) ctx;
    return crypt(env, s, 1);
}

JNIEXPORT jstring JNICALL Java_com_norvinex_tc5_utils_NativeClass_aesDecrypt(JNIEnv *env, jclass cls, jobject ctx, jstring s) {
    (void) cls; (void) ctx;
    return crypt(env, s, 0);
}
