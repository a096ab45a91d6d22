/*
 * Builds a two-way table between three-letter EBICS order types such as CCT and structured BTF
 * descriptions, and offers static lookups in both directions. A BTF description is made of service
 * name, scope, service option, message name, container and direction. One shared instance is
 * created when the class loads, and its constructor fills the send and fetch tables of the base
 * class through add, addBbk and addEba. Every lookup method reads from that instance: lookups from
 * order type to BTF wrap the code in an OrderType and render the found service with
 * convertToString, while lookups from BTF to order type parse the string with
 * convertFromStringToBTF and then call convertSend or convertFetch. Send lookups first strip a
 * trailing VOO service option from qualifying credit transfer BTFs, and fetch lookups fall back to
 * the send table for entries whose scope is BBK.
 */
package de.garvovio.ebics.client;

import de.garvovio.ebics.schema.h005.RestrictedServiceType;
import de.garvovio.ebics.schema.h005.ServiceOptionStringType;
import de.garvovio.ebics.schema.request.OrderType;

import java.util.Collection;
import java.util.Collections;

/**
 * Translation information for banks and their supported order types
 */
public class BTFTranslator extends BTFTranslatorBase {
    /**
     * Scope that addBbk puts on every entry it registers. The two fetch-side lookups compare
     * against it to decide whether a miss in the fetch table may be answered from the send table.
     */
    private static final String BBK = "BBK";
    private static final String BIL = "BIL";
    /**
     * Public read-only view over the order-type keys of the shared instance's fetch table. It is
     * assigned in the static block below, once the instance exists.
     */
    public static final Collection<OrderType> STANDARD_FETCH_ORDER_TYPES;
    /**
     * Same for the send table; callers can iterate and test membership but cannot add or remove
     * order types through it.
     */
    public static final Collection<OrderType> STANDARD_SEND_ORDER_TYPES;
    /**
     * Must stay declared above the static block: static initializers run in source order, so
     * moving this line below the block would leave translator null when the block reads its
     * tables. Built once at class load and used by every lookup method, including the instance
     * override.
     */
    private static final BTFTranslator translator = new BTFTranslator();

    static {
        // unmodifiableCollection wraps the map's key set, which is itself a view of the map, so
        // nothing is copied here. Any attempt to modify the collection throws
        // UnsupportedOperationException.
        STANDARD_FETCH_ORDER_TYPES = Collections.unmodifiableCollection(translator.fetchOt2Btf.keySet());
        STANDARD_SEND_ORDER_TYPES = Collections.unmodifiableCollection(translator.sendOt2Btf.keySet());
    }

    /**
     * Registers every mapping through one add call per order type. Most calls pass the seven
     * fields named below, with U or D in the direction slot; addBbk and addEba fill in scope,
     * container and direction themselves. The nine-argument overload used for EBA pacs rows
     * carries two extra values.
     */
    public BTFTranslator() {
        //initialize all standard service type - order type conversion tables

        //add serviceName, scope, serviceOption, msgName, container, uploadDownload,
        //  orderType

        add("RTP", "DE", null, "pain.013", null, U, "CU3");
        // The same RTP, DE, pain.013 fields appear twice: once as an upload without container
        // (CU3) and once as a ZIP download (CD3). Direction and container are therefore what
        // separate these order types.
        add("RTP", "DE", null, "pain.013", "ZIP", D, "CD3");
        add("RTP", "DE", null, "pain.014", "ZIP", D, "CD4");
        add("RTP", "DE", null, "pain.014", null, U, "CU4");
        // Rows without scope or container. Service option alone separates SDD entries, so SDD with
        // pain.008 maps to CDB under option B2B and to CDD under option COR.
        add("SCT", null, null, "pain.001", null, U, "CCT");
        add("SDD", null, "B2B", "pain.008", null, U, "CDB");
        add("SDD", null, "COR", "pain.008", null, U, "CDD");
        add("SCT", null, "0CIT", "pain.001", null, U, "CIT");
        add("SDD", null, "0CIB", "pain.008", null, U, "CIB");
        add("SDD", null, "0CID", "pain.008", null, U, "CID");
        add("SCI", null, null, "pain.001", null, U, "CIP");
        // DE scope combined with an XML or SVC container gives separate order types for the same
        // service. For example, SCT with pain.001 is CCC with container XML, while the SVC variant
        // further down is CCS.
        add("SCT", "DE", null, "pain.001", "XML", U, "CCC");
        add("SDD", "DE", "B2B", "pain.008", "XML", U, "C2C");
        add("SDD", "DE", "COR", "pain.008", "XML", U, "CDC");
        // For REP rows, the service option holds the name of another service (SDD, SCT, SCI or
        // VOP), and the container chooses between XML and ZIP. SDD reports are CBC as XML and CDZ
        // as ZIP.
        add("REP", "DE", "SDD", "pain.002", "XML", D, "CBC");
        add("REP", "DE", "SDD", "pain.002", "ZIP", D, "CDZ");
        add("REP", "DE", "SCI", "pain.002", "ZIP", D, "CIZ");
        add("REP", "DE", "SCT", "pain.002", "XML", D, "CRC");
        add("REP", "DE", "SCT", "pain.002", "ZIP", D, "CRZ");
        add("STM", "DE", "SCI", "camt.054", "ZIP", D, "C5N");
        add("REP", "DE", "VOP", "pain.002", "ZIP", D, "VPZ");
        // The VOI option yields its own order types: CTV and CIV without scope, and VCS and VIS
        // with DE scope and an SVC container.
        add("SCT", null, "VOI", "pain.001", null, U, "CTV");
        add("SCI", null, "VOI", "pain.001", null, U, "CIV");
        add("SCT", "DE", "VOI", "pain.001", "SVC", U, "VCS");
        add("SCI", "DE", "VOI", "pain.001", "SVC", U, "VIS");
        add("SCI", "DE", null, "pain.001", "SVC", U, "CIS");
        add("SCT", "DE", "0VCX", "pain.001", "SVC", U, "VCX");
        add("SCI", "DE", "0VIX", "pain.001", "SVC", U, "VIX");
        add("SCI", "DE", "0CIX", "pain.001", "SVC", U, "CIX");
        // These two XCT DE uploads differ only in message name, so dtazv gives AZV and pain.001
        // gives AXZ.
        add("XCT", "DE", null, "dtazv", null, U, "AZV");
        add("XCT", "DE", null, "pain.001", null, U, "AXZ");
        add("REP", "DE", "XCT", "pain.002", "ZIP", D, "AXS");
        add("REP", "SWF", "XCT", "trck.004", "ZIP", D, "T04");
        add("RFT", "SWF", null, "pain.001", null, U, "RTX");
        add("REP", "SWF", "RFT", "pain.002", "ZIP", D, "RTZ");
        add("XCT", "DE", "0AZM", "dtazv", null, U, "AZM");
        add("XCT", "DE", "0AZ2", "dtazv", null, U, "AZ2");
        add("XCT", "DE", "0AZ4", "dtazv", null, U, "AZ4");
        // EDC and IDC mix directions within one service, and the message name picks both the order
        // type and whether it is an upload or a download.
        add("EDC", "DE", null, "dtaea", null, D, "EAB");
        add("EDC", "DE", null, "dtaead", null, D, "EAD");
        add("EDC", "DE", null, "dtaear", null, U, "EAR");
        add("IDC", "DE", null, "dtalc", null, U, "AIA");
        add("IDC", "DE", null, "dtalca", null, U, "AID");
        add("IDC", "DE", null, "dtalcr", null, D, "AKA");
        add("IDC", "DE", null, "dtalcd", null, D, "AKD");
        add("GUA", "DE", null, "gfb", null, D, "GFB");
        add("GUA", "DE", null, "gfk", null, U, "GFK");
        add("GUA", "DE", null, "gub", null, D, "GUB");
        add("GUA", "DE", null, "guk", null, U, "GUK");
        add("EOP", "DE", null, "camt.053", "ZIP", D, "C53");
        add("EOP", "DE", null, "mt940", null, D, "STA");
        add("STM", "DE", null, "camt.052", "ZIP", D, "C52");
        add("STM", "DE", null, "camt.054", "ZIP", D, "C54");
        add("STM", "DE", null, "mt942", null, D, "VMK");
        add("EOP", "DE", null, "pdf", "ZIP", D, "BKA");
        add("DAR", "DE", null, "pdf", "ZIP", D, "BKI");
        add("XCT", "DE", "URG", "pain.001", null, U, "CCU");
        add("REP", "DE", "URG", "pain.002", "ZIP", D, "CUZ");
        add("REP", "DE", null, "camt.029", "ZIP", D, "C29");
        add("SCT", "DE", null, "camt.055", null, U, "C55");
        // The pain.007 entries follow the SDD pattern: C07 without scope, CC7 with DE and XML, and
        // C7S with DE and SVC further down.
        add("SDD", null, null, "pain.007", null, U, "C07");
        add("SDD", "DE", null, "pain.007", "XML", U, "CC7");
        add("REP", "DE", null, "camt.086", "ZIP", D, "C86");
        // SCC under scope BGR: the SVC container gives CK7 and CK8, while no container gives CX7
        // and CX8 for the same message names.
        add("SCC", "BGR", null, "pain.007", "SVC", U, "CK7");
        add("SCC", "BGR", null, "pain.008", "SVC", U, "CK8");
        add("SCC", "BGR", null, "pain.007", null, U, "CX7");
        add("SCC", "BGR", null, "pain.008", null, U, "CX8");
        add("SCT", "DE", null, "pain.001", "SVC", U, "CCS");
        add("SDD", "DE", "B2B", "pain.008", "SVC", U, "C2S");
        add("SDD", "DE", "COR", "pain.008", "SVC", U, "CDS");
        add("SDD", "DE", null, "pain.007", "SVC", U, "C7S");
        // DDG and DHB share every BTF field except direction, D versus U.
        add("OTH", null, null, "mt300", null, D, "DDG");
        add("OTH", null, null, "mt300", null, U, "DHB");
        add("RFT", null, null, "mt101", null, U, "RFT");
        add("XCT", null, null, "mt100", null, U, "INT");
        add("XDD", null, null, "mt104", null, U, "IDD");
        add("EDC", null, null, "mt799", null, U, "AEA");
        add("BAM", null, null, "acmt.007", null, U, "B07");
        add("BAM", "DE", null, "acmt.010", "ZIP", D, "B10");
        add("BAM", "DE", null, "acmt.011", "ZIP", D, "B11");
        add("BAM", null, null, "acmt.013", null, U, "B13");
        add("BAM", "DE", null, "acmt.014", "ZIP", D, "B14");
        add("BAM", null, null, "acmt.015", null, U, "B15");
        add("BAM", null, null, "acmt.017", null, U, "B17");
        add("BAM", null, null, "acmt.019", null, U, "B19");
        add("BAM", null, null, "acmt.022", null, U, "B22");
        // B99 is a DE ZIP upload with message name misc, registered under the same BAM service as
        // the acmt entries.
        add("BAM", "DE", null, "misc", "ZIP", U, "B99");
        add("ECO", "DE", "0B1H", "pain.008", "SVC", U, "B1H");
        add("ECO", "DE", "0B1K", "pain.008", "SVC", U, "B1K");
        add("ECO", "DE", "0BCH", "pain.001", "SVC", U, "BCH");
        add("ECO", "DE", "0BCK", "pain.001", "SVC", U, "BCK");
        add("ECO", "DE", "0BDH", "pain.001", "SVC", U, "BDH");
        add("ECO", "DE", "0BDK", "pain.001", "SVC", U, "BDK");
        add("OTH", "DE", null, "bzahl", null, U, "GBZ");
        add("OTH", "DE", "0WPA", "mt5xx", null, D, "WPA");
        add("OTH", "DE", "0WPC", "mt5xx", null, D, "WPC");
        // Scope BIL is written here as the literal "BIL". The service options follow the form 0
        // plus the order type, such as 0CZ3 for CZ3, and each row sets its own direction.
        add("OTH", "BIL", "0CZ3", "pain.013", "XML", U, "CZ3");
        add("OTH", "BIL", "0CZ4", "pain.014", "XML", D, "CZ4");
        add("OTH", "BIL", "0DKI", "misc", null, D, "DKI");
        add("OTH", "BIL", "0DMI", "misc", null, D, "DMI");
        add("OTH", "BIL", "0DSW", "misc", null, D, "DSW");
        add("OTH", "BIL", "0EEA", "misc", null, D, "EEA");
        add("OTH", "BIL", "0EEZ", "misc", null, D, "EEZ");
        add("OTH", "BIL", "0ESA", "misc", null, U, "ESA");
        add("OTH", "BIL", "0ESG", "misc", null, D, "ESG");
        add("OTH", "BIL", "0ESP", "misc", null, U, "ESP");
        add("OTH", "BIL", "0ESR", "misc", null, U, "ESR");
        add("OTH", "BIL", "0GRC", "misc", null, D, "GRC");
        add("OTH", "BIL", "0IBI", "misc", null, D, "IBI");
        add("OTH", "BIL", "0IBK", "misc", null, D, "IBK");
        add("OTH", "BIL", "0IBU", "misc", null, D, "IBU");
        add("OTH", "BIL", "0IBW", "misc", null, D, "IBW");
        add("OTH", "BIL", "0IKI", "misc", null, U, "IKI");
        add("OTH", "BIL", "0IKK", "misc", null, U, "IKK");
        add("OTH", "BIL", "0IKU", "misc", null, U, "IKU");
        add("OTH", "BIL", "0IKW", "misc", null, U, "IKW");
        add("OTH", "BIL", "0KTH", "misc", null, U, "KTH");
        add("OTH", "BIL", "0KTR", "misc", null, D, "KTR");
        add("OTH", "BIL", "0UPD", "misc", null, D, "UPD");
        // SDD entries under BIL scope use container null, XML or SVC for CD1, C1C and C1S. C1X has
        // option 0X1X rather than 0C1X.
        add("SDD", "BIL", "0CD1", "pain.008", null, U, "CD1");
        add("SDD", "BIL", "0C1C", "pain.008", "XML", U, "C1C");
        add("SDD", "BIL", "0C1S", "pain.008", "SVC", U, "C1S");
        add("SCC", "DE", "0C7X", "pain.007", null, U, "C7X");
        add("SCC", "DE", "0C8X", "pain.008", null, U, "C8X");
        add("SCC", "DE", "0CXN", "pain.007", "SVC", U, "CXN");
        add("SCT", "DE", "0CCX", "pain.001", "SVC", U, "CCX");
        add("SCT", "DE", "0CXS", "pain.001", "SVC", U, "CXS");
        add("SDD", "DE", "0CDX", "pain.008", "SVC", U, "CDX");
        add("SDD", "DE", "0C2X", "pain.008", "SVC", U, "C2X");
        add("SDD", "DE", "0CS7", "pain.007", "SVC", U, "CS7");
        add("SDD", "BIL", "0X1X", "pain.008", null, U, "C1X");

        //BBK order types
        addBbk("SCT", null, "icf", "QC1");
        // addBbk rows give only service name, service option, message name and order type. addBbk
        // adds scope BBK, a null container and direction 'U'.
        addBbk("SCT", null, "iqf", "QC4");
        addBbk("SDD", "COR", "idf", "QD5");
        addBbk("SDD", "B2B", "idf", "QD6");
        addBbk("SCC", null, "idf", "QK1");
        addBbk("CHQ", "0BSE", "idf", "QS1");
        addBbk("CHQ", "0ISE", "idf", "QS2");
        addBbk("CHQ", "0ISR", "idf", "QS3");

        // The message names dvf, dnf, sdf, udf and rsf repeat across SCT, SCC, SDD and CHQ, so
        // service name and option pick the order type. For example, SDD with COR and dvf is QD7,
        // while SDD with B2B and dvf is QDA.
        addBbk("OTH", null, "mt920bbksw", "QMA");
        addBbk("SCT", null, "cvf", "QC2");
        addBbk("SCT", null, "scf", "QC3");
        addBbk("SCT", null, "qvf", "QC5");
        addBbk("SCT", null, "oqf", "QC6");
        addBbk("SCC", null, "dvf", "QK2");
        addBbk("SCC", null, "dnf", "QK3");
        addBbk("SCC", null, "sdf", "QK4");
        addBbk("SCC", null, "udf", "QK5");
        addBbk("SCC", null, "rsf", "QK6");
        addBbk("REP", null, "drc", "QR1");
        addBbk("REP", null, "drr", "QR5");
        addBbk("REP", null, "drq", "QR9");
        addBbk("SDD", "COR", "dvf", "QD7");
        addBbk("SDD", "COR", "dnf", "QD8");
        addBbk("SDD", "COR", "sdf", "QD9");
        addBbk("SDD", "B2B", "dvf", "QDA");
        addBbk("SDD", "B2B", "dnf", "QDB");
        addBbk("SDD", "B2B", "sdf", "QDC");
        addBbk("SDD", "COR", "udf", "QDD");
        addBbk("SDD", "B2B", "udf", "QDE");
        addBbk("SDD", "COR", "rsf", "QDF");
        addBbk("SDD", "B2B", "rsf", "QDG");
        addBbk("REP", "COR", "drd", "QR3");
        addBbk("REP", "B2B", "drd", "QR4");
        addBbk("REP", null, "rocs.001", "QSD");
        addBbk("CHQ", "0BSE", "dvf", "QS4");
        addBbk("CHQ", "0BSE", "dnf", "QS5");
        addBbk("CHQ", "0BSE", "sdf", "QS6");
        addBbk("CHQ", "0ISE", "dvf", "QS7");
        addBbk("CHQ", "0ISE", "dnf", "QS8");
        addBbk("CHQ", "0ISR", "sdf", "QS9");
        addBbk("CHQ", "0ISR", "dvf", "QSA");
        addBbk("CHQ", "0BSE", "udf", "QSB");
        addBbk("CHQ", "0ISE", "udf", "QSC");
        addBbk("CHQ", "0ISR", "udf", "QSE");
        addBbk("CHQ", "0BSE", "rsf", "QSF");
        addBbk("CHQ", "0ISE", "rsf", "QSG");
        addBbk("CHQ", "0ISR", "rsf", "QSH");
        // REP with message name drd is separated only by option: COR QR3, B2B QR4, 0BSE QR6, 0ISE
        // QR7 and 0ISR QR8.
        addBbk("REP", "0BSE", "drd", "QR6");
        addBbk("REP", "0ISE", "drd", "QR7");
        addBbk("REP", "0ISR", "drd", "QR8");
        addBbk("REP", null, "bleit", "QBL");
        addBbk("REP", null, "bleit2", "QBE");
        addBbk("REP", null, "intba", "QBA");
        addBbk("STM", null, "mt942bbksw", "QMU");
        addBbk("EOP", null, "mt940bbksw", "QMK");
        addBbk("STM", null, "m3bbksw", "QMN");
        addBbk("STM", null, "camt.052", "Q52");
        addBbk("EOP", null, "camt.053", "Q53");
        addBbk("DCT", "URG", "gtdta", "QG1");
        addBbk("DCT", "URG", "gtbbksw", "QG2");
        addBbk("SCT", null, "bcf", "QB1");
        addBbk("XCT", "URG", "dtbbksw", "QDT");
        addBbk("XCT", "URG", "wtbbksw", "QWT");

        // URG-option BBK rows; the same bbksw message names return below under BIL scope through
        // plain add calls.
        addBbk("OTH", "URG", "m6bbksw", "QMH");
        addBbk("REP", "URG", "wabbksw", "QWA");
        addBbk("REP", "URG", "m3bbksw", "QM3");
        addBbk("REP", "URG", "m7bbksw", "QM7");
        addBbk("REP", "URG", "m8bbksw", "QM8");
        addBbk("REP", "URG", "m9bbksw", "QM9");

        // These BIL rows pass URG as the service option with an explicit direction. gtbbksw
        // appears as upload XG2 here and as download YG2 below.
        add("DCT", "BIL", "URG", "gtbbksw", null, U, "XG2");
        add("XCT", "BIL", "URG", "dtbbksw", null, U, "XDT");
        add("XCT", "BIL", "URG", "wtbbksw", null, U, "XWT");
        add("XCT", "BIL", "URG", "dtazv", null, U, "XDZ");

        // The download counterparts use Y order types, e.g. m3bbksw is QM3 under BBK scope and YM3
        // under BIL scope.
        add("REP", "BIL", "URG", "m3bbksw", null, D, "YM3");
        add("OTH", "BIL", "URG", "m6bbksw", null, D, "YM6");
        add("REP", "BIL", "URG", "m7bbksw", null, D, "YM7");
        add("REP", "BIL", "URG", "m8bbksw", null, D, "YM8");
        add("REP", "BIL", "URG", "m9bbksw", null, D, "YM9");
        add("DCT", "BIL", "URG", "gtbbksw", null, D, "YG2");

        add("REP", "BIL", "URG", "wabbksw", null, D, "YWA");

        // FTB is registered with identical BTF fields, once with U and once with D.
        add("OTH", "BIL", null, "rfbbkazv", null, U, "FTB"); // upload
        add("OTH", "BIL", null, "rfbbkazv", null, D, "FTB"); // download

        //EBA pacs
        add("SCI", "EBA", "O2SX", "pacs.008", "001", "08", null, U, "JIA");
        // Nine-argument overload: after the message name come two more values, here "001" and a
        // two-digit string, followed by container, direction and order type. The service options
        // are four-character codes such as O2SX and S2BX.
        add("SCI", "EBA", "S2BX", "pacs.008", "001", "08", null, U, "JIB");
        add("SCI", "EBA", "B2SP", "pacs.002", "001", "10", null, U, "JIC");
        add("SCI", "EBA", "S2OP", "pacs.002", "001", "10", null, U, "JID");
        add("SCI", "EBA", "O2SX", "pacs.028", "001", "03", null, U, "JIE");
        add("SCI", "EBA", "S2BX", "pacs.028", "001", "03", null, U, "JIF");

        add("SCI", "EBA", "S2OX", "camt.052", "001", "10", null, U, "JIG");
        add("SCI", "EBA", "S2OX", "camt.054", "001", "06", null, U, "JIH");
        add("SCI", "EBA", "S2XN", "pacs.002", "001", "10", null, U, "JIK");

        add("SCI", "EBA", "O2SX", "camt.056", "001", "08", null, U, "JIR");
        add("SCI", "EBA", "S2BX", "camt.056", "001", "08", null, U, "JIS");
        add("SCI", "EBA", "B2SN", "camt.029", "001", "09", null, U, "JIT");
        add("SCI", "EBA", "S2ON", "camt.029", "001", "09", null, U, "JIU");
        add("SCI", "EBA", "B2SP", "pacs.004", "001", "09", null, U, "JIV");
        add("SCI", "EBA", "S2OP", "pacs.004", "001", "09", null, U, "JIW");

        add("SCI", "EBA", "O2SX", "admi.004", "001", "01", null, U, "JIX");
        add("SCI", "EBA", "S2OX", "admi.004", "001", "01", null, U, "JIY");
        add("SCI", "EBA", "O2SX", "camt.027", "001", "07", null, U, "JIZ");
        add("SCI", "EBA", "S2OX", "camt.027", "001", "07", null, U, "JOZ");

        // Message names without those two extra values pass null for both.
        add("SCI", "EBA", "S2OX", "psr", null, null, null, U, "JI1");
        add("SCI", "EBA", "S2OX", "rsf", null, null, null, U, "JI2");
        add("SCI", "EBA", "S2OX", "drr", null, null, null, U, "JI3");
        add("SCI", "EBA", "S2OX", "msr", null, null, null, U, "JI4");
        add("SCI", "EBA", "S2OX", "rtf", null, null, null, U, "JI5");
        // camt.052 appears here under option T2OX as JI6, and above under option S2OX with other
        // extra values as JIG.
        add("SCI", "EBA", "T2OX", "camt.052", "001", "06", null, U, "JI6");
        add("SCI", "EBA", "T2OX", "camt.053", "001", "06", null, U, "JI7");
        add("SCI", "EBA", "T2OX", "camt.004", "001", "07", null, U, "JII");
        add("SCI", "EBA", "O2TX", "camt.050", "001", "05", null, U, "JIJ");
        add("SCI", "EBA", "T2OX", "camt.025", "001", "04", null, U, "JIM");
        add("SCI", "EBA", "O2TX", "camt.003", "001", "06", null, U, "JIN");
        add("SCI", "EBA", "S2BX", "pacs.002", "001", "03", null, U, "JIL");
        add("SCI", "EBA", "O2TX", "camt.005", "001", "07", null, U, "JIO");
        add("SCI", "EBA", "T2OX", "camt.006", "001", "07", null, U, "JIP");

        // R2P rows under EBA scope follow the same nine-argument layout, with their own
        // four-character options.
        add("R2P", "EBA", "R2SX", "pain.013", "001", "07", null, U, "JPA");
        add("R2P", "EBA", "S2AX", "pain.013", "001", "07", null, U, "JPB");
        add("R2P", "EBA", "A2SX", "pain.014", "001", "07", null, U, "JPC");
        add("R2P", "EBA", "S2PX", "pain.014", "001", "07", null, U, "JPD");
        add("R2P", "EBA", "R2SX", "pacs.028", "001", "03", null, U, "JPE");
        add("R2P", "EBA", "S2AX", "pacs.028", "001", "03", null, U, "JPF");
        add("R2P", "EBA", "R2SX", "camt.055", "001", "08", null, U, "JPG");
        add("R2P", "EBA", "S2AX", "camt.055", "001", "08", null, U, "JPH");
        add("R2P", "EBA", "R2SX", "camt.029", "001", "09", null, U, "JPI");
        add("R2P", "EBA", "S2AX", "camt.029", "001", "09", null, U, "JPJ");
        add("R2P", "EBA", "P2SX", "admi.004", "001", "02", null, U, "JPX");
        add("R2P", "EBA", "S2PX", "admi.004", "001", "02", null, U, "JPY");
        // JP1 to JP3 carry no service option, unlike every other EBA row in this group.
        add("R2P", "EBA", null, "drr", null, null, null, U, "JP1");
        add("R2P", "EBA", null, "msr", null, null, null, U, "JP2");
        add("R2P", "EBA", null, "rtf", null, null, null, U, "JP3");

        //EBA order types           
        addEba("SCT", null, "ccf.s", "JAD");
        // addEba rows get scope EBA, a null container and direction 'U'. Message names end in .s,
        // .b or .x, and the suffix helps pick the order type, so icf.s is JAA and icf.b is JBA.
        addEba("SCT", null, "ccf.b", "JBD");
        addEba("SCT", null, "crr.x", "JA4");
        addEba("SCT", null, "cvf.s", "JAB");
        addEba("SCT", null, "cvf.b", "JBB");
        addEba("SCT", null, "drr.x", "JA1");
        addEba("SCT", null, "icf.s", "JAA");
        addEba("SCT", null, "icf.b", "JBA");
        addEba("SCT", null, "iqf.s", "JQA");
        addEba("SCT", null, "iqf.b", "JRA");
        addEba("SCT", null, "mar.x", "JA6");
        addEba("SCT", null, "nsr.x", "JA2");
        addEba("SCT", null, "oqf.s", "JQC");
        addEba("SCT", null, "oqf.b", "JRC");
        addEba("SCT", null, "pcf.s", "JAG");
        addEba("SCT", null, "pcf.b", "JBG");
        addEba("SCT", null, "psr.x", "JA5");
        addEba("SCT", null, "qvf.s", "JQB");
        addEba("SCT", null, "qvf.b", "JRB");
        addEba("SCT", null, "rtf.x", "JA3");
        addEba("SCT", null, "scf.s", "JAC");
        addEba("SCT", null, "scf.b", "JBC");
        addEba("SCT", null, "nrr.x", "JA7");

        // Service option CGS gives a separate order type for a message name that also appears
        // without option, e.g. scf.s is JAC without option but JAN with CGS.
        addEba("SCT", "CGS", "scf.s", "JAN");
        addEba("SCT", "CGS", "scf.b", "JBN");
        addEba("SCT", "CGS", "ccf.s", "JAO");
        addEba("SCT", "CGS", "ccf.b", "JBO");
        addEba("SCT", "CGS", "pcf.s", "JAP");
        addEba("SCT", "CGS", "pcf.b", "JBP");
        addEba("SCT", "CGS", "drr.x", "JB1");
        addEba("SCT", "CGS", "msr.x", "JB2");
        addEba("SCT", "CGS", "rtf.x", "JB3");
        addEba("SCT", "CGS", "psr.x", "JB4");
        addEba("SCT", "CGS", "mar.x", "JB5");
        addEba("SCT", "CGS", "oqf.s", "JAR");
        addEba("SCT", "CGS", "oqf.b", "JBR");
        addEba("SCT", "CGS", "lnr.s", "JNA");
        addEba("SCT", "CGS", "nrr.x", "JB6");
        addEba("SCT", "CGS", "lmr.s", "JMA");
        addEba("SCT", "CGS", "igf.s", "JSA");
        addEba("SCT", "CGS", "ogf.s", "JAS");
        addEba("SCT", "CGS", "rsf.s", "JAT");
        addEba("SCT", "CGS", "rsf.b", "JBT");

        addEba("SDD", "B2B", "cdf.s", "JED");
        addEba("SDD", "B2B", "cdf.b", "JFD");
        addEba("SDD", "B2B", "dnf.s", "JEE");
        addEba("SDD", "B2B", "dnf.b", "JFE");
        addEba("SDD", "B2B", "drr.x", "JE1");
        addEba("SDD", "B2B", "dvf.s", "JEB");
        addEba("SDD", "B2B", "dvf.b", "JFB");
        addEba("SDD", "B2B", "idf.s", "JEA");
        addEba("SDD", "B2B", "idf.b", "JFA");
        addEba("SDD", "B2B", "mar.x", "JE6");
        addEba("SDD", "B2B", "msr.x", "JE2");
        addEba("SDD", "B2B", "psr.x", "JE5");
        addEba("SDD", "B2B", "rsf.s", "JEF");
        addEba("SDD", "B2B", "rsf.b", "JFF");
        addEba("SDD", "B2B", "rtf.x", "JE3");
        addEba("SDD", "B2B", "sdf.s", "JEC");
        addEba("SDD", "B2B", "sdf.b", "JFC");

        addEba("SDD", "COR", "cdf.s", "JCD");
        addEba("SDD", "COR", "cdf.b", "JDD");
        addEba("SDD", "COR", "dnf.s", "JCE");
        addEba("SDD", "COR", "dnf.b", "JDE");
        addEba("SDD", "COR", "drr.x", "JC1");
        addEba("SDD", "COR", "dvf.s", "JCB");
        addEba("SDD", "COR", "dvf.b", "JDB");
        addEba("SDD", "COR", "idf.s", "JCA");
        addEba("SDD", "COR", "idf.b", "JDA");
        addEba("SDD", "COR", "mar.x", "JC6");
        addEba("SDD", "COR", "msr.x", "JC2");
        addEba("SDD", "COR", "psr.x", "JC5");
        addEba("SDD", "COR", "rsf.s", "JCF");
        addEba("SDD", "COR", "rsf.b", "JDF");
        addEba("SDD", "COR", "rtf.x", "JC3");
        addEba("SDD", "COR", "sdf.s", "JCC");
        addEba("SDD", "COR", "sdf.b", "JDC");

        // CGSCOR and CGSB2B options parallel COR and B2B but add lnr.s, lmr.s and dlr.s messages,
        // and igf.s and ogf.s below.
        addEba("SDD", "CGSCOR", "dnf.s", "JCI");
        addEba("SDD", "CGSCOR", "dnf.b", "JDI");
        addEba("SDD", "CGSCOR", "rsf.s", "JCL");
        addEba("SDD", "CGSCOR", "rsf.b", "JDL");
        addEba("SDD", "CGSCOR", "drr.x", "JD1");
        addEba("SDD", "CGSCOR", "msr.x", "JD2");
        addEba("SDD", "CGSCOR", "rtf.x", "JD3");
        addEba("SDD", "CGSCOR", "psr.x", "JD4");
        addEba("SDD", "CGSCOR", "mar.x", "JD5");
        addEba("SDD", "CGSCOR", "lnr.s", "JNC");
        addEba("SDD", "CGSCOR", "lmr.s", "JMC");
        addEba("SDD", "CGSCOR", "dlr.s", "JUC");

        addEba("SDD", "CGSB2B", "dnf.s", "JEH");
        addEba("SDD", "CGSB2B", "dnf.b", "JFH");
        addEba("SDD", "CGSB2B", "rsf.s", "JEI");
        addEba("SDD", "CGSB2B", "rsf.b", "JFI");
        addEba("SDD", "CGSB2B", "drr.x", "JF1");
        addEba("SDD", "CGSB2B", "msr.x", "JF2");
        addEba("SDD", "CGSB2B", "rtf.x", "JF3");
        addEba("SDD", "CGSB2B", "psr.x", "JF4");
        addEba("SDD", "CGSB2B", "mar.x", "JF5");
        addEba("SDD", "CGSB2B", "lnr.s", "JNE");
        addEba("SDD", "CGSB2B", "lmr.s", "JME");
        addEba("SDD", "CGSB2B", "dlr.s", "JUE");

        addEba("SDD", "CGSCOR", "igf.s", "JKA");
        addEba("SDD", "CGSCOR", "ogf.s", "JCS");
        addEba("SDD", "CGSB2B", "igf.s", "JLA");
        addEba("SDD", "CGSB2B", "ogf.s", "JES");

        // SCC rows have no service option, so the message name alone separates them.
        addEba("SCC", null, "cdf.s", "JGD");
        addEba("SCC", null, "cdf.b", "JHD");
        addEba("SCC", null, "dnf.s", "JGE");
        addEba("SCC", null, "dnf.b", "JHE");
        addEba("SCC", null, "drr.x", "JG1");
        addEba("SCC", null, "dvf.s", "JGB");
        addEba("SCC", null, "dvf.b", "JHB");
        addEba("SCC", null, "idf.s", "JGA");
        addEba("SCC", null, "idf.b", "JHA");
        addEba("SCC", null, "msr.x", "JG2");
        addEba("SCC", null, "psr.x", "JG5");
        addEba("SCC", null, "rsf.s", "JGF");
        addEba("SCC", null, "rsf.b", "JHF");
        addEba("SCC", null, "rtf.x", "JG3");
        addEba("SCC", null, "sdf.s", "JGC");
        addEba("SCC", null, "sdf.b", "JHC");

        // Download registered with DE scope, message name wssparam and no container.
        add("OTH", "DE", null, "wssparam", null, D, "WSS");

        //Austrian customer credit transfer
        add("XCT", "AT", null, "pain.001", null, U, "ATX");

        //Swiss conversions
        add("MCT", "CH", null, "pain.001", null, U, "XE2");

        // Scope-free XCT with pain.001, registered under the order type XCT itself.
        add("XCT", null, null, "pain.001", null, U, "XCT");
    }

    @Override
    public String getBTFFromSendOrderType2(String orderType) {
        // Reads the shared static translator rather than this, so the result always comes from the
        // standard table, whichever instance it is called on. An unknown order type gives null.
        RestrictedServiceType rst = translator.convertSend(new OrderType(orderType));
        if(rst != null)
            return convertToString(rst);
        return null;
    }

    /**
     * Wrapper for BBK rows: adds scope BBK, no container and direction 'U', so each BBK order type
     * is entered with the same direction value.
     */
    private void addBbk(String serviceNameText, String serviceOptionText, String msgNameText, String orderTypeText) {
        add(serviceNameText, BBK, serviceOptionText, msgNameText, null, 'U', orderTypeText);
    }

    /**
     * Same as addBbk, but with scope "EBA".
     */
    private void addEba(String serviceNameText, String serviceOptionText, String msgNameText, String orderTypeText) {
        add(serviceNameText, "EBA", serviceOptionText, msgNameText, null, 'U', orderTypeText);
    }

    /**
     * Returns the orderType (e.g. "CCT") that corresponds to the given btf string.
     *
     * @param btfString the BTF string (see EBICS specification)
     * @return the orderType value as String, if the btfString represents a BTF for an upload
     *         or null when the btf represents a fetch order type or is not known
     * @throws java.lang.IllegalArgumentException
     *          when the given btfString does not represent a valid BTF
     */
    public static String getSendOrderTypeFromBTF(String btfString) throws IllegalArgumentException {
        // The parsed result may hold no service, in which case the method returns null without
        // consulting the tables.
        RestrictedServiceType rst = convertFromStringToBTF(btfString).getService();
        if(rst != null) {
            // removeVOO changes rst in place before the lookup. For example, SCT with option
            // 0CITVOO and pain.001 is looked up with option 0CIT, the option registered for CIT.
            removeVOO(rst);
            OrderType ot = translator.convertSend(rst);
            if(ot != null)
                return ot.getValue();
        }
        return null;
    }

    /**
     * Tests whether a BTF is eligible for VOO stripping; a null argument gives false.
     */
    public static boolean isVOO(RestrictedServiceType btf) {
        if(btf == null)
            return false;
        // Eligible BTFs are SCT or SCI services, or MCT services with scope AT. In addition, the
        // option must be absent or end in VOO, and the message must be pain.001. So SCT with no
        // option and pain.001 is true, SCT with option VOI is false, and MCT with scope CH is
        // false.
        return (("SCT".equals(btf.getServiceName().getValue())
                || "SCI".equals(btf.getServiceName().getValue()))
                || (("MCT".equals(btf.getServiceName().getValue())) && "AT".equals(btf.getScope().getValue())))
                && ((btf.getServiceOption() == null) || btf.getServiceOption().getValue().endsWith("VOO"))
                && ("pain.001".equals(btf.getMsgName().getValue()));
    }

    /**
     * Applied only to eligible BTFs that actually carry an option, because isVOO also accepts a
     * null option and there is nothing to strip then.
     */
    private static void removeVOO(RestrictedServiceType rst) {
        if(isVOO(rst) && rst.getServiceOption() != null) {
            String existing = rst.getServiceOption().getValue();
            // Exactly "VOO" removes the option entirely. A longer value loses only its last three
            // characters, so 0CITVOO, length 7, becomes substring(0, 4), which is 0CIT.
            if("VOO".equals(existing))
                rst.setServiceOption(null);
            else if(existing.endsWith("VOO"))
                rst.setServiceOption(new ServiceOptionStringType(
                        existing.substring(0, existing.length() - 3)));
        }
    }


    /**
     * Returns the orderType (e.g. "CCT") that corresponds to the given btf string.
     *
     * @param btfString the BTF string (see EBICS specification)
     * @return the orderType, if the btfString represents a BTF for a fetch or a BBK upload,
     *         or null when the btf represents another upload order type or is not known
     * @throws java.lang.IllegalArgumentException
     *          when btfString is not a valid ordertype
     */
    public static String getFetchOrderTypeFromBTF(String btfString) throws IllegalArgumentException {
        // removeVOO is not applied on this path, so a VOO suffix stays part of the lookup key.
        RestrictedServiceType rst = convertFromStringToBTF(btfString).getService();
        if(rst != null) {
            // The fetch table is searched first; only when it has no match does the BBK check
            // below apply.
            OrderType ot = translator.convertFetch(rst);
            if(ot != null)
                return ot.getValue();
            //maybe the BTF is valid but it describes an upload for which an order type exists
            if(rst.getScope() != null && BBK.equals(rst.getScope().getValue())) {
                // BBK entries are added through addBbk with direction 'U', so a BBK BTF that
                // misses the fetch table can still resolve through the send table. Other scopes
                // get null here.
                ot = translator.convertSend(rst);
                if(ot != null)
                    return ot.getValue();
            }
        }
        return null;
    }

    /**
     * Returns a BTF string as used in ebics order documents instead of an order type
     */
    public static String getBTFFromSendOrderType(String orderType) {
        // Same lookup as getBTFFromSendOrderType2, but static; an unknown order type gives null.
        RestrictedServiceType rst = translator.convertSend(new OrderType(orderType));
        if(rst != null)
            return convertToString(rst);
        return null;
    }

    /**
     * Returns a BTF string as used in ebics order documents instead of an order type
     */
    public static String getBTFFromFetchOrderType(String orderType) {
        // A hit in the fetch table is rendered directly. A miss falls through to the send table,
        // restricted to BBK scope.
        RestrictedServiceType rst = translator.convertFetch(new OrderType(orderType));
        if(rst != null)
            return convertToString(rst);
        //maybe the orderType is not a valid fetch order type but a valid send order type (bbk)
        rst = translator.convertSend(new OrderType(orderType));
        // Send-table hits are accepted only when their scope is BBK. For example, QC1, added by
        // addBbk, passes this check, while CCT, which has no scope, yields null here.
        if(rst != null && rst.getScope() != null && BBK.equals(rst.getScope().getValue()))
            return convertToString(rst);
        return null;
    }
}
