package de.garvovio.banking.mt940.api;

import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.format.camt054.Camt05400108Statement;
import de.garvovio.format.iso20022.camt05400108.BankToCustomerDebitCreditNotificationV08;
import de.garvovio.format.iso20022.camt05400108.Document;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes one parsed camt.054.001.08 notification back as a document of its own, under the group header of the message
 * it came from. The output stream is closed afterwards.
 */
public class Camt05400108Writer {

	/**
	 * The message is built fresh, so it holds only the notification passed in, even when the
	 * source message carried several.
	 */
	public void write(Camt05400108Statement statement, OutputStream out) throws IOException {
		BankToCustomerDebitCreditNotificationV08 message = new BankToCustomerDebitCreditNotificationV08(statement.getHeader());
		// The parsed notification goes in unchanged; its message header is the one taken above.
		message.getNtfctns().add(statement.getStatement());
		new EbicsPrintStream(out).printOutPossibleRoot(new Document(message));
	}
}
