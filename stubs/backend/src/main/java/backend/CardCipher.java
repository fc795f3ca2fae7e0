// Backend stand-in: decrypts card data sent as RSA/ECB/PKCS1 Base64 of "number|expiry|code|holder|cardType" and checks it.
package backend;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.YearMonth;
import java.util.Base64;
import javax.crypto.Cipher;

final class CardCipher {
    private static PrivateKey key;

    private CardCipher() {
    }

    private static synchronized PrivateKey key() throws Exception {
        if (key == null) {
            String pem;
            try (InputStream in = CardCipher.class.getResourceAsStream("/card_private_key.pem")) {
                pem = new String(in.readAllBytes(), StandardCharsets.US_ASCII);
            }
            String b64 = pem.substring(pem.indexOf("-----BEGIN PRIVATE KEY-----") + 27, pem.indexOf("-----END"))
                    .replaceAll("\\s", "");
            key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(b64)));
        }
        return key;
    }

    /** Returns number, expiry, security code, holder and card type; throws ApiError when unreadable. */
    static String[] open(String encrypted) {
        String plain;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key());
            plain = new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new BackendServer.ApiError(400, 2101, "Card details could not be read");
        }
        String[] f = (plain + "|||||").split("\\|", -1);
        return new String[]{f[0].replaceAll("\\s", ""), f[1], f[2], f[3], f[4]};
    }

    /** Checks a new card's number and expiry. */
    static void check(String[] card) {
        String number = card[0];
        if (!number.matches("\\d{12,19}") || !luhn(number)) throw new BackendServer.ApiError(400, 2102, "Invalid card number");
        if (!notExpired(card[1])) throw new BackendServer.ApiError(400, 2103, "Card has expired");
    }

    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static boolean notExpired(String expiry) {
        String[] p = expiry.trim().split("[/-]");
        if (p.length != 2) return false;
        try {
            int a = Integer.parseInt(p[0]), b = Integer.parseInt(p[1]);
            YearMonth ym = a > 12 ? YearMonth.of(a, b) : YearMonth.of(b < 100 ? 2000 + b : b, a);
            return !ym.isBefore(YearMonth.now());
        } catch (RuntimeException e) {
            return false;
        }
    }
}
