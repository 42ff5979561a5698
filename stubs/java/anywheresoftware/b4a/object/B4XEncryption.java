// Stand-in for the B4A B4XEncryption library: password-based AES from the JDK. The output is
// salt, IV and the AES/GCM cipher text, so a wrong password fails to decrypt.
package anywheresoftware.b4a.object;

import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class B4XEncryption {
	private static final int SALT = 16, IV = 12;

	private static Cipher cipher(int mode, String password, byte[] salt, byte[] iv) throws Exception {
		byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
				.generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 128)).getEncoded();
		Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
		c.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
		return c;
	}

	public byte[] Encrypt(byte[] data, String password) throws Exception {
		byte[] head = new byte[SALT + IV];
		new SecureRandom().nextBytes(head);
		byte[] body = cipher(Cipher.ENCRYPT_MODE, password, Arrays.copyOf(head, SALT),
				Arrays.copyOfRange(head, SALT, SALT + IV)).doFinal(data);
		byte[] out = Arrays.copyOf(head, head.length + body.length);
		System.arraycopy(body, 0, out, head.length, body.length);
		return out;
	}

	public byte[] Decrypt(byte[] data, String password) throws Exception {
		return cipher(Cipher.DECRYPT_MODE, password, Arrays.copyOf(data, SALT),
				Arrays.copyOfRange(data, SALT, SALT + IV)).doFinal(data, SALT + IV, data.length - SALT - IV);
	}
}
