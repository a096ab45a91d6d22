/*
 * Round-trip tests for the ISO 20022 bindings. messages() pairs each sample XML with its Document
 * root class, a getter chain and the values that chain must return. parsesPrintsAndParsesAgain
 * parses the sample and checks the values. It then prints with EbicsPrintStream, parses the print,
 * and requires the same values and a byte-identical second print.
 * rejectsOtherMessagesAndBrokenIdentifiers swaps one substring of a sample and expects a
 * SAXParseException. Both tests parse through parse, which picks the parser by root class.
 */
package de.garvovio.format.iso20022;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootParser;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.RootChoiceParser;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.MethodSource;
import org.xml.sax.SAXParseException;

/**
 * The ISO 20022 bindings: a sample of every message version parses, reads back through the
 * generated getters, prints and parses again to the same values and the same print; a document of
 * another message, or one breaking an identifier pattern, is rejected.
 */
class Iso20022RoundTripTest {

	/** A sample, the root it is parsed into and the values read from it through the getters. */
	record Message(String sample, Class<? extends EbicsElement> root, Function<EbicsElement, List<?>> read, List<?> expected) {
		/**
		 * The sample name alone labels each parameterized case through {0} in the test name.
		 */
		@Override
		public String toString() {
			return sample;
		}
	}

	/**
	 * Lets each chain be written against its concrete Document type. The wrapper casts the parsed
	 * EbicsElement with root.cast, so a parser returning another root fails with
	 * ClassCastException instead of reading wrong values. The expected varargs become a list
	 * compared with List.equals.
	 */
	private static <T extends EbicsElement> Message message(String sample, Class<T> root, Function<T, List<?>> read,
			Object... expected) {
		return new Message(sample, root, d -> read.apply(root.cast(d)), Arrays.asList(expected));
	}

	/**
	 * One entry per message version. Each chain reads from several branches of its sample, so a
	 * binding that drops or misplaces an element changes the list. Leaves are compared as strings,
	 * except the booleanValue results. List.equals compares element types as well, so a number
	 * left unconverted would fail even with the same digits.
	 */
	static Stream<Message> messages() {
		return Stream.of(
				message("acmt.011.001.02.xml", de.garvovio.format.iso20022.acmt01100102.Document.class, d -> {
					// Repeated elements are read at their first occurrence with get(0); an empty
					// list throws IndexOutOfBoundsException, so each sample must contain every
					// element read.
					var r = d.getAcctReqRjctn();
					// othr is kept in a variable because both its scheme name and, in later
					// chains, its id are read from the same entry.
					var othr = r.getOrgId().getOthrs().get(0);
					// AnyBIC and BICFI are different elements of different parents, and their
					// expected values differ, so reading one in place of the other fails.
					return List.of(r.getRefs().getRjctnRsns().get(0).getValue(), r.getAcctIds().get(0).getId().getChoice1().getIBAN().getValue(),
							r.getAcctSvcrId().getFinInstnId().getBICFI().getValue(), r.getOrgId().getAnyBIC().getValue(),
							othr.getSchmeNm().getChoice1().getPrtry().getValue(), r.getDgtlSgntrs().get(0).getPty().getNm().getValue(),
							r.getSplmtryDatas().get(0).getPlcAndNm().getValue());
				}, "Limit not allowed", "DE89370400440532013000", "COBADEFFXXX", "PBNKDEFF", "EBICS", "Bank", "Rejection"),
				message("acmt.013.001.02.xml", de.garvovio.format.iso20022.acmt01300102.Document.class, d -> {
					var r = d.getAcctRptReq();
					return List.of(r.getRefs().getMsgId().getId().getValue(), r.getAcctIds().get(0).getId().getChoice1().getIBAN().getValue(),
							r.getAcctSvcrId().getFinInstnId().getBICFI().getValue(), r.getOrgId().getOthrs().get(0).getId().getValue(),
							r.getSplmtryDatas().get(0).getPlcAndNm().getValue());
				}, "MSG-13", "DE89370400440532013000", "COBADEFFXXX", "CUST-1", "Request"),
				message("acmt.014.001.02.xml", de.garvovio.format.iso20022.acmt01400102.Document.class, d -> {
					var r = d.getAcctRpt();
					var mndt = r.getRpts().get(0).getMndts().get(0);
					var hldr = mndt.getMndtHldrs().get(0);
					// toPlainString keeps the sample's scale, so 5000.00 keeps both decimals and
					// never turns into exponent notation.
					return List.of(r.getRefs().getAckdMsgIds().get(0).getId().getValue(), r.getOrg().getFullLglNm().getValue(),
							r.getOrg().getLglAdr().getTwnNm().getValue(), r.getOrg().getOrgId().getOthrs().get(0).getId().getValue(),
							r.getRpts().get(0).getAcct().getIds().get(0).getChoice1().getIBAN().getValue(), hldr.getPtyOrGrp().getChoice1().getGrpId().getValue(),
							hldr.getAuthstn().getMaxAmtByPrds().get(0).getMaxAmt().getValue().toPlainString());
				}, "MSG-13", "Customer GmbH", "Berlin", "CUST-1", "DE89370400440532013000", "I1", "5000.00"),
				message("acmt.017.001.02.xml", de.garvovio.format.iso20022.acmt01700102.Document.class, d -> {
					var r = d.getAcctMndtMntncReq();
					var mndt = r.getMndts().get(0);
					var hldr = mndt.getMndtHldrs().get(0);
					// ModCd is read at three levels: mandate, holder and group. Holder and mandate
					// give MODI and the group gives NOCH, so reading the wrong level changes the
					// list.
					return List.of(r.getOrgId().getOrgId().getOthrs().get(0).getId().getValue(), mndt.getModCd().getValue(), mndt.getId().getValue(),
							hldr.getModCd().getValue(), hldr.getAuthstn().getMaxAmtByTx().getChoice1().getAmt().getValue().toPlainString(),
							r.getGrps().get(0).getModCd().getValue(), r.getSplmtryDatas().get(0).getPlcAndNm().getValue());
				}, "CUST-1", "MODI", "I1", "MODI", "1000.00", "NOCH", "Request"),
				message("camt.052.001.02.xml", de.garvovio.format.iso20022.camt05200102.Document.class, d -> {
					// In this version the agent is identified by BIC and Chrgs is a list
					// (getChrgss). Versions 04 and 08 use BICFI and a single Chrgs holding Rcrds,
					// so each version needs its own chain.
					var rpt = d.getBkToCstmrAcctRpt().getRpts().get(0);
					var ntry = rpt.getNtrys().get(0);
					var tx = ntry.getNtryDtlss().get(0).getTxDtlss().get(0);
					// getNbOfDays().getValue() is compared with the text 1, so the binding hands
					// this field back as a string.
					return List.of(rpt.getAcct().getId().getChoice1().getIBAN().getValue(), rpt.getAcct().getSvcr().getFinInstnId().getBIC().getValue(),
							rpt.getBals().get(0).getAvlbtys().get(0).getDt().getChoice1().getNbOfDays().getValue(),
							ntry.getChrgss().get(0).getTp().getChoice1().getCd().getValue(), tx.getRltdPties().getCdtr().getNm().getValue(),
							tx.getRltdPties().getCdtrAcct().getId().getChoice1().getIBAN().getValue(),
							tx.getRltdAgts().getCdtrAgt().getFinInstnId().getBIC().getValue());
				}, "DE89370400440532013000", "COBADEFFXXX", "1", "COMM", "Creditor AG", "DE02100100100006820101", "PBNKDEFF"),
				message("camt.052.001.04.xml", de.garvovio.format.iso20022.camt05200104.Document.class, d -> {
					var msg = d.getBkToCstmrAcctRpt();
					var rpt = msg.getRpts().get(0);
					var ntry = rpt.getNtrys().get(0);
					var orgId = ntry.getNtryDtlss().get(0).getTxDtlss().get(0).getRltdPties().getCdtr().getId().getChoice1().getOrgId();
					// ElctrncSeqNb is a decimal, printed as 7 by toPlainString; ChrgInclInd is
					// unboxed to match the Boolean false in the expected list.
					return List.of(rpt.getElctrncSeqNb().getValue().toPlainString(), rpt.getAcct().getSvcr().getFinInstnId().getBICFI().getValue(),
							rpt.getBals().get(0).getAvlbtys().get(0).getDt().getChoice1().getNbOfDays().getValue(),
							ntry.getChrgs().getRcrds().get(0).getChrgInclInd().booleanValue(), orgId.getAnyBIC().getValue(),
							orgId.getOthrs().get(0).getId().getValue(), msg.getSplmtryDatas().get(0).getPlcAndNm().getValue());
				}, "7", "COBADEFFXXX", "1", false, "PBNKDEFF", "C-42", "Report"),
				message("camt.052.001.08.xml", de.garvovio.format.iso20022.camt05200108.Document.class, d -> {
					var msg = d.getBkToCstmrAcctRpt();
					var ntry = msg.getRpts().get(0).getNtrys().get(0);
					var tx = ntry.getNtryDtlss().get(0).getTxDtlss().get(0);
					// Version 08 adds UETR and ISIN reads. The creditor is reached through
					// getCdtr().getChoice1().getPty(), where version 04 goes straight to
					// getCdtr().getId().
					return List.of(ntry.getChrgs().getTtlChrgsAndTaxAmt().getValue().toPlainString(),
							ntry.getChrgs().getRcrds().get(0).getChrgInclInd().booleanValue(), tx.getRefs().getUETR().getValue(),
							tx.getRltdPties().getCdtr().getChoice1().getPty().getId().getChoice1().getOrgId().getAnyBIC().getValue(),
							tx.getRltdAgts().getCdtrAgt().getFinInstnId().getBICFI().getValue(), tx.getFinInstrmId().getISIN().getValue(),
							msg.getSplmtryDatas().get(0).getPlcAndNm().getValue());
				}, "0.50", true, "3f2504e0-4f89-41d3-9a0c-0305e82c3301", "PBNKDEFF", "PBNKDEFF", "DE0001234567", "Report"),
				message("camt.053.001.02.xml", de.garvovio.format.iso20022.camt05300102.Document.class, d -> {
					var stmt = d.getBkToCstmrStmt().getStmts().get(0);
					var ntry = stmt.getNtrys().get(0);
					var tx = ntry.getNtryDtlss().get(0).getTxDtlss().get(0);
					// Same shape as the camt.052.001.02 chain, but the party name read is the
					// debtor's while the account and agent are still the creditor's.
					return List.of(stmt.getAcct().getId().getChoice1().getIBAN().getValue(), stmt.getAcct().getSvcr().getFinInstnId().getBIC().getValue(),
							stmt.getBals().get(0).getAvlbtys().get(0).getDt().getChoice1().getNbOfDays().getValue(),
							ntry.getChrgss().get(0).getTp().getChoice1().getCd().getValue(), tx.getRltdPties().getDbtr().getNm().getValue(),
							tx.getRltdPties().getCdtrAcct().getId().getChoice1().getIBAN().getValue(),
							tx.getRltdAgts().getCdtrAgt().getFinInstnId().getBIC().getValue());
				}, "DE89370400440532013000", "COBADEFFXXX", "1", "COMM", "Debtor GmbH", "DE02100100100006820101", "PBNKDEFF"),
				message("camt.053.001.04.xml", de.garvovio.format.iso20022.camt05300104.Document.class, d -> {
					var msg = d.getBkToCstmrStmt();
					var stmt = msg.getStmts().get(0);
					var ntry = stmt.getNtrys().get(0);
					var orgId = ntry.getNtryDtlss().get(0).getTxDtlss().get(0).getRltdPties().getCdtr().getId().getChoice1().getOrgId();
					// Mirrors the camt.052.001.04 chain on the statement root; only the expected
					// SplmtryData place name differs.
					return List.of(stmt.getElctrncSeqNb().getValue().toPlainString(), stmt.getAcct().getSvcr().getFinInstnId().getBICFI().getValue(),
							stmt.getBals().get(0).getAvlbtys().get(0).getDt().getChoice1().getNbOfDays().getValue(),
							ntry.getChrgs().getRcrds().get(0).getChrgInclInd().booleanValue(), orgId.getAnyBIC().getValue(),
							orgId.getOthrs().get(0).getId().getValue(), msg.getSplmtryDatas().get(0).getPlcAndNm().getValue());
				}, "7", "COBADEFFXXX", "1", false, "PBNKDEFF", "C-42", "Statement"),
				message("camt.053.001.08.xml", de.garvovio.format.iso20022.camt05300108.Document.class, d -> {
					var msg = d.getBkToCstmrStmt();
					var ntry = msg.getStmts().get(0).getNtrys().get(0);
					var tx = ntry.getNtryDtlss().get(0).getTxDtlss().get(0);
					// Mirrors the camt.052.001.08 chain on the statement root, so a difference
					// between the two bindings shows up as one failing case.
					return List.of(ntry.getChrgs().getTtlChrgsAndTaxAmt().getValue().toPlainString(),
							ntry.getChrgs().getRcrds().get(0).getChrgInclInd().booleanValue(), tx.getRefs().getUETR().getValue(),
							tx.getRltdPties().getCdtr().getChoice1().getPty().getId().getChoice1().getOrgId().getAnyBIC().getValue(),
							tx.getRltdAgts().getCdtrAgt().getFinInstnId().getBICFI().getValue(), tx.getFinInstrmId().getISIN().getValue(),
							msg.getSplmtryDatas().get(0).getPlcAndNm().getValue());
				}, "0.50", true, "3f2504e0-4f89-41d3-9a0c-0305e82c3301", "PBNKDEFF", "PBNKDEFF", "DE0001234567", "Statement"),
				message("camt.054.001.02.xml", de.garvovio.format.iso20022.camt05400102.Document.class, d -> {
					var ntfctn = d.getBkToCstmrDbtCdtNtfctn().getNtfctns().get(0);
					var ntry = ntfctn.getNtrys().get(0);
					var tx = ntry.getNtryDtlss().get(0).getTxDtlss().get(0);
					// ActlDt is compared through toString, so the binding's date type must print
					// as yyyy-MM-dd.
					return List.of(ntfctn.getAcct().getId().getChoice1().getIBAN().getValue(),
							ntry.getAvlbtys().get(0).getDt().getChoice1().getActlDt().toString(), ntry.getChrgss().get(0).getTp().getChoice1().getCd().getValue(),
							tx.getRltdPties().getCdtr().getNm().getValue(), tx.getRltdAgts().getCdtrAgt().getFinInstnId().getBIC().getValue());
				}, "DE89370400440532013000", "2024-03-02", "COMM", "Creditor AG", "PBNKDEFF"),
				message("camt.054.001.04.xml", de.garvovio.format.iso20022.camt05400104.Document.class, d -> {
					var msg = d.getBkToCstmrDbtCdtNtfctn();
					var ntfctn = msg.getNtfctns().get(0);
					var ntry = ntfctn.getNtrys().get(0);
					var orgId = ntry.getNtryDtlss().get(0).getTxDtlss().get(0).getRltdPties().getCdtr().getId().getChoice1().getOrgId();
					// The notification reads the date through getActlDt like version 02, and the
					// charges through getRcrds like the other 04 chains.
					return List.of(ntfctn.getElctrncSeqNb().getValue().toPlainString(), ntry.getAvlbtys().get(0).getDt().getChoice1().getActlDt().toString(),
							ntry.getChrgs().getRcrds().get(0).getChrgInclInd().booleanValue(), orgId.getAnyBIC().getValue(),
							msg.getSplmtryDatas().get(0).getPlcAndNm().getValue());
				}, "7", "2024-03-02", false, "PBNKDEFF", "Notification"),
				message("camt.054.001.08.xml", de.garvovio.format.iso20022.camt05400108.Document.class, d -> {
					var msg = d.getBkToCstmrDbtCdtNtfctn();
					var ntry = msg.getNtfctns().get(0).getNtrys().get(0);
					var tx = ntry.getNtryDtlss().get(0).getTxDtlss().get(0);
					// Like the statement chain of version 08, but without the creditor party read.
					return List.of(ntry.getChrgs().getTtlChrgsAndTaxAmt().getValue().toPlainString(),
							ntry.getChrgs().getRcrds().get(0).getChrgInclInd().booleanValue(), tx.getRefs().getUETR().getValue(),
							tx.getRltdAgts().getCdtrAgt().getFinInstnId().getBICFI().getValue(), tx.getFinInstrmId().getISIN().getValue(),
							msg.getSplmtryDatas().get(0).getPlcAndNm().getValue());
				}, "0.50", true, "3f2504e0-4f89-41d3-9a0c-0305e82c3301", "PBNKDEFF", "DE0001234567", "Notification"),
				message("camt.055.001.05.xml", de.garvovio.format.iso20022.camt05500105.Document.class, d -> {
					var req = d.getCstmrPmtCxlReq();
					var cxl = req.getUndrlygs().get(0).getOrgnlPmtInfAndCxls().get(0);
					var orgId = cxl.get_case().getCretr().getChoice1().getPty().getId().getChoice1().getOrgId();
					// The assignee agent and the creditor's org id come from different parties;
					// PmtInfCxl is unboxed to compare with true.
					return List.of(req.getAssgnmt().getAssgne().getChoice1().getAgt().getFinInstnId().getBICFI().getValue(), orgId.getAnyBIC().getValue(),
							orgId.getOthrs().get(0).getId().getValue(), cxl.getPmtInfCxl().booleanValue(), req.getSplmtryDatas().get(0).getPlcAndNm().getValue());
				}, "COBADEFFXXX", "PBNKDEFF", "DE02100100100006820101", true, "Request"),
				message("pain.001.001.02.xml", de.garvovio.format.iso20022.pain00100102.Document.class, d -> {
					// Version 02 messages are reached through getPain_001_001_02, a root named
					// after the message, unlike the CstmrCdtTrfInitn roots of later versions.
					var msg = d.getPain_001_001_02();
					var orgId = msg.getGrpHdr().getInitgPty().getId().getChoice1().getOrgId();
					var pmt = msg.getPmtInfs().get(0);
					// Both the IBEI and BEI of one org id are read, and here the agent's BIC sits
					// one level deeper, under getFinInstnId().getChoice1().
					return List.of(orgId.getIBEI().getValue(), orgId.getBEI().getValue(), pmt.getDbtrAcct().getId().getChoice1().getIBAN().getValue(),
							pmt.getDbtrAgt().getFinInstnId().getChoice1().getBIC().getValue(),
							pmt.getCdtTrfTxInfs().get(0).getAmt().getChoice1().getInstdAmt().getValue().toPlainString());
				}, "DE12345678", "DEBTDEFF", "DE89370400440532013000", "COBADEFFXXX", "12.50"),
				message("pain.001.001.03.xml", de.garvovio.format.iso20022.pain00100103.Document.class, d -> {
					var msg = d.getCstmrCdtTrfInitn();
					var pmt = msg.getPmtInfs().get(0);
					// get(1) reads the second memo field, so the order of repeated MemoFld
					// elements must survive parsing.
					var chq = pmt.getCdtTrfTxInfs().get(0).getChqInstr();
					return List.of(msg.getGrpHdr().getInitgPty().getId().getChoice1().getOrgId().getBICOrBEI().getValue(),
							pmt.getDbtrAgt().getFinInstnId().getBIC().getValue(), chq.getChqTp().getValue(), chq.getDlvryMtd().getChoice1().getCd().getValue(),
							chq.getDlvrTo().getNm().getValue(), chq.getMemoFlds().get(1).getValue());
				}, "DEBTDEFF", "COBADEFFXXX", "BCHQ", "MLDB", "Creditor AG", "second memo"),
				message("pain.001.001.08.xml", de.garvovio.format.iso20022.pain00100108.Document.class, d -> {
					var msg = d.getCstmrCdtTrfInitn();
					var pmt = msg.getPmtInfs().get(0);
					// Version 08 reads a cheque signature, which the 03 chain does not, besides
					// the memo field.
					var chq = pmt.getCdtTrfTxInfs().get(0).getChqInstr();
					return List.of(msg.getGrpHdr().getInitgPty().getId().getChoice1().getOrgId().getAnyBIC().getValue(),
							pmt.getDbtrAgt().getFinInstnId().getBICFI().getValue(), chq.getDlvryMtd().getChoice1().getCd().getValue(),
							chq.getMemoFlds().get(1).getValue(), chq.getSgntrs().get(0).getValue(), msg.getSplmtryDatas().get(0).getPlcAndNm().getValue());
				}, "DEBTDEFF", "COBADEFFXXX", "MLDB", "second memo", "Signed A", "Initiation"),
				message("pain.001.001.09.xml", de.garvovio.format.iso20022.pain00100109.Document.class, d -> {
					var msg = d.getCstmrCdtTrfInitn();
					var pmt = msg.getPmtInfs().get(0);
					var tx = pmt.getCdtTrfTxInfs().get(0);
					var orgId = msg.getGrpHdr().getInitgPty().getId().getChoice1().getOrgId();
					// Here the debtor agent is identified by LEI, and the amount is reached
					// through getAmt().getChoice1().getInstdAmt() as in version 02.
					return List.of(orgId.getAnyBIC().getValue(), orgId.getOthrs().get(0).getId().getValue(), pmt.getDbtrAgt().getFinInstnId().getLEI().getValue(),
							tx.getPmtId().getUETR().getValue(), tx.getAmt().getChoice1().getInstdAmt().getValue().toPlainString(),
							tx.getChqInstr().getSgntrs().get(0).getValue(), msg.getSplmtryDatas().get(0).getPlcAndNm().getValue());
				}, "DEBTDEFF", "CUST-1", "529900T8BM49AURSDO55", "3f2504e0-4f89-41d3-9a0c-0305e82c3301", "12.50", "Signed A", "Initiation"),
				message("pain.002.001.02.xml", de.garvovio.format.iso20022.pain00200102.Document.class, d -> {
					var msg = d.getPain_002_001_02();
					var orgId = msg.getGrpHdr().getInitgPty().getId().getChoice1().getOrgId();
					var tx = msg.getTxInfAndStss().get(0);
					// Read with the same getter style although parse builds this root through
					// EbicsRootParser; both group and transaction status are checked.
					return List.of(orgId.getBIC().getValue(), orgId.getBEI().getValue(), msg.getOrgnlGrpInfAndSts().getGrpSts().getValue(), tx.getTxSts().getValue(),
							tx.getOrgnlTxRef().getCdtrAgt().getFinInstnId().getChoice1().getBIC().getValue(),
							tx.getOrgnlTxRef().getCdtrAcct().getId().getChoice1().getIBAN().getValue());
				}, "COBADEFFXXX", "COBADEFF", "PART", "RJCT", "PBNKDEFF", "DE02100100100006820101"),
				message("pain.002.001.03.xml", de.garvovio.format.iso20022.pain00200103.Document.class, d -> {
					var msg = d.getCstmrPmtStsRpt();
					var tx = msg.getOrgnlPmtInfAndStss().get(0).getTxInfAndStss().get(0);
					// Only header, status and charge amount are read; 0.50 must keep two decimals
					// through toPlainString.
					return List.of(msg.getGrpHdr().getMsgId().getValue(), msg.getOrgnlGrpInfAndSts().getGrpSts().getValue(), tx.getTxSts().getValue(),
							tx.getChrgsInfs().get(0).getAmt().getValue().toPlainString());
				}, "STS-0203", "PART", "RJCT", "0.50"),
				message("pain.002.001.10.xml", de.garvovio.format.iso20022.pain00200110.Document.class, d -> {
					var msg = d.getCstmrPmtStsRpt();
					var tx = msg.getOrgnlPmtInfAndStss().get(0).getTxInfAndStss().get(0);
					var chrgs = tx.getChrgsInfs().get(0);
					// The charge agent's BIC equals the initiating party's, so the expected list
					// holds that value twice.
					return List.of(msg.getGrpHdr().getInitgPty().getId().getChoice1().getOrgId().getAnyBIC().getValue(), tx.getOrgnlUETR().getValue(),
							chrgs.getAmt().getValue().toPlainString(), chrgs.getAgt().getFinInstnId().getBICFI().getValue(),
							msg.getSplmtryDatas().get(0).getPlcAndNm().getValue());
				}, "COBADEFFXXX", "3f2504e0-4f89-41d3-9a0c-0305e82c3301", "0.50", "COBADEFFXXX", "Report"),
				message("pain.008.001.01.xml", de.garvovio.format.iso20022.pain00800101.Document.class, d -> {
					var msg = d.getPain_008_001_01();
					var tx = msg.getPmtInfs().get(0).getDrctDbtTxInfs().get(0);
					var ddt = tx.getDrctDbtTx();
					// The creditor scheme id is taken from the first entry of getPrvtIds(), then
					// through getOthrId().getId().
					return List.of(msg.getGrpHdr().getInitgPty().getId().getChoice1().getOrgId().getBEI().getValue(), ddt.getMndtRltdInf().getMndtId().getValue(),
							ddt.getCdtrSchmeId().getId().getChoice1().getPrvtIds().get(0).getChoice1().getOthrId().getId().getValue(),
							ddt.getPreNtfctnId().getValue(), tx.getDbtrAcct().getId().getChoice1().getIBAN().getValue());
				}, "CRDTDEFF", "MANDATE-1", "DE98ZZZ09999999999", "PRE-1", "DE89370400440532013000"),
				message("pain.008.001.02.xml", de.garvovio.format.iso20022.pain00800102.Document.class, d -> {
					var msg = d.getCstmrDrctDbtInitn();
					var pmt = msg.getPmtInfs().get(0);
					var tx = pmt.getDrctDbtTxInfs().get(0);
					return List.of(msg.getGrpHdr().getInitgPty().getId().getChoice1().getOrgId().getBICOrBEI().getValue(),
							pmt.getCdtrAgt().getFinInstnId().getBIC().getValue(), tx.getDrctDbtTx().getMndtRltdInf().getMndtId().getValue(),
							tx.getDbtrAcct().getId().getChoice1().getIBAN().getValue());
				}, "PBNKDEFF", "PBNKDEFF", "MANDATE-1", "DE89370400440532013000"),
				message("pain.008.001.08.xml", de.garvovio.format.iso20022.pain00800108.Document.class, d -> {
					var msg = d.getCstmrDrctDbtInitn();
					var pmt = msg.getPmtInfs().get(0);
					var tx = pmt.getDrctDbtTxInfs().get(0);
					// The debtor agent is read per transaction here, while the 02 chain reads the
					// creditor agent from the payment block.
					return List.of(msg.getGrpHdr().getInitgPty().getId().getChoice1().getOrgId().getAnyBIC().getValue(), tx.getPmtId().getUETR().getValue(),
							tx.getDbtrAgt().getFinInstnId().getBICFI().getValue(), msg.getSplmtryDatas().get(0).getPlcAndNm().getValue());
				}, "PBNKDEFF", "3f2504e0-4f89-41d3-9a0c-0305e82c3301", "COBADEFFXXX", "Initiation"));
	}

	/**
	 * Loads a sample from this class's package; a wrong name makes getResourceAsStream return null
	 * and readAllBytes throw NullPointerException.
	 */
	private static byte[] sample(String name) throws Exception {
		try (InputStream in = Iso20022RoundTripTest.class.getResourceAsStream(name)) {
			return in.readAllBytes();
		}
	}

	/** pain.002.001.02 has no URI constant; it is parsed as its only caller (PSREngine) does. */
	private static EbicsElement parse(Class<? extends EbicsElement> root, byte[] xml) throws Exception {
		// Most roots go through a RootChoiceParser that knows only the one root class, so a
		// document of another message does not parse. pain.002.001.02 instead gets an
		// EbicsRootParser holding its namespace and a new Document.
		ElementParser parser;
		if (root == de.garvovio.format.iso20022.pain00200102.Document.class) {
			parser = new EbicsRootParser("urn:iso:std:iso:20022:tech:xsd:pain.002.001.02", new de.garvovio.format.iso20022.pain00200102.Document());
		} else {
			RootChoiceParser choice = new RootChoiceParser();
			choice.addPossibleRoot(root);
			parser = choice;
		}
		return EbicsHandler.parse(new ByteArrayInputStream(xml), parser, null);
	}

	@ParameterizedTest(name = "{0}")
	@MethodSource("messages")
	void parsesPrintsAndParsesAgain(Message message) throws Exception {
		// Values are checked right after the first parse, so a failure here points at parsing, not
		// printing.
		EbicsElement first = parse(message.root(), sample(message.sample()));
		assertEquals(message.expected(), message.read().apply(first));

		// Parsing the print must give the same values, and printing the second tree must give
		// identical bytes. This catches losses in elements that no getter chain reads.
		byte[] printed = EbicsPrintStream.toByteArray(first);
		EbicsElement second = parse(message.root(), printed);
		assertEquals(message.expected(), message.read().apply(second));
		assertArrayEquals(printed, EbicsPrintStream.toByteArray(second));
		// Only whitespace between a closing and an opening bracket is removed, so indentation
		// cannot hide a match while text inside elements stays intact.
		String text = new String(printed, StandardCharsets.UTF_8).replaceAll(">\\s+<", "><");
		// Only samples with SplmtryData run this check; the ampersand must come back escaped as
		// &amp;.
		if (text.contains("<SplmtryData>")) {
			// the foreign-namespace content of the envelope is printed back, not just read past
			assertTrue(text.contains("<Note xmlns=\"urn:example:note\"><Text>kept &amp; printed</Text></Note>"), text);
		}
	}

	/**
	 * Each row gives a sample, a root class name relative to this package, and a substring with
	 * its replacement. In the first row both are the same, so that sample stays unchanged and
	 * fails only because it is parsed as pain00100109.Document.
	 */
	@ParameterizedTest(name = "{0}: {2}")
	@CsvSource(delimiter = '|', value = {
			// another message: a statement offered where a credit transfer initiation is expected
			"camt.053.001.08.xml | pain00100109.Document | <BkToCstmrStmt> | <BkToCstmrStmt>",
			// BIC with a lower-case country, BICFI (Dec2014) with a lower-case location
			"pain.001.001.02.xml | pain00100102.Document | <BIC>COBADEFFXXX</BIC> | <BIC>COBAdeFFXXX</BIC>",
			"pain.001.001.09.xml | pain00100109.Document | <BICFI>COBADEFFXXX</BICFI> | <BICFI>COBADEffXXX</BICFI>",
			// IBAN without check digits, IBAN2007 with a lower-case country
			"pain.008.001.01.xml | pain00800101.Document | <IBAN>DE89370400440532013000</IBAN> | <IBAN>DEXX370400440532013000</IBAN>",
			"camt.053.001.04.xml | camt05300104.Document | <IBAN>DE89370400440532013000</IBAN> | <IBAN>de89370400440532013000</IBAN>",
			// UUID whose version digit is not 4
			"pain.002.001.10.xml | pain00200110.Document | 3f2504e0-4f89-41d3 | 3f2504e0-4f89-31d3",
	})
	void rejectsOtherMessagesAndBrokenIdentifiers(String sample, String root, String from, String to) throws Exception {
		// String.replace changes every occurrence, so an identifier appearing more than once in a
		// sample is broken everywhere at once.
		byte[] xml = new String(sample(sample), StandardCharsets.UTF_8).replace(from, to).getBytes(StandardCharsets.UTF_8);
		// asSubclass throws ClassCastException if the named class is not an EbicsElement, failing
		// the case before any parsing.
		Class<? extends EbicsElement> rootClass = Class.forName(getClass().getPackageName() + "." + root).asSubclass(EbicsElement.class);
		// A wrong root and a value breaking a pattern must both surface as SAXParseException, not
		// as another exception type or a built tree.
		assertThrows(SAXParseException.class, () -> parse(rootClass, xml));
	}
}
