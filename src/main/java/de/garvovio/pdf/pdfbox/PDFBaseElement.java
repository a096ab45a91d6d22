package de.garvovio.pdf.pdfbox;

import org.apache.pdfbox.pdmodel.PDPage;

/**
 * Base of all positioned elements, holding sizes and margins in points. The fixed sizes act only
 * as lower bounds on the real sizes.
 */
public abstract class PDFBaseElement {
    /**
     * The starting position relative to the top-left corner of the page.
     */
    Point startPoint;

    /**
     * The element height.
     */
    float height;

    /**
     * Minimum height; getHeight returns the larger of this and height. It starts at 0.
     */
    float fixedHeight;

    /**
     * The element width.
     */
    float width;

    /**
     * Minimum width; unlike the fixed height it can be set lower again.
     */
    float fixedWidth;

    float marginLeft;
    float marginRight;

    float marginTop;
    float marginBottom;

    public PDFBaseElement() {
        super();
        this.startPoint = new Point(0, 0);

        marginLeft = 0;
        marginRight = 0;

        marginTop = 0;
        marginBottom = 0;

        this.width = 0;
        this.height = 0;
    }



    public Point getStartPoint() {
        return this.startPoint;
    }

    /**
     * Sets the start position of this box relative to the drawing area that is earmarked for it.
     *
     * @param start the start Point to use
     */
    public void setStartPoint(Point start) {
        this.startPoint = start;
    }

    /**
     * Use this to set a height of the element that is larger than the intrinsic height. If the instrinsic or
     * calculated height is larger than the value provide here this value is ignored.
     * @param height the fixed height to set
     */
    public void setFixedHeight(float height) {
        // The fixed height can only grow; a smaller value is ignored, so it cannot be reset.
        if (height > this.fixedHeight) {
            this.fixedHeight = height;
        }
    }

    public float getHeight() {
        // Returns the larger of the two values, so the intrinsic height is never hidden by a
        // smaller fixed value: fixed 30 with height 50 gives 50.
        if (fixedHeight > this.height) {
            return fixedHeight;
        }
        return this.height;
    }

    /**
     * Sets the height (in pt) of the box.
     *
     * @param height the height of the box
     */
    public void setHeight(float height) {
        this.height = height;
    }

    /**
     * Use this to set a width of the element that is larger than the intrinsic width. If the instrinsic or
     * calculated width is larger than the value provide here this value is ignored.
     * @param width the fixed width to set
     */
    public void setFixedWidth(float width) {
        // Overwrites the value even when it is smaller, unlike setFixedHeight.
        this.fixedWidth = width;
    }

    public float getWidth() {
        // Returns the larger of the two values, so a fixed width of 0 never shrinks the element.
        if (fixedWidth > this.width) {
            return fixedWidth;
        }
        return this.width;
    }

    /**
     * Sets the width (in pt) of the box.
     *
     * @param width the width of the box
     */
    public void setWidth(float width) {
        this.width = width;
    }



    public float getMarginLeft() {
        return this.marginLeft;
    }

    public float getMarginTop() {
        return this.marginTop;
    }

    public float getMarginRight() {
        return this.marginRight;
    }

    public float getMarginBottom() {
        return this.marginBottom;
    }

    /** Gets the Horizontal Margin, i.e. left + right margin
     *
     * @return the horizontal margin
     */
    public float getMarginHorizontal() {
        return getMarginLeft() + getMarginRight();
    }

    /**
     * @see PDFBaseElement#getMarginHorizontal() 
     * @return the vertical margin, i.e. top + bottom margin
     */
    public float getMarginVertical() {
        return getMarginBottom() + getMarginTop();
    }





    /**
     * This is an internal method which, based on the current document content, determines the Marked Content Identifier
     * that this element should refer to.
     *
     * @return the Marked Content Identifier for this element.
     */
    protected abstract int getCurrentMCID();

    /**
     * This is an internal method which returns the PDPage that this element should be rendered on.
     *
     * @return the PDPage that this element should be rendered to.
     */
    protected abstract PDPage getCurrentPDPage();



    /**
     * An internal class used to hold the x and y coordinate of a point relative to the top-left corner of a page.
     */
    public class Point {

        /**
         * The x coordinate for this point, i.e. indicating the horizontal offset relative to the top-left corner of the page.
         */
        float xPos;

        /**
         * The y coordinate for this point, i.e. indicating the vertical offset relative to the top-left corner of the page.
         */
        float yPos;

        /**
         * Creates a new Point.
         *
         * @param xStart the x coordinate for this point
         * @param yStart the y coordinate for this point
         */
        public Point(float xStart, float yStart) {
            super();
            this.xPos = xStart;
            this.yPos = yStart;
        }

        /**
         * Sets the y
         * @param yPos the y coordinate
         */
        public void setY(float yPos) {
            this.yPos = yPos;
        }

        /**
         * Sets the X coordinate
         * @param xPos the x coordinate
         */
        public void setX(float xPos) {
            this.xPos = xPos;
        }

        /**
         * Sets the coordinates of this point
         * @param xPos the x coordinate
         * @param yPos the y coordinate
         */
        public void setPosition(float xPos, float yPos) {
            this.xPos = xPos;
            this.yPos = yPos;
        }

        /**
         * Coordinates are measured from the top-left corner of the page, so y grows downward.
         */
        public float getX() {
            return this.xPos;

        }

        public float getY() {
            return this.yPos;
        }
    }
}
