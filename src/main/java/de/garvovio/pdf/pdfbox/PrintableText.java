package de.garvovio.pdf.pdfbox;

import java.awt.Color;
import java.io.IOException;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.font.PDFont;

/**Represents a single word of a {@link Text}-Element with its own Font and Fontsize*/
public class PrintableText extends PDFElement {

  /** Font to be used for this word/part */
  private final PDFont font;
  /** Size of the font to be used for this word/part */
  private final float fontSize;
  /** Text-Color for printing this word/part */
  private final Color fontColor;
  /** Defines if text in loaded Font is underlined */
  private final boolean isUnderline;
  /** Text to be printed */
  private final String text;
  /** Text-offset (underline, baseline, etc.) */
  private float textOffset;
  
  /**
   * Constructor
   * @param text Text to be used for rendering
   * @param font Font to be used
   * @param fontSize Font-Size to be used
   * @param fontColor Font-Color to be used
   * @throws IOException
   */
  public PrintableText(String text, PDFont font, float fontSize,
      Color fontColor) throws IOException {
    this(text, font, fontSize, fontColor, false);
  }

  /**
   * Constructor
   * @param text Text to be used for rendering
   * @param font Font to be used
   * @param fontSize Font-Size to be used
   * @param fontColor Font-Color to be used
   * @param isUnderline If underline should be used
   * @throws IOException
   */
  public PrintableText(String text, PDFont font, float fontSize,
      Color fontColor, boolean isUnderline) throws IOException {
    this.text = text;
    this.font = font;
    this.fontSize = fontSize;
    this.fontColor = fontColor;
    this.isUnderline = isUnderline;
    
    // Width is fixed when the object is built because text, font and size are final.
    this.width = Font.getTextWidth(font, fontSize, text);
  }
  
  @Override
  public void calculateSize() throws IOException {
    // nothing to do here; we don't have any children
  }
  
  @Override
  public boolean renderTo(Page page, float verticalSpaceLeft, PDStructureElement parent, COSArray markedContent) throws IOException {
    if(!super.renderTo(page, verticalSpaceLeft)) {
      return false;
    }

    // The cursor moves down by the height before drawing, which puts the text on the cursor line
    // and not above it.
    this.getCursor().setPosition(this.getCursor().getX(), this.getCursor().getY() - this.getHeight());
    this.styleText(page.contentStream);
    this.writeText(page.contentStream);
    this.isRenderedOnce = true;
    return true;
  }
  
  /**
   * Get text used for this part
   * @return Text
   */
  public String getText() {
    return this.text;
  }

  /**
   * Set offset of text (underline, baseline, etc.)
   * @param textOffset Text-offset
   */
  public void setTextOffset(float textOffset) {
    this.textOffset = textOffset;
  }
  
  /**
   * Style current text content
   * @param content PDPageContentStream where styling should be done
   * @throws IOException
   */
  private void styleText(PDPageContentStream content) throws IOException {
    content.setNonStrokingColor(this.fontColor);
    // Whitespace-only parts are never underlined, so the gaps between words get no line.
    if (this.isUnderline && !this.text.trim().isEmpty()) {
      // The stroke is 5% of the font size, for example 0.6 at size 12, and it is drawn that same
      // distance below the cursor line.
      float lineWidth = fontSize * 0.05f;
      
      content.setStrokingColor(this.fontColor);
      content.setLineWidth(lineWidth);
      content.moveTo(this.getCursor().getX(), this.getCursor().getY() - lineWidth);
      content.lineTo(this.getCursor().getX() + this.getWidth(),this.getCursor().getY() - lineWidth);
      content.closeAndStroke();      
    }
  }
  
  /**
   * Write text-object to PDPageContentStream  
   * @param content PDPageContentStream to write to
   * @throws IOException
   */
  private void writeText(PDPageContentStream content) throws IOException {
    content.setFont(this.font, this.fontSize);
    content.beginText();
    // textOffset shifts only the glyphs; the underline drawn earlier ignores it.
    content.newLineAtOffset(this.getCursor().getX(), this.getCursor().getY() + this.textOffset);
    // The text goes through Font.getPrintableString for this font before it is shown.
    content.showText(Font.getPrintableString(this.font, this.text));
    content.endText();  
  }
}
