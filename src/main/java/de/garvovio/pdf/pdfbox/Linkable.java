package de.garvovio.pdf.pdfbox;

import java.io.IOException;

/**
 * This interface represents an element that can be associated with a certain link. See concrete
 * implementations of this interface for more information on restrictions that might apply.
 *
 * @see Image
 */
public interface Linkable {

    /**
     * Method for the adding of a link.
     *
     * @param uri the uri to add to this element
     * @param page the page to which the element is rendered
     */
    void addLink(String uri, Page page) throws IOException;
}
