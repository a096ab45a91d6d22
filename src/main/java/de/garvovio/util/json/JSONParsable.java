package de.garvovio.util.json;

/**
 * Such objects can be parsed with the JSONParser.
 *
 * @see JSONParser
 **/
public interface JSONParsable {

	/**
	 * When an object is parsed, this method is called for each
	 * attribute. When your JSONParsable object does not
	 * support one of the attributes, it should call
	 * <code>parser.invalidAttribute(attr)</code>
     *
	 * @param	parser		The parser.
	 * @param	attr		The attribute to handle.
     **/
	public void handleAttribute(JSONParser parser, String attr);


	/**
	 * After all attributes were handled, this method is called.
	 * The implementation should check that all required
	 * attributes were handled using the methods declared
	 * in JSONParser. Ufually required means one of
	 * isSet or eitherIsSet.
     *
	 * @param	parser		The parser.
     **/
	public void verify(JSONParser parser);
}
