/*
 * Turns SEPA payment XML read from an InputStream into lists of SEPAPaymentData or
 * SEPALogicalFile. Each entry point builds its own RootChoiceParser and registers the root types
 * it accepts: credit pain.001, debit pain.008, container roots or a mix. EbicsHandler then parses
 * the stream into one EbicsElement, and an instanceof dispatch hands it to the extractor for its
 * exact schema class. An unmatched element ends in IOException, which the container-aware variants
 * catch to try the container path. Container roots are unwrapped message by message, and each
 * inner document goes through the same credit or debit dispatch.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.RootChoiceParser;
import de.garvovio.format.iso20022.pain00100103.Document2;
import de.garvovio.format.iso20022.pain00100109.Document;
import de.garvovio.format.sepa.containernnn00302.Conxml;
import de.garvovio.format.sepa.containernnn00302.MsgPain001;
import de.garvovio.format.sepa.containernnn00302.MsgPain008;
import de.garvovio.format.sepa.pain00800201.Pain00800201Document;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class GeneralSEPAExtractor {

    /**
     * Deprecated classification codes; findHandlerKey returns one of them when every transaction
     * of the given logical files maps to the same key.
     */
    @Deprecated
    public enum SepaHandlerKey {
        CCT, CCU, CDB, CDD, CD1, CIP, AXZ, XCT
    }

    public static final String TEMP_MESSAGE_ID = "TempMessageId";
    public static final String NOTPROVIDED = "NOTPROVIDED";

    /**
     * Enum names kept as plain strings because payment data carries service level and method as
     * strings; findHandlerKey compares URGP against getServiceLevel() this way.
     */
    public static final String TRF = SEPAPaymentMethod.TRF.name();
    public static final String DD = SEPAPaymentMethod.DD.name();
    public static final String SEPA = SEPAServiceLevel.SEPA.name();
    public static final String URGP = SEPAServiceLevel.URGP.name();
    public static final String SDVA = SEPAServiceLevel.SDVA.name();
    public static final String NURG = SEPAServiceLevel.NURG.name();
    public static final String QRR = "QRR";
    public static final String SCOR = "SCOR";
    public static final String RF = "RF";
    public static final String EUR = "EUR";

    /**
     * Parses without container roots and returns the single payment. A null list or any size other
     * than one, including an empty file, ends in the Exception below, so callers that expect zero
     * or many payments must use getPaymentsFromCCT.
     */
    public static SEPAPaymentData getPaymentFromCCT(InputStream inputStream) throws Exception {
        List<SEPAPaymentData> sepaPaymentDatas = getPaymentsFromCCT(inputStream);
        if (sepaPaymentDatas != null && sepaPaymentDatas.size() == 1) {
            return sepaPaymentDatas.get(0);
        } else {
            throw new Exception("Payment file contains more than 1 payment");
        }
    }

    /**
     * Debit counterpart of getPaymentFromCCT with the same exactly-one rule, built on the debit
     * root set only.
     */
    public static SEPAPaymentData getDebitPayment(InputStream inputStream) throws Exception {
        List<SEPAPaymentData> sepaPaymentDatas = getDebitPayments(inputStream);
        if (sepaPaymentDatas != null && sepaPaymentDatas.size() == 1) {
            return sepaPaymentDatas.get(0);
        } else {
            throw new Exception("Payment file contains more than 1 payment");
        }
    }

    /**
     * Shortcut with containers disabled: only credit document roots are registered, and the
     * IOException for an unsupported element is rethrown.
     */
    public static List<SEPAPaymentData> getPaymentsFromCCT(InputStream inputStream) throws IOException, SAXException {
        return getPaymentsFromCCT(inputStream, false);
    }

    /**
     * When the credit dispatch finds no supported document (IOException) and containers are
     * allowed, the same parsed element is passed to the container extractor. Without the flag the
     * original exception is rethrown unchanged. An error of the extractor of a supported document
     * always reaches the caller.
     */
    public static List<SEPAPaymentData> getPaymentsFromCCT(InputStream inputStream, boolean withContainerFiles) throws
            IOException, SAXException {
        // With the flag, the parser also knows the five container roots, so result may be a
        // container; the credit dispatch rejects it with IOException and the catch below routes it
        // on.
        EbicsElement result = getCreditDocument(inputStream, withContainerFiles);
        try {
            return getPaymentsFromCCT(result);
        } catch (IOException ex) {
            if (withContainerFiles) {
                // The container path runs with document fallback off, so an element that is
                // neither a supported credit document nor a known container yields an empty list
                // rather than an error.
                return getPaymentsFromContainer(result);
            } else {
                throw ex;
            }
        }
    }

    public static SEPAPaymentData getPaymentFromATX(InputStream inputStream) throws Exception {
        // ATX parsing uses its own smaller root set: ISO pain.001.001.03 (imported as Document2),
        // ISO pain.001.001.09, and one extra namespace mapped onto the 09 class so files that
        // declare it parse as that version.
        RootChoiceParser parser = new RootChoiceParser();
        parser.addPossibleRoot(Document2.class);
        parser.addPossibleRoot(de.garvovio.format.iso20022.pain00100109.Document.class);
        parser.addPossibleRoot("ISO.pain.001.001.09.austrian.006.N", "Document"
                , de.garvovio.format.iso20022.pain00100109.Document.class);
        EbicsElement result = EbicsHandler.parse(inputStream, parser);
        List<SEPAPaymentData> payments;
        // The 03 variant goes to the ATX-specific extractor, not the generic getPayments used by
        // the credit dispatch; the 09 variant shares the credit dispatch's extractor.
        if (result instanceof Document2) {
            payments = SEPAExtractorV3Iso.getATXPayments((Document2) result);
        } else if (result instanceof de.garvovio.format.iso20022.pain00100109.Document) {
            payments = SEPAExtractorV9Iso.getPayments((Document) result);
        } else {
            throw new IOException("Unsupported SEPA version for ATX payment!");
        }
        // Same exactly-one rule as getPaymentFromCCT: zero or several payments end in an
        // Exception.
        if (payments != null && payments.size() == 1) {
            return payments.get(0);
        } else {
            throw new Exception("Payment file contains more than 1 payment");
        }
    }

    /**
     * Credit dispatch: each branch matches one concrete schema class and calls its extractor, and
     * the unqualified Document is the imported ISO pain.001.001.09 class. The final IOException
     * matters because the public container-aware variant and the container fallback use it to
     * detect an element that is not a credit document.
     */
    private static List<SEPAPaymentData> getPaymentsFromCCT(EbicsElement result) throws IOException {
        if (result instanceof de.garvovio.format.sepa.pain00100103.Document) {
            return SEPAExtractorV5.getPaymentsFromCCT((de.garvovio.format.sepa.pain00100103.Document) result);
        } else if (result instanceof de.garvovio.format.sepa.pain00100203.Document) {
            return SEPAExtractorV3.getPaymentsFromCCT((de.garvovio.format.sepa.pain00100203.Document) result);
        } else if (result instanceof de.garvovio.format.sepa.pain00100303.Document) {
            return SEPAExtractorV4.getPaymentsFromCCT((de.garvovio.format.sepa.pain00100303.Document) result);
        } else if (result instanceof de.garvovio.format.sepa.pain00100202.Document) {
            return SEPAExtractorV2.getPaymentsFromCCT((de.garvovio.format.sepa.pain00100202.Document) result);
        } else if (result instanceof Pain00100102GrpDocument) {
            return SEPAExtractor.getPaymentsFromCCT((Pain00100102GrpDocument) result);
        } else if (result instanceof de.garvovio.format.iso20022.pain00100102.Document) {
            return SEPAExtractorV2Iso.getPayments((de.garvovio.format.iso20022.pain00100102.Document) result);
        } else if (result instanceof de.garvovio.format.stuzza.pain00100102at02.Document) {
            return SEPAExtractorV2Stuzza.getPayments((de.garvovio.format.stuzza.pain00100102at02.Document) result);
        } else if (result instanceof de.garvovio.format.iso20022.pain00100103.Document) {
            return SEPAExtractorV3Iso.getPayments((de.garvovio.format.iso20022.pain00100103.Document) result);
        } else if (result instanceof de.garvovio.format.iso20022.pain00100108.Document) {
            return SEPAExtractorV8Iso.getPayments((de.garvovio.format.iso20022.pain00100108.Document) result);
        } else if (result instanceof Document) {
            return SEPAExtractorV9Iso.getPayments((Document) result);
        } else if (result instanceof de.garvovio.format.ch.pain0010010302.Document) {
            return SEPAExtractorV3Ch.getPayments((de.garvovio.format.ch.pain0010010302.Document) result);
        } else if (result instanceof de.garvovio.format.dk33.pain00100103.Document) {
            return SEPAExtractorDk33.getPayments((de.garvovio.format.dk33.pain00100103.Document) result);
        } else {
            throw new IOException("Unsupported SEPA version");
        }
    }

    /**
     * Parses with credit roots only and no container roots, then passes the element to the
     * combined logical-file dispatch.
     */
    public static List<SEPALogicalFile> getLogicalFilesFromCCT(InputStream inputStream) throws IOException, SAXException {
        return getLogicalFiles(getCreditDocument(inputStream));
    }

    /**
     * Exposes the parsed credit element without extracting anything; container roots are not
     * registered.
     */
    public static EbicsElement getCreditDocument(InputStream inputStream) throws IOException, SAXException {
        return getCreditDocument(inputStream, false);
    }

    /**
     * A fresh parser per call keeps root registrations from leaking between calls; container roots
     * are added after the credit roots only when requested.
     */
    private static EbicsElement getCreditDocument(InputStream inputStream, boolean withContainerFiles) throws IOException, SAXException {
        RootChoiceParser parser = new RootChoiceParser();
        addCreditRoots(parser);
        if (withContainerFiles) {
            addContainerRoots(parser);
        }
        return EbicsHandler.parse(inputStream, parser);
    }

    /**
     * Two formats are registered through their own Parser instances built with a null argument,
     * and the rest by class. The four extra namespaces, which differ only in 003 or 004 and an :N
     * suffix, all map to the ISO pain.001.001.03 class, so such files are read and extracted as
     * plain ISO 03 documents.
     */
    private static void addCreditRoots(RootChoiceParser parser) {
        parser.addParser(new Pain00100102GrpDocument.Parser(null));
        parser.addParser(new de.garvovio.format.sepa.pain00100202.Document.Parser(null));
        parser.addPossibleRoot(de.garvovio.format.iso20022.pain00100102.Document.class);
        parser.addPossibleRoot(de.garvovio.format.stuzza.pain00100102at02.Document.class);
        parser.addPossibleRoot(de.garvovio.format.iso20022.pain00100103.Document.class);
        parser.addPossibleRoot(de.garvovio.format.iso20022.pain00100108.Document.class);
        parser.addPossibleRoot(de.garvovio.format.iso20022.pain00100109.Document.class);
        parser.addPossibleRoot(de.garvovio.format.sepa.pain00100203.Document.class);
        parser.addPossibleRoot(de.garvovio.format.sepa.pain00100303.Document.class);
        parser.addPossibleRoot(de.garvovio.format.sepa.pain00100103.Document.class);
        parser.addPossibleRoot(de.garvovio.format.ch.pain0010010302.Document.class);
        parser.addPossibleRoot("ISO:pain.001.001.03:APC:STUZZA:payments:004:N", "Document"
                , de.garvovio.format.iso20022.pain00100103.Document.class);
        parser.addPossibleRoot("ISO:pain.001.001.03:APC:STUZZA:payments:004", "Document"
                , de.garvovio.format.iso20022.pain00100103.Document.class);
        parser.addPossibleRoot("ISO:pain.001.001.03:APC:STUZZA:payments:003:N", "Document"
                , de.garvovio.format.iso20022.pain00100103.Document.class);
        parser.addPossibleRoot("ISO:pain.001.001.03:APC:STUZZA:payments:003", "Document"
                , de.garvovio.format.iso20022.pain00100103.Document.class);
    }

    /**
     * Debit shortcut without container roots, so the IOException for an unsupported element
     * reaches the caller.
     */
    public static List<SEPAPaymentData> getDebitPayments(InputStream inputStream) throws IOException, SAXException {
        return getDebitPayments(inputStream, false);
    }

    /**
     * Same fallback as the credit variant. A container root that no pain.008 branch matches makes
     * the debit dispatch throw IOException, and the container path then takes over. Without the
     * flag that exception reaches the caller; an error of a debit extractor always does.
     */
    public static List<SEPAPaymentData> getDebitPayments(InputStream inputStream, boolean withContainerFiles) throws
            IOException, SAXException {
        // The same parsed element is reused for the container attempt, so the stream is read only
        // once even when the debit dispatch fails.
        EbicsElement result = getDebitDocument(inputStream, withContainerFiles);
        try {
            return getDebitPayments(result);
        } catch (IOException ex) {
            if (withContainerFiles) {
                return getPaymentsFromContainer(result);
            } else {
                throw ex;
            }
        }
    }

    /**
     * Public debit dispatch, also used for each pain.008 message inside a container. Unlike the
     * credit dispatch it is visible to callers and declares SAXException; an unmatched element,
     * including any pain.001 class, yields IOException.
     */
    public static List<SEPAPaymentData> getDebitPayments(EbicsElement result) throws IOException, SAXException {
        if (result instanceof de.garvovio.format.iso20022.pain00800108.Document) {
            return SEPADebitExtractorV8Iso.getPayments((de.garvovio.format.iso20022.pain00800108.Document) result);
        } else if (result instanceof de.garvovio.format.sepa.pain00800102.Document) {
            return SEPADebitExtractorV5.getPayments((de.garvovio.format.sepa.pain00800102.Document) result);
        } else if (result instanceof de.garvovio.format.sepa.pain00800202.Document) {
            return SEPADebitExtractorV3.getPayments((de.garvovio.format.sepa.pain00800202.Document) result);
        } else if (result instanceof de.garvovio.format.sepa.pain00800302.Document) {
            return SEPADebitExtractorV4.getPayments((de.garvovio.format.sepa.pain00800302.Document) result);
        } else if (result instanceof Pain00800201Document) {
            return SEPADebitExtractorV2.getPayments((Pain00800201Document) result);
        } else if (result instanceof de.garvovio.format.iso20022.pain00800101.Document) {
            return SEPADebitExtractorV2Iso.getPayments((de.garvovio.format.iso20022.pain00800101.Document) result);
        } else if (result instanceof de.garvovio.format.iso20022.pain00800102.Document) {
            return SEPADebitExtractorV3Iso.getPayments((de.garvovio.format.iso20022.pain00800102.Document) result);
        } else if (result instanceof de.garvovio.format.dk33.pain00800102.Document) {
            return SEPADebitExtractorDk33.getPayments((de.garvovio.format.dk33.pain00800102.Document) result);
        } else {
            throw new IOException("Unsupported SEPA version");
        }
    }

    /**
     * Parses with debit roots only, then uses the combined logical-file dispatch.
     */
    public static List<SEPALogicalFile> getLogicalFilesFromDebit(InputStream inputStream) throws IOException, SAXException {
        return getLogicalFiles(getDebitDocument(inputStream));
    }

    /**
     * Exposes the parsed debit element without extracting anything; container roots are not
     * registered.
     */
    public static EbicsElement getDebitDocument(InputStream inputStream) throws IOException, SAXException {
        return getDebitDocument(inputStream, false);
    }

    /**
     * Same structure as getCreditDocument, using the debit root set.
     */
    private static EbicsElement getDebitDocument(InputStream inputStream, boolean withContainerFiles) throws IOException, SAXException {
        RootChoiceParser parser = new RootChoiceParser();
        addDebitRoots(parser);
        if (withContainerFiles) {
            addContainerRoots(parser);
        }
        return EbicsHandler.parse(inputStream, parser);
    }

    /**
     * One pain.008 format is registered through its own Parser, the rest by class. The two extra
     * namespaces, which differ in 003 and 004, are aliases of the ISO pain.008.001.02 class.
     */
    private static void addDebitRoots(RootChoiceParser parser) {
        parser.addParser(new Pain00800201Document.Parser(null));
        parser.addPossibleRoot(de.garvovio.format.iso20022.pain00800108.Document.class);
        parser.addPossibleRoot(de.garvovio.format.iso20022.pain00800101.Document.class);
        parser.addPossibleRoot(de.garvovio.format.iso20022.pain00800102.Document.class);
        parser.addPossibleRoot(de.garvovio.format.sepa.pain00800202.Document.class);
        parser.addPossibleRoot(de.garvovio.format.sepa.pain00800302.Document.class);
        parser.addPossibleRoot(de.garvovio.format.sepa.pain00800102.Document.class);
        parser.addPossibleRoot("ISO:pain.008.001.02:APC:STUZZA:payments:003", "Document"
                , de.garvovio.format.iso20022.pain00800102.Document.class);
        parser.addPossibleRoot("ISO:pain.008.001.02:APC:STUZZA:payments:004", "Document"
                , de.garvovio.format.iso20022.pain00800102.Document.class);
    }

    /**
     * Registers debit roots and then credit roots in one parser so a file of either family parses;
     * containers are not accepted here. The shared dispatch then covers both families.
     */
    public static List<SEPALogicalFile> getLogicalFiles(InputStream inputStream) throws IOException, SAXException {
        RootChoiceParser parser = new RootChoiceParser();
        addDebitRoots(parser);
        addCreditRoots(parser);
        EbicsElement result = EbicsHandler.parse(inputStream, parser);
        return getLogicalFiles(result);
    }

    /**
     * Walks every transaction of every logical file and returns the key they all share, or null
     * when two keys differ or there are no transactions. Credit checks run in priority order: URGP
     * service level, then foreign, then instant, then non-EUR currency, else CCT. For example, a
     * URGP payment in USD gives CCU, not XCT. A debit whose type is none of CORE, B2B or COR1 maps
     * to null.
     */
    @Deprecated
    public static SepaHandlerKey findHandlerKey(List<SEPALogicalFile> logicalFiles) {
        SepaHandlerKey handlerKey = null;

        for (SEPALogicalFile sepaLogicalFile : logicalFiles) {
            for (SEPAPaymentData sepaPaymentData : sepaLogicalFile.getTransactions()) {
                SepaHandlerKey handlerKeyFound = null;
                if (!sepaPaymentData.isCredit()) { // Debit
                    if (sepaPaymentData.getDebitType().equals(SEPALocalInstrument.CORE.name())) {
                        handlerKeyFound = SepaHandlerKey.CDD;
                    } else if (sepaPaymentData.getDebitType().equals(SEPALocalInstrument.B2B.name())) {
                        handlerKeyFound = SepaHandlerKey.CDB;
                    } else if (sepaPaymentData.getDebitType().equals(SEPALocalInstrument.COR1.name())) {
                        handlerKeyFound = SepaHandlerKey.CD1;
                    }
                } else { // Credit
                    if (URGP.equals(sepaPaymentData.getServiceLevel())) {
                        handlerKeyFound = SepaHandlerKey.CCU;
                    } else if (sepaPaymentData.isForeignPayment()) {
                        handlerKeyFound = SepaHandlerKey.AXZ;
                    } else if (sepaPaymentData.isInstantPayment()) {
                        handlerKeyFound = SepaHandlerKey.CIP;
                    } else if (!SEPAPaymentData.EUR.equals(sepaPaymentData.getCurrency())) {
                        handlerKeyFound = SepaHandlerKey.XCT;
                    } else {
                        handlerKeyFound = SepaHandlerKey.CCT;
                    }
                }

                // A null first key is replaced by the next key found, but once a key is set, a
                // later null counts as a mismatch. So an unknown debit type followed by a CORE
                // debit gives CDD, while CORE followed by the unknown type gives null.
                if (handlerKey == null) {
                    handlerKey = handlerKeyFound;
                } else if (!handlerKey.equals(handlerKeyFound)) {
                    return null;
                }
            }
        }

        return handlerKey;
    }

    /**
     * Combined logical-file dispatch for both pain.001 and pain.008 classes. Each branch calls
     * getLogicalFiles of the extractor for that schema, and any other element, a container
     * included, ends in IOException.
     */
    private static List<SEPALogicalFile> getLogicalFiles(EbicsElement result) throws IOException, SAXException {
        if (result instanceof de.garvovio.format.iso20022.pain00800108.Document) {
            return SEPADebitExtractorV8Iso.getLogicalFiles((de.garvovio.format.iso20022.pain00800108.Document) result);
        } else if (result instanceof de.garvovio.format.sepa.pain00100103.Document) {
            return SEPAExtractorV5.getLogicalFilesFromCCT((de.garvovio.format.sepa.pain00100103.Document) result);
        } else if (result instanceof de.garvovio.format.sepa.pain00100203.Document) {
            return SEPAExtractorV3.getLogicalFilesFromCCT((de.garvovio.format.sepa.pain00100203.Document) result);
        } else if (result instanceof de.garvovio.format.sepa.pain00100303.Document) {
            return SEPAExtractorV4.getLogicalFilesFromCCT((de.garvovio.format.sepa.pain00100303.Document) result);
        } else if (result instanceof de.garvovio.format.sepa.pain00100202.Document) {
            return SEPAExtractorV2.getLogicalFilesFromCCT((de.garvovio.format.sepa.pain00100202.Document) result);
        } else if (result instanceof Pain00100102GrpDocument) {
            return SEPAExtractor.getLogicalFilesFromCCT((Pain00100102GrpDocument) result);
        } else if (result instanceof de.garvovio.format.iso20022.pain00100102.Document) {
            return SEPAExtractorV2Iso.getLogicalFiles((de.garvovio.format.iso20022.pain00100102.Document) result);
        } else if (result instanceof de.garvovio.format.stuzza.pain00100102at02.Document) {
            return SEPAExtractorV2Stuzza.getLogicalFiles((de.garvovio.format.stuzza.pain00100102at02.Document) result);
        } else if (result instanceof de.garvovio.format.iso20022.pain00100103.Document) {
            return SEPAExtractorV3Iso.getLogicalFiles((de.garvovio.format.iso20022.pain00100103.Document) result);
        } else if (result instanceof de.garvovio.format.iso20022.pain00100108.Document) {
            return SEPAExtractorV8Iso.getLogicalFiles((de.garvovio.format.iso20022.pain00100108.Document) result);
        } else if (result instanceof de.garvovio.format.iso20022.pain00100109.Document) {
            return SEPAExtractorV9Iso.getLogicalFiles((de.garvovio.format.iso20022.pain00100109.Document) result);
        } else if (result instanceof de.garvovio.format.ch.pain0010010302.Document) {
            return SEPAExtractorV3Ch.getLogicalFiles((de.garvovio.format.ch.pain0010010302.Document) result);
        } else if (result instanceof de.garvovio.format.sepa.pain00800102.Document) {
            return SEPADebitExtractorV5.getLogicalFiles((de.garvovio.format.sepa.pain00800102.Document) result);
        } else if (result instanceof de.garvovio.format.sepa.pain00800202.Document) {
            return SEPADebitExtractorV3.getLogicalFiles((de.garvovio.format.sepa.pain00800202.Document) result);
        } else if (result instanceof Pain00800201Document) {
            return SEPADebitExtractorV2.getLogicalFiles((Pain00800201Document) result);
        } else if (result instanceof de.garvovio.format.sepa.pain00800302.Document) {
            return SEPADebitExtractorV4.getLogicalFiles((de.garvovio.format.sepa.pain00800302.Document) result);
        } else if (result instanceof de.garvovio.format.iso20022.pain00800101.Document) {
            return SEPADebitExtractorV2Iso.getLogicalFiles((de.garvovio.format.iso20022.pain00800101.Document) result);
        } else if (result instanceof de.garvovio.format.iso20022.pain00800102.Document) {
            return SEPADebitExtractorV3Iso.getLogicalFiles((de.garvovio.format.iso20022.pain00800102.Document) result);
        } else {
            throw new IOException("Unsupported SEPA version");
        }
    }

    /**
     * Accepts only two container roots and no bare documents. Every pain.001 and pain.008 message
     * is unwrapped and its document passed to the combined logical-file dispatch, so one
     * unsupported inner document aborts the whole call with IOException. A parsed root of any
     * other type yields an empty list.
     */
    public static List<SEPALogicalFile> getLogicalFilesFromContainer(InputStream inputStream) throws SAXException, IOException {
        RootChoiceParser parser = new RootChoiceParser();
        parser.addPossibleRoot(Conxml.class);
        parser.addPossibleRoot(de.garvovio.format.sepa.containernnn00102.Conxml.class);
        EbicsElement result = EbicsHandler.parse(inputStream, parser);
        List<SEPALogicalFile> logicalFiles = new ArrayList<>();
        if (result instanceof Conxml) {
            Conxml conxml = (Conxml) result;
            // A null message list is skipped, so a container holding only pain.008 messages still
            // returns their files.
            if (conxml.getChoice1().getMsgPain001s() != null) {
                for (MsgPain001 msgPain001 : conxml.getChoice1().getMsgPain001s()) {
                    logicalFiles.addAll(getLogicalFiles(msgPain001.getDocument()));
                }
            }
            if (conxml.getChoice1().getMsgPain008s() != null) {
                for (MsgPain008 msgPain008 : conxml.getChoice1().getMsgPain008s()) {
                    logicalFiles.addAll(getLogicalFiles(msgPain008.getDocument()));
                }
            }
        } else if (result instanceof de.garvovio.format.sepa.containernnn00102.Conxml) {
            de.garvovio.format.sepa.containernnn00102.Conxml conxml = (de.garvovio.format.sepa.containernnn00102.Conxml) result;
            if (conxml.getChoice1().getMsgPain001s() != null) {
                for (de.garvovio.format.sepa.containernnn00102.MsgPain001 msgPain001 : conxml.getChoice1().getMsgPain001s()) {
                    logicalFiles.addAll(getLogicalFiles(msgPain001.getDocument()));
                }
            }
            if (conxml.getChoice1().getMsgPain008s() != null) {
                for (de.garvovio.format.sepa.containernnn00102.MsgPain008 msgPain008 : conxml.getChoice1().getMsgPain008s()) {
                    logicalFiles.addAll(getLogicalFiles(msgPain008.getDocument()));
                }
            }
        }
        return logicalFiles;
    }

    /**
     * Container-only shortcut: with document fallback off, a parsed root that is not one of the
     * five containers gives an empty list.
     */
    public static List<SEPAPaymentData> getPaymentsFromContainer(InputStream inputStream) throws SAXException, IOException {
        return getPaymentsFromContainer(inputStream, false);
    }

    /**
     * With the flag, the parser also registers every credit and debit root, so a bare document
     * parses too and is handled by the fallback at the end of the dispatch.
     */
    public static List<SEPAPaymentData> getPaymentsFromContainer(InputStream inputStream, boolean withDocumentFiles) throws SAXException, IOException {
        RootChoiceParser parser = new RootChoiceParser();
        addContainerRoots(parser);
        if (withDocumentFiles) {
            addCreditRoots(parser);
            addDebitRoots(parser);
        }
        EbicsElement result = EbicsHandler.parse(inputStream, parser);
        return getPaymentsFromContainer(result, withDocumentFiles);
    }

    private static List<SEPAPaymentData> getPaymentsFromContainer(EbicsElement result) throws SAXException, IOException {
        return getPaymentsFromContainer(result, false);
    }

    /**
     * Container dispatch over five container classes. In each, pain.001 messages go through the
     * credit dispatch and pain.008 messages through the debit dispatch, appended in that order. So
     * a container with two credit messages and one debit message yields the payments of both
     * credit messages first, then the debit ones. An unsupported inner document aborts with
     * IOException.
     */
    private static List<SEPAPaymentData> getPaymentsFromContainer(EbicsElement result, boolean withDocumentFiles) throws SAXException, IOException {
        List<SEPAPaymentData> paymentData = new ArrayList<>();
        if (result instanceof de.garvovio.format.dk39.containernnn001gbic5.Conxml) {
            de.garvovio.format.dk39.containernnn001gbic5.Conxml conxml = (de.garvovio.format.dk39.containernnn001gbic5.Conxml) result;
            if (conxml.getChoice1().getMsgPain001s() != null) {
                for (de.garvovio.format.dk39.containernnn001gbic5.MsgPain001 msgPain001 : conxml.getChoice1().getMsgPain001s()) {
                    paymentData.addAll(getPaymentsFromCCT(msgPain001.getDocument()));
                }
            }
            if (conxml.getChoice1().getMsgPain008s() != null) {
                for (de.garvovio.format.dk39.containernnn001gbic5.MsgPain008 msgPain008 : conxml.getChoice1().getMsgPain008s()) {
                    paymentData.addAll(getDebitPayments(msgPain008.getDocument()));
                }
            }
        } else if (result instanceof de.garvovio.format.dk37.containernnn001gbic4.Conxml) {
            de.garvovio.format.dk37.containernnn001gbic4.Conxml conxml = (de.garvovio.format.dk37.containernnn001gbic4.Conxml) result;
            if (conxml.getChoice1().getMsgPain001s() != null) {
                for (de.garvovio.format.dk37.containernnn001gbic4.MsgPain001 msgPain001 : conxml.getChoice1().getMsgPain001s()) {
                    paymentData.addAll(getPaymentsFromCCT(msgPain001.getDocument()));
                }
            }
            if (conxml.getChoice1().getMsgPain008s() != null) {
                for (de.garvovio.format.dk37.containernnn001gbic4.MsgPain008 msgPain008 : conxml.getChoice1().getMsgPain008s()) {
                    paymentData.addAll(getDebitPayments(msgPain008.getDocument()));
                }
            }
        } else if (result instanceof de.garvovio.format.dk36.containernnn00103.Conxml) {
            de.garvovio.format.dk36.containernnn00103.Conxml conxml = (de.garvovio.format.dk36.containernnn00103.Conxml) result;
            if (conxml.getChoice1().getMsgPain001s() != null) {
                for (de.garvovio.format.dk36.containernnn00103.MsgPain001 msgPain001 : conxml.getChoice1().getMsgPain001s()) {
                    paymentData.addAll(getPaymentsFromCCT(msgPain001.getDocument()));
                }
            }
            if (conxml.getChoice1().getMsgPain008s() != null) {
                for (de.garvovio.format.dk36.containernnn00103.MsgPain008 msgPain008 : conxml.getChoice1().getMsgPain008s()) {
                    paymentData.addAll(getDebitPayments(msgPain008.getDocument()));
                }
            }
        } else if (result instanceof Conxml) {
            Conxml conxml = (Conxml) result;
            if (conxml.getChoice1().getMsgPain001s() != null) {
                for (MsgPain001 msgPain001 : conxml.getChoice1().getMsgPain001s()) {
                    paymentData.addAll(getPaymentsFromCCT(msgPain001.getDocument()));
                }
            }
            if (conxml.getChoice1().getMsgPain008s() != null) {
                for (MsgPain008 msgPain008 : conxml.getChoice1().getMsgPain008s()) {
                    paymentData.addAll(getDebitPayments(msgPain008.getDocument()));
                }
            }
        } else if (result instanceof de.garvovio.format.sepa.containernnn00102.Conxml) {
            de.garvovio.format.sepa.containernnn00102.Conxml conxml = (de.garvovio.format.sepa.containernnn00102.Conxml) result;
            if (conxml.getChoice1().getMsgPain001s() != null) {
                for (de.garvovio.format.sepa.containernnn00102.MsgPain001 msgPain001 : conxml.getChoice1().getMsgPain001s()) {
                    paymentData.addAll(getPaymentsFromCCT(msgPain001.getDocument()));
                }
            }
            if (conxml.getChoice1().getMsgPain008s() != null) {
                for (de.garvovio.format.sepa.containernnn00102.MsgPain008 msgPain008 : conxml.getChoice1().getMsgPain008s()) {
                    paymentData.addAll(getDebitPayments(msgPain008.getDocument()));
                }
            }
        } else if (withDocumentFiles) {
            try {
                paymentData = getPaymentsFromCCT(result);
            } catch (Exception e1) {
                paymentData = getDebitPayments(result);
            }
        }
        return paymentData;
    }

    /**
     * Five container roots, one for each branch of the container payment dispatch;
     * getLogicalFilesFromContainer registers only the first two itself.
     */
    private static void addContainerRoots(RootChoiceParser parser) {
        parser.addPossibleRoot(Conxml.class);
        parser.addPossibleRoot(de.garvovio.format.sepa.containernnn00102.Conxml.class);
        parser.addPossibleRoot(de.garvovio.format.dk36.containernnn00103.Conxml.class);
        parser.addPossibleRoot(de.garvovio.format.dk37.containernnn001gbic4.Conxml.class);
        parser.addPossibleRoot(de.garvovio.format.dk39.containernnn001gbic5.Conxml.class);
    }
}
