// Backend stand-in: decodes the CPRV gateway's `t` value (AES/CBC/NoPadding, space-padded JSON, URL-safe Base64).
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class CprvCipher {
    private static final String ALGO = "AES/CBC/NoPadding";
    private static final String KEY = "asrAppApi#CprvGateway@AesKey2024";
    private static final String IV = "asrCprvIv#16byte";

    private CprvCipher() {
    }

    static String decode(String t) {
        try {
            byte[] data = Base64.getUrlDecoder().decode(t.trim().replace('+', '-').replace('/', '_').replace("=", ""));
            Cipher cipher = Cipher.getInstance(ALGO);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.US_ASCII), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.US_ASCII)));
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            throw new BackendServer.ApiError(400, 1502, "Invalid request token");
        }
    }
}
