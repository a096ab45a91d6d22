package de.garvovio.banking.mt940.api;

import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.format.camt052.Camt052Statement;
import de.garvovio.format.iso20022.camt05200102.BankToCustomerAccountReportV02;
import de.garvovio.format.iso20022.camt05200102.Document;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes one parsed camt.052.001.02 report back as a document of its own, under the group header of the message
 * it came from. The output stream is closed afterwards.
 */
public class Camt052Writer {

	/**
	 * The message is built fresh, so it holds only the report passed in, even when the source
	 * message carried several.
	 */
	public void write(Camt052Statement statement, OutputStream out) throws IOException {
		BankToCustomerAccountReportV02 message = new BankToCustomerAccountReportV02(statement.getHeader());
		// The parsed report goes in unchanged; its message header is the one taken above.
		message.getRpts().add(statement.getStatement());
		new EbicsPrintStream(out).printOutPossibleRoot(new Document(message));
	}
}
