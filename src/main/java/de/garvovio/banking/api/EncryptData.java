/*
 * Encrypts and decrypts data files with one AES key kept in the ApplicationInfo entry
 * DATA_ENC_KEY, where it is hex-encoded and wrapped by KeyStore under a fixed password. That entry
 * must exist first, either migrated from the user record by checkForEncryptionKeyMigration or
 * generated by createEncryptionKey, because the constructor throws without it. getInstance then
 * caches one shared instance whose encryption flag can be switched. Written files carry
 * ENCRYPTION_MARKER, a one-byte IV length and the IV before AES-CTR data, and reads recognise that
 * header or fall back to AES/ECB. updateFile rewrites a file from the opposite state into the
 * current one.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.ApplicationInfo;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.preferences.PreferenceConstants;
import de.garvovio.crypto.BCBlockCipher;
import de.garvovio.crypto.CipherInputStream;
import de.garvovio.crypto.CipherOutputStream;
import de.garvovio.io.Streams;
import de.garvovio.util.HexTool;
import de.garvovio.zkasecurity.InvalidPasswordException;
import de.garvovio.zkasecurity.KeyStore;

import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptData {
   /**
    * Used in two places: as a prefix on the stored key it marks a full-length key, and as a prefix
    * on a file it marks the CTR header format.
    */
   public static final byte[] ENCRYPTION_MARKER = "BL2.0".getBytes();

   private static final char[] PASSWORD = new char[] { 'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R' };
   private static EncryptData theInstance;
   /**
    * Decides whether the stream methods apply the cipher; getInstance(boolean) changes it in place
    * on the shared instance.
    */
   protected boolean encryption;
   protected SecretKey ourKey;
   /**
    * True when the stored key carried the marker; the full decrypted key is then used and reads
    * expect PKCS7 padding, otherwise the key is cut to 16 bytes.
    */
   protected boolean longEncryptionKey;

   public static interface KeyEncryptionHandler {
      byte[] encryptKey(byte[] keyBytes) throws GeneralSecurityException, IOException;

      byte[] decryptKey(byte[] encryptedKeyBytes) throws GeneralSecurityException, IOException;
   }


   /**
    * Runs only while no DATA_ENC_KEY entry exists: strips the marker from the user's key, unwraps
    * it with the handler, rewraps it with KeyStore and stores it, keeping the marker when the user
    * key had one so the constructor treats it as long. A null or empty user key stores nothing.
    */
   public static void checkForEncryptionKeyMigration(User user, KeyEncryptionHandler encryptionHandler) throws GeneralSecurityException, IOException {
      if (ApplicationInfo.findByKey(ApplicationInfo.PropKey.DATA_ENC_KEY) == null) {
         // If a data encryption key exists, it is stored in the old user record. We need to migrate it to DATA_ENC_KEY.
         byte[] key = getEncryptedKey(user.getEncryptionKey());
         if (key != null && key.length > 0) {
            byte[] decryptedKey = encryptionHandler.decryptKey(key);
            byte[] encryptedKey = KeyStore.encryptData(decryptedKey, PASSWORD);
            if (isLongEncryptionKey(user.getEncryptionKey())) {
               ApplicationInfo.createInstance(ApplicationInfo.PropKey.DATA_ENC_KEY, HexTool.toHex(addEncryptionMarker(encryptedKey))).save();
            } else {
               ApplicationInfo.createInstance(ApplicationInfo.PropKey.DATA_ENC_KEY, HexTool.toHex(encryptedKey)).save();
            }
         }
      }
   }

   /**
    * New entries always get the marker, so a generated 256-bit key is used at full length; an
    * existing entry is left as it is.
    */
   public static EncryptData createEncryptionKey() throws IOException, InvalidPasswordException {
      ApplicationInfo info = ApplicationInfo.findByKey(ApplicationInfo.PropKey.DATA_ENC_KEY);
      if (info == null) {
         byte[] encryptedKey = KeyStore.encryptData(createKey().getEncoded(), PASSWORD);
         ApplicationInfo.createInstance(ApplicationInfo.PropKey.DATA_ENC_KEY, HexTool.toHex(addEncryptionMarker(encryptedKey))).save();
      }
      return EncryptData.getInstance();
   }

   public static EncryptData getInstance() throws InvalidPasswordException, IOException {
      if (theInstance == null) {
         // The preference is read only while nothing is cached; later calls return the cached
         // instance whatever the preference says.
         boolean useEncryption = new DatabasePreferenceStore(Preference.ApplicationId.BANKING, null).getBoolean(PreferenceConstants.ENCRYPT_DATA);
         return getInstance(useEncryption);
      } else {
         return theInstance;
      }
   }

   public static EncryptData getInstance(boolean useEncryption)
         throws InvalidPasswordException, IOException {
      if (theInstance == null) {
         theInstance = new EncryptData(useEncryption);
      } else if (theInstance.encryption != useEncryption) {
         // Changes the flag on the shared instance, so every holder of it sees the new setting.
         theInstance.encryption = useEncryption;
      }
      return theInstance;
   }

   public static boolean isLongEncryptionKey(byte[] encryptedKey) {
      // Compares only the first five bytes against the marker.
      return encryptedKey[0] == ENCRYPTION_MARKER[0]
            && encryptedKey[1] == ENCRYPTION_MARKER[1]
            && encryptedKey[2] == ENCRYPTION_MARKER[2]
            && encryptedKey[3] == ENCRYPTION_MARKER[3]
            && encryptedKey[4] == ENCRYPTION_MARKER[4];
   }

   /**
    * Removes the marker prefix when present, e.g. 5 marker bytes plus 48 bytes become 48 bytes;
    * null, empty and unmarked input come back unchanged.
    */
   public static byte[] getEncryptedKey(byte[] encryptedKey) {
      if (encryptedKey != null && encryptedKey.length > 0 && isLongEncryptionKey(encryptedKey)) {
         return Arrays.copyOfRange(encryptedKey, ENCRYPTION_MARKER.length, encryptedKey.length);
      }
      return encryptedKey;
   }

   public static byte[] addEncryptionMarker(byte[] key) {
      // Prepends the marker, e.g. a 48-byte key becomes 53 bytes.
      byte[] tmp = new byte[key.length + ENCRYPTION_MARKER.length];
      System.arraycopy(ENCRYPTION_MARKER, 0, tmp, 0, ENCRYPTION_MARKER.length);
      System.arraycopy(key, 0, tmp, ENCRYPTION_MARKER.length, key.length);
      return tmp;
   }

   public static SecretKey createKey() {
      try {
         KeyGenerator kgen = KeyGenerator.getInstance("AES");
         // 256 bits gives a 32-byte key.
         kgen.init(256);
         return kgen.generateKey();
      } catch (NoSuchAlgorithmException invalid) {
         throw new RuntimeException(invalid);
      }
   }

   public EncryptData(boolean useEncryption) throws InvalidPasswordException, IOException {
      encryption = useEncryption;
      ApplicationInfo applicationInfo = ApplicationInfo.findByKey(ApplicationInfo.PropKey.DATA_ENC_KEY);
      if (applicationInfo == null) {
         throw new RuntimeException("Key has not been migrated!");
      }
      byte[] key = HexTool.fromHex(applicationInfo.getPropValue());
      if (isLongEncryptionKey(key)) {
         key = getEncryptedKey(key);
         longEncryptionKey = true;
      } else {
         longEncryptionKey = false;
      }
      byte[] tmp = KeyStore.decryptData(key, PASSWORD);
      // Example: a 32-byte key stored without the marker is cut to its first 16 bytes, giving
      // AES-128.
      if (tmp.length > 16 && !longEncryptionKey) {
         // Keys without marker are used with 16 bytes only, so keep the first 16 bytes.
         byte[] tmp2 = new byte[16];
         System.arraycopy(tmp, 0, tmp2, 0, 16);
         tmp = tmp2;
      }
      ourKey = new SecretKeySpec(tmp, "AES");
   }

   /**
    * With a cached instance it compares against the in-memory key; otherwise it unwraps the stored
    * entry. It returns true when no entry exists and false when the entry cannot be unwrapped.
    */
   public static boolean checkLoginKey(byte[] decryptedKey) {
      if (theInstance != null) {
         return Arrays.equals(theInstance.ourKey.getEncoded(), decryptedKey);
      }
      ApplicationInfo info = ApplicationInfo.findByKey(ApplicationInfo.PropKey.DATA_ENC_KEY);
      if (info == null) {
         return true;
      } else {
         try {
            return Arrays.equals(getDecryptedKey(info.getPropValue()), decryptedKey);
         } catch (InvalidPasswordException invalid) {
            return false;
         }
      }
   }

   public static byte[] getDecryptedKey(String dataEncKey) throws InvalidPasswordException {
      byte[] encKey = getEncryptedKey(HexTool.fromHex(dataEncKey));
      return KeyStore.decryptData(encKey, PASSWORD);
   }

   public InputStream openInputStream(File file) throws IOException {
      return openInputStream(file, encryption);
   }

   private InputStream openInputStream(File file, boolean encrypted) throws IOException {
      Path path = file.toPath();
      if (!encrypted) {
         return Files.newInputStream(path);
      } else {
         try {
            // The pushback capacity equals the marker length so that bytes read from a file
            // without the header can be put back.
            PushbackInputStream in = new PushbackInputStream(Files.newInputStream(path), ENCRYPTION_MARKER.length);
            byte[] marker = new byte[ENCRYPTION_MARKER.length];
            int read = in.read(marker);

            if (Arrays.equals(ENCRYPTION_MARKER, marker)) {
               // The length byte comes from the header; openOutputStream always writes 16 here.
               byte[] iv = new byte[in.read()];
               Streams.readFully(in, iv);

               if (!longEncryptionKey) {
                  // Payload size is the file length minus the marker, the length byte and the IV,
                  // e.g. 1000 − 5 − 1 − 16 = 978. That is not a multiple of 16, so the plain CTR
                  // stream is used.
                  long size = file.length() - ENCRYPTION_MARKER.length - 1 - iv.length;
                  if (size % 16 == 0) {
                     // block-aligned content may end with padding, which EncryptionPaddingFilter strips
                     BCBlockCipher c = BCBlockCipher.createAESCTRNoPadding();
                     c.init(Cipher.DECRYPT_MODE, ourKey, new IvParameterSpec(iv));
                     return new EncryptionPaddingFilter(size, new CipherInputStream(c, in));
                  } else {
                     BCBlockCipher c = BCBlockCipher.createAESCTRNoPadding();
                     c.init(Cipher.DECRYPT_MODE, ourKey, new IvParameterSpec(iv));
                     return new CipherInputStream(c, in);
                  }
               } else {
                  BCBlockCipher c = BCBlockCipher.createAESCTRPKCS7Padding();
                  c.init(Cipher.DECRYPT_MODE, ourKey, new IvParameterSpec(iv));
                  return new CipherInputStream(c, in);
               }
            } else {
               // Without the header the read bytes are pushed back so the ECB cipher sees the
               // whole file; when nothing could be read the stream is returned as it is.
               if (read > 0) {
                  in.unread(marker, 0, read);
               } else {
                  return in;
               }
               Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
               c.init(Cipher.DECRYPT_MODE, ourKey);
               return new javax.crypto.CipherInputStream(in, c);
            }
         } catch (GeneralSecurityException g) {
            throw new IOException("Security setup", g);
         }
      }
   }

   public OutputStream openOutputStream(File file) throws IOException {
      try {
         return openOutputStream(Files.newOutputStream(file.toPath()), encryption);
      } catch (GeneralSecurityException e) {
         throw new IOException(e);
      }
   }

   public OutputStream openOutputStream(OutputStream out) throws IOException, GeneralSecurityException {
      return openOutputStream(out, encryption);
   }

   public boolean isEncryption() {
      return encryption;
   }

   private OutputStream openOutputStream(OutputStream out, boolean encrypted)
         throws IOException, GeneralSecurityException {
      if (!encrypted) {
         return out;
      } else {
         // Each output gets a fresh random 16-byte IV in its header, and the CTR data is
         // PKCS7-padded, which the long-key read path removes again.
         BCBlockCipher c = BCBlockCipher.createAESCTRPKCS7Padding();
         byte[] iv = new byte[16];
         new SecureRandom().nextBytes(iv);
         c.init(Cipher.ENCRYPT_MODE, ourKey, new IvParameterSpec(iv));
         out.write(ENCRYPTION_MARKER);
         out.write(iv.length);
         out.write(iv);
         // VerifyOutputStream sees the plaintext before the cipher does.
         return new VerifyOutputStream(new CipherOutputStream(c, out));
      }
   }

   /**
    * Inspects the first five plaintext bytes passed through write(byte[], int, int) and throws if
    * they equal the marker, so an already encrypted file is not encrypted again.
    */
   private static class VerifyOutputStream extends FilterOutputStream {
      private int position = 0;
      private byte[] header = new byte[ENCRYPTION_MARKER.length];

      public VerifyOutputStream(OutputStream out) {
         super(out);
      }

      @Override
      public void write(byte[] b, int off, int len) throws IOException {
         if (position < ENCRYPTION_MARKER.length) {
            // Copies only what still fits in the header, so a marker split across calls is caught,
            // e.g. writes of 3 and then 4 bytes fill the header at 5.
            int copy = Math.min(len, header.length - position);
            System.arraycopy(b, off, header, position, copy);
            position += copy;
            if (position >= header.length) {
               boolean equal = true;
               for (int i = 0; i < ENCRYPTION_MARKER.length; i++) {
                  if (header[i] != ENCRYPTION_MARKER[i]) {
                     equal = false;
                     break;
                  }
               }
               if (equal) {
                  throw new RuntimeException("Error: Encrypting an encrypted file again.");
               }
            }
         }
         super.write(b, off, len);
      }
   }


   /**
    * Wraps the current key with the handler for storage elsewhere; long keys get the marker so
    * checkForEncryptionKeyMigration can recognise them.
    */
   public byte[] copyKey(KeyEncryptionHandler encHandler) throws GeneralSecurityException, IOException {
      byte[] encKey = encHandler.encryptKey(ourKey.getEncoded());
      if (longEncryptionKey) {
         return addEncryptionMarker(encKey);
      } else {
         return encKey;
      }
   }

   /**
    * Reads the file as if in the opposite state and writes it in the current one, so the flag must
    * be switched before this call; e.g. after turning encryption on, plain input is written
    * encrypted into a temp file that then replaces the original.
    */
   public void updateFile(File file, File workspaceDirectory) throws IOException, GeneralSecurityException {
      File tmpFile = File.createTempFile("encryption", null, workspaceDirectory);
      try {
         Streams.copy(openInputStream(file, !encryption), openOutputStream(Files.newOutputStream(tmpFile.toPath()), encryption));
      } catch (RuntimeException e) {
         throw new RuntimeException("Error updating file " + file.getAbsolutePath() + " to " + encryption, e);
      }
      file.delete();
      Util.copyFiles(tmpFile, file);
   }

   /**
    * Wraps a CTR stream decrypted without padding, holds back the tail and drops trailing
    * PKCS7-style padding when it is valid.
    */
   private static class EncryptionPaddingFilter extends InputStream {
      private final long size;
      private long pos = 0;
      private final InputStream in;
      private final byte[] one_byte = new byte[1];
      private byte[] lastBytes = null;
      private int lastPos = 0;
      private int paddingBytes;

      protected EncryptionPaddingFilter(long size, InputStream in) {
         this.size = size;
         this.in = in;
      }

      @Override
      public int read() throws IOException {
         int toReturn = read(one_byte, 0, 1);
         if (toReturn != 1) {
            return toReturn;
         } else {
            return one_byte[0] & 0xff;
         }
      }

      @Override
      public int read(byte[] buffer, int offset, int length) throws IOException {
         // Reads pass straight through while more than 16 bytes will remain after them; otherwise
         // the rest is buffered. Example: size 64, pos 40 and length 10 give 50, which is not
         // below 48, so the final 24 bytes are read into lastBytes.
         if (lastBytes == null && pos + length < size - 16) {
            int i = in.read(buffer, offset, length);
            if (i >= 0) {
               pos += i;
            }
            return i;
         } else if (lastBytes == null) {
            lastBytes = new byte[(int) (size - pos)];
            Streams.readFully(in, lastBytes);
            // A last byte n from 0 to 16 counts as padding only if the last n bytes all equal n,
            // e.g. a tail ending in four bytes of 4 loses 4 bytes; anything else keeps every byte.
            paddingBytes = lastBytes[lastBytes.length - 1];
            if (paddingBytes < 0 || paddingBytes > 16) {
               paddingBytes = 0;
            } else {
               boolean allArePaddingBytes = true;
               for (int i = lastBytes.length - paddingBytes; i < lastBytes.length; i++) {
                  if (lastBytes[i] != paddingBytes) {
                     allArePaddingBytes = false;
                     break;
                  }
               }
               if (!allArePaddingBytes) {
                  // no valid padding, keep all bytes
                  paddingBytes = 0;
               }
            }
         }
         // Serves the buffered tail without its padding and returns -1 once it is used up.
         int toCopy = Math.min(length, lastBytes.length - paddingBytes - lastPos);
         if (toCopy == 0) {
            return -1;
         }
         System.arraycopy(lastBytes, lastPos, buffer, offset, toCopy);
         lastPos += toCopy;
         return toCopy;
      }

      @Override
      public int available() {
         // Counts from pos only, so bytes already moved into lastBytes are not included; the
         // result is capped at Integer.MAX_VALUE.
         long result = size - pos;
         if (result > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
         } else {
            return (int) result;
         }
      }

      @Override
      public void close() throws IOException {
         in.close();
      }
   }
}
