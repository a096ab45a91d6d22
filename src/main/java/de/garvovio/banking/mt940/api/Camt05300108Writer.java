package de.garvovio.banking.mt940.api;

import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.format.camt053.Camt05300108Statement;
import de.garvovio.format.iso20022.camt05300108.BankToCustomerStatementV08;
import de.garvovio.format.iso20022.camt05300108.Document;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes one parsed camt.053.001.08 statement back as a document of its own, under the group header of the message
 * it came from. The output stream is closed afterwards.
 */
public class Camt05300108Writer {

	/**
	 * The message is built fresh, so it holds only the statement passed in, even when the source
	 * message carried several.
	 */
	public static void write(Camt05300108Statement statement, OutputStream out) throws IOException {
		BankToCustomerStatementV08 message = new BankToCustomerStatementV08(statement.getHeader());
		// The parsed statement goes in unchanged; its message header is the one taken above.
		message.getStmts().add(statement.getStatement());
		new EbicsPrintStream(out).printOutPossibleRoot(new Document(message));
	}
}
