/*
 * Paints a horizontal progress bar as a black-outlined white rounded rectangle with a fixed blue
 * fill whose width follows the completed fraction, and asks for a 160 by 12 size. paint saves the
 * antialiasing hint and colour first and puts both back at the end, so later painting on the same
 * Graphics is unaffected.
 */
package com.weldazo.util.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicProgressBarUI;

/**
 * <p>
 * Title: Util service
 * </p>
 */

public class RoundProgressBar extends BasicProgressBarUI{
	/**
	 * Largest right edge of the fill seen across all paints, in pixels; it only grows.
	 */
	private int m_nmaxXValue=0;
	public void paint(Graphics graphics, JComponent c) {
		Graphics2D g = (Graphics2D)graphics;	
		Object oldHint = g.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		g.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		Color oldColor = g.getColor();
		progressBar.getModel();
		int barRectX = 0;
		int barRectY = 0;
		int barRectWidth = progressBar.getWidth();
		System.out.println("****width of the progress bar "+barRectWidth);
		int barRectHeight = progressBar.getHeight();
		System.out.println("****height of the progress bar "+barRectHeight);
		Insets b = progressBar.getInsets(); // area for border
		barRectX += b.left;
		barRectY += b.top;
		// barRectX already holds the left inset, so both side insets come off: with 1-pixel insets
		// on a 160 by 12 bar the inner area starts at x 1, y 1 and is 158 wide and 10 high.
		barRectWidth -= (b.right + barRectX);
		barRectHeight -= (b.bottom + barRectY);
            int wid = c.getWidth();
            System.out.println("****width of the progress bar "+wid);
            int hei = c.getHeight();
            g.setColor(Color.black);
            g.drawRoundRect(0, 0, wid - 1, hei - 1,20,20);
            g.setColor(Color.white);
            g.fillRoundRect(1, 1, wid - 2, hei - 2,20,20);        // draw the cells
		int cellLength = getCellLength();
		int cellSpacing = getCellSpacing();
		int increment = cellLength + cellSpacing;
		// Paint the appropriate number of cells.
		int amountFull = getAmountFull(b, barRectWidth, barRectHeight);
		g.setColor(progressBar.getForeground());
		// draw cells
		int maxXValue = 0;
		int fillX = barRectX;
		// The fill is drawn only when cell spacing is zero, and even amountFull 0 gives a 2-pixel
		// strip. At half progress on the bar above, amountFull is 79, the fill covers x 0 to 80
		// over all 12 rows, and maxXValue becomes 80.
		if (cellSpacing == 0 && amountFull >= 0) {
			g.setColor(new Color(64,104,164));
			g.fillRect(fillX - 1, barRectY - 1,amountFull + 2, barRectHeight + 2);
			maxXValue = fillX + amountFull;
			m_nmaxXValue = Math.max(m_nmaxXValue, maxXValue);
		}
		g.setColor(oldColor);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldHint );		
	}
	
	/**
	 * Returns the preferred size for the specified component. For ProgressBarUI
	 * delegates, this is the size required to fully display the progress bar.
	 */
	public Dimension getPreferredSize(JComponent c) {
		return new Dimension(160,12);
	}


}
