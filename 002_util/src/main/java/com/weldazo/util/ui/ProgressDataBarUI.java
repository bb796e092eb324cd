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
 * Same painting as the call bar, but with a preferred height of 19 instead of 20.
 */
class ProgressDataBarUI extends BasicProgressBarUI {	
	
	public ProgressDataBarUI() {
	}

	/**
	 * Returns the preferred size for the specified component. For ProgressBarUI
	 * delegates, this is the size required to fully display the progress bar.
	 */
	public Dimension getPreferredSize(JComponent c) {
		// The size is fixed at 330x19 whatever the component holds.
		return new Dimension(330,19);
	}
	
	public void paint(Graphics graphics, JComponent c) {
					
				Graphics2D g2d = (Graphics2D) graphics;
				
				progressBar.getModel();
				int barRectX = 0;
				int barRectY = 0;
				int barRectWidth = progressBar.getWidth();
				int barRectHeight = progressBar.getHeight();
				
				Insets b = progressBar.getInsets(); // area for border
				barRectX += b.left;
				barRectY += b.top;
				// barRectX already includes b.left, so both horizontal insets are subtracted here.
				barRectWidth -= (b.right + barRectX);
				barRectHeight -= (b.bottom + barRectY);
				
				// enabling anti aliasing
				Object oldHint = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
				g2d.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				// backup old color				
				Color oldColor = g2d.getColor();
					
				// setting black color to draw border and round corner
				g2d.setColor(Color.black);
					
				// size of round rectangular bar
				int wid = c.getWidth();
				int hei = c.getHeight();
					
				// The outline uses 10-pixel corner arcs. The white body is inset by one pixel
				// inside it.
				g2d.drawRoundRect(0, 0, wid - 1, hei - 1,10,10);
				g2d.setColor(Color.white);
				g2d.fillRoundRect(1, 1, wid - 2, hei - 2,10,10);
				// draw the cells

				int cellLength = getCellLength();
				int cellSpacing = getCellSpacing();
				int increment = cellLength + cellSpacing;

				// Paint the appropriate number of cells.
				int amountFull = getAmountFull(b, barRectWidth, barRectHeight);
				g2d.setColor(progressBar.getForeground());

				// draw cells
				int fillX = barRectX;
				// The fill is skipped when amountFull is 0. When drawn, it is widened by 2 pixels
				// in each direction.
				if (cellSpacing == 0 && amountFull > 0) {
					g2d.fillRect(fillX - 1, barRectY - 1, amountFull + 2, barRectHeight + 2);
					}
				// Restores the caller's color and hint before returning.
				g2d.setColor(oldColor);
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldHint );			
			}

	
	protected void installDefaults() {
		super.installDefaults();
		setCellSpacing(0);
	}
	
	protected int getCellSpacing() {
		return 0;
	}
}
