package de.garvovio.banking.transfer.api;

/**
 * An immutable object, which encodes how objects or documents can be printed.
 */
public class PrintDialogInfo {

	/**
	 * The kind of print dialog to offer the user.
	 */
	public enum Type {
		
		/**
		 * A dialog which allows the user to select printing only rejected transactions.
		 */
		PRINT_REJECTED_OR_ALL,
		
		/**
		 * A dialog which allows the user to select printing all objects or cancelling printing.
		 */		
		PRINT_OR_CANCEL
	}

	private final Type dialogType;
	private final String title;
	private final String message;
	
	/**
	 * The type, title and message are stored as given; null is not checked.
	 */
	public PrintDialogInfo(Type dialogType, String title, String message) {
		this.dialogType = dialogType;
		this.title = title;
		this.message = message;
	}

	public Type getDialogType() {
		return dialogType;
	}
	
	/**
	 * The title of the dialog.
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * The text of the message to display.
	 * @return the displayed text.
	 */
	public String getMessage() {
		return message;
	}
	
}
