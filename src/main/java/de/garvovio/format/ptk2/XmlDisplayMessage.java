/*
 * A display message whose content is produced through the EbicsHandler returned by startParsing.
 */
package de.garvovio.format.ptk2;

import de.garvovio.ebics.schema.EbicsHandler;

public interface XmlDisplayMessage extends DisplayMessage {
	public EbicsHandler startParsing();
}
