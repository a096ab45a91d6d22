package de.garvovio.io;

import java.io.IOException;
import java.io.InputStream;

/** Source of content to be sent, which can be read more than once
 * (e.g. once for the signature digest, once for the transfer)
 */
public interface ContentFactory {
	/** open a new stream reading the content from its start
	 */
	InputStream createInputStream() throws IOException;

	/** length of the content in bytes
	 */
	long getLength();
}
