/*
 * Plugs an McvExtractor into the shared DTAUS display generator, so the base class builds its
 * ticket from what that extractor reports.
 */
package de.garvovio.format.ticket;

import de.garvovio.format.dta.DTAUSExtractor;
import de.garvovio.format.dta.McvExtractor;

import java.io.OutputStream;

public class McvGenerator extends BaseDTAUSDisplayMessageGenerator {

	@Override
	public OutputStream getExtractor(DTAUSExtractor.DTAUSListener handler) {
		return new McvExtractor(handler); 
	}
}
