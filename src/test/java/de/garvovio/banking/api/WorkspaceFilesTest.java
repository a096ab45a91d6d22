/*
 * Tests workspace file bookkeeping, encryption of stored data and proxy passwords, and zip
 * handling, each on a freshly started workspace. Files are written under the service's CM and
 * temporary directories and registered as WorkspaceFile rows. They are then deleted and purged by
 * a clean-up run, with a row that a statement still references kept back. Encryption is switched
 * on through the global preference and checked by its stored marker and a round trip; a finally
 * block switches it off again. The zip test passes nested archives and concatenated XML through a
 * ZipHandler with a collecting callback and checks what was collected and the reported error.
 */
package de.garvovio.banking.api;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.database.vo.WorkspaceFile;
import de.garvovio.banking.preferences.PreferenceConstants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Workspace files and their clean-up, file encryption, proxy passwords, zip
 * processing (the DS clean-up by preference: DsHistoryTest).
 */
class WorkspaceFilesTest {

	@TempDir
	Path dir;

	@AfterEach
	void stop() throws Exception {
		TestWorkspace.stop();
	}

	/**
	 * Parent directories are created first; the mkdirs result is ignored, since the directory may
	 * already exist.
	 */
	private static File write(File file, String text) throws IOException {
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), text);
		return file;
	}

	@Test
	void filesAreStoredFoundDeletedAndPurged() throws Exception {
		TestWorkspace.start(dir.toFile());
		final BankSettings bank = TestWorkspace.bank("Bank");
		final Account account = TestWorkspace.account(bank, "DE89370400440532013000", "EUR");

		final File kept = write(new File(WorkspaceFileSystem.CM_DIRECTORY, "bank/kept.sta"), "kept");
		final WorkspaceFile keptEntry = WorkspaceFileSystem.createFile(WorkspaceFile.Prefix.CM, kept, 0, null, null);
		// The stored path is relative to the CM directory and starts with the separator; the size
		// is the byte count of "kept", which is 4.
		assertEquals(File.separator + "bank" + File.separator + "kept.sta", keptEntry.getPath());
		assertEquals(4, keptEntry.getSize());
		final CmStatement statement = CmStatement.createStatement("S1", CmStatement.Type.MT940, account);
		// Linking the statement gives this entry a reference that the clean-up must keep.
		statement.setFile(keptEntry);
		statement.save();
		final File gone = write(new File(WorkspaceFileSystem.CM_DIRECTORY, "bank/gone.sta"), "gone");
		final WorkspaceFile goneEntry = WorkspaceFileSystem.createFile(WorkspaceFile.Prefix.CM, gone, 0, null, null);
		final File temp = write(new File(WorkspaceFileSystem.TEMP_DIRECTORY, "t.tmp"), "t");
		WorkspaceFileSystem.createFile(WorkspaceFile.Prefix.TEMPORARY_FILE, temp, 0, null, null);
		assertEquals(kept, WorkspaceFileSystem.getFile(DB.find(WorkspaceFile.class, keptEntry.getId())));

		WorkspaceFileSystem.delete(goneEntry);
		WorkspaceFileSystem.delete(keptEntry);
		assertFalse(gone.exists());
		// The temporary file is removed from disk while its row stays, so the clean-up meets a row
		// with no file.
		assertTrue(temp.delete());
		new WorkspaceFileSystem.CleanUpScheduler().run();
		// the entry still referenced by its statement stays (marked deleted), the others are purged
		assertNull(DB.find(WorkspaceFile.class, goneEntry.getId()));
		assertTrue(DB.find(WorkspaceFile.class, keptEntry.getId()).isDeleted());
		assertEquals(1, DB.find(WorkspaceFile.class).findCount());
	}

	@Test
	void encryptionOfWorkspaceFilesAndProxyPasswords() throws Exception {
		TestWorkspace.start(dir.toFile());
		new DatabasePreferenceStore(Preference.ApplicationId.BANKING, null).setValue(PreferenceConstants.ENCRYPT_DATA, true);
		final EncryptData encrypt = EncryptData.getInstance(true);
		try {
			final File file = new File(dir.toFile(), "secret.xml");
			try (OutputStream out = encrypt.openOutputStream(file)) {
				out.write("<Document/>".getBytes(StandardCharsets.UTF_8));
			}
			final byte[] stored = Files.readAllBytes(file.toPath());
			// The first five stored bytes have to equal the marker array.
			assertArrayEquals(EncryptData.ENCRYPTION_MARKER, java.util.Arrays.copyOf(stored, 5));
			try (InputStream in = encrypt.openInputStream(file)) {
				assertEquals("<Document/>", new String(in.readAllBytes(), StandardCharsets.UTF_8));
			}
			// an encrypted file is not encrypted twice
			assertThrows(RuntimeException.class, () -> {
				try (OutputStream out = encrypt.openOutputStream(new File(dir.toFile(), "twice"))) {
					// The bytes written start with the marker, so writing them, or closing the
					// stream, is expected to throw.
					out.write(stored);
				}
			});
			// switching encryption off rewrites the file in plain
			EncryptData.getInstance(false).updateFile(file, dir.toFile());
			assertEquals("<Document/>", Files.readString(file.toPath()));
		} finally {
			// Runs even when an assertion fails, so encryption is not left on.
			EncryptData.getInstance(false);
		}

		final User user = TestWorkspace.user("alice");
		// The spaces around the password are expected to be trimmed when it is read back as
		// "proxy-pw".
		user.setProxyPassword(ProxyPasswordUtil.encryptWithStaticPassword(" proxy-pw "));
		user.save();
		assertEquals("proxy-pw", ProxyPasswordUtil.getProxyPasswordAsString(user.getProxyPassword()));
		// the old encoding is re-encrypted with the login password on first use
		assertEquals("proxy-pw", new String(ProxyPasswordUtil.getProxyPassword(user, "login".toCharArray(), user.getProxyPassword())));
		// Read again from the database, which shows that getProxyPassword stored the re-encrypted
		// value.
		final byte[] withLogin = User.getUser("alice").getProxyPassword();
		assertTrue(ProxyPasswordUtil.isEncryptedWithLoginPassword(withLogin));
		// Re-encrypts from the old login password to the new one; only the new password is then
		// used to read it back.
		final byte[] changed = ProxyPasswordUtil.encryptWithNewLoginPassword("login".toCharArray(), "new".toCharArray(), withLogin);
		assertEquals("proxy-pw", ProxyPasswordUtil.getProxyPasswordAsString("new".toCharArray(), changed));
	}

	/**
	 * Each pair is an entry name and its content. ISO-8859-1 maps each char to one byte, so a zip
	 * held as a String is written back byte for byte.
	 */
	private static byte[] zip(String[][] entries) throws IOException {
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			for (String[] entry : entries) {
				zip.putNextEntry(new ZipEntry(entry[0]));
				zip.write(entry[1].getBytes(StandardCharsets.ISO_8859_1));
				zip.closeEntry();
			}
		}
		return bytes.toByteArray();
	}

	@Test
	void zipsAreUnpackedAndConcatenatedXmlIsSplit() throws Exception {
		TestWorkspace.start(dir.toFile());
		final List<String> seen = new ArrayList<>();
		// Records the name and trimmed text of each entry. Content containing "bad" throws, which
		// gives the handler one failed entry.
		final ZipProcessing processing = (name, in) -> {
			final String text = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1).trim();
			if (text.contains("bad")) {
				throw new IOException("cannot read " + name);
			}
			seen.add(name + "=" + text);
		};

		// A complete zip held as Latin-1 text, so zip() stores its bytes unchanged as the entry
		// inner.zip.
		final String inner = new String(zip(new String[][] { { "b.xml", "<b/>" } }), StandardCharsets.ISO_8859_1);
		final ZipHandler handler = new ZipHandler(processing, TestWorkspace.QUIET);
		handler.process(new ByteArrayInputStream(zip(new String[][] { { "a.xml", "<a/>" }, { "inner.zip", inner }, { "c.xml", "<bad/>" } })));
		// inner.zip itself is not passed on, but its b.xml is, in order after a.xml; c.xml failed
		// and was never added.
		assertEquals(List.of("a.xml=<a/>", "b.xml=<b/>"), seen);
		final ZipProcessingResult result = handler.getProcessingResult();
		assertTrue(result.hasProcessedEntries() && result.hasErrors());
		// evaluateResult throws because an entry failed; the message gives the entry name, the
		// total of 3 and the callback's message.
		final IOException error = assertThrows(IOException.class, () -> result.evaluateResult(TestWorkspace.QUIET, Locale.ENGLISH));
		assertEquals("Entry c.xml of 3 could not be processed: cannot read c.xml", error.getMessage());

		seen.clear();
		// Plain input that is not a zip: the two XML documents are passed on separately with a
		// null name, which concatenates as "null", and trim removes the newline between them.
		new ZipHandler(processing, TestWorkspace.QUIET).process(new ByteArrayInputStream(
				"<?xml version=\"1.0\"?><Doc><x/></Doc>\n<?xml version=\"1.0\"?><Doc>2</Doc>".getBytes(StandardCharsets.ISO_8859_1)));
		assertEquals(List.of("null=<?xml version=\"1.0\"?><Doc><x/></Doc>", "null=<?xml version=\"1.0\"?><Doc>2</Doc>"), seen);
	}
}
