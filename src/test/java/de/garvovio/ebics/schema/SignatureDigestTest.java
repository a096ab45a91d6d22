/*
 * Runs SignatureContentHandler.main on the ebicsRequest.xml resource with System.err captured, and
 * compares its "Digest is <hex>" line with the SHA-256 of the expected canonical text. When a mode
 * and a path are passed, the canonical text written to that file is compared too.
 * EbicsHandler.VALIDATE is static state shared by all tests, so each test instance records it and
 * restores it afterwards.
 */
package de.garvovio.ebics.schema;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import de.garvovio.util.HexTool;

/**
 * SignatureContentHandler.main prints the digest of the canonical form (C14N) of the
 * authenticate="true" elements, or of SignedInfo, of an EBICS request.
 */
class SignatureDigestTest {

    /**
     * Expected canonical form of both authenticate="true" elements, concatenated in document
     * order. Each element repeats the namespace declarations in scope and keeps &amp; escaped. The
     * UTF-8 bytes of this text are what the expected digest is taken over.
     */
    private static final String AUTHENTICATED = "<header xmlns=\"urn:org:ebics:H004\" xmlns:ds=\"http://www.w3.org/2000/09/xmldsig#\" authenticate=\"true\">\n"
            + "    <static><HostID>EBIXHOST</HostID><Nonce>0A1B</Nonce></static>\n"
            + "    <mutable></mutable>\n"
            + "  </header>"
            + "<OrderData xmlns=\"urn:org:ebics:H004\" xmlns:ds=\"http://www.w3.org/2000/09/xmldsig#\" authenticate=\"true\">T&amp;D</OrderData>";

    /**
     * Expected canonical SignedInfo, written to the output file when the second argument is
     * "signature".
     */
    private static final String SIGNED_INFO = "<ds:SignedInfo xmlns=\"urn:org:ebics:H004\" xmlns:ds=\"http://www.w3.org/2000/09/xmldsig#\">\n"
            + "      <ds:Reference URI=\"#xpointer(//*[@authenticate='true'])\"><ds:DigestValue>AA==</ds:DigestValue></ds:Reference>\n"
            + "    </ds:SignedInfo>";

    /**
     * JUnit creates a new instance for each test method, so this captures the value in force
     * before every test.
     */
    private final boolean validate = EbicsHandler.VALIDATE;

    @AfterEach
    void restoreValidate() {
        EbicsHandler.VALIDATE = validate;
    }

    @Test
    void digestsAuthenticatedPartsAndSignedInfo(@TempDir Path dir) throws Exception {
        String file = new File(getClass().getResource("ebicsRequest.xml").toURI()).getPath();
        String expected = HexTool.toHex(MessageDigest.getInstance("SHA-256").digest(AUTHENTICATED.getBytes(StandardCharsets.UTF_8)));
        // strip drops the line end that main prints after the digest.
        assertEquals("Digest is " + expected, runMain(file).strip());

        Path out = dir.resolve("signedInfo.txt");
        // In "signature" mode only the file content is checked; the printed digest is not.
        runMain(file, "signature", out.toString());
        assertEquals(SIGNED_INFO, Files.readString(out));
    }

    @Test
    void digestIsTheSameWithAnOutputFile(@TempDir Path dir) throws Exception {
        String file = new File(getClass().getResource("ebicsRequest.xml").toURI()).getPath();
        String expected = HexTool.toHex(MessageDigest.getInstance("SHA-256").digest(AUTHENTICATED.getBytes(StandardCharsets.UTF_8)));
        Path out = dir.resolve("authenticated.txt");
        // Passing "authenticate" with an output file leaves the printed digest unchanged, and the
        // file holds exactly the text that was hashed.
        assertEquals("Digest is " + expected, runMain(file, "authenticate", out.toString()).strip());
        assertEquals(AUTHENTICATED, Files.readString(out));
    }

    /**
     * main reports on System.err, so stderr is swapped for an auto-flushing buffer. The finally
     * block restores the real stream even when main throws, so later tests print normally.
     */
    private static String runMain(String... args) throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        System.setErr(new PrintStream(bos, true, StandardCharsets.UTF_8));
        try {
            SignatureContentHandler.main(args);
        }
        finally {
            System.setErr(err);
        }
        return bos.toString(StandardCharsets.UTF_8);
    }
}
