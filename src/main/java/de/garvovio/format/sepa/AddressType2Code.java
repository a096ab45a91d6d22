/*
 * Closed set of six address type codes as XMLEnumeration constants. The base class reaches the
 * shared lookup map through getValues.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.XMLEnumeration;

import java.util.HashMap;
import java.util.Map;

public class AddressType2Code extends XMLEnumeration<AddressType2Code> {
	private static final long serialVersionUID = 1L;
	/**
	 * Must stay above the constants. Static fields initialize in textual order, so moving it lower
	 * would leave it null while the constants are built. The capacity of 6 matches the six codes.
	 */
	private final static Map<String, AddressType2Code> VALUES = new HashMap<String, AddressType2Code>(6);
	public final static AddressType2Code ADDR=new AddressType2Code("ADDR");
	public final static AddressType2Code PBOX=new AddressType2Code("PBOX");
	public final static AddressType2Code HOME=new AddressType2Code("HOME");
	public final static AddressType2Code BIZZ=new AddressType2Code("BIZZ");
	public final static AddressType2Code MLTO=new AddressType2Code("MLTO");
	public final static AddressType2Code DLVY=new AddressType2Code("DLVY");
	
	private AddressType2Code(String value) {
		super(value);
	}

	@Override
	protected Map<String, AddressType2Code> getValues() {
		return VALUES;
	}

}
