/*
 * Hands the whole input to a BinaryOutputStream and returns the display message that stream
 * builds.
 */
package de.garvovio.format.ticket;

import de.garvovio.format.BinaryOutputStream;
import de.garvovio.format.ptk2.DisplayMessage;
import de.garvovio.io.Streams;

import java.io.InputStream;

public class BinaryGenerator implements DisplayMessageGenerator {

    public DisplayMessage getMessage(InputStream in) throws Exception {
        final BinaryOutputStream bout = new BinaryOutputStream();
        Streams.copy(in, bout);
        return bout.getDisplayMessage();
    }

}
