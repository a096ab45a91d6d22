package de.garvovio.format.camt029;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.RootChoiceParser;
import de.garvovio.format.sepa.MultipleInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Extracts data from camt.029 EBICS schema files.
 */
public class Camt029Extractor {
	
	/**
	 * Extracts data from the given camt.029 EBICS file, which may consist of several documents.
	 * @param is the input stream containing the camt.029 EBICS file.
	 * @return a list of camt.029 documents
	 */
	public static List<EbicsElement>getDocuments(InputStream is) throws IOException, SAXException{
		// The do-while parses at least one document, so an empty stream still makes one parse
		// attempt and fails there rather than returning an empty list.
		List<EbicsElement> documents = new ArrayList<EbicsElement>();
		MultipleInputStream mis = new MultipleInputStream(is);
		do{
			// A fresh parser and handler are built for each document because every document after
			// the first is read from a reopened stream.
			RootChoiceParser p = new RootChoiceParser();
			p.addPossibleRoot(de.garvovio.format.dk31.camt02900106.Document.class);
			EbicsHandler h = new EbicsHandler(p);
			// Validation is turned off, so a document that breaks the schema is still returned as
			// long as it parses.
			h.setValidate(false);
			documents.add(h.parse(mis));
		}while(mis.reopen());
		// The loop only reopens the stream, so it has to be closed explicitly once no further
		// document follows.
		mis.realClose();
		return documents;
	}
	
	/**
	 * Adds the XSI namespace declaration to the given print stream.
	 * @param eps the EBICS print stream.
	 * @param d a camt.029 document.
	 */
	public static void addNameSpaceDecl(EbicsPrintStream eps, EbicsElement d){
		// The document argument is not used; the same declaration is added for every camt.029
		// version.
		eps.addNamespaceDecl("xsi", "http://www.w3.org/2001/XMLSchema-instance");
	}
	
	/**
	 * Parses a single camt.029 document from the given input stream.
	 */
	private static EbicsElement getDocument(InputStream is) throws IOException, SAXException{
		RootChoiceParser p = new RootChoiceParser();
		p.addPossibleRoot(de.garvovio.format.dk31.camt02900106.Document.class);
		return EbicsHandler.parse(is, p);
	}
	
	/**
	 * Extracts the creation date from a camt.029 document
	 * @param d a camt.029 document
	 * @return the creation date
	 */
	public static Date getCreationDate(EbicsElement d){
		// Only version 001.06 is recognised; any other element type yields null instead of an
		// exception.
		if(d instanceof de.garvovio.format.dk31.camt02900106.Document){
			return Camt029ExtractorV00106.getCreationDate((de.garvovio.format.dk31.camt02900106.Document)d);
		}
		return null;
	}
	
	/**
	 * Extracts the notification from a single camt.029 document read from the given input stream.
	 */
	public static Camt029Notification getNotification(InputStream is) throws IOException, SAXException{
		EbicsElement d = getDocument(is);
		if(d instanceof de.garvovio.format.dk31.camt02900106.Document){
			return Camt029ExtractorV00106.getNotification((de.garvovio.format.dk31.camt02900106.Document)d);
		}
		// Unlike getCreationDate, an unknown document type is reported as an error here.
		throw new IOException("Unsupported Camt029 version");
	}
	
}
