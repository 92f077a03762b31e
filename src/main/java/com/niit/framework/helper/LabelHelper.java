package com.niit.framework.helper;

import com.niit.framework.configuration.FrameworkException;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.layout.Border;
import javafx.scene.layout.BorderStroke;
import javafx.scene.layout.BorderStrokeStyle;
import javafx.scene.layout.BorderWidths;
import javafx.scene.layout.CornerRadii;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.TextAlignment;

/**
 * <p>This class helps in creating labels based on data passed to its construction.
 * It also exposes methods to set various properties of the created label like
 * padding, border and border characteristics.</p>
 *
 * @see LabelHelper#LabelHelper(String, int, String, String)
 */
public class LabelHelper {
    private Label label;

    /**
     * <p>The constructor helps in creating and initializing labels</p>
     *
     * @param labelText   		of type String. Specifies the label text to display
     * @param labelFontSize   of type int. Specifies the font size
     * @param labelAlignment  of type String. Specifies the vertical and horizontal alignment of label within its layout bounds
     * @param labelTextAlignment  of type String. Specifies the horizontal alignment of text with a multiline label
     */
    public LabelHelper(String labelText, int labelFontSize,
                       String labelAlignment, String labelTextAlignment) {
        initializeLabel(labelText, labelFontSize, labelAlignment, labelTextAlignment);
    }

    private void initializeLabel(String labelText, int labelFontSize,
                                 String labelAlignment, String labelTextAlignment) {
        this.label = new Label(labelText);
        // Wrapping is off, so a long single line is clipped rather than broken. The text alignment
        // only affects text that already contains line breaks.
        this.label.setWrapText(false);
        // Only the size is given, so the default font family is used.
        this.label.setFont(new Font(labelFontSize));
        this.label.setAlignment(getLabelAlignment(labelAlignment));
        this.label.setTextAlignment(getTextAlignment(labelTextAlignment));
    }

    private Pos getLabelAlignment(String labelAlignment) {
        Pos alignment;

        // Matching is case-insensitive on the Pos constant names, and an unknown or misspelled
        // value throws FrameworkException instead of falling back to a default.
        switch (labelAlignment.toLowerCase()) {
            case "top_center":
                alignment = Pos.TOP_CENTER;
                break;
            case "top_left":
                alignment = Pos.TOP_LEFT;
                break;
            case "top_right":
                alignment = Pos.TOP_RIGHT;
                break;
            case "center":
                alignment = Pos.CENTER;
                break;
            case "center_left":
                alignment = Pos.CENTER_LEFT;
                break;
            case "center_right":
                alignment = Pos.CENTER_RIGHT;
                break;
            case "bottom_center":
                alignment = Pos.BOTTOM_CENTER;
                break;
            case "bottom_left":
                alignment = Pos.BOTTOM_LEFT;
                break;
            case "bottom_right":
                alignment = Pos.BOTTOM_RIGHT;
                break;
            case "baseline_center":
                alignment = Pos.BASELINE_CENTER;
                break;
            case "baseline_left":
                alignment = Pos.BASELINE_LEFT;
                break;
            case "baseline_right":
                alignment = Pos.BASELINE_RIGHT;
                break;
            default:
                throw new FrameworkException("Invalid label alignment \"" + labelAlignment + "\"");
        }

        return alignment;
    }

    private TextAlignment getTextAlignment(String labelTextAlignment) {
        TextAlignment textAlignment;

        // Only the four names below are accepted, in any letter case. A null value fails in
        // toLowerCase with a NullPointerException.
        switch (labelTextAlignment.toLowerCase()) {
            case "left":
                textAlignment = TextAlignment.LEFT;
                break;
            case "center":
                textAlignment = TextAlignment.CENTER;
                break;
            case "right":
                textAlignment = TextAlignment.RIGHT;
                break;
            case "justify":
                textAlignment = TextAlignment.JUSTIFY;
                break;
            default:
                throw new FrameworkException("Invalid text alignment \"" + labelTextAlignment + "\"");
        }

        return textAlignment;
    }

    /**
     * <p>Set the padding of the label in terms of (top, right, bottom, left)</p>
     *
     * @param top    of type int. Specifies the padding at the top
     * @param right  of type int. Specifies the padding at the right
     * @param bottom of type int. Specifies the padding at the bottom
     * @param left   of type int. Specifies the padding at the left
     */
    public void setLabelPadding(int top, int right, int bottom, int left) {
        // The insets are in the order top, right, bottom, left.
        this.label.setPadding(new Insets(top, right, bottom, left));
    }

    /**
     * <p>Set a border around the label</p>
     *
     * @param borderColor        of type javafx.scene.paint.Color. Specifies the border color
     * @param borderStrokeStyle  of type javafx.scene.layout.BorderStrokeStyle. Specifies the stroke style of the border
     * @param cornerRadii        of type String. Specifies the corner radius in pixels or "empty" for rectangular corners
     * @param borderWidth        of type int. Specifies the width of border in pixels
     * @param insets             "empty" for no insets, else "top,right,bottom,left" as comma separated integers
     */

    public void setLabelBorder(Color borderColor, BorderStrokeStyle borderStrokeStyle,
                               String cornerRadii, int borderWidth, String insets) {
        CornerRadii strokeCornerRadii = getStrokeCornerRadii(cornerRadii);
        // These insets position the border stroke within the label, separately from the padding
        // set by setLabelPadding.
        Insets labelInsets = getLabelInsets(insets);

        this.label.setBorder(new Border(new BorderStroke(borderColor,
                                                         borderStrokeStyle,
                                                         strokeCornerRadii,
                                                         new BorderWidths(borderWidth),
                                                         labelInsets)));
    }

    private CornerRadii getStrokeCornerRadii(String cornerRadii) {
        if (cornerRadii.equalsIgnoreCase("empty"))
            return CornerRadii.EMPTY;

        // The single integer is used as the radius for all four corners, for example "5" gives 5
        // pixel rounding everywhere. Any text other than "empty" or an integer throws
        // NumberFormatException.
        return new CornerRadii(Integer.parseInt(cornerRadii));
    }

    private Insets getLabelInsets(String insets) {
        if (insets.equalsIgnoreCase("empty"))
            return Insets.EMPTY;

        // The parts are read in the order top, right, bottom, left, so "2,4,2,4" gives 2 top and
        // bottom and 4 left and right. Fewer than four parts throws
        // ArrayIndexOutOfBoundsException, and parts after the fourth are ignored. Parts are not
        // trimmed, so "2, 4,2,4" fails in parseInt.
        String[] inset = insets.split(",");
        return new Insets(Integer.parseInt(inset[0]), Integer.parseInt(inset[1]),
                          Integer.parseInt(inset[2]), Integer.parseInt(inset[3]));
    }

    /**
     * <p>Access the created label</p>
     *
     * @return object   {@link Label} label
     */

    public Label getLabel() {
        return this.label;
    }
}
