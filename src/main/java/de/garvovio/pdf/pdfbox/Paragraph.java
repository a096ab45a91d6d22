/*
 * Lays out a paragraph's child elements into horizontal lines and renders them as tagged PDF
 * content. calculateSize builds the lines once, wrapping text word by word to the paragraph's
 * width. Later calls only re-add the heights of lines not yet rendered. renderTo draws the lines
 * in order while a marked-content sequence is open. When a line no longer fits, it closes the
 * sequence, attaches the paragraph's structure element to the parent and returns false. The inner
 * Line shares currentMarkedContentDictionary with its paragraph and closes it before drawing any
 * non-text element.
 */
package de.garvovio.pdf.pdfbox;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.markedcontent.PDMarkedContent;
import org.apache.pdfbox.pdmodel.documentinterchange.markedcontent.PDPropertyList;

/** 
 * A paragraph represents a logically segmented area to put {@link PDFElement} inside of.<br> 
 * This is similar to &lt;div&gt;-blocks in HTML and can be styled as such.
 */
public class Paragraph extends PDFElement {

  /** PDFElements inside the paragraph */
  private List<PDFElement> elements = new ArrayList<PDFElement>();
  /** Lines inside the paragraph */
  private List<Line> lines = new ArrayList<Line>();
  /**
   * Passed as the leading argument to each Text created by addText; a value of 0 given to the
   * constructor also switches noLineSpacing on.
   */
  protected float leading;
  /** If true, no line-spacing will be added */
  protected boolean noLineSpacing = false;
  /** Text-Alignment for inner elements */
  private Alignment textAlignment = null;
  
  /**
   * Property dictionary of the currently open marked-content sequence, or null when none is open;
   * the inner Line also reads and clears it.
   */
  COSDictionary currentMarkedContentDictionary;
  
  public Paragraph() {
    super();
    // Tag used for the PDStructureElement that renderTo creates.
    this.structureElementType = "P";
  }

  public Paragraph(Alignment alignment) {
    this();
    // Sets the paragraph's own alignment; the lines take textAlignment instead.
    this.setAlignment(alignment);
  }

  public Paragraph(float leading) {
    this();
    // Only an exact 0 disables line spacing; any other value keeps the default false.
    if (leading == 0) {
      this.noLineSpacing = true;
    }
    this.leading = leading;
  }

  public Paragraph(String text) throws IOException {
    this();
    addText(text);
  }
  
  public Paragraph(String text, Font font) throws IOException {
    this();
    addText(text, font);
  }
  
  public Paragraph(String text, Font font, Alignment textAlignment) throws IOException {
    this();
    addText(text, font);
    this.textAlignment = textAlignment;
  }
  
  public Paragraph(float leading, String text, Font font) throws IOException {
    this(leading);
    addText(text, font);  
  }
  
  public Paragraph(float leading, String text, Font font, Alignment textAlignment) throws IOException {
    this(leading);
    addText(text, font);
    this.textAlignment = textAlignment;
  }
  
  public void add(PDFElement element) {
    this.elements.add(element);
    element.setParent(this);
  }
  
  public void addText(String text) throws IOException {
    addText(text, Font.FONT_NORMAL);
  }
  
  public void addText(String text, Font font) throws IOException {
    // Passes the current alignment so that the paragraph's alignment stays unchanged.
    addText(text, font, this.alignment);
  }

  public void addText(String text, Font font, Alignment alignment) throws IOException {
    this.add(new Text(text, font, leading, noLineSpacing));
    // Each call overwrites the alignment of the whole paragraph, so the last call wins.
    this.alignment = alignment;
  }
  
  public void addText(String text, Font font, Alignment alignment, boolean fillWidth) throws IOException {
    Text toAdd = new Text(text, font, leading, noLineSpacing);
    // With fillWidth set, calculateSize pads this text's first line with spaces up to the
    // paragraph width.
    toAdd.setFillParentWidth(fillWidth);
    this.add(toAdd);
    this.alignment = alignment;
  }
  
  @Override
  public void calculateSize() throws IOException {
    // Lines are built only once; afterwards height is the sum of the lines not yet rendered, so
    // after a page break only the remainder counts.
    if(!this.lines.isEmpty()) {
      this.height = 0;
      for(Line line : this.lines) {
        if(line.isRenderedOnce) {
          continue;
        }
        this.height += line.getHeight();
      }
      return;
    }

    // Falls back to the A4 page width when the parent reports a width of 0 or less; parentElement
    // must already be set.
    float parentWidth = this.parentElement.getWidth() > 0 ? this.parentElement.getWidth() : de.garvovio.pdf.pdfbox.PageLayout.A4.pageSize.getWidth();
    this.width  = parentWidth - this.getMarginHorizontal();
    Line currentLine = new Line(this);
    // Text collected for the current line but not yet added to currentLine as a Text.
    String line = "";
    for(PDFElement element : this.elements) {
      if(element instanceof Text) {
        Text textElement = (de.garvovio.pdf.pdfbox.Text)element;
        textElement.setRoot(this.root);
        textElement.calculateSize();
        for(PrintableText pt : textElement.getText()) {
          
          // The -1 limit keeps trailing empty strings, so "a\n" gives ["a", ""] and a trailing
          // newline still starts a new line.
          String[] textLines = pt.getText().split("\r?\n", -1);
          for(int i = 0; i < textLines.length; i++) {
            if(i > 0) {
              // At each line break the buffer is flushed, even when empty, so blank lines keep a
              // height.
              currentLine.addElement(new Text(line, textElement.getFont(),
                  textElement.getHeight(), noLineSpacing));
              addLine(currentLine);
              line = "";
              currentLine = new Line(this);
              
            }
            // Compares against the width of the whole piece, not just this text line; word
            // wrapping runs only when the piece would overflow.
            if(currentLine.getWidth() + pt.getWidth() > this.getWidth()) {
              // Splits on single whitespace characters, so two spaces in a row produce an empty
              // word.
              String[] words = textLines[i].split("\\s");
              
              for(int j = 0; j < words.length; j++) {
                String word = words[j];
                
                // Each pass flushes the buffer as a finished line; e.g. width 100, buffer 30 wide,
                // word 80 wide: 110 > 100, so the buffer is flushed and the word then fits on the
                // new line.
                while(currentLine.getWidth() + textElement.getFont().getTextWidth(line + word) > this.getWidth()) {
                  // A word too wide for an empty line is split with Text.wrap until the first part
                  // fits; that part goes on the line and the rest is retried as the next word.
                  if(currentLine.isEmpty() && line.isEmpty()) {
                    String part1 = word;
                    String part2 = "";
                    do {
                      String[] wrappedWord = Text.wrap(part1);
                      part1 = wrappedWord[0];
                      part2 = wrappedWord[1] + part2;
                    } while(currentLine.getWidth() + textElement.getFont().getTextWidth(part1) > this.getWidth());
                    line += part1;
                    word = part2;
                  }
                  // Trims the buffer unless it starts with two whitespace characters, which keeps
                  // deliberate indentation.
                  if(!Pattern.matches("^\\s{2}.*", line))
                    line = line.trim();
                  // Separates this text from content that an earlier piece already left on the
                  // same line.
                  if(i == 0 && !currentLine.isEmpty())
                    line = " " + line;
                  currentLine.addElement(new Text(line, textElement.getFont(),
                      textElement.getHeight(), noLineSpacing));
                  addLine(currentLine);
                  line = "";
                  currentLine = new Line(this);
                }
                // Every word gets a trailing space, which the trim above removes when the line is
                // flushed.
                line += word + " ";
                
              }          
            } else {
              // The buffer is always empty here, because it was flushed either at the last break
              // or after the previous piece.
              line = textLines[i];
              if(i == 0 && !currentLine.isEmpty()) {
                line = " " + line;
              } else if(i == 0 && textElement.fillParentWidth()) {
                while(textElement.getFont().getTextWidth(line) < this.getWidth()) {
                  line += " ";
                }
              }
                
            }
            
          }          
          // Adds the remainder without closing the line, so the next piece or element can continue
          // on it.
          if(!line.isEmpty()) {
            currentLine.addElement(new Text(line, textElement.getFont(),
                textElement.getHeight(), noLineSpacing));
            line = "";
          }
        }
      } else {
        // A non-text element always gets a line of its own; any pending line is closed first.
        if(!currentLine.isEmpty()) {
          addLine(currentLine);
          currentLine = new Line(this);          
        }
        currentLine.addElement(element);
        addLine(currentLine);
        currentLine = new Line(this);
      }
    }
    if(!currentLine.isEmpty()) {
      addLine(currentLine);
    }
  }

  @Override
  public boolean renderTo(Page page, float verticalSpaceLeft, PDStructureElement parent, COSArray markedContent) throws IOException {
    
    // The base check decides whether this paragraph renders at all; if it does not, nothing is
    // drawn and false is returned.
    if(super.renderTo(page, verticalSpaceLeft)) {
      PDStructureElement p = new PDStructureElement(this.structureElementType, parent);
      p.setPage(this.getCurrentPDPage());
      
      Line previous = null;
      for(Line line : lines) {
        // Opens a sequence at the start and again after a page break; its MCID is the current size
        // of markedContent, e.g. 3 entries give MCID 3.
        if(this.currentMarkedContentDictionary == null) {
          this.currentMarkedContentDictionary = new COSDictionary();
          this.currentMarkedContentDictionary.setInt(COSName.MCID, markedContent.size());
          page.contentStream.beginMarkedContent(COSName.P, PDPropertyList.create(this.currentMarkedContentDictionary));
        }
        // When the line does not fit, the open part is closed and tagged, and false tells the
        // caller to continue on a new page.
        if(!isEnoughSpaceFor(page.getHeight(), line.getHeight(), verticalSpaceLeft)) {
          page.contentStream.endMarkedContent();
          if(this.currentMarkedContentDictionary.size() > 0) {
            PDMarkedContent currentContent = new PDMarkedContent(COSName.P, this.currentMarkedContentDictionary);
            p.appendKid(currentContent);
            markedContent.add(p.getCOSObject());
            // p may already be a kid, appended by a Line or by an earlier page part, so it is
            // added only once.
            if(!isKid(parent, p)) {
              parent.appendKid(p);
            }
          }
          this.currentMarkedContentDictionary = null;
          this.renderStyle(page, verticalSpaceLeft);
          return false;
        }
        // Places this line relative to the previous rendered one; the first line gets null.
        line.setStartPoint(previous);
        if(line.renderTo(page, verticalSpaceLeft, p, markedContent)) {
          this.getCursor().setPosition(this.getCursor().getX(), this.getCursor().getY() - line.getHeight());
          previous = line;
          // e.g. 500 left, line height 14 and vertical margin 2 leave 484.
          verticalSpaceLeft -= line.getHeight() + line.getMarginVertical();
        }
      }
      this.isRenderedOnce = true;
      // A Line may already have closed the sequence before a non-text element, in which case it is
      // null here.
      if(this.currentMarkedContentDictionary != null) {
        page.contentStream.endMarkedContent();
        if(this.currentMarkedContentDictionary.size() > 0) {
          PDMarkedContent currentContent = new PDMarkedContent(COSName.P, this.currentMarkedContentDictionary);
          p.appendKid(currentContent);
          markedContent.add(p.getCOSObject());
          if(!isKid(parent, p)) {
            parent.appendKid(p);
          }
        }
        this.currentMarkedContentDictionary = null;
      }
      this.renderStyle(page, verticalSpaceLeft);
      return true;
    }
    return false;
  }

  /**
   * A line holding a non-text element may already have appended kid to parent. getKids() returns
   * new wrapper objects, so the kids are compared by their COS dictionary.
   */
  private static boolean isKid(PDStructureElement parent, PDStructureElement kid) {
    for(Object o : parent.getKids()) {
      if(o instanceof PDStructureElement && ((PDStructureElement)o).getCOSObject() == kid.getCOSObject()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Define if current element is supposed to be rendered on each page-break.
   * @param fixedOnPage
   */
  @Override
  public void setRenderedOnEachPage(boolean fixedOnPage) {
    // Propagates only on a change, through the lines down to their elements.
    if(fixedOnPage != this.isRenderedOnEachPage()) {
      super.setRenderedOnEachPage(fixedOnPage);
      for(PDFElement element : this.lines) {
        element.setRenderedOnEachPage(this.isRenderedOnEachPage());
      }
    }
  }
  
  /**
   * Set defined TextAlignment for this paragraphs {@link Line}
   * @param textAlignment
   */
  public void setTextAlignment(Alignment textAlignment) {
    this.textAlignment = textAlignment;
  }
  
  /**
   * Add line to paragraph
   * @param line
   * @throws IOException
   */
  private void addLine(Line line) throws IOException {
    line.setRoot(this.root);
    lines.add(line);
    line.calculateSize();
    // Height accumulates onto the current value, which calculateSize does not reset on this path.
    this.height += line.getHeight();
  }
  
  /**
   * A row of elements placed side by side; its width is the sum of their widths and its height is
   * the tallest one.
   */
  class Line extends PDFElement {
    
    /**
     * Largest font size among the line's Text elements, set by calculateSize.
     */
    float biggestFontSize;
    List<PDFElement> elements = new ArrayList<PDFElement>();
    
    
    public Line(Paragraph parent) {
      this.root = parent.root;
      this.parentElement = parent;
      // Copies the paragraph's textAlignment at creation time, so later calls to setTextAlignment
      // do not change lines that already exist.
      this.alignment = parent.textAlignment;
    }
    
    public void addElement(PDFElement element) throws IOException {
      element.setRoot(this.root);
      // Sizes the element before adding its width, so the paragraph's overflow checks see the
      // up-to-date line width.
      element.calculateSize();
      this.elements.add(element);
      this.width +=  element.getWidth();
      element.setParent(this);
    }
    
    /**
     * Calculate Line-Height (biggest contained element)
     * @throws IOException 
     */
    @Override
    public void calculateSize() throws IOException {
      // Height only grows from its current value; elements that have already been rendered are
      // ignored.
      for(PDFElement element : elements) {
        if(element.isRenderedOnce) {
          continue;
        }
        this.setHeight(Math.max(this.getHeight(), element.getHeight()));
        if(element instanceof Text) {
          this.setBiggestFontSize(Math.max(((Text)element).getFontSize(), this.biggestFontSize));
        }
      }
    }

    public float getBiggestFontSize() {
      return biggestFontSize;
    }

    public void setBiggestFontSize(float biggestFontSize) {
      this.biggestFontSize = biggestFontSize;
    }
    public boolean isEmpty() {
      return this.elements.isEmpty();
    }
    
    @Override
    public boolean renderTo(Page page, float verticalSpaceLeft, PDStructureElement parent, COSArray markedContent) throws IOException {
      if(super.renderTo(page, verticalSpaceLeft)) {
        PDFElement previous = null;
        // Moves to the bottom of the line; each element is lifted by its own height before
        // rendering and lowered again afterwards, e.g. y 700 with line height 20 gives 680, then
        // 692 for a 12-high element and back to 680.
        this.getCursor().setPosition(this.getCursor().getX(), this.getCursor().getY() - this.getHeight());
        for(PDFElement element : this.elements) {
          // A non-text element closes the paragraph's open sequence and is then rendered under the
          // paragraph's structure parent rather than under the paragraph.
          if(!(element instanceof Text)) {
            if(Paragraph.this.currentMarkedContentDictionary != null) {
              page.contentStream.endMarkedContent();
              if(Paragraph.this.currentMarkedContentDictionary.size() > 0) {
                PDMarkedContent currentContent = new PDMarkedContent(COSName.P, Paragraph.this.currentMarkedContentDictionary);
                parent.appendKid(currentContent);
                markedContent.add(parent.getCOSObject());
                // The paragraph later checks isKid so that it does not append the same element a
                // second time.
                parent.getParent().appendKid(parent);
              }
              Paragraph.this.currentMarkedContentDictionary = null;
            }
            parent = (PDStructureElement)parent.getParent();
          }
          
          this.getCursor().setY(this.getCursor().getY() + element.getHeight());
          element.setStartPoint(previous);
          element.renderTo(page, verticalSpaceLeft, parent, markedContent);
          this.getCursor().setPosition(this.getCursor().getX() + element.getWidth(), this.getCursor().getY() - element.getHeight());
          previous = element;
        }
        this.renderStyle(page, verticalSpaceLeft);
        this.isRenderedOnce = true;
        return true;
      }
      return false;
    }
    
    /**
     * Define if current element is supposed to be rendered on each page-break.
     * @param fixedOnPage
     */
    @Override
    public void setRenderedOnEachPage(boolean fixedOnPage) {
      // Propagates only on a change, to every element of the line.
      if(fixedOnPage != this.isRenderedOnEachPage()) {
        super.setRenderedOnEachPage(fixedOnPage);
        for(PDFElement element : this.elements) {
          element.setRenderedOnEachPage(this.isRenderedOnEachPage());
        }
      }
    }
  }

}
