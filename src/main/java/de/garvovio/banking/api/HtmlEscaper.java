package de.garvovio.banking.api;

/**
 * Interface for html escapers, that transform any text to text that can be
 * saved safely in html documents
 **/
public interface HtmlEscaper {
	/**
	 * Returns text that can be embedded in HTML.
	 */
	public String escape(String toEscape);
}
