/*
 * Holds an Id text of type Max2048Text, set by the constructor or by parsing. It also holds a type
 * Tp, a ProxyAccountType1Choice that has a setter but is not a constructor argument. Parsing fills
 * both by tag name, and printValue writes Tp before Id.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProxyAccountIdentification1 extends EbicsElement{
	private static final long serialVersionUID = 1L;
	private ProxyAccountType1Choice tp;
	private Max2048Text id;

	public ProxyAccountType1Choice getTp(){
		return tp;
	}
	public void setTp(ProxyAccountType1Choice element){
		this.tp = element;
	}
	
	public Max2048Text getId(){
		return id;
	}
	
	public ProxyAccountIdentification1(Max2048Text id){
		this.id = id;
	}
	public ProxyAccountIdentification1(){
	}

	@SuppressWarnings("unused")
	protected EbicsElement createChild(ElementParser parser,String uri,String localName,String attributes) throws SAXException{
		if(parser.isParentUri(uri)){
			if("Tp".equals(localName)&&parser.allowChild(0)){
				tp = new ProxyAccountType1Choice();
				return tp;
			}
			// Unlike Tp's single index 0, Id passes -1 together with its own index 1.
			if("Id".equals(localName)&&parser.allowChild(-1,1)){
				id = new Max2048Text();
				return id;
			}
		}
		return null;
	}
	
	protected void endElement(ElementParser parser) throws SAXException{
		// Index 1 is Id's index, and Id is the only value the one-argument constructor takes.
		parser.checkLastMandatory(1);
	}
	protected void printValue(EbicsPrintStream ps){
		ps.printElement(null,"Tp",tp);
		ps.printElement(null,"Id",id);
	}

}
