/*
 * Lays out child elements one below another inside a block whose width comes from the parent minus
 * the Div's own margins. Its height is the children's heights plus margins, capped at the parent's
 * height. calculateSize must run before renderTo, because renderTo checks space using getHeight.
 * Rendering can stop part way when a child does not fit: renderTo then returns false. Children
 * already marked as rendered are skipped on the next call, so the Div continues on the next page.
 */
package de.garvovio.pdf.pdfbox;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;

/**
 * Div simulates Standard HTML paragraph block and behaves like a table cell:
 * It automatically grows to the width of the container,
 * height of the block is set to the sum of the heights
 * of contained elements, at most the height of the container.
 */

public class Div extends PDFElement {
  /**
   * Children in insertion order; add also sets each child's parent so the child can size itself
   * against this Div.
   */
  List<PDFElement> elements = new ArrayList<>();

  public Div() {
    structureElementType = "Div";
  }

  public void add(PDFElement element) {
    elements.add(element);
    element.setParent(this);
  }

  @Override
  public void calculateSize() throws IOException {
    // A parent without a positive width makes the Div fall back to the width of an A4 page.
    float parentWidth = getParent().getWidth() > 0 ? getParent().getWidth() : PDRectangle.A4.getWidth();
    setWidth(parentWidth - getMarginHorizontal());

    float calcHeight = 0;
    for(PDFElement element:elements) {
      // Skipping rendered children means a continuation measures only what is left: two remaining
      // children 100 and 50 high with 10 of vertical margin each give 170, then capped at the
      // parent height.
      if(!element.isRenderedOnce) {
        element.setRoot(root);
        element.calculateSize();
        calcHeight +=  element.getHeight() + element.getMarginVertical();
      }
    }
    setHeight(Math.min(calcHeight, getParent().getHeight()));
  }

  @Override
  public boolean renderTo(Page page, float verticalSpaceLeft, PDStructureElement parent, COSArray markedContent) throws IOException {
    PDStructureElement div = new PDStructureElement(structureElementType, parent);

    if(super.renderTo(page, verticalSpaceLeft)) {
      // The space check only applies when the Div is shorter than its parent; a Div that fills the
      // parent's height starts anyway and is split across pages.
      if(getHeight() < getParent().getHeight() && !isEnoughSpaceFor(page.getHeight(), getHeight(), verticalSpaceLeft)) {
        return false;
      }
      verticalSpaceLeft -= getMarginVertical();
      div.setPage(getCurrentPDPage());
      renderStyle(page, verticalSpaceLeft);
      PDFElement previous = null;
      for (PDFElement element: elements) {
        if (!element.isRenderedOnce()) {
          element.setStartPoint(previous);
          if (element.renderTo(page, verticalSpaceLeft, div, markedContent)) {
            // The cursor keeps the Div's x but follows the last child's y, so the next child
            // starts below it.
            getCursor().setPosition(getStartPoint().getX(), element.getCursor().getY());
            previous = element;
            verticalSpaceLeft -= (element.getHeight() + element.getMarginVertical());
          } else {
            // The structure element is still attached on failure, so the children already drawn
            // keep their tag before false is returned.
            parent.appendKid(div);
            return false;
          }
        }
      }
      setRenderedOnce(true);
    } else {
      return false;
    }
    parent.appendKid(div);
    return true;
  }
}
