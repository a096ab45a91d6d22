/*
 * Turns a stream of one or more concatenated pain.002.001.02 status reports into protocol entries.
 * The constructor parses every document up front into a queue. Each nextEntry call takes documents
 * from that queue until one yields an entry, so each document is consumed at most once and null
 * marks the end.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.bcs.core.YYYYMMDDHHMMSS;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.EbicsRootParser;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.format.ptk2.Action;
import de.garvovio.format.ptk2.OrderInfo;
import de.garvovio.format.ptk2.PTKEntry;
import de.garvovio.format.ptk2.PTKEnumeration;
import de.garvovio.format.ptk2.Result;
import de.garvovio.format.ptk2.SignatureResult;
import de.garvovio.format.sepa.MultipleInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.LinkedList;

import org.xml.sax.SAXException;

public class PSREngine implements PTKEnumeration
{
	private LinkedList<Document> documents = new LinkedList<Document>();
	
	public PSREngine(InputStream is) throws SAXException, IOException {
		MultipleInputStream mis = new MultipleInputStream(is);
		// Each pass parses one document from the shared stream without validation; reopen decides
		// whether another document follows.
		do {
			Document d = new Document();
			EbicsRootParser p = new EbicsRootParser("urn:iso:std:iso:20022:tech:xsd:pain.002.001.02", d);
			EbicsHandler h = new EbicsHandler(p);
			h.setValidate(false);
			
			h.parse(mis);
			documents.add(d);
		} while(mis.reopen());
		mis.realClose();
	}

	@Override
	public PTKEntry nextEntry() throws IOException, ParseException {
		Document d;
		while((d = documents.poll()) != null) {
			Pain_002_001_02 p = d.getPain_002_001_02();
			GroupHeader5 gh = p.getGrpHdr();
			YYYYMMDDHHMMSS date = new YYYYMMDDHHMMSS(gh.getCreDtTm().getDate().getTime());
			
			OriginalGroupInformation1 ogi = p.getOrgnlGrpInfAndSts();
			
			Max35Text orgnlMsgId = ogi.getChoice1().getOrgnlMsgId();
			
			TransactionGroupStatus1Code grpSts = ogi.getGrpSts();
			
			// Documents are skipped unless they have a group status and an original message
			// identifier of exactly four characters; a status of RCVD gives SIGNATURES_OK and any
			// other value gives SIGNATURES_NOK.
			if(grpSts != null && orgnlMsgId != null && orgnlMsgId.getValue().length() == 4) {
				
				// The order type is the original message name identifier with FUL. in front.
				OrderInfo orderInfo = new OrderInfo("FUL."+ogi.getOrgnlMsgNmId().getValue(),
						orgnlMsgId.getValue());
				
				Result result = "RCVD".equals(grpSts.getValue()) ? Result.SIGNATURES_OK : Result.SIGNATURES_NOK;  
					
				SignatureResult sr = new SignatureResult(null, result, null, null, null, false);
				
				ArrayList<String> l = new ArrayList<String>();
				// The entry carries the whole document's string form as its only line.
				l.add(d.toString());
				
				// Host identifier fallback order: BIC, then BEI, then the proprietary
				// identification, then the initiating party name; if none of them is present, the
				// document is skipped.
				SimpleStringElement hostId = null;
				
				PartyIdentification8 pi = gh.getInitgPty();
				Party2Choice pc;
				if((pc = gh.getInitgPty().getId()) != null) {
					OrganisationIdentification2 o2 = pc.getChoice1().getOrgId();
					if(o2 != null) {
						hostId = o2.getBIC();
						if(hostId == null)
							hostId = o2.getBEI();
						if(hostId == null)
						{
							GenericIdentification3 gi = o2.getPrtryId();
							if(gi != null)
								hostId = gi.getId();
						}
					}
				}
				if(hostId == null)
				{
					hostId = pi.getNm();
					if(hostId == null)
						continue;
				}
				
				return new PTKEntry(date, Action.SIGNATURE_CHECK, hostId.getValue(), orderInfo, sr, l);
			}
		}
		
		return null;
	}

}
