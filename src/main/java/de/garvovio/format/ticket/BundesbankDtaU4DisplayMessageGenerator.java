/*
 * DTAUS generator for uncompressed SLF 4 Bundesbank files. getExtractor creates a
 * BundesbankDtaExtractor with the listener and the expected file type. The nested subclasses fix
 * that type to GT, GK, LK, GB or LB, while the no-argument constructor leaves it null.
 */
package de.garvovio.format.ticket;

import de.garvovio.format.dta.BundesbankDtaExtractor;
import de.garvovio.format.dta.DTAUSExtractor;
import de.garvovio.format.dta.SLF;

import java.io.OutputStream;

public class BundesbankDtaU4DisplayMessageGenerator extends BaseDTAUSDisplayMessageGenerator {

    public static class GT extends BundesbankDtaU4DisplayMessageGenerator {
        public GT() {
            super("GT");
        }
    }

    public static class GK extends BundesbankDtaU4DisplayMessageGenerator {
        public GK() {
            super("GK");
        }
    }

    public static class LK extends BundesbankDtaU4DisplayMessageGenerator {
        public LK() {
            super("LK");
        }
    }

    public static class GB extends BundesbankDtaU4DisplayMessageGenerator {
        public GB() {
            super("GB");
        }
    }

    public static class LB extends BundesbankDtaU4DisplayMessageGenerator {
        public LB() {
            super("LB");
        }
    }

    /**
     * Passed unchanged to every extractor this instance creates.
     */
    private String expectedFileType;

    public BundesbankDtaU4DisplayMessageGenerator(String expectedFileType) {
        this.expectedFileType = expectedFileType;
    }

    public BundesbankDtaU4DisplayMessageGenerator() {
        this.expectedFileType = null;
    }

    public OutputStream getExtractor(DTAUSExtractor.DTAUSListener listener) {
        return new BundesbankDtaExtractor(listener, SLF.SLF_4_UNCOMPRESSED, expectedFileType);
    }
}
