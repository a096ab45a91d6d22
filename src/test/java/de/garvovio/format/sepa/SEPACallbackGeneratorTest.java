/*
 * Checks the camt.055 recall that SEPACallbackGenerator writes for a pain.001 logical file. Each
 * test builds a pain.001 with GeneralSEPAWriterTest, reads back its first logical file and recalls
 * it. The recall is then parsed as a camt.055.001.05 document and searched as flattened XML text.
 * The tests cover recalling single transactions, recalling the whole payment block, and how the
 * reason code is written or left out.
 */
package de.garvovio.format.sepa;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.RootChoiceParser;
import de.garvovio.format.sepa.GeneralSEPAWriter.Version;
import de.garvovio.format.sepa.SEPACallbackGenerator.CallbackReasonCode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * A camt.055 recall for payments of a logical file, and the rules for its reason.
 */
class SEPACallbackGeneratorTest {

	/**
	 * Writes the payments as one version 3.0 pain.001 and returns the first logical file the
	 * extractor finds in it, so every payment given here ends up in that one file.
	 */
	private static SEPALogicalFile logicalFile(SEPAPaymentData... payments) throws Exception {
		byte[] pain001 = GeneralSEPAWriterTest.write(Version.V30, true, List.of(payments));
		return GeneralSEPAExtractor.getLogicalFiles(new ByteArrayInputStream(pain001)).get(0);
	}

	/**
	 * Fixes the recall id to "RECALL-1" and the additional text to "doppelt", so the assertions
	 * can look for both literally.
	 */
	private static String recall(SEPALogicalFile file, CallbackReasonCode code, List<SEPAPaymentData> payments) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		SEPACallbackGenerator.createCamt055Callback("RECALL-1", code, "doppelt", file, payments, out);
		// The parser accepts only the camt.055.001.05 root, so the assertion below fails if the
		// generator writes any other message or invalid XML.
		RootChoiceParser parser = new RootChoiceParser();
		parser.addPossibleRoot(de.garvovio.format.iso20022.camt05500105.Document.class);
		assertInstanceOf(de.garvovio.format.iso20022.camt05500105.Document.class,
				EbicsHandler.parse(new ByteArrayInputStream(out.toByteArray()), parser));
		// Removes the whitespace between tags so that `contains` can match several nested elements
		// as one string, whatever the indentation.
		return out.toString(StandardCharsets.UTF_8).replaceAll(">\\s+<", "><");
	}

	@Test
	void recallsOnePaymentOfALogicalFile() throws Exception {
		SEPALogicalFile file = logicalFile(GeneralSEPAWriterTest.credit("Erika Mustermann", "12.34", "E2E-1"),
				GeneralSEPAWriterTest.credit("Max Muster", "7.66", "E2E-2"));
		// Recalls only the second transaction, E2E-2, out of a block of two.
		String xml = recall(file, CallbackReasonCode.DUPL, List.of((SEPAPaymentData) file.getTransactions().get(1)));

		assertTrue(xml.contains("<Assgnmt><Id>RECALL-1</Id><Assgnr><Pty><Nm>Muster GmbH</Nm></Pty></Assgnr>"
				+ "<Assgne><Agt><FinInstnId><BICFI>BYLADEM1001</BICFI></FinInstnId></Agt></Assgne>"), xml);
		assertTrue(xml.contains("<Case><Id>RECALL-1-1</Id>"), xml);
		// NbOfTxs and CtrlSum describe the whole original block, 12.34 + 7.66 = 20.00, and not
		// just the recalled payment. PmtInfCxl is false because individual transactions are
		// recalled.
		assertTrue(xml.contains("<OrgnlPmtInfId>MSG1-1</OrgnlPmtInfId><OrgnlGrpInf><OrgnlMsgId>MSG1</OrgnlMsgId>"
				+ "<OrgnlMsgNmId>pain.001</OrgnlMsgNmId></OrgnlGrpInf><NbOfTxs>2</NbOfTxs><CtrlSum>20.00</CtrlSum>"
				+ "<PmtInfCxl>false</PmtInfCxl>"), xml);
		// The recalled transaction carries its own amount, 7.66, and the reason as a coded Cd,
		// followed by the free text.
		assertTrue(xml.contains("<TxInf><OrgnlEndToEndId>E2E-2</OrgnlEndToEndId><OrgnlInstdAmt Ccy=\"EUR\">7.66</OrgnlInstdAmt>"
				+ "<OrgnlReqdExctnDt>2030-01-15</OrgnlReqdExctnDt><CxlRsnInf><Rsn><Cd>DUPL</Cd></Rsn><AddtlInf>doppelt</AddtlInf>"), xml);
		// The payment that was not recalled must not appear anywhere in the recall.
		assertFalse(xml.contains("E2E-1"), xml);
	}

	@Test
	void reasonRules() throws Exception {
		SEPALogicalFile file = logicalFile(GeneralSEPAWriterTest.credit("Erika Mustermann", "12.34", "E2E-1"));
		// without payments the whole block is recalled; AC03 goes out as proprietary text
		String xml = recall(file, CallbackReasonCode.AC03, null);
		assertTrue(xml.contains("<PmtInfCxl>true</PmtInfCxl><CxlRsnInf><Rsn><Prtry>AC03</Prtry></Rsn>"), xml);
		// A whole-block recall lists no single transactions.
		assertFalse(xml.contains("<TxInf>"), xml);

		// a scheduled payment from a Bundesbank account carries no reason code, only the text
		SEPAPaymentData bundesbank = GeneralSEPAWriterTest.credit("Erika Mustermann", "12.34", "E2E-1");
		bundesbank.setOriginatorIban("DE42100000000001234567");
		// An execution date ten days ahead makes the payment a scheduled one that is not yet due.
		Calendar later = Calendar.getInstance();
		later.add(Calendar.DATE, 10);
		bundesbank.setExecutionDate(later.getTime());
		xml = recall(logicalFile(bundesbank), CallbackReasonCode.CUST, null);
		// CxlRsnInf then holds only AddtlInf, with no Rsn element at all.
		assertTrue(xml.contains("<CxlRsnInf><AddtlInf>doppelt</AddtlInf></CxlRsnInf>"), xml);
		assertFalse(xml.contains("<Cd>CUST</Cd>"), xml);
	}
}
